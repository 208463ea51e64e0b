/*
 * Binds GetActivationCodeActivity's buy button and record link from the layout by id, taking the
 * decor view when no source is given. Utils.findRequiredViewAsType fails if either view is missing
 * or has another type. unbind nulls both fields and throws when called again.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetActivationCodeActivity_ViewBinding implements Unbinder {
  private GetActivationCodeActivity target;

  public GetActivationCodeActivity_ViewBinding(GetActivationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetActivationCodeActivity_ViewBinding(GetActivationCodeActivity target, View source) {
    this.target = target;

    target.mButnowButton = Utils.findRequiredViewAsType(source, R.id.buynow_button, "field 'mButnowButton'", Button.class);
    target.mBuyRecord = Utils.findRequiredViewAsType(source, R.id.buy_record, "field 'mBuyRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    GetActivationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButnowButton = null;
    target.mBuyRecord = null;
  }
}
