/*
 * Connects PhotoAdActivity's four bound fields to views found under a root view, and clears them
 * again on unbind. Each lookup is required and typed, so a missing or mismatched id fails with an
 * error that names the field.
 */
package com.elnolin.firequeue.module.setting.ad.photo.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class PhotoAdActivity_ViewBinding implements Unbinder {
  private PhotoAdActivity target;

  public PhotoAdActivity_ViewBinding(PhotoAdActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAdActivity_ViewBinding(PhotoAdActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.mLayout = Utils.findRequiredView(source, R.id.view_add_custom_image, "field 'mLayout'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.pop_bg, "field 'bg'", LinearLayout.class);
    target.mMPRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo_ad, "field 'mMPRecyclerView'", MPRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoAdActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mLayout = null;
    target.bg = null;
    target.mMPRecyclerView = null;
  }
}
