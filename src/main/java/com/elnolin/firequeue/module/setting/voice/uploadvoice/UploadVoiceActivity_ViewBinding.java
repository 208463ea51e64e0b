/*
 * Wires six views of an UploadVoiceActivity's layout into its fields by resource id and clears
 * them on unbind. Each lookup is required, and every view except the file-chooser row is checked
 * against its expected class. The quoted field name labels the error for a missing or mismatched
 * view. Unbind can run once: it drops the target before nulling the fields, and a second call
 * throws.
 */
package com.elnolin.firequeue.module.setting.voice.uploadvoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class UploadVoiceActivity_ViewBinding implements Unbinder {
  private UploadVoiceActivity target;

  public UploadVoiceActivity_ViewBinding(UploadVoiceActivity target) {
    // Searches the window's decor view, so the content view has to be set first;
    // UploadVoiceActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVoiceActivity_ViewBinding(UploadVoiceActivity target, View source) {
    this.target = target;

    target.navBar = Utils
        .findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);

    target.mTvUploadTip = Utils
        .findRequiredViewAsType(source, R.id.tv_upload_voice_tip, "field 'mTvUploadTip'",
            TextView.class);

    // Bound as a plain View, since the activity only attaches a click listener to it.
    target.mChooseVoiceFileView = Utils
        .findRequiredView(source, R.id.rl_choose_voice_file, "field 'mChooseVoiceFileView'");

    target.mTvVoiceFilename = Utils
        .findRequiredViewAsType(source, R.id.tv_voice_file_name, "field 'mTvVoiceFilename'",
            TextView.class);

    target.mTvVoiceTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_voice_title, "field 'mTvVoiceTitle'",
            TextView.class);

    target.mEditVoiceTitle = Utils
        .findRequiredViewAsType(source, R.id.edit_voice_title, "field 'mEditVoiceTitle'",
            EditText.class);
  }

  @Override
  public void unbind() {
    UploadVoiceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.navBar = null;
    target.mTvUploadTip = null;
    target.mChooseVoiceFileView = null;
    target.mTvVoiceFilename = null;
    target.mTvVoiceTitle = null;
    target.mEditVoiceTitle = null;
  }
}
