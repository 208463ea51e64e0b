/*
 * Binds the take-ticket activity's view fields to views found by id in a source view, and clears
 * them again on unbind. Each field is filled through Utils.findRequiredViewAsType, which fails the
 * binding when a required id is absent or has another type. unbind may run only once, because it
 * nulls the stored target before clearing the fields.
 */
package com.elnolin.firequeue.module.customer.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.NumberKeyboardView;

public class CustomerTakeTicketActivity_ViewBinding implements Unbinder {
    private CustomerTakeTicketActivity target;

    public CustomerTakeTicketActivity_ViewBinding(CustomerTakeTicketActivity target) {
        // With no source given, the lookup root is the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerTakeTicketActivity_ViewBinding(CustomerTakeTicketActivity target, View source) {
        this.target = target;

        // The description string only labels the field in the failure message when the lookup
        // fails.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.etCustomerNum = Utils.findRequiredViewAsType(source, R.id.et_customer_num, "field 'etCustomerNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btnTakeTicket = Utils.findRequiredViewAsType(source, R.id.btn_take_ticket, "field 'btnTakeTicket'", Button.class);
        target.numberKeyboard = Utils.findRequiredViewAsType(source, R.id.number_keyboard, "field 'numberKeyboard'", NumberKeyboardView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        target.rlMask = Utils.findRequiredViewAsType(source, R.id.rl_mask, "field 'rlMask'", RelativeLayout.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerTakeTicketActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views it had bound.
        target.navBar = null;
        target.etCustomerNum = null;
        target.etPhone = null;
        target.btnTakeTicket = null;
        target.numberKeyboard = null;
        target.btnClose = null;
        target.rlMask = null;
        target.tvCountryCode = null;
    }
}
