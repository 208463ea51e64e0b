/*
 * Implements ButterKnife's Unbinder for LoginMobileFragment: the constructor finds each bound view
 * by id in the inflated layout and assigns it to the matching field, and unbind clears those
 * fields again once, after which the binding is spent.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class LoginMobileFragment_ViewBinding implements Unbinder {
  private LoginMobileFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type fails here, with the field
   * name in the message.
   */
  public LoginMobileFragment_ViewBinding(LoginMobileFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.imgShowPassword = Utils.findRequiredViewAsType(source, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    LoginMobileFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.etPhone = null;
    target.etPassword = null;
    target.imgShowPassword = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.tvVersion = null;
    target.tvCountryCode = null;
    target.navBar = null;
  }
}
