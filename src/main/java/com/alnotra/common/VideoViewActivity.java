/*
 * Builds a frame with a full-width VideoView centered in it, then plays the videoUrl extra with a
 * MediaController for play, pause and seeking, finishing at once when the extra is missing or
 * empty. onPause pauses playback; nothing resumes it automatically, so the user continues through
 * the controller.
 */
package com.alnotra.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 播放帮助视频; extras: videoUrl 视频地址, flagWifi 是否在移动网络下播放(已由用户确认)
 */
public class VideoViewActivity extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        // Height wraps the video, so the frame centers it vertically.
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String videoUrl = getIntent().getStringExtra("videoUrl");
        if (videoUrl == null || videoUrl.length() == 0) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
