/*
 * Static helpers for paged RecyclerView screens under Robolectric, where nothing lays out or
 * scrolls by itself. waitRows moves the looper past the screens' delayed requests, waits for the
 * adapter count, then forces a layout, since row and footer look up view holders, which exist only
 * for laid-out rows. scrollToEnd and pullToRefresh reach into RecyclerView and SwipeRefreshLayout
 * by reflection to fire the callbacks a real drag or pull fires.
 */
package com.pelmevex.app194772;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the paged list screens: wait for rows, tap one, scroll to the end, pull to refresh. */
public abstract class ListTestSupport extends AppTestSupport {

    /** Lets the screens' delayed requests (200-300 ms) go out. */
    protected static void later() {
        // 400 ms covers the 200-300 ms delays with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    protected static RecyclerView list(Activity a) {
        return a.findViewById(R.id.type_item_recyclerview);
    }

    /** The view of the screen's fragment of that type (a pager page). */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Waits until the list shows rows (footer included) rows. */
    protected static void waitRows(RecyclerView rv, int rows) {
        later();
        // The count includes the footer, so a page of ten items waits for 11.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        relayout(rv);
    }

    protected static void relayout(RecyclerView rv) {
        // A fixed 480 by 8000 px layout is tall enough to give every row a view holder; without a
        // layout findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
    }

    protected static View row(RecyclerView rv, int position) {
        relayout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The footer's text (the list's last row). */
    protected static String footer(RecyclerView rv) {
        // The footer is the last adapter position; its text is read from tv_msg.
        return text(row(rv, rv.getAdapter().getItemCount() - 1), R.id.tv_msg);
    }

    /** Drags the list to its last row and lets go, as a user does to load more. */
    protected static void scrollToEnd(RecyclerView rv) {
        try {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            // After the jump the list is laid out only 800 px high, so the rows bound are those
            // near the end, as on a real screen.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            // setScrollState is private; going from dragging to idle calls the scroll listeners as
            // a drag that ends does, which is how the screens notice the list has reached its end.
            Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
            state.setAccessible(true);
            state.invoke(rv, RecyclerView.SCROLL_STATE_DRAGGING);
            state.invoke(rv, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down: the refresh layout calls its listener. */
    protected static void pullToRefresh(Activity a) {
        pullToRefresh(a.getWindow().getDecorView());
    }

    protected static void pullToRefresh(View screen) {
        SwipeRefreshLayout layout = screen.findViewById(R.id.type_item_swipfreshlayout);
        try {
            // setRefreshing only shows the spinner and does not call the listener, so the listener
            // stored in mListener is called directly; the refresh layout must have a listener set.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
