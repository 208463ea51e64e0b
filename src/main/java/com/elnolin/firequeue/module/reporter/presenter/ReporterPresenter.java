/*
 * Fetches one day's queue statistics from the remote queue server and hands the per-seat-type rows
 * to the view. The view supplies the entity id and date when the request is built. Nothing is
 * fetched while the application reports itself offline. The loading indicator is shown before the
 * request and hidden in onCompleted. Results are observed on the Android main thread so the view
 * can update widgets directly, and errors go to the shared FireQueueErrorHandler instead of the
 * view.
 */
package com.elnolin.firequeue.module.reporter.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.ReporterDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.reporter.view.ReporterView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import rx.android.schedulers.AndroidSchedulers;

public class ReporterPresenter extends BasePresenter<ReporterView> {

    /**
     * Called both at screen start and after a date is picked; when offline it returns without
     * showing loading, so the table keeps whatever it last displayed.
     */
    public void getDaliyReport() {
        if (!FireQueueApplication.getInstance().isOffline()) {
            getOnlineDailyReporter();//  在线获取排队统计信息
        }
    }

    private void getOnlineDailyReporter() {
        mView.showLoading();
        // Entity id and date are read from the view at call time, so the caller must store the new
        // date before calling getDaliyReport.
        ApiManager.getInstance().getQueueServerApi().getDailyReport(mView.getEntityId(), mView.getTheDate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallback<ApiResponse<ReporterDO>>(new ApiCallback<ApiResponse<ReporterDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<ReporterDO> reporterModelApiResponse) {
                        // Skips the table update when no view is attached, because the response
                        // arrives asynchronously after the request was made.
                        if (mView != null) {
                            mView.loadDataTable(reporterModelApiResponse.getData().getSeatReportVoList());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable e) {
                        FireQueueErrorHandler.handleError(code, msg, e);
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }));
    }

}
