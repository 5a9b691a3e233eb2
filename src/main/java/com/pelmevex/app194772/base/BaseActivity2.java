package com.pelmevex.app194772.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that keep the theme's own status bar (the photo viewer and the picture
 * release forms): shows getLayout(), binds the @BindView fields with ButterKnife, then calls
 * initEvent().
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /**
     * This screen, as a Context for dialogs, inflaters, toasts, Glide and the OSS uploads.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        // Never unbound, so late asynchronous answers still find the views.
        ButterKnife.bind(this);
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
