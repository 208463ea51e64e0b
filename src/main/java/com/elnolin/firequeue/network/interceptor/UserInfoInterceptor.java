/*
 * Copies form bodies and, for hosts whose name does not contain "gateway", appends the logged-in
 * account's entity_id, member_id and user_id, each only when non-null. Requests without a form
 * body go on unchanged.
 */
package com.elnolin.firequeue.network.interceptor;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.AccountInfo;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加用户信息参数拦截器
 */


public class UserInfoInterceptor implements Interceptor {
  public UserInfoInterceptor() {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();
    Request.Builder builder = original.newBuilder();
    if (original.body() instanceof FormBody) {
      FormBody.Builder newFormBody = new FormBody.Builder();
      FormBody oidFormBody = (FormBody) original.body();
      for (int i = 0; i < oidFormBody.size(); i++) {
        // addEncoded copies the already-encoded pairs, so existing values are not encoded a second
        // time.
        newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
      }
      if (!original.url().host().contains("gateway")) {
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        if (accountInfo != null) {
          if (accountInfo.getEntityId() != null) {
            newFormBody.add("entity_id", accountInfo.getEntityId());
          }
          if (accountInfo.getMemberId() != null) {
            newFormBody.add("member_id", accountInfo.getMemberId());
          }
          if(accountInfo.getUserId() != null){
            newFormBody.add("user_id", accountInfo.getUserId());
          }
        }
      }
      builder.method(original.method(), newFormBody.build());
    }

    Request newRequest = builder.build();
    return chain.proceed(newRequest);
  }


}
