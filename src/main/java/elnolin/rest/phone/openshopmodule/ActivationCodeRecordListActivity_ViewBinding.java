/*
 * Binds the activity's mListView field to the XListView with id checkList, using the window's
 * decor view as the source when none is given. unbind clears that field and the stored target; the
 * null target marks the binding as released, so a second unbind throws IllegalStateException.
 */
package elnolin.rest.phone.openshopmodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnotra.common.XListView;

public class ActivationCodeRecordListActivity_ViewBinding implements Unbinder {
    private ActivationCodeRecordListActivity target;

    public ActivationCodeRecordListActivity_ViewBinding(ActivationCodeRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivationCodeRecordListActivity_ViewBinding(ActivationCodeRecordListActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'mListView'", XListView.class);
    }

    @Override
    public void unbind() {
        ActivationCodeRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
