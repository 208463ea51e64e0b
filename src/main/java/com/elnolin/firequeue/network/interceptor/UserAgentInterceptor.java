/*
 * Adds locale, session and gateway headers to each request and injects a shared set of client
 * system parameters. SYSTEM_PARAMS is filled at class load and, on every form or multipart
 * request, refreshed under a class lock by initApiParamMap. Form bodies are copied and signed with
 * SignGenerator, except on gateway hosts, where gateWaySign also covers the URL's query parameters
 * and the signature and system parameters go on the query string. Multipart requests only get the
 * system parameters on the URL; other requests only get headers.
 */
package com.elnolin.firequeue.network.interceptor;

import android.os.Build;

import androidx.collection.ArrayMap;

import com.ralsalor.sdk.sign.SignGenerator;
import com.ralsalor.sdk.util.MD5Util;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.NetworkUtils;
import com.elnolin.firequeue.utils.StringUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
  private static final String LANG = "lang";

  private static final String SESSION_ID_KEY = "sessionId";
  private static final String MEMBER_ID = "memberId";
  private static final String ENV = "env";
  private static final String TOKEN = "token";

  /**
   *     <pre>
   *     envir=   dev:daily:pre:release
   * </pre>
   */
  private static final String GW_ENV_DAILY = "YOUR_GATEWAY_DAILY_ENV";
  private static final String GW_ENV_PRE = "pre";
  private static final String GW_ENV_PUB = "publish";

  /**
   * Shared by all instances and threads; after class load it is only written inside the class lock
   * in initApiParamMap.
   */
  private static ArrayMap<String, String> SYSTEM_PARAMS = new ArrayMap<>(10);

  static {

    SYSTEM_PARAMS.put("s_os", "android");
    SYSTEM_PARAMS.put("s_osv", String.valueOf(Build.VERSION.SDK_INT));
    SYSTEM_PARAMS.put("s_apv", AppConstants.APV_VALUE);
    initNetWork();
    SYSTEM_PARAMS.put("s_sc", AppConstants.SC_VALUE);
    SYSTEM_PARAMS.put("s_br", Build.MODEL);
    SYSTEM_PARAMS.put("s_eid", ConvertUtils.toString(FireQueueApplication.getInstance().getEntityId(), ""));
    SYSTEM_PARAMS.put("s_did", AppConstants.DID_VALUE);
    SYSTEM_PARAMS.put("format", "json");
    SYSTEM_PARAMS.put("app_key", AppConstants.KEY_VALUE);
    SYSTEM_PARAMS.put("appKey", AppConstants.KEY_VALUE);
  }

  /**
   * Maps the current connection to s_net: 2G, 3G or 4G gives "3", Wi-Fi gives "2", anything else
   * gives "1".
   */
  private static void initNetWork() {
    switch (NetworkUtils.getNetworkType()) {
      case NETWORK_4G:
      case NETWORK_2G:
      case NETWORK_3G:
        SYSTEM_PARAMS.put("s_net", "3");
        break;
      case NETWORK_WIFI:
        SYSTEM_PARAMS.put("s_net", "2");
        break;
      default:
        SYSTEM_PARAMS.put("s_net", "1");
        break;
    }
  }


  public UserAgentInterceptor() {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();
    Request.Builder builder = original.newBuilder();


    String language = FireQueueApplication.getInstance().getLanguage();
    String country = FireQueueApplication.getInstance().getCountry();
    // Chinese locales other than CN and TW, and unlisted languages, send no lang header; the th
    // test matches any language code ending in th.
    if (language.equals("en")) {
      builder.addHeader(LANG, "en_US");
    } else if (language.equals("zh")) {
      if (country.equals("CN")) {
        builder.addHeader(LANG, "zh_CN");
      } else if (country.equals("TW")) {
        builder.addHeader(LANG, "zh_TW");
      }
    } else if (language.endsWith("th")) {
      builder.addHeader(LANG, "th_TH");

    }


    AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
    // Session headers are only sent for a logged-in account with a non-empty token.
    if (accountInfo != null && !StringUtils.isEmpty(accountInfo.getToken())) {
      builder.addHeader(SESSION_ID_KEY, ConvertUtils.toString(accountInfo.getToken(), ""));
      builder.addHeader(MEMBER_ID, ConvertUtils.toString(accountInfo.getMemberId(), ""));
    }


    // Hosts whose name contains "gateway" also get the token header and the environment header.
    if (original.url().host().contains("gateway")) {
      if (accountInfo != null && !StringUtils.isEmpty(accountInfo.getToken())) {
        builder.addHeader(TOKEN, ConvertUtils.toString(accountInfo.getToken(), ""));
      }
      builder.addHeader(ENV, getENV());
    }


    if (original.body() instanceof FormBody) {
      ArrayMap<String, String> formParams = new ArrayMap<>();
      FormBody.Builder newFormBody = new FormBody.Builder();
      FormBody oidFormBody = (FormBody) original.body();
      // formParams now holds every system parameter; systemParams snapshots them before form
      // fields are merged, so the gateway query string later gets only system values.
      builder.url(initApiParamMap(formParams, original));
      ArrayMap<String, String> systemParams = new ArrayMap<>(formParams);

      for (int i = 0; i < oidFormBody.size(); i++) {
        // Form fields are copied unchanged into the new body and, for signing, into formParams,
        // where they overwrite a system parameter of the same name.
        formParams.put(oidFormBody.name(i), oidFormBody.value(i));
        newFormBody.add(oidFormBody.name(i), oidFormBody.value(i));
      }

      if (original.url().host().contains("gateway")) {

        // Starts from the original URL, so this builder, applied at the end of the branch,
        // replaces the URL built by initApiParamMap.
        HttpUrl.Builder httpUrl = original.url().newBuilder();
        for (String name : original.url().queryParameterNames()) {
          // Query parameters are signed too and override form values with the same name.
          formParams.put(name, original.url().queryParameter(name));
        }
        String sign = gateWaySign(formParams, AppConstants.APP_SIGN_KEY);
        httpUrl.addQueryParameter("sign", sign);
        newFormBody.add("sign", sign);

        // appKey and empty values are left off the query string, the same ones gateWaySign skips.
        for (int i = 0; i < systemParams.size(); i++) {
          if (systemParams.keyAt(i).equals("appKey")) {
            continue;
          }
          if (!StringUtils.isEmpty(systemParams.valueAt(i))) {
            httpUrl.addQueryParameter(systemParams.keyAt(i), systemParams.valueAt(i));
          }
        }
        builder.url(httpUrl.build());
      } else {
        // Non-gateway requests carry the signature only in the body; the URL keeps the system
        // parameters added by initApiParamMap.
        String sign = SignGenerator.client(AppConstants.APP_SIGN_KEY, formParams);
        newFormBody.add("sign", sign);
      }

      builder.method(original.method(), newFormBody.build());

    } else if (original.body() instanceof MultipartBody) {
      ArrayMap<String, String> formParams = new ArrayMap<>();
      builder.url(this.initApiParamMap(formParams, original));
      // Multipart parts are kept as they are and are not signed.
      builder.method(original.method(), original.body());
    }
    Request newRequest = builder.build();
    return chain.proceed(newRequest);
  }

  /**
   * 获取环境参数（GATEWAY）
   */
  private String getENV() {

    // dev and daily map to the daily gateway env, pre to "pre", and release or any other value to
    // "publish", ignoring case.
    if (AppConstants.envir.equalsIgnoreCase("dev")
            || AppConstants.envir.equalsIgnoreCase("daily")) {
      return GW_ENV_DAILY;
    } else if (AppConstants.envir.equalsIgnoreCase("pre")) {
      return GW_ENV_PRE;
    } else if (AppConstants.envir.equalsIgnoreCase("release")) {
      return GW_ENV_PUB;
    }
    return GW_ENV_PUB;
  }


  /**
   * 添加AppKey等公参
   */
  private HttpUrl initApiParamMap(Map<String, String> apiBody, Request original) {
    // The lock keeps the refresh of s_net and s_eid and the copy of SYSTEM_PARAMS from
    // interleaving between concurrent requests.
    synchronized (UserAgentInterceptor.class) {
      initNetWork();
      SYSTEM_PARAMS.put("s_eid", ConvertUtils.toString(FireQueueApplication.getInstance().getEntityId(), ""));
      apiBody.putAll(SYSTEM_PARAMS);
      HttpUrl.Builder newBuild = original.url().newBuilder();
      for (int i = 0; i < SYSTEM_PARAMS.size(); i++) {
        newBuild.addQueryParameter(SYSTEM_PARAMS.keyAt(i), SYSTEM_PARAMS.valueAt(i));
      }

      return newBuild.build();
    }


  }


  /**
   * Builds the gateway signature: keys in ascending order, skipping sign, appKey and empty values,
   * each key followed directly by its value, then the secret appended and the whole string
   * MD5-encoded. E.g. {b=2, a=1, appKey=k, c=""} with secret S hashes "a1b2S".
   */
  private String gateWaySign(Map<String, String> data, String key) {
    String[] list = data.keySet().toArray(new String[]{});
    Arrays.sort(list);
    StringBuilder builder = new StringBuilder();
    for (String k : list) {
      if (k.equals("sign") || k.equals("appKey")) {
        continue;
      }
      String value = data.get(k);
      if (StringUtils.isEmpty(value)) {
        continue;
      }
      builder.append(k).append(value);
    }
    builder.append(key);
    return MD5Util.encode(builder.toString());
  }


}
