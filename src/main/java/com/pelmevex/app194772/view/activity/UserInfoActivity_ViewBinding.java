/*
 * Looks up the views of the layout shown by UserInfoActivity and stores them in that activity's
 * fields, then clears those same fields on unbind. The constructor taking only the activity
 * searches the window's decor view, so it can find the views only after the activity has set its
 * content view. The two-argument form searches whatever root it is given. Every lookup is
 * required: a missing id, or a view of another class at that id, stops binding with an exception
 * that names the field. The target reference is the only state this class keeps, and unbind can
 * succeed only once per instance.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.gridview.MyGridView;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in; unbind sets this to null, which marks the bindings as
     * cleared.
     */
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // reached from it.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each call finds the view by id under source and casts it to the given class. The quoted
        // text only labels the field in the error raised when the view is absent or of another
        // class.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.rl_activity_user_info_photo = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_photo, "field 'rl_activity_user_info_photo'", RelativeLayout.class);
        target.riv_activity_user_info_photo = Utils.findRequiredViewAsType(source, R.id.riv_activity_user_info_photo, "field 'riv_activity_user_info_photo'", RoundImageView.class);
        target.rl_activity_user_info_phone = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_phone, "field 'rl_activity_user_info_phone'", RelativeLayout.class);
        target.rl_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_name, "field 'rl_activity_user_info_name'", RelativeLayout.class);
        target.tv_activity_user_info_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_name, "field 'tv_activity_user_info_name'", TextView.class);
        target.rl_activity_user_info_sex = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_sex, "field 'rl_activity_user_info_sex'", RelativeLayout.class);
        target.tv_activity_user_info_sex = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_sex, "field 'tv_activity_user_info_sex'", TextView.class);
        target.tv_activity_user_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_phone, "field 'tv_activity_user_info_phone'", TextView.class);
        target.rl_activity_user_info_sr = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_sr, "field 'rl_activity_user_info_sr'", RelativeLayout.class);
        target.tv_activity_user_info_sr = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_sr, "field 'tv_activity_user_info_sr'", TextView.class);
        target.rl_activity_user_info_szgs = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_szgs, "field 'rl_activity_user_info_szgs'", RelativeLayout.class);
        target.tv_activity_user_info_szgs = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_szgs, "field 'tv_activity_user_info_szgs'", TextView.class);
        target.rl_activity_user_info_zw = Utils.findRequiredViewAsType(source, R.id.rl_activity_user_info_zw, "field 'rl_activity_user_info_zw'", RelativeLayout.class);
        target.tv_activity_user_info_zw = Utils.findRequiredViewAsType(source, R.id.tv_activity_user_info_zw, "field 'tv_activity_user_info_zw'", TextView.class);
        target.btn_activity_perfect_information_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_perfect_information_commit, "field 'btn_activity_perfect_information_commit'", Button.class);
        // The MyGridView and RoundImageView lookups need the layout to hold views of those exact
        // classes, or of subclasses, at these ids; otherwise the cast fails.
        target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
        target.tv_left_key = Utils.findRequiredViewAsType(source, R.id.tv_left_key, "field 'tv_left_key'", TextView.class);
        target.tv_include_description_title = Utils.findRequiredViewAsType(source, R.id.tv_include_description_title, "field 'tv_include_description_title'", TextView.class);
        target.et_include_description = Utils.findRequiredViewAsType(source, R.id.et_include_description, "field 'et_include_description'", EditText.class);
        target.tv_include_description_num = Utils.findRequiredViewAsType(source, R.id.tv_include_description_num, "field 'tv_include_description_num'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the view fields below can
        // still be reached and cleared.
        UserInfoActivity target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every reference set in the constructor is dropped here, so the views can be collected;
        // the activity must not touch these fields after unbind.
        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.rl_activity_user_info_photo = null;
        target.riv_activity_user_info_photo = null;
        target.rl_activity_user_info_phone = null;
        target.rl_activity_user_info_name = null;
        target.tv_activity_user_info_name = null;
        target.rl_activity_user_info_sex = null;
        target.tv_activity_user_info_sex = null;
        target.tv_activity_user_info_phone = null;
        target.rl_activity_user_info_sr = null;
        target.tv_activity_user_info_sr = null;
        target.rl_activity_user_info_szgs = null;
        target.tv_activity_user_info_szgs = null;
        target.rl_activity_user_info_zw = null;
        target.tv_activity_user_info_zw = null;
        target.btn_activity_perfect_information_commit = null;
        target.mgv_list_sp = null;
        target.tv_left_key = null;
        target.tv_include_description_title = null;
        target.et_include_description = null;
        target.tv_include_description_num = null;
    }
}
