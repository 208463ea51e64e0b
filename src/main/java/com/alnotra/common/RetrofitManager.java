/*
 * Builds and caches one OkHttpClient, one Retrofit on top of it, and one NetService proxy from
 * that Retrofit. Each is created lazily with double-checked locking on the class object.
 * getNetService calls getRetrofit, which calls getOkHttpClient, so the first call to any getter
 * builds everything below it. The fields are volatile, so other threads see an instance only once
 * it is fully built and assigned.
 */
package com.alnotra.common;

import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * okhttp+retrofit的封装
 */
public class RetrofitManager {

	/**
	 * 连接超时时间
	 */
	private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
	/**
	 * 响应超时时间
	 */
	private static final int DEFAULT_RESPONSE_TIMEOUT = 15 * 1000;

	/**
	 * okhttpclient
	 */
	private volatile static OkHttpClient okHttpClient = null;

	/**
	 * retrofit
	 */
	private volatile static Retrofit retrofit = null;

	/**
	 * netservice
	 */
	private volatile static NetService netService = null;

	/**
	 * Timeouts are given in milliseconds: 10000 ms to connect and 15000 ms to read.
	 */
	public static OkHttpClient getOkHttpClient() {
		if (okHttpClient == null) {
			synchronized (RetrofitManager.class) {
				if (okHttpClient == null) {
					// 创建时间和读取时间的超时时间设置
					OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
							.readTimeout(DEFAULT_RESPONSE_TIMEOUT, TimeUnit.MILLISECONDS);

					// 设置代理
					String proxyHost = System.getProperty("http.proxyHost");
					String proxyPort = System.getProperty("http.proxyPort");

					// A proxy is set only when both system properties are non-empty and the port
					// parses as an int; for example, port abc throws inside the try, and the
					// client is then built without a proxy.
					if (!TextUtils.isEmpty(proxyHost) && !TextUtils.isEmpty(proxyPort)) {
						try {
							int port = Integer.parseInt(proxyPort);
							builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, port)));
						} catch (Exception e) {
						}
					}

					// 添加统一https的处理方式
					try {
						SSLContext sslContext = SSLContext.getInstance("TLS");
						sslContext.init(null, null, null);
						// 使用系统默认的证书校验
						TrustManagerFactory trustManagerFactory = TrustManagerFactory
								.getInstance(TrustManagerFactory.getDefaultAlgorithm());
						// A null KeyStore makes the factory use the platform default trust store;
						// its first trust manager is passed to OkHttp together with the compat
						// socket factory.
						trustManagerFactory.init((KeyStore) null);
						X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
						builder.sslSocketFactory(new TLSSocketFactoryCompat(), trustManager);
					} catch (NoSuchAlgorithmException e) {
						e.printStackTrace();
					} catch (KeyManagementException e) {
						e.printStackTrace();
					} catch (KeyStoreException e) {
						e.printStackTrace();
					}
					// 添加log拦截器
					builder.addInterceptor(new LogInterceptor());

					okHttpClient = builder.build();
				}
			}
		}

		return okHttpClient;
	}

	/**
	 * Calls getOkHttpClient while holding the class lock; this works because the lock is reentrant
	 * and both methods lock RetrofitManager.class on the same thread.
	 */
	public static Retrofit getRetrofit() {
		if (retrofit == null) {
			synchronized (RetrofitManager.class) {
				if (retrofit == null) {
					// 获取httpclient
					OkHttpClient okHttpClient = getOkHttpClient();
					// 创建retrofit
					retrofit = new Retrofit.Builder().callFactory(okHttpClient)
							.baseUrl("http://127.0.0.1/")
							.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
							.build();
				}
			}
		}

		return retrofit;
	}

	public static NetService getNetService() {
		if (netService == null) {
			synchronized (RetrofitManager.class) {
				if (netService == null) {
					// Retrofit turns the NetService interface methods into calls on this client,
					// with results adapted through the RxJava call adapter.
					netService = getRetrofit().create(NetService.class);
				}
			}
		}

		return netService;
	}
}
