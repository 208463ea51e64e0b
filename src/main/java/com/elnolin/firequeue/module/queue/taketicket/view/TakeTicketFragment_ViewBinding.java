/*
 * Binds a TakeTicketFragment to its views. The constructor finds seven views by id under the given
 * root and stores them in the fragment's fields. unbind clears those fields and the stored target,
 * so the fragment stops holding the views.
 */
package com.elnolin.firequeue.module.queue.taketicket.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NumberKeyboardView;

public class TakeTicketFragment_ViewBinding implements Unbinder {
  private TakeTicketFragment target;

  /**
   * source must be the root that contains all seven ids, usually the fragment's inflated layout.
   * Binding happens entirely in this constructor.
   */
  public TakeTicketFragment_ViewBinding(TakeTicketFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if the id is absent or the view is not of the
    // given class. The quoted field name appears in that exception message.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    target.etCustomerNum = Utils.findRequiredViewAsType(source, R.id.et_customer_num, "field 'etCustomerNum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.btnTakeTicket = Utils.findRequiredViewAsType(source, R.id.btn_take_ticket, "field 'btnTakeTicket'", Button.class);
    target.btnTakeTicketSeries = Utils.findRequiredViewAsType(source, R.id.btn_take_ticket_series, "field 'btnTakeTicketSeries'", Button.class);
    target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.number_keyboard, "field 'numberKeyboard'", NumberKeyboardView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeTicketFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.etCustomerNum = null;
    target.etPhone = null;
    target.btnTakeTicket = null;
    target.btnTakeTicketSeries = null;
    target.numberKeyboard = null;
    target.tvCountryCode = null;
  }
}
