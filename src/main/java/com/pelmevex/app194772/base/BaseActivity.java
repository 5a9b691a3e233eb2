/*
 * Fixes the start order of every screen: mContext, then the layout, then ButterKnife binding, then
 * initEvent. Subclasses only supply the layout id and their setup, and can rely on bound views and
 * mContext inside initEvent.
 */
package com.pelmevex.app194772.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getLayout(), binds the @BindView fields with ButterKnife, then
 * calls initEvent().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This screen, as a Context for dialogs, inflaters, toasts and intents.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so initEvent and anything it starts can already use mContext.
        mContext = this;
        setContentView(getLayout());
        // The bindings are never unbound: presenters answer asynchronously and may still reach a
        // closing screen, whose views must then stay non-null.
        ButterKnife.bind(this);
        // Runs last, after binding, so the @BindView fields are non-null here.
        initEvent();
    }

    /**
     * The layout resource this screen shows.
     */
    protected abstract int getLayout();

    /**
     * Sets up the bound views and listeners; runs once the layout is shown and bound.
     */
    protected abstract void initEvent();
}
