/*
 * Binds four views of OpenShopSuccessActivity's layout to its fields, taking the decor view as
 * source unless one is given. unbind nulls those four fields and throws IllegalStateException on a
 * second call.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenShopSuccessActivity_ViewBinding implements Unbinder {
  private OpenShopSuccessActivity target;

  public OpenShopSuccessActivity_ViewBinding(OpenShopSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenShopSuccessActivity_ViewBinding(OpenShopSuccessActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, at bind time.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnBrandLogin = Utils.findRequiredViewAsType(source, R.id.btn_brand_login, "field 'btnBrandLogin'", Button.class);
    target.tvSuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tvSuccessTip'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenShopSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnBrandLogin = null;
    target.tvSuccessTip = null;
    target.llContent = null;
  }
}
