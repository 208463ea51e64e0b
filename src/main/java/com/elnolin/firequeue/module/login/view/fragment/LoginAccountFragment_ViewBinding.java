/*
 * Fills the fragment's annotated view fields from an inflated layout and clears them again,
 * serving ButterKnife.bind and the Unbinder it returns. The constructor looks up each id under
 * source and casts it to the field's type; ButterKnife's findRequiredViewAsType throws if a view
 * is missing or has another type, naming the field in its message.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;

public class LoginAccountFragment_ViewBinding implements Unbinder {
  private LoginAccountFragment target;

  public LoginAccountFragment_ViewBinding(LoginAccountFragment target, View source) {
    this.target = target;

    target.etShopCode = Utils.findRequiredViewAsType(source, R.id.et_shop_code, "field 'etShopCode'", ClearEditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.imgShowPassword = Utils.findRequiredViewAsType(source, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAccountFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled, so the
    // binder holds no fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopCode = null;
    target.etAccount = null;
    target.etPassword = null;
    target.imgShowPassword = null;
    target.btnLogin = null;
    target.navBar = null;
    target.tvVersion = null;
  }
}
