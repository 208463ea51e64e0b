/*
 * Assigns and clears the four view fields of the password-reset fragment for ButterKnife; each
 * lookup in the constructor throws if the id is absent from the layout or has another type.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class LoginFindPwdFragment_ViewBinding implements Unbinder {
  private LoginFindPwdFragment target;

  public LoginFindPwdFragment_ViewBinding(LoginFindPwdFragment target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btnQuery'", Button.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFindPwdFragment target = this.target;
    // Unbinding twice throws; after unbind the fragment's view fields are null, so code touching
    // them must run only while bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.etPhone = null;
    target.btnQuery = null;
    target.tvCountryCode = null;
  }
}
