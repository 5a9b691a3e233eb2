/*
 * Finds the four views of UserInfoEditTextActivity's layout by id, stores them in the activity's
 * fields, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. A missing view, or one of the wrong class, fails
 * with an exception that names the field.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class UserInfoEditTextActivity_ViewBinding implements Unbinder {
    private UserInfoEditTextActivity target;

    public UserInfoEditTextActivity_ViewBinding(UserInfoEditTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoEditTextActivity_ViewBinding(UserInfoEditTextActivity target, View source) {
        this.target = target;

        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
        target.et_activity_user_info_text = Utils.findRequiredViewAsType(source, R.id.et_activity_user_info_text, "field 'et_activity_user_info_text'", EditText.class);
    }

    @Override
    public void unbind() {
        UserInfoEditTextActivity target = this.target;
        // unbind may run only once per instance; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the four fields set in the constructor.
        target.rl_app_return = null;
        target.tv_activity_title = null;
        target.tv_activity_right_text = null;
        target.et_activity_user_info_text = null;
    }
}
