/*
 * Stateless helpers. One inflates the loading layout, fills in its message, shows it in a themed
 * Dialog and hands that Dialog back; the caller keeps the reference and later passes it to
 * closeDialog.
 */
package com.pelmevex.app194772.view.diy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app194772.R;

/**
 * Makes the modal "loading" dialog shown while a request runs, and closes it.
 */
public class DialogUtil {

    /**
     * Builds and shows a loading dialog with a spinner and the given message. Back closes it; a
     * tap outside does not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        TextView tipText = view.findViewById(R.id.tv_dialog_loading_msg);
        tipText.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        // The dialog is already visible when returned; the returned reference is what closeDialog
        // needs later.
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Dismisses the dialog if it is showing; null is allowed.
     */
    public static void closeDialog(Dialog dialog) {
        // The isShowing check makes repeated or late closes harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
