/*
 * Lifecycle hooks and the visibility hint both funnel into one guard, prepareFetchData. The
 * sequence is onAttach (context), onCreateView (inflate, bind, initEvent, initView), then
 * onViewCreated (view flag and a fetch attempt). A visibility change also makes a fetch attempt,
 * whichever comes first. The two private flags make fetchData wait for both conditions and then
 * run only once until onDestroyView resets them.
 */
package com.pelmevex.app194772.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments, loading their data lazily: the view is inflated from getLayout()
 * and bound with ButterKnife, then initEvent() and initView() run; fetchData() runs once per view,
 * as soon as the view exists and the fragment is the one the user sees (a pager page reports this
 * through setUserVisibleHint; a fragment outside a pager counts as visible).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The hosting activity as a Context, set when the fragment is attached.
     */
    protected Context mContext;

    /**
     * The hosting activity, for a fragment that keeps it (ActivityFragment sets it).
     */
    protected Activity mActivity;

    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean isViewInitiated;

    /**
     * True once fetchData has run for the current view.
     */
    private boolean isDataInitiated;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set at attach, before onCreateView, so initEvent can already use mContext.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Not unbound: presenter answers may arrive after the view is gone and must not meet
        // null fields.
        ButterKnife.bind(this, view);
        // initEvent runs before initView, so presenters exist by the time listeners that use them
        // are set.
        initEvent();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view ready. If the page is already visible, the call below fetches right away.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint may arrive before the view exists. prepareFetchData then waits, and the fetch
        // happens in onViewCreated instead.
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again later loads its data again.
        isViewInitiated = false;
        // Resetting both flags makes a page whose view is rebuilt, such as one a pager destroyed
        // and made again, fetch again.
        isDataInitiated = false;
    }

    /**
     * Runs fetchData once the view exists and the page is visible, at most once per view.
     */
    private void prepareFetchData() {
        // getUserVisibleHint defaults to true, so a fragment outside a pager fetches on
        // onViewCreated. An offscreen pager page created with hint false fetches only when
        // setUserVisibleHint(true) later arrives.
        if (isViewInitiated && getUserVisibleHint() && !isDataInitiated) {
            // Set before calling fetchData, so a hint change triggered during fetchData cannot
            // fetch a second time.
            isDataInitiated = true;
            fetchData();
        }
    }

    /**
     * The layout resource this fragment shows.
     */
    protected abstract int getLayout();

    /**
     * Runs right after binding, before initView: takes the context, creates presenters.
     */
    protected abstract void initEvent();

    /**
     * Sets up the bound views and their listeners.
     */
    protected abstract void initView();

    /**
     * Loads the fragment's data; called when the fragment is first shown to the user.
     */
    protected abstract void fetchData();
}
