/*
 * Binds the settings activity's view fields. The constructor looks up each layout ID under the
 * source view and stores the result in the matching field of the target, and unbind clears them.
 * Lookups use the required-view helpers, which fail when an ID is absent; the quoted field
 * description is used in that failure. The binding holds the activity as its target until unbind.
 */
package com.elnolin.firequeue.module.setting.queuelist.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class QueuePrintSettingActivity_ViewBinding implements Unbinder {
  private QueuePrintSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public QueuePrintSettingActivity_ViewBinding(QueuePrintSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueuePrintSettingActivity_ViewBinding(QueuePrintSettingActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class. Lookups without a class argument, such
    // as choosePrintTemplateView and the show layouts, stay plain View references.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.choosePrintTemplateView = Utils.findRequiredView(source, R.id.view_choose_print_templte, "field 'choosePrintTemplateView'");
    target.tvPrintTemplate = Utils.findRequiredViewAsType(source, R.id.tv_print_templet, "field 'tvPrintTemplate'", TextView.class);
    target.editCustomQrTitle = Utils.findRequiredViewAsType(source, R.id.edit_custom_qr_title, "field 'editCustomQrTitle'", EditText.class);
    target.editCustomLeftTitle = Utils.findRequiredViewAsType(source, R.id.edit_custom_left_title, "field 'editCustomLeftTitle'", EditText.class);
    target.editCustomRightTitle = Utils.findRequiredViewAsType(source, R.id.edit_custom_right_title, "field 'editCustomRightTitle'", EditText.class);
    target.uploadQrView = Utils.findRequiredView(source, R.id.view_upload_qr, "field 'uploadQrView'");
    target.addQrImageView = Utils.findRequiredView(source, R.id.view_add_qr_image, "field 'addQrImageView'");
    target.uploadCustomImageView = Utils.findRequiredView(source, R.id.view_upload_custom_image, "field 'uploadCustomImageView'");
    target.addCustomImage = Utils.findRequiredView(source, R.id.view_add_custom_image, "field 'addCustomImage'");
    target.editPrintTemplateMark = Utils.findRequiredViewAsType(source, R.id.edit_print_templte_mark, "field 'editPrintTemplateMark'", EditText.class);
    target.imgvShow = Utils.findRequiredViewAsType(source, R.id.imgv_print_template_show, "field 'imgvShow'", ImageView.class);
    target.layImageShow = Utils.findRequiredView(source, R.id.lay_print_template_show, "field 'layImageShow'");
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    target.editShopMobile = Utils.findRequiredViewAsType(source, R.id.edit_shop_mobile, "field 'editShopMobile'", EditText.class);
    target.uploadCustomView = Utils.findRequiredView(source, R.id.lay_custom, "field 'uploadCustomView'");
    target.addCustomLeftView = Utils.findRequiredView(source, R.id.view_add_image_left, "field 'addCustomLeftView'");
    target.addCustomRightView = Utils.findRequiredView(source, R.id.view_add_image_right, "field 'addCustomRightView'");
    target.layCustomLeftShow = Utils.findRequiredView(source, R.id.lay_print_template_show_left, "field 'layCustomLeftShow'");
    target.layCustomRightShow = Utils.findRequiredView(source, R.id.lay_print_template_show_right, "field 'layCustomRightShow'");
    target.imgvLeft = Utils.findRequiredViewAsType(source, R.id.imgv_print_template_show_left, "field 'imgvLeft'", ImageView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_print_template_show_right, "field 'imgvRight'", ImageView.class);
  }

  /**
   * Can run once per binding: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    QueuePrintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding drops its reference to the activity while the
    // fields are being reset.
    this.target = null;

    // Nulling every bound field releases the views from the activity, so none of them may be used
    // after unbind.
    target.navBar = null;
    target.choosePrintTemplateView = null;
    target.tvPrintTemplate = null;
    target.editCustomQrTitle = null;
    target.editCustomLeftTitle = null;
    target.editCustomRightTitle = null;
    target.uploadQrView = null;
    target.addQrImageView = null;
    target.uploadCustomImageView = null;
    target.addCustomImage = null;
    target.editPrintTemplateMark = null;
    target.imgvShow = null;
    target.layImageShow = null;
    target.editShopName = null;
    target.editShopMobile = null;
    target.uploadCustomView = null;
    target.addCustomLeftView = null;
    target.addCustomRightView = null;
    target.layCustomLeftShow = null;
    target.layCustomRightShow = null;
    target.imgvLeft = null;
    target.imgvRight = null;
  }
}
