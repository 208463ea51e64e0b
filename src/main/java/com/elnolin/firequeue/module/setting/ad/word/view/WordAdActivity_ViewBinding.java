/*
 * Connects WordAdActivity's navBar and cetWordAd fields to the views with ids nav_bar and
 * cet_worc_ad, and nulls both on unbind. Lookups use the decor view when only the activity is
 * given, and either view being missing or of another type makes construction throw.
 */
package com.elnolin.firequeue.module.setting.ad.word.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;

public class WordAdActivity_ViewBinding implements Unbinder {
  private WordAdActivity target;

  public WordAdActivity_ViewBinding(WordAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordAdActivity_ViewBinding(WordAdActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.cetWordAd = Utils.findRequiredViewAsType(source, R.id.cet_worc_ad, "field 'cetWordAd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    WordAdActivity target = this.target;
    // Repeating unbind after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.cetWordAd = null;
  }
}
