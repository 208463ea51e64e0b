/*
 * Looks up fourteen views in a root view by resource id and assigns each to a field of a
 * MainActivity, keeping the activity until unbind() clears every field again. The one-argument
 * constructor uses the activity window's decor view as that root, so the activity's layout must
 * already be set when a binding is created. unbind() may run only once per binding.
 */
package com.elnolin.firequeue.module.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.rootmenu.RootActivityLeftMenu;
import com.elnolin.firequeue.widget.rootmenu.RootActivityRightMenu;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; a null value marks the bindings as already cleared and makes a later
   * unbind() throw.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under the source view or the view is not of the
    // given class; the quoted text names the field in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.btnTabCall = Utils.findRequiredViewAsType(source, R.id.btn_tab_call, "field 'btnTabCall'", Button.class);
    target.btnTabTakeNum = Utils.findRequiredViewAsType(source, R.id.btn_tab_take_num, "field 'btnTabTakeNum'", Button.class);
    target.btnTabSeatStatus = Utils.findRequiredViewAsType(source, R.id.btn_tab_seat_status, "field 'btnTabSeatStatus'", Button.class);
    target.btnTabHistory = Utils.findRequiredViewAsType(source, R.id.btn_tab_history, "field 'btnTabHistory'", Button.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    target.navLeftMenu = Utils.findRequiredViewAsType(source, R.id.nav_left_menu, "field 'navLeftMenu'", RootActivityLeftMenu.class);
    target.navRightMenu = Utils.findRequiredViewAsType(source, R.id.nav_right_menu, "field 'navRightMenu'", RootActivityRightMenu.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvOfflineDesc = Utils.findRequiredViewAsType(source, R.id.tv_offline_desc, "field 'tvOfflineDesc'", TextView.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'btnOnline'", Button.class);
    target.rlOfflineBar = Utils.findRequiredViewAsType(source, R.id.rl_offline_bar, "field 'rlOfflineBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Read into a local and checked first so a second unbind() fails loudly instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.navBar = null;
    target.flContainer = null;
    target.btnTabCall = null;
    target.btnTabTakeNum = null;
    target.btnTabSeatStatus = null;
    target.btnTabHistory = null;
    target.tabLayout = null;
    target.statusLayout = null;
    target.navLeftMenu = null;
    target.navRightMenu = null;
    target.drawer = null;
    target.tvOfflineDesc = null;
    target.btnOnline = null;
    target.rlOfflineBar = null;
  }
}
