// Stand-in for the appupdate library's OnButtonClickListener (com.azhon.appupdate.listener).
package com.azhon.appupdate.listener;

/**
 * Told which button of the update dialog was pressed. The stand-in downloads without a dialog,
 * so it never calls this.
 */
public interface OnButtonClickListener {
    void onButtonClick(int id);
}
