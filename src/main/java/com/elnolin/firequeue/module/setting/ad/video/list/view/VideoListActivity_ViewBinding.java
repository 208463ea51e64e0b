/*
 * Finds the activity's required views under a root view and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view has the
        // wrong type.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
        target.mpRecyclerView = Utils.findRequiredViewAsType(source, R.id.mpr_video_list, "field 'mpRecyclerView'", MPRecyclerView.class);
        target.mVideoListView = Utils.findRequiredView(source, R.id.ll_video_list, "field 'mVideoListView'");
        target.mNoDataView = Utils.findRequiredView(source, R.id.ll_no_data, "field 'mNoDataView'");
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.mpRecyclerView = null;
        target.mVideoListView = null;
        target.mNoDataView = null;
    }
}
