/*
 * Binds fourteen views of VipRenewActivity's layout into that activity's fields and clears all
 * fourteen on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so it finds views only after the activity has set its content view; the two-argument form
 * takes any root. Every lookup is required. A layout that lacks one of these ids, or holds a view
 * of a different class there, stops binding with an exception that names the field.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class VipRenewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings are gone.
     */
    private VipRenewActivity target;

    public VipRenewActivity_ViewBinding(VipRenewActivity target) {
        // Delegates to the two-argument constructor with the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public VipRenewActivity_ViewBinding(VipRenewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and casts it to the given class; the quoted
        // field name appears only in the error message.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
        target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
        target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
        target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
        target.tv_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_phone, "field 'tv_activity_join_the_alliance_phone'", TextView.class);
        target.tv_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_fzjg, "field 'tv_activity_join_the_alliance_fzjg'", TextView.class);
        target.tv_activity_join_the_alliance_lx = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lx, "field 'tv_activity_join_the_alliance_lx'", TextView.class);
        target.tv_activity_join_the_alliance_lb = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lb, "field 'tv_activity_join_the_alliance_lb'", TextView.class);
        target.tv_activity_join_the_alliance_sqjb = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_sqjb, "field 'tv_activity_join_the_alliance_sqjb'", TextView.class);
        target.tv_activity_join_the_alliance_hf = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_hf, "field 'tv_activity_join_the_alliance_hf'", TextView.class);
        // This container must be a LinearLayout in the layout, unlike the RelativeLayout expected
        // for rl_app_return.
        target.ll_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.ll_activity_join_the_alliance_fzjg, "field 'll_activity_join_the_alliance_fzjg'", LinearLayout.class);
        target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    }

    @Override
    public void unbind() {
        VipRenewActivity target = this.target;
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity must not use these
        // views after unbind.
        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.tv_activity_right_text = null;
        target.et_activity_join_the_alliance_name = null;
        target.et_activity_join_the_alliance_szgs = null;
        target.et_activity_join_the_alliance_zw = null;
        target.tv_activity_join_the_alliance_phone = null;
        target.tv_activity_join_the_alliance_fzjg = null;
        target.tv_activity_join_the_alliance_lx = null;
        target.tv_activity_join_the_alliance_lb = null;
        target.tv_activity_join_the_alliance_sqjb = null;
        target.tv_activity_join_the_alliance_hf = null;
        target.ll_activity_join_the_alliance_fzjg = null;
        target.btn_join_the_alliance_commit = null;
    }
}
