/*
 * Finds each view of the print setting screen inside a source view and assigns it to the matching
 * field of the activity. unbind clears those fields again. The one-argument constructor uses the
 * window's decor view as the source, and unbind may run only once per binding.
 */
package com.elnolin.firequeue.module.setting.print.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class PrintSettingActivity_ViewBinding implements Unbinder {
    private PrintSettingActivity target;

    public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
        // Searching from the decor view covers the content set by setContentView, so binding must
        // follow that call, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
        this.target = target;
        // Each lookup carries the field name, so a missing or wrongly typed view fails here with
        // that name in the message rather than later as a null.
        target.navBar = Utils.findRequiredViewAsType(source,R.id.nav_bar,"field 'navBar'", NavigationBar.class);
        target.etIpAddress = Utils.findRequiredViewAsType(source,R.id.et_ip_address,"field 'etIpAddress'", EditText.class);
        target.rlCharNum = Utils.findRequiredViewAsType(source,R.id.rl_char_num,"field 'rlCharNum'", RelativeLayout.class);
        target.btnPrinterTest = Utils.findRequiredViewAsType(source,R.id.btn_printer_test,"field 'btnPrinterTest'", Button.class);
        target.tvPrinterCharNum = Utils.findRequiredViewAsType(source,R.id.tv_printer_char_Num,"field 'tvPrinterCharNum'", TextView.class);
        target.tvPrinterType = Utils.findRequiredViewAsType(source,R.id.tv_printer_type,"field 'tvPrinterType'", TextView.class);
        target.rlPrintType = Utils.findRequiredViewAsType(source,R.id.rl_print_type,"field 'rlPrintType'", RelativeLayout.class);
        target.rlIpaddr = Utils.findRequiredViewAsType(source,R.id.rl_ipaddr,"field 'rlIpaddr'", RelativeLayout.class);
        target.tvBluetooth = Utils.findRequiredViewAsType(source,R.id.tv_bluetooth,"field 'tvBluetooth'", TextView.class);
        target.rlBluetooth = Utils.findRequiredViewAsType(source,R.id.rl_bluetooth,"field 'rlBluetooth'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrintSettingActivity target = this.target;
        // A second call throws because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.etIpAddress = null;
        target.rlCharNum = null;
        target.btnPrinterTest = null;
        target.tvPrinterCharNum = null;
        target.tvPrinterType = null;
        target.rlPrintType = null;
        target.rlIpaddr = null;
        target.tvBluetooth = null;
        target.rlBluetooth = null;
    }
}
