/*
 * Copies the six views a LoginScanFragment needs from its inflated layout into the fragment's
 * fields, and clears them on unbind. The constructor does every lookup at once, and a missing id
 * or a view of the wrong type fails with an exception naming the field. After a first unbind,
 * target is null, so a second one cannot clear the fields again.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class LoginScanFragment_ViewBinding implements Unbinder {
  private LoginScanFragment target;

  public LoginScanFragment_ViewBinding(LoginScanFragment target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.btnLogintypeWechat = Utils.findRequiredViewAsType(source, R.id.btn_logintype_wechat, "field 'btnLogintypeWechat'", TextView.class);
    target.btnLogintypeMobile = Utils.findRequiredViewAsType(source, R.id.btn_logintype_mobile, "field 'btnLogintypeMobile'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.btnLogintypeAccount = Utils.findRequiredViewAsType(source, R.id.btn_logintype_account, "field 'btnLogintypeAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginScanFragment target = this.target;
    // A second unbind throws instead of silently repeating, and target is cleared before the
    // fields so the binding keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.imgQrcode = null;
    target.btnLogintypeWechat = null;
    target.btnLogintypeMobile = null;
    target.tvVersion = null;
    target.btnLogintypeAccount = null;
  }
}
