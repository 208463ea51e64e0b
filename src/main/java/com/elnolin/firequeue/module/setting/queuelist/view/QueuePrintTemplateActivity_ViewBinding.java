/*
 * Binds the template activity's navigation bar, pager and indicator to its fields by layout ID,
 * searching the window's decor view unless another root is given. Unbind clears the fields and the
 * target, and a second unbind throws.
 */
package com.elnolin.firequeue.module.setting.queuelist.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.IndicatorView;
import com.elnolin.firequeue.widget.NavigationBar;

public class QueuePrintTemplateActivity_ViewBinding implements Unbinder {
  private QueuePrintTemplateActivity target;

  public QueuePrintTemplateActivity_ViewBinding(QueuePrintTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueuePrintTemplateActivity_ViewBinding(QueuePrintTemplateActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these three IDs fails at bind time.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_queue_template, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    QueuePrintTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.viewPager = null;
    target.indicatorView = null;
  }
}
