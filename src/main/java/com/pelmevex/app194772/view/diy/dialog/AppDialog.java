/*
 * Builds a fixed-layout two-button dialog at construction. The title and button labels are set as
 * given, and the message row is collapsed when its text is null or zero-length. Both buttons share
 * one click handler that tells them apart by id and forwards to the listener set for that side.
 * The dialog stays open until something dismisses it.
 */
package com.pelmevex.app194772.view.diy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app194772.R;

/**
 * Centred confirm dialog: a title, an optional message (hidden when empty) and two buttons. The
 * left button calls OnItemChrldListner and the right one OnItemChrldPhoneListner; neither closes
 * the dialog by itself, so the listeners decide.
 */
public class AppDialog extends Dialog implements View.OnClickListener {

    private OnItemChrldListner onItemChrldListner;
    private OnItemChrldPhoneListner onItemChrldPhoneListner;

    public AppDialog(Context context, String title, String message, String leftText, String rightText) {
        super(context, R.style.AppDialogStyle);
        setContentView(R.layout.dialog_app);
        TextView tvTitle = findViewById(R.id.tv_dialog_app_title);
        TextView tvMessage = findViewById(R.id.tv_dialog_app_message);
        TextView tvLeft = findViewById(R.id.tv_dialog_app_left);
        TextView tvRight = findViewById(R.id.tv_dialog_app_right);
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and zero-length text alike, so either one removes the
        // message row from the layout instead of leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnItemChrldPhoneListner(OnItemChrldPhoneListner onItemChrldPhoneListner) {
        this.onItemChrldPhoneListner = onItemChrldPhoneListner;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the left button counts as the right one; only these two views have
        // this click listener.
        if (v.getId() == R.id.tv_dialog_app_left) {
            onItemChrldListner.onCall();
        } else {
            onItemChrldPhoneListner.onCall();
        }
    }

    /**
     * Left button.
     */
    public interface OnItemChrldListner {
        void onCall();
    }

    /**
     * Right button.
     */
    public interface OnItemChrldPhoneListner {
        void onCall();
    }
}
