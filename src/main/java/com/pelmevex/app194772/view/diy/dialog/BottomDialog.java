/*
 * Sets up a bottom-anchored, full-width window around the caller's layout and registers itself as
 * click handler for each listed id at construction. A tap on any listed view first dismisses the
 * dialog, then reports the dialog and the tapped view to the single listener, which tells items
 * apart by the view.
 */
package com.pelmevex.app194772.view.diy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelmevex.app194772.R;

/**
 * Menu dialog that slides up at the bottom of the screen with the caller's layout. Each view whose
 * id is in the given list closes the dialog when tapped and is then passed to the listener.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private OnBottomMenuItemClickListener listener;

    public BottomDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.BottomDialogStyle);
        setContentView(layoutResID);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, so the menu spans the bottom of the screen whatever size
        // the style gives.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        for (int id : listenedItems) {
            // Each listed id has to exist in the layout, since the findViewById result is used
            // directly.
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnBottomMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the callback means the listener can open another dialog without this
        // one still showing.
        dismiss();
        listener.onBottomMenuItemClick(this, view);
    }

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(BottomDialog dialog, View view);
    }
}
