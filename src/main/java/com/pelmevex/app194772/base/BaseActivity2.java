package com.pelmevex.app194772.base;

/**
 * Base of the photo viewer and the picture release forms; the same as BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
