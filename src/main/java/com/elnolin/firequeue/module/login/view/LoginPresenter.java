/*
 * Loads the country code list from the gateway API and passes the list inside the GateWayDO
 * wrapper to the view. Errors go to FireQueueErrorHandler and nothing reaches the view.
 */
package com.elnolin.firequeue.module.login.view;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void listCountry() {
        addSubscription(ApiManager.getInstance().getBossGateWayServerApi().listCountry(),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<GateWayDO<List<CountryCodeVO>>>>() {
                    @Override
                    public void onSuccess(ApiResponse<GateWayDO<List<CountryCodeVO>>> model) {
                        // Unwraps two levels: the response data is the gateway wrapper, and its
                        // data is the list, which may be null.
                        mView.getCountryCodeListSuccess(model.getData().getData());
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
