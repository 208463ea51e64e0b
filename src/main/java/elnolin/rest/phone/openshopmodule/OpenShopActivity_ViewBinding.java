/*
 * Connects OpenShopActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. That constructor looks up each of the nine ids and assigns it, typed, to the
 * matching field. unbind nulls the same nine fields and drops the target, so the activity stops
 * holding its views. Bind only after the layout is set, or the lookups cannot find their ids. A
 * second unbind throws IllegalStateException.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnotra.common.WidgetEditAndClickView;
import com.alnotra.common.WidgetEditTextView;
import com.alnotra.common.WidgetSwichBtn;
import com.alnotra.common.WidgetTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenShopActivity_ViewBinding implements Unbinder {
  private OpenShopActivity target;

  public OpenShopActivity_ViewBinding(OpenShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopActivity_ViewBinding(OpenShopActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted field name
    // goes into that error message.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", WidgetEditTextView.class);
    target.activateCode = Utils.findRequiredViewAsType(source, R.id.activate_code, "field 'activateCode'", WidgetEditAndClickView.class);
    target.widgetOpenMode = Utils.findRequiredViewAsType(source, R.id.widget_open_mode, "field 'widgetOpenMode'", WidgetTextView.class);
    target.widgetBrandName = Utils.findRequiredViewAsType(source, R.id.widget_brand_name, "field 'widgetBrandName'", WidgetEditTextView.class);
    target.wtvCountry = Utils.findRequiredViewAsType(source, R.id.wtvCountry, "field 'wtvCountry'", WidgetTextView.class);
    target.widgetBrand = Utils.findRequiredViewAsType(source, R.id.widget_brand, "field 'widgetBrand'", WidgetTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_open_shop_submit, "field 'btnSubmit'", Button.class);
    target.widgetBrandSwitch = Utils.findRequiredViewAsType(source, R.id.widgetBrandSwitch, "field 'widgetBrandSwitch'", WidgetSwichBtn.class);
    target.tvBtnMemo = Utils.findRequiredViewAsType(source, R.id.tv_btn_memo, "field 'tvBtnMemo'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.shopName = null;
    target.activateCode = null;
    target.widgetOpenMode = null;
    target.widgetBrandName = null;
    target.wtvCountry = null;
    target.widgetBrand = null;
    target.btnSubmit = null;
    target.widgetBrandSwitch = null;
    target.tvBtnMemo = null;
  }
}
