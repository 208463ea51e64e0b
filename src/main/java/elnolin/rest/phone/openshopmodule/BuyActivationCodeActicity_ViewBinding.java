/*
 * Connects BuyActivationCodeActicity's view fields to layout views by id and disconnects them
 * again. The one-argument constructor searches the activity's decor view. Binding fails in
 * Utils.findRequiredViewAsType when a view is missing or has another type, and the quoted field
 * name labels that error. unbind nulls every field and refuses a second call.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnotra.common.WidgetTextView;

public class BuyActivationCodeActicity_ViewBinding implements Unbinder {
  private BuyActivationCodeActicity target;

  public BuyActivationCodeActicity_ViewBinding(BuyActivationCodeActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivationCodeActicity_ViewBinding(BuyActivationCodeActicity target, View source) {
    this.target = target;

    target.mBuyCodePrice = Utils.findRequiredViewAsType(source, R.id.buy_code_price, "field 'mBuyCodePrice'", WidgetTextView.class);
    target.mBuyCodeVouchersPrice = Utils.findRequiredViewAsType(source, R.id.buy_code_vouchers_price, "field 'mBuyCodeVouchersPrice'", WidgetTextView.class);
    target.mBuyCodeMethod = Utils.findRequiredViewAsType(source, R.id.buy_code_method, "field 'mBuyCodeMethod'", TextView.class);
    target.mBuyNowButton = Utils.findRequiredViewAsType(source, R.id.buy_now_button, "field 'mBuyNowButton'", Button.class);
  }

  @Override
  public void unbind() {
    BuyActivationCodeActicity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyCodePrice = null;
    target.mBuyCodeVouchersPrice = null;
    target.mBuyCodeMethod = null;
    target.mBuyNowButton = null;
  }
}
