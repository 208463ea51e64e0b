/*
 * Connects LoginRegisterFragment's view fields to their views in the inflated layout. The
 * constructor looks up all nine views by id in source and assigns each one to its field.
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong type, and the field
 * name goes into that error. unbind reverses this by setting every field to null, and a second
 * call throws because target has already been cleared.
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

public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  public LoginRegisterFragment_ViewBinding(LoginRegisterFragment target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", ClearEditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.tvSendVerCode = Utils.findRequiredViewAsType(source, R.id.tv_send_vertify_code, "field 'tvSendVerCode'", TextView.class);
    target.tvExisitingAccount = Utils.findRequiredViewAsType(source, R.id.tv_exisiting_account, "field 'tvExisitingAccount'", TextView.class);
    target.imgShowPassword = Utils.findRequiredViewAsType(source, R.id.img_show_password, "field 'imgShowPassword'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
  }

  @Override
  public void unbind() {
    LoginRegisterFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etVerCode = null;
    target.tvCountryCode = null;
    target.tvSendVerCode = null;
    target.tvExisitingAccount = null;
    target.imgShowPassword = null;
    target.btnRegister = null;
  }
}
