/*
 * Builds one shared OkHttpClient and hands out server API wrappers built on it. The client trusts
 * the platform's default trust store, runs four interceptors and an event listener, and has a
 * 15-second connect timeout. getInstance creates the single manager on first use. Each getter then
 * creates its wrapper once under a shared lock and returns it until clearServerApi drops the
 * cached wrappers. Construction reads the application context for the cache directory, so that
 * context must be available before the first getInstance call.
 */
package com.elnolin.firequeue.network;

import com.elnolin.firequeue.network.api.BossGateWayServerApi;
import com.elnolin.firequeue.network.api.FeedbackServerApi;
import com.elnolin.firequeue.network.api.LoginServerApi;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.network.api.SettingServerApi;
import com.elnolin.firequeue.network.api.download.DownloadProgressListener;
import com.elnolin.firequeue.network.api.download.DownloadServerApi;
import com.elnolin.firequeue.network.interceptor.MonitorLogInterceptor;
import com.elnolin.firequeue.network.interceptor.Tls12SocketFactory;
import com.elnolin.firequeue.network.interceptor.UserAgentInterceptor;
import com.elnolin.firequeue.network.interceptor.UserInfoInterceptor;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.HttpUtils;
import com.elnolin.nezha.apm.okhttp.NetWorkInterceptor;
import com.elnolin.nezha.apm.okhttp.OkHttpEventListener;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class ApiManager {
    private OkHttpClient mOkHttpClient;
    private static ApiManager mApiManager;
    private QueueServerApi mQueueServerApi;
    private LoginServerApi mLoginServerApi;
    private FeedbackServerApi mFeedbackServerApi;
    private SettingServerApi mSettingServerApi;
    private BossGateWayServerApi mBossGateWayServerApi;
    private DownloadServerApi mDownloadServerApi;

    private File httpCacheDirectory = new File(ContextUtils.getContext().getCacheDir(), "FireQueueCache");
    private int cacheSize = 10 * 1024 * 1024;// 10M

    /**
     * A null KeyStore makes the factory load the platform's default trust store, and the first
     * X509TrustManager it returns is used. A security exception, or no X509 manager at all, ends
     * in IllegalStateException, so construction stops there.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private ApiManager() {
        X509TrustManager trustManager = defaultTrustManager();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            try {
                // The same trust manager goes to OkHttp below, which uses it to clean certificate
                // chains, so it must stay the one this context was initialized with.
                sslContext.init(null, new TrustManager[]{trustManager}, null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Every HTTPS connection the client opens gets its sockets through this Tls12SocketFactory
        // wrapper.
        SSLSocketFactory sSLSocketFactory = new Tls12SocketFactory(sslContext.getSocketFactory());
        // Interceptors run on the way out in the order added, so changes made by
        // UserInfoInterceptor and UserAgentInterceptor are seen by the monitoring interceptors
        // after them. Only the connect timeout is set; read and write timeouts keep OkHttp's
        // defaults.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new UserInfoInterceptor())
                .addInterceptor(new UserAgentInterceptor())
                .addInterceptor(new MonitorLogInterceptor())
                // the APM's records of each call (timing phases, gateway method and result)
                .addInterceptor(new NetWorkInterceptor())
                .eventListener(new OkHttpEventListener())
                .connectTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sSLSocketFactory, trustManager)
                .build();
    }

    /**
     * The first null check skips the lock once the manager exists; the second check, under the
     * class lock, stops two racing first callers from each building a client.
     */
    public static ApiManager getInstance() {
        if (mApiManager == null) {
            synchronized (ApiManager.class) {
                if (mApiManager == null)
                    mApiManager = new ApiManager();
            }
        }
        return mApiManager;
    }

    /**
     * One lock serves every wrapper getter below; each getter checks, locks, rechecks and then
     * builds its wrapper around mOkHttpClient.
     */
    private final Object asyncLock = new Object();

    public LoginServerApi getLoginServerApi() {
        if (mLoginServerApi == null) {
            synchronized (asyncLock) {
                if (mLoginServerApi == null) {
                    mLoginServerApi = new LoginServerApi(mOkHttpClient);
                }
            }
        }
        return mLoginServerApi;
    }

    public QueueServerApi getQueueServerApi() {
        if (mQueueServerApi == null) {
            synchronized (asyncLock) {
                if (mQueueServerApi == null) {
                    mQueueServerApi = new QueueServerApi(mOkHttpClient);
                }
            }
        }
        return mQueueServerApi;
    }

    public FeedbackServerApi getFeedbackServerApi() {
        if (mFeedbackServerApi == null) {
            synchronized (asyncLock) {
                if (mFeedbackServerApi == null) {
                    mFeedbackServerApi = new FeedbackServerApi(mOkHttpClient);
                }
            }
        }
        return mFeedbackServerApi;
    }

    public SettingServerApi getSettingServerApi() {
        if (mSettingServerApi == null) {
            synchronized (asyncLock) {
                if (mSettingServerApi == null) {
                    mSettingServerApi = new SettingServerApi(mOkHttpClient);
                }
            }
        }
        return mSettingServerApi;
    }

    public BossGateWayServerApi getBossGateWayServerApi() {
        if (mBossGateWayServerApi == null) {
            synchronized (asyncLock) {
                if (mBossGateWayServerApi == null) {
                    mBossGateWayServerApi = new BossGateWayServerApi(mOkHttpClient);
                }
            }
        }
        return mBossGateWayServerApi;
    }

    /**
     * The listener only counts on the first call, or the first after clearServerApi; later calls
     * return the existing wrapper with the listener it was built with and ignore the argument.
     * Unlike the other wrappers, this one is not given the shared client.
     */
    public DownloadServerApi getDownloadServerApi(DownloadProgressListener listener) {
        if (mDownloadServerApi == null) {
            synchronized (asyncLock) {
                if (mDownloadServerApi == null) {
                    mDownloadServerApi = new DownloadServerApi(listener);
                }
            }
        }
        return mDownloadServerApi;
    }

    /**
     * Drops all six cached wrappers so the next getter calls build fresh ones; the manager and its
     * OkHttpClient stay, so new wrappers still share the same client.
     */
    public void clearServerApi() {
        mLoginServerApi = null;
        mQueueServerApi = null;
        mFeedbackServerApi = null;
        mSettingServerApi = null;
        mDownloadServerApi = null;
        mBossGateWayServerApi = null;
    }
}
