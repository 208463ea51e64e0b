/*
 * Assigns ReporterActivity's four view fields by resource id and clears them again on unbind. Each
 * lookup uses ButterKnife's findRequiredViewAsType, which throws with the field name in its
 * message if the view is missing or of another type. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set.
 */
package com.elnolin.firequeue.module.reporter.view;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class ReporterActivity_ViewBinding implements Unbinder {
    private ReporterActivity target;

    public ReporterActivity_ViewBinding(ReporterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReporterActivity_ViewBinding(ReporterActivity target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tbReporter = Utils.findRequiredViewAsType(source, R.id.tb_reporter, "field 'tbReporter'", TableLayout.class);
        target.btnPrinter = Utils.findRequiredViewAsType(source, R.id.btn_printer, "field 'btnPrinter'", Button.class);
    }

    @Override
    public void unbind() {
        ReporterActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.tvDate = null;
        target.tbReporter = null;
        target.btnPrinter = null;
    }
}
