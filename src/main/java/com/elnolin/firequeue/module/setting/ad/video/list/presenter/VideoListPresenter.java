/*
 * Loads one page of the video library for the current entity and hands the result to the view,
 * with a loading indicator shown around the request. The entity id and page number are read from
 * the view each time the request starts.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.presenter;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.ad.video.list.view.VideoListView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.List;

public class VideoListPresenter extends BasePresenter<VideoListView> {
    public void getVideoList() {
        mView.showLoading();
        // The page comes from the view on each call, so the view must advance it after a
        // successful load. A call made before that asks for the same page again.
        addSubscription(ApiManager.getInstance().getSettingServerApi().getVideoList(mView.getEntityId(),mView.getPage()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<VideoLibraryVO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<VideoLibraryVO>> data) {
                        mView.getVideoListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        ToastUtils.showShortToastSafe(message);
                        mView.getVideoListFail();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }
}
