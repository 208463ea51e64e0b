/*
 * Copies the activity's navigation bar and language list from a root view into its fields, and
 * nulls them on unbind, which may run only once. The one-argument constructor uses the window's
 * decor view as that root, so the content view must already be set.
 */
package com.elnolin.firequeue.module.login.view.fragment.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class LanguageSwitchActivity_ViewBinding implements Unbinder {

    private LanguageSwitchActivity target;

    public LanguageSwitchActivity_ViewBinding(LanguageSwitchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanguageSwitchActivity_ViewBinding(LanguageSwitchActivity target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.llLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LanguageSwitchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.llLanguage = null;
    }
}
