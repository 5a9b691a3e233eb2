package com.pelmevex.app194772.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pelmevex.app194772.util.StatusBarUtil;

/**
 * Base of the app's screens: shows getLayout(), binds the @BindView fields with ButterKnife, then
 * calls initEvent(). Gives the screen a white status bar with dark icons, the colours of the
 * app's title bars.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This screen, as a Context for dialogs, inflaters, toasts and intents.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        // The bindings are never unbound: presenters answer asynchronously and may still reach a
        // closing screen, whose views must then stay non-null.
        ButterKnife.bind(this);
        initStatusBar();
        initEvent();
    }

    /**
     * White status bar with dark icons; BaseActivity2 keeps the theme's bar instead.
     */
    protected void initStatusBar() {
        if (StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        } else {
            // Without dark status bar icons (before Android 6) white icons need a dark bar.
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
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
