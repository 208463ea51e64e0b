/*
 * Lets the presenter deliver a page of videos or a failure, and read which page to request next.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 * 视频厂列表
 */
public interface VideoListView extends BaseView {

    void getVideoListSuccess(List<VideoLibraryVO> list);

    void getVideoListFail();

    int getPage();
}
