/*
 * Looks up the activity's widgets by id into its fields and routes taps on the pay button to
 * upgrade(); unbind clears those fields and removes the listener.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnotra.common.WidgetEditAndClickView;
import com.alnotra.common.WidgetTextView;

public class UpgradeOfficialShopActivity_ViewBinding implements Unbinder {
  private UpgradeOfficialShopActivity target;

  private View btnPayView;

  @UiThread
  public UpgradeOfficialShopActivity_ViewBinding(UpgradeOfficialShopActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeOfficialShopActivity_ViewBinding(final UpgradeOfficialShopActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and names the field
    // in the message.
    target.wtvUpgradeType = Utils.findRequiredViewAsType(source, R.id.wtvUpgradeType, "field 'wtvUpgradeType'", WidgetTextView.class);
    target.wecvLiscense = Utils.findRequiredViewAsType(source, R.id.wecvLiscense, "field 'wecvLiscense'", WidgetEditAndClickView.class);
    target.wtvMoney = Utils.findRequiredViewAsType(source, R.id.wtvMoney, "field 'wtvMoney'", WidgetTextView.class);
    target.wtvBuyType = Utils.findRequiredViewAsType(source, R.id.wtvBuyType, "field 'wtvBuyType'", WidgetTextView.class);
    target.tvBuyLicense = Utils.findRequiredViewAsType(source, R.id.tvBuyLicense, "field 'tvBuyLicense'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'upgrade'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    // The button view is kept so that unbind can remove its listener.
    btnPayView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been
    // dispatched, which limits duplicate upgrade calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeOfficialShopActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wtvUpgradeType = null;
    target.wecvLiscense = null;
    target.wtvMoney = null;
    target.wtvBuyType = null;
    target.tvBuyLicense = null;
    target.btnPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
