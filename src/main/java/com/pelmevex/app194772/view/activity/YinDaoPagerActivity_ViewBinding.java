/*
 * Looks up the activity's pager and button by id in the given view tree and stores them in the
 * activity's fields; unbind() nulls those fields again and drops the reference to the activity.
 * The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

/**
 * Binds YinDaoPagerActivity's pager and its last-page button by id and clears them on unbind.
 */
public class YinDaoPagerActivity_ViewBinding implements Unbinder {
  private YinDaoPagerActivity target;

  public YinDaoPagerActivity_ViewBinding(YinDaoPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinDaoPagerActivity_ViewBinding(YinDaoPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view is
    // not of the requested class.
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_page'", ViewPager.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    YinDaoPagerActivity target = this.target;
    // A second unbind() throws here instead of doing nothing, since target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_page = null;
    target.button = null;
  }
}
