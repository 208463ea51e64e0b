/*
 * Fills FeedbackActivity's four view fields by looking up each id under a source view and checking
 * its type, and sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as the source. A second unbind throws because the target reference is cleared on the
 * first.
 */
package com.elnolin.firequeue.module.setting.other.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_back, "field 'etFeedBack'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.btnSendFeedback = Utils.findRequiredViewAsType(source, R.id.btn_send_feedback, "field 'btnSendFeedback'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.navBar = null;
    target.etFeedBack = null;
    target.etEmail = null;
    target.btnSendFeedback = null;
  }
}
