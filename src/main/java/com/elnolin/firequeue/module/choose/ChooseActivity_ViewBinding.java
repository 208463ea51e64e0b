/*
 * Binds ChooseActivity's four annotated view fields by looking up each id in a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.elnolin.firequeue.module.choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  @UiThread
  public ChooseActivity_ViewBinding(ChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws when the view is missing or has another type, and the quoted field name
    // appears in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.mBtnCustomer = Utils.findRequiredViewAsType(source, R.id.btn_customer, "field 'mBtnCustomer'", RelativeLayout.class);
    target.mBtnQueue = Utils.findRequiredViewAsType(source, R.id.btn_queue, "field 'mBtnQueue'", RelativeLayout.class);
    target.mLLExitAccount = Utils.findRequiredViewAsType(source, R.id.ll_exit_account, "field 'mLLExitAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mBtnCustomer = null;
    target.mBtnQueue = null;
    target.mLLExitAccount = null;
  }
}
