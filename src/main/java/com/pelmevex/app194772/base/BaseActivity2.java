package com.pelmevex.app194772.base;

/**
 * Base of the screens that keep the theme's own status bar (the photo viewer and the picture
 * release forms); otherwise the same as BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {

    @Override
    protected void initStatusBar() {
    }
}
