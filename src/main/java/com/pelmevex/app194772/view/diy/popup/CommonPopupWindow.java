/*
 * Wraps a PopupWindow around an inflated layout and gives subclasses a fixed setup sequence.
 * Callers then show it through showAtLocation or reach the window through getPopupWindow.
 */
package com.pelmevex.app194772.view.diy.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base for a popup built from a layout: the constructor inflates the layout into a focusable
 * PopupWindow of the given size, then calls initView, initEvent and initWindow in that order.
 * Subclasses find their views in initView, attach listeners in initEvent, and may override
 * initWindow (calling super) to adjust the window, e.g. add a dismiss listener.
 */
public abstract class CommonPopupWindow {

    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        // With a null root, the layout's own root width and height params are not applied, so the
        // popup size comes only from width and height.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // The final true makes the window focusable, which the back key closing relies on.
        mInstance = new PopupWindow(contentView, width, height, true);
        // These hooks run inside the base constructor, before a subclass's own field initialisers
        // and constructor body, so they can rely only on contentView and mInstance.
        initView();
        initEvent();
        initWindow();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Makes a tap outside the popup, or the back key, close it.
     */
    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }
}
