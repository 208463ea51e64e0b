/*
 * Maps logical method names to URL templates and service types, then builds and sends HTTP
 * requests through HttpUtils, passing results to response handlers. The constructor calls four
 * abstract init hooks, and subclasses fill the maps from them with register, registerGateway or
 * registerMock. Each request method first checks that the name is in both apiMap and
 * serviceTypeMap. It then puts the request's version into the template, merges business parameters
 * with the INetWork sign parameters and the "sign" value, picks a root URL, and dispatches. The
 * plain post and postGateway paths also send a reachability ping through uploadErr when the
 * transport fails.
 */
package com.alnotra.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import phone.rest.zmsoft.common.R;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 抽象apiService. 调用方在使用时，必须继承本service
 * <p/>
 * 调用此类的register进行对应的api注册.
 */
public abstract class AbstractApiService {

    private static final int DEFAULT_RESPONSE_TIMEOUT = 15000;

    private static final int DEFAULT_CONNECT_TIMEOUT = 5000;

    /**
     * Built once, when the class loads. The string already carries a query ("?type=..."), so
     * uploadErr can append "&ttm=..." directly.
     */
    private static final String errReportUrl = ServiceUrlUtils.getCurrentUrl("TRACE") + "/1.gif?type=testReachability";

    /**
     * 旧版RestAPIService注册
     */
    public static final Integer BOSS_API = new Integer(1);
    /**
     * 新版RestAPIService注册
     */
    public static final Integer SUPPLYCHAIN_API = new Integer(2);
    /**
     * 新版RestAPIService注册(新版公共接口)
     */
    public static final Integer COMMON_API = new Integer(3);
    /**
     * 旧版RestAPIService注册
     */
    public static final Integer COMMON_API_LOGIN = new Integer(4);
    /**
     * 数据采集平台API
     */
    public static final Integer DATA_RECORD_ROOT = new Integer(5);
    /**
     * Mock服务api
     */
    public static final Integer MOCK_API = new Integer(6);
    /**
     * 新版DmallAPIService注册(新版会员接口)
     */
    public static final Integer DMALL_API = new Integer(7);

    /**
     * 新版增值采集接口
     */
    public static final Integer INTEGRAL_API = new Integer(8);

    /**
     * Placeholder inside URL templates. StringUtils.replace swaps every occurrence for
     * reqModel.getVersion(), and it leaves the template unchanged when the version is null.
     */
    private final String VERSION_CONST = "{version}";

    /**
     * Log tag used when a request names an unregistered method.
     */
    private final String TAG = "IExceteMethodLoop";

    /**
     * Supplies the API roots, gateway root and environment, sign maps, session token, language and
     * app context for every request.
     */
    private INetWork netWrok;

    /**
     * 地址格式 %s=根地址 %s=methodPath
     */
    private String urlFormat = "%s%s";

    /**
     * Method name to URL template. Every request method needs an entry here, including postGateway
     * and postMock.
     */
    private Map<String, String> apiMap = new HashMap<String, String>();

    /**
     * Method name to gateway URL template. Only postGateway reads it.
     */
    private Map<String, String> apiGatewayMap = new HashMap<String, String>();

    /**
     * Filled by registerMock. In this class it is read only through getApiMockMap.
     */
    private Map<String, String> apiMockMap = new HashMap<String, String>();

    /**
     * serviceTypeMap map<methodName,服务类型>
     */
    private Map<String, Integer> serviceTypeMap = new HashMap<String, Integer>();

    /**
     * regist services
     *
     * @param netWrok
     */
    public AbstractApiService(INetWork netWrok) {
        // Assigned before the init hooks run, so registrations can already reach the network
        // object.
        this.netWrok = netWrok;

        // These overrides run inside the superclass constructor, before the subclass's own field
        // initializers and constructor body. They must not depend on subclass instance fields.
        initRegisterRest();
        initRegisterSupply();
        initRegisterIntegral();

        initRegisterCRM();
    }

    /**
     * Each getter hands out the live map itself, so a caller's changes alter the registrations
     * every later request sees.
     */
    public Map<String, Integer> getServiceTypeMap() {
        return serviceTypeMap;
    }

    public Map<String, String> getApiMap() {
        return apiMap;
    }

    public Map<String, String> getApiGatewayMap() {
        return apiGatewayMap;
    }

    public Map<String, String> getApiMockMap() {
        return apiMockMap;
    }

    /**
     * Called once from the constructor, in the order Rest, Supply, Integral, CRM. Implementations
     * add entries with register and registerGateway.
     */
    protected abstract void initRegisterRest();

    protected abstract void initRegisterSupply();

    protected abstract void initRegisterCRM();

    protected abstract void initRegisterIntegral();

    protected void initRegisterMock() {
    }

    /**
     * 注册调用方法
     *
     * @param serviceId  服务标识，用于区分服务所属服务器
     * @param methodName 方法名称（开发视类名调用）
     * @param url        模板地址的地址
     */
    public void register(Integer serviceId, String methodName, String url) {
        // 重复注册时仅构造异常，不抛出
        if (apiMap.containsKey(methodName)) {
            new RuntimeException(AppContextWrapper.getString(R.string.zg_yijingcunzaixiangtongde) +
            		"key name:"+ methodName + ", service type:" + serviceId + "," + AppContextWrapper.getString(R.string.zg_qingquerengai));
        }

        // put into map
        SafeUtils.safelyMapPut(apiMap, methodName, url);
        // apiMap and serviceTypeMap are written under the same key, and existCheck and the request
        // guards need both entries.
        SafeUtils.safelyMapPut(serviceTypeMap, methodName, serviceId);
    }
    
    /**
     * 注册调用方法
     *
     * @param methodName 方法名称（开发视类名调用）
     * @param url        模板地址的地址
     */
    public void registerGateway(String methodName, String url) {
        // 重复注册时仅构造异常，不抛出
        if (apiGatewayMap.containsKey(methodName)) {
            new RuntimeException("已经存在相同的api key了. key name:" + methodName + ", 请确认该key是否重复注册了或该key是否与已存在的key重名了.");
        }

        // put into map
        SafeUtils.safelyMapPut(apiGatewayMap, methodName, url);
    }

    /**
     * Records the service type as MOCK_API but writes the template only to apiMockMap. Because
     * existCheck and every request guard also require an apiMap entry, a name added only here
     * counts as unregistered.
     */
    protected void registerMock(String methodName, String url) {
        SafeUtils.safelyMapPut(apiMockMap, methodName, url);
        SafeUtils.safelyMapPut(serviceTypeMap, methodName, MOCK_API);
    }

    /**
     * 判断method方法有没注册
     *
     * @param methodName
     * @return
     */
    public boolean existCheck(String methodName) {
        // Returns true only when register has stored the name. A name given only to
        // registerGateway or registerMock yields false.
        return apiMap.containsKey(methodName) && serviceTypeMap.containsKey(methodName);
    }

    /**
     * post method
     *
     * @param reqModel
     * @param asyncHttpResponseHandler
     */
    public <K, V> void post(final RequstModel<K, V> reqModel, final String zipKey, final RestAsyncHttpResponseHandler asyncHttpResponseHandler) {

        // If either lookup is missing, the handler gets onFailure with false synchronously and
        // nothing is sent. Transport errors below pass true instead.
        if (SafeUtils.safelyMapGet(apiMap, reqModel.getMethod()) == null || SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商");
            asyncHttpResponseHandler.onFailure(new BizException("方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商"), false);
            return;
        }

        String targetMethodUrl = SafeUtils.safelyMapGet(apiMap, reqModel.getMethod());
        // Example: template "/shop/{version}/list" with version "v2" becomes "/shop/v2/list".
        targetMethodUrl = StringUtils.replace(targetMethodUrl, VERSION_CONST, reqModel.getVersion());

        // Business values come first and the common sign entries are merged over them. "sign" is
        // put last, so any earlier entry named sign is replaced by zipKey.
        Map<String, String> parameters = SafeUtils.safeChange2StringMap(reqModel.getBusinessMap());
        // boss common params 转入parameters
        SafeUtils.safelyMapPutAll(parameters, netWrok.getSignMap());
        // sign 转入parameters
        parameters.put("sign", zipKey);
        // The root is chosen by the method's service type. "%s%s" joins the parts with no
        // separator, so root "R" and path "/p" give "R/p", and one of them must supply the slash.
        String url = String.format(urlFormat, netWrok.getCurrentApiRoot(SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod())), targetMethodUrl);

        // The handler is given the URL and service type before the send, so its callbacks can
        // refer to them.
        asyncHttpResponseHandler.setCurrentUrl(url, SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()));

        // The "version" header is always the literal "sso" and is unrelated to the version put
        // into the path.
        String version = "sso";
        // sessionId carries the current token, and lang comes from getLanguageAndLocation.
        HttpUtils.startBuilder().header("version", version).header("sessionId", netWrok.getCurrentToken()).header("lang", getLanguageAndLocation())
                .params(parameters)
                .url(url)
                .success(new Success() {
                    @Override
                    public void success(int statusCode, String responseBody) {
                        asyncHttpResponseHandler.onSuccess(statusCode, responseBody);
                    }

                })
                .error(new Error() {
                    @Override
                    public void error(Throwable error) {
                        // The handler is notified before the reachability ping is sent. The ping's
                        // outcome never reaches the handler.
                        asyncHttpResponseHandler.onFailure(error, true);
                        uploadErr();
                    }
                }).build().post();
    }

    /**
     * 走统一API网关的注册方法调用
     * @param reqModel
     * @param zipKey
     * @param asyncHttpResponseHandler
     * @param gatewayUpload
     * @param <K>
     * @param <V>
     */
    public <K, V> void postGateway(final RequstModel<K, V> reqModel, final String zipKey, final RestAsyncHttpResponseHandler asyncHttpResponseHandler, final ServiceUtils.GatewayErrorUpload gatewayUpload) {

        // This guard checks apiMap and serviceTypeMap, not apiGatewayMap. A gateway method must
        // therefore also be registered with register to get past it.
        if (SafeUtils.safelyMapGet(apiMap, reqModel.getMethod()) == null || SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商");
            asyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + reqModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }


        // The path comes from the gateway map, even though the guard above looked in apiMap.
        String targetMethodUrl = SafeUtils.safelyMapGet(apiGatewayMap, reqModel.getMethod());
        targetMethodUrl = StringUtils.replace(targetMethodUrl, VERSION_CONST, reqModel.getVersion());

        Map<String, String> parameters = SafeUtils.safeChange2StringMap(reqModel.getBusinessMap());
        // 网关签名参数
        Map<String, String> gatewaySgin = netWrok.getGatewaySignMap();
        // sign and method are written into the map returned by getGatewaySignMap. The method value
        // is the template with the version already substituted.
        gatewaySgin.put("sign", zipKey);
        gatewaySgin.put("method", targetMethodUrl);
        String url = String.format(urlFormat, netWrok.getGatewayUrl(), targetMethodUrl);

        // The gateway sign map goes into the URL's query string, while the business parameters
        // travel through params().
        url = UrlUtils.formatGetParameter(url, gatewaySgin);
        asyncHttpResponseHandler.setCurrentUrl(url, SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()));

        String version = "sso";
        // The current token is sent twice, as sessionId and as token, together with the gateway
        // environment header.
        HttpUtils.startBuilder().header("version", version).header("sessionId", netWrok.getCurrentToken()).header("lang", getLanguageAndLocation())
                .header("token", netWrok.getCurrentToken())
                .header("env", netWrok.getGatewayEnv())
                .params(parameters)
                .url(url)
                .success(new Success() {
                    @Override
                    public void success(int statusCode, String responseBody) {
                        // The handler gets the body first. The error inspection after it cannot
                        // change what the handler saw.
                        asyncHttpResponseHandler.onSuccess(statusCode, responseBody);
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        ErrorVo errorVo = new ErrorVo();
                        // Fields ErrorVo lacks are ignored. If parsing fails, the default ErrorVo
                        // stays (code 0, errorCode null) and nothing is uploaded.
                        try {
                            errorVo = mapper.readValue(responseBody, ErrorVo.class);

                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Example: {"code":0,"errorCode":"ERR_TIMEOUT"} is uploaded. A body with
                        // code 1, or with errorCode "E1", is not.
                        if (errorVo.getCode() == 0 && errorVo.getErrorCode() != null && errorVo.getErrorCode().startsWith("ERR")) {
                            gatewayUpload.upload(responseBody);
                        }
                    }
                })
                .error(new Error() {
                    @Override
                    public void error(Throwable error) {
                        // Every transport failure on this path reports three ways: the handler,
                        // the reachability ping, and the gateway upload of error.toString().
                        asyncHttpResponseHandler.onFailure(error, true);
                        uploadErr();
                        gatewayUpload.upload(error.toString());
                    }
                }).build().post();
    }

    /**
     * Uses the language from netWrok when it is non-empty. Otherwise it builds language_country
     * from the app's configured locale, for example "zh_CN", and falls back to "zh_CN" when that
     * locale is null.
     */
    private String getLanguageAndLocation() {
        if (netWrok == null || StringUtils.isEmpty(netWrok.getCurrentLanguage())) {
            Locale locale = this.netWrok.getAppContext().getResources().getConfiguration().locale;
            if (locale != null) {
                return locale.getLanguage() + "_" + locale.getCountry();
            } else {
                return "zh_CN";
            }
        } else {
            return this.netWrok.getCurrentLanguage();
        }
    }

    /**
     * Same guard and parameter building as post. The root comes from the "MOCK_SERVICE" config
     * value instead of the service type, and failures do not send the reachability ping.
     */
    public <K, V> void postMock(final RequstModel<K, V> reqModel, final String zipKey, final RestAsyncHttpMockResponseHandler asyncHttpResponseHandler) {

        if (SafeUtils.safelyMapGet(apiMap, reqModel.getMethod()) == null || SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商");
            asyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + reqModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }

        String targetMethodUrl = SafeUtils.safelyMapGet(apiMap, reqModel.getMethod());
        targetMethodUrl = StringUtils.replace(targetMethodUrl, VERSION_CONST, reqModel.getVersion());

        Map<String, String> parameters = SafeUtils.safeChange2StringMap(reqModel.getBusinessMap());
        // boss common params 转入parameters
        SafeUtils.safelyMapPutAll(parameters, netWrok.getSignMap());
        // sign 转入parameters
        parameters.put("sign", zipKey);

        // ReflexUtils returns Object, so the value is cast to String.
        String mockUrl = (String) ReflexUtils.getConfigValue("MOCK_SERVICE");
        String url = String.format(urlFormat, mockUrl, targetMethodUrl);
        asyncHttpResponseHandler.setCurrentUrl(url);
        // The mock handler is given a reference back to this service.
        asyncHttpResponseHandler.setAbstractApiService(this);

        String version = "sso";
        HttpUtils.startBuilder().header("version", version).header("sessionId", netWrok.getCurrentToken()).header("lang", getLanguageAndLocation())
                .params(parameters)
                .url(url)
                .success(new Success() {
                    @Override
                    public void success(int statusCode, String responseBody) {
                        asyncHttpResponseHandler.onSuccess(statusCode, responseBody);
                    }
                })
                .error(new Error() {
                    @Override
                    public void error(Throwable error) {
                        asyncHttpResponseHandler.onFailure(error, true);
                    }
                }).build().post();
    }

    /**
     * post method 文件上传用
     *
     * @param reqModel
     * @param asyncHttpResponseHandler
     */
    protected <K, V> void postWithFileUpload(final RequstModel<K, V> reqModel, final String zipKey, final RestAsyncHttpResponseHandler asyncHttpResponseHandler) throws FileNotFoundException {

        if (SafeUtils.safelyMapGet(apiMap, reqModel.getMethod()) == null || SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商");
            asyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + reqModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }

        String targetMethodUrl = SafeUtils.safelyMapGet(apiMap, reqModel.getMethod());
        targetMethodUrl = StringUtils.replace(targetMethodUrl, VERSION_CONST, reqModel.getVersion());

        // business map
        Map<String, String> parameters = SafeUtils.safeChange2StringMap(reqModel.getBusinessMap());
        // boss common params 转入parameters
        SafeUtils.safelyMapPutAll(parameters, netWrok.getSignMap());
        parameters.put("sign", zipKey);

        // Only a null upload file reaches the else branch, which reports a BizException with false
        // and sends nothing.
        if (reqModel.getUploadFile() != null) {
            File uploadFile = reqModel.getUploadFile();
            String url = String.format(urlFormat, netWrok.getCurrentApiRoot(SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod())), targetMethodUrl);
            asyncHttpResponseHandler.setCurrentUrl(url, SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()));
            String version = "sso";
            // Sent with upload() and the file attached. Errors here go only to the handler, with
            // no reachability ping.
            HttpUtils.startBuilder().header("version", version).header("sessionId", netWrok.getCurrentToken()).header("lang", getLanguageAndLocation())
                    .params(parameters)
                    .url(url)
                    .file(uploadFile)
                    .success(new Success() {
                        @Override
                        public void success(int statusCode, String responseBody) {
                            asyncHttpResponseHandler.onSuccess(statusCode, responseBody);
                        }
                    })
                    .error(new Error() {
                        @Override
                        public void error(Throwable error) {
                            asyncHttpResponseHandler.onFailure(error, true);
                        }
                    }).build().upload();

        } else {
            asyncHttpResponseHandler.onFailure(new BizException("The file doesn't exists!"), false);
        }
    }

    /**
     * The URL is used exactly as given: no registration lookup, headers or parameters. The handler
     * supplies the target file and receives it on success.
     */
    protected <K, V> void post(String url, final RestFileAsyncHttpResponseHandler restFileAsyncHttpResponseHandler) {
        restFileAsyncHttpResponseHandler.setCurrentUrl(url);
        HttpUtils.startBuilder()
                .url(url)
                .file(restFileAsyncHttpResponseHandler.getFile())
                .downloadSuccess(new DownloadSuccess() {
                    @Override
                    public void success(File file) {
                        restFileAsyncHttpResponseHandler.success(file);
                    }
                })
                .error(new Error() {
                    @Override
                    public void error(Throwable error) {
                        restFileAsyncHttpResponseHandler.onFailure(error, true);
                    }
                }).build().download();
    }

    /**
     * Deprecated no-op. It performs no request.
     */
    @Deprecated
    protected <K, V> void get(final RequstModel<K, V> reqModel, final String zipKey) {

    }

    /**
     * Builds parameters like post, but appends them to the URL as a query string and sends a GET.
     */
    protected <K, V> void get(final RequstModel<K, V> reqModel, final String zipKey, final RestAsyncHttpResponseHandler asyncHttpResponseHandler) {

        if (SafeUtils.safelyMapGet(apiMap, reqModel.getMethod()) == null || SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + reqModel.getMethod() + "未注册,请联系软件供应商");
            asyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + reqModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }

        String targetMethodUrl = SafeUtils.safelyMapGet(apiMap, reqModel.getMethod());
        targetMethodUrl = StringUtils.replace(targetMethodUrl, VERSION_CONST, reqModel.getVersion());
        // business map
        Map<String, String> parameters = SafeUtils.safeChange2StringMap(reqModel.getBusinessMap());

        // boss common params 转入parameters
        SafeUtils.safelyMapPutAll(parameters, netWrok.getSignMap());

        // boss sgin 转入parameters
        parameters.put("sign", zipKey);
        String url = String.format(urlFormat, netWrok.getCurrentApiRoot(SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod())), targetMethodUrl);
        // parseMapToUrl 已带 "?" 前缀
        url = url + parseMapToUrl(parameters);
        asyncHttpResponseHandler.setCurrentUrl(url, SafeUtils.safelyMapGet(serviceTypeMap, reqModel.getMethod()));
        // Unlike the post paths, no version, sessionId or lang headers are set here. The
        // parameters are passed to params() as well as placed in the URL.
        HttpUtils.startBuilder()
                 .url(url)
                 .params(parameters)
                 .success(new Success() {
                     @Override
                     public void success(int statusCode, String responseBody) {
                         asyncHttpResponseHandler.onSuccess(statusCode, responseBody);
                     }
                 })
                 .error(new Error() {
                     @Override
                     public void error(Throwable error) {
                         asyncHttpResponseHandler.onFailure(error, true);
                     }
                 }).build().get();
    }


    /**
     * Returns "" for a null or empty map. Entries with empty keys are skipped, keys are written as
     * they are, and their order follows the map's iteration order.
     */
    private String parseMapToUrl(Map<String, String> params) {
        if (params == null || params.size() < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // i counts only the entries kept, so a skipped empty key at the start does not cause a
        // leading "&".
        int i = 0;
        for (Map.Entry<String, String> item : params.entrySet()) {
            if (!TextUtils.isEmpty(item.getKey())) {
                // "?" is written only before the first entry kept and "&" before each later
                // one, e.g. {a=1, b=2} gives "?a=1&b=2".
                if (i == 0) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }
                sb.append(item.getKey());
                sb.append("=");
                // Values are URL-encoded.
                sb.append(Uri.encode(item.getValue()));
                i++;
            }
        }

        return sb.toString();
    }

    /**
     * Fire-and-forget GET. It runs on the io scheduler and is observed on the main thread, and
     * both callbacks ignore the result and any error.
     */
    private void uploadErr() {

        // The millisecond timestamp makes each report URL distinct.
        String url = errReportUrl + "&ttm=" + Long.toString(System.currentTimeMillis());
        RetrofitManager.getNetService().get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(Response<ResponseBody> responseBodyResponse) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

    }

    /**
     * Target for parsing gateway response bodies in postGateway. Unset fields keep their defaults,
     * code 0 and errorCode and message null.
     */
    public static class ErrorVo {

        private int code;
        private String errorCode;

        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
