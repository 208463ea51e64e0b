/*
 * Connects the activity's three view fields to the views with the matching resource ids and clears
 * them again on unbind. Lookups use the given root view, or the activity window's decor view when
 * none is given. Each lookup throws if its view is missing. Calling unbind a second time throws
 * instead of clearing again.
 */
package com.elnolin.firequeue.module.setting.ad.video.choose.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class VideoChooseActivity_ViewBinding implements Unbinder {
    private VideoChooseActivity target;

    public VideoChooseActivity_ViewBinding(VideoChooseActivity target) {
        // The window's decor view is the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public VideoChooseActivity_ViewBinding(VideoChooseActivity target, View source) {
        this.target = target;

        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.mVideoAddView = Utils.findRequiredView(source, R.id.ll_add_video, "field 'mVideoAddView'");
        target.mMPRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMPRecyclerView'", MPRecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoChooseActivity target = this.target;
        // target is set to null on the first call, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.mVideoAddView = null;
        target.mMPRecyclerView = null;
    }
}
