/*
 * Assigns BuyActivationCodeSuccessActivity's three view fields from the layout by id, using the
 * activity's decor view when no source view is given. A missing view, or a view of the wrong type,
 * makes Utils.findRequiredViewAsType fail with the field name in its message. unbind clears the
 * fields and throws on a second call.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyActivationCodeSuccessActivity_ViewBinding implements Unbinder {
  private BuyActivationCodeSuccessActivity target;

  public BuyActivationCodeSuccessActivity_ViewBinding(BuyActivationCodeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivationCodeSuccessActivity_ViewBinding(BuyActivationCodeSuccessActivity target,
      View source) {
    this.target = target;

    target.mOpenShortTip = Utils.findRequiredViewAsType(source, R.id.open_shorttip, "field 'mOpenShortTip'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'mNextButton'", Button.class);
    target.openTip = Utils.findRequiredViewAsType(source, R.id.open_tip, "field 'openTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyActivationCodeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenShortTip = null;
    target.mNextButton = null;
    target.openTip = null;
  }
}
