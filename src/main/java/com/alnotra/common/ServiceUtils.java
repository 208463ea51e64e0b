/*
 * Checks, signs and sends API requests, and passes each result to a response handler. doApiPost,
 * doApiPostMock, doUploadFile and the gateway branch of doGatewayPost all work in the same order.
 * They hand the network object to the handler and check connectivity. They check that the request
 * and its method exist and that the method is registered in the service's type map. They then
 * merge the business values with the network's sign fields, sign the result, and call the matching
 * post on AbstractApiService. A failed check calls onFailure and returns, so nothing is sent.
 * INetWork supplies the context, sign fields and secrets, while AbstractApiService holds the
 * method registries and does the transport.
 */
package com.alnotra.common;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alnotra.common.sign.MD5Util;
import com.alnotra.common.sign.SignException;
import com.alnotra.common.sign.SignGenerator;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import phone.rest.zmsoft.common.R;

public class ServiceUtils {

    private final String TAG = "ServiceUtils";

    /**
     * Supplies the method registries (service type and gateway name per method) and performs every
     * request this class sends.
     */
    private AbstractApiService abstractApiService = null;

    /**
     * Supplies the app context for the connectivity check, the extra sign fields and all secrets
     * used for signing.
     */
    private INetWork netWrok;

    /**
     * v1版本
     */
    public static final String VERSION_V1 = "v1";
    /**
     * v2版本
     */
    public static final String VERSION_V2 = "v2";

    /**
     * v3版本
     */
    public static final String VERSION_V3 = "v3";


    /**
     * Both collaborators are stored as given and used on every call, so neither may be null when a
     * post method runs.
     */
    public ServiceUtils(INetWork netWrok, AbstractApiService abstractApiService) {
        this.netWrok = netWrok;
        this.abstractApiService = abstractApiService;
    }

    public AbstractApiService getAbstractApiService() {
        return abstractApiService;
    }

    /**
     * Sends a registered API method signed with a client secret. For example, a method missing
     * from the type map fails with the "not registered" message and is never signed.
     */
    public <K, V> void doApiPost(final RequstModel<K, V> resqustModel, final RestAsyncHttpResponseHandler restAsyncHttpResponseHandler) {
        // Runs before any check, so even the early failures below reach a handler that already
        // holds the network object.
        restAsyncHttpResponseHandler.setNetWorkErr(netWrok);
        if (!NetWorkUtils.isNetworkActive(netWrok.getAppContext())) {
            Log.e(TAG, "当前没有网络可以访问");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }
        if (resqustModel == null || resqustModel.getMethod() == null) {
            Log.e(TAG, "resqustModel 不能为null 并且其方法不能为 null");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_bunengwei)), false);
            return;
        }
        //判断方法是已经注册
        if (SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(), resqustModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "未注册,请联系软件供应商");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }
        // A null businessMap passes this check, but any other Map type, such as a HashMap, is
        // rejected before signing.
        if (resqustModel.getBusinessMap() != null && !(resqustModel.getBusinessMap() instanceof LinkedHashMap)) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "传值的businessMap 必须为 LinkedHashMap类型");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_chuanzhide)), false);
            return;
        }
        Map businessMap = resqustModel.getBusinessMap();
        // The map that gets signed: business values converted to strings, plus the network's sign
        // fields added after them.
        Map<String, String> map = SafeUtils.safeChange2StringMap(businessMap);
        SafeUtils.safelyMapPutAll(map, netWrok.getSignMap());
        String sign = null;
        // Four service types (BOSS, SUPPLYCHAIN, DMALL, INTEGRAL) take getNewSecret(). For
        // example, a method registered as DMALL_API uses the new secret, and a method of any other
        // registered type uses getSecret().
        try {
            // 这些服务类型的接口需要用新的secret验签
            sign = AbstractApiService.BOSS_API.equals(SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(),
                    resqustModel.getMethod()))
                    || AbstractApiService.SUPPLYCHAIN_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod()))
                    || AbstractApiService.DMALL_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod()))
                    || AbstractApiService.INTEGRAL_API.equals(SafeUtils.safelyMapGet
                    (abstractApiService.getServiceTypeMap(), resqustModel.getMethod())) ?
                    SignGenerator.client(netWrok.getNewSecret(), map) :
                    SignGenerator.client(netWrok.getSecret(), map);
        } catch (SignException e) {
            e.printStackTrace();
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + " ==signException:" + e.getMessage());
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + " ==signException:" + e.getMessage()), false);
            return;
        }
        // A SignException stops the call: the request is posted only once signing succeeds.
        abstractApiService.post(resqustModel, sign, restAsyncHttpResponseHandler);
    }

    /**
     * Takes the gateway route only while platform.isGateway() is true; otherwise the call is the
     * same as doApiPost. Gateway failures may later turn that flag off through the upload
     * callback.
     */
    public <K, V> void doGatewayPost(RequstModel<K, V> requstModel, RestAsyncHttpResponseHandler handler, final Platform platform) {
        if (!platform.isGateway()) {
            doApiPost(requstModel, handler);
            return;
        }
        final RequstModel<K, V> resqustModel = requstModel;
        final RestAsyncHttpResponseHandler restAsyncHttpResponseHandler = handler;
        restAsyncHttpResponseHandler.setNetWorkErr(netWrok);
        if (!NetWorkUtils.isNetworkActive(netWrok.getAppContext())) {
            Log.e(TAG, "当前没有网络可以访问");
            // Unlike doApiPost, this path builds its failure messages from literal strings rather
            // than string resources.
            restAsyncHttpResponseHandler.onFailure(new BizException("当前没有网络可以访问"), false);
            return;
        }
        if (resqustModel == null || resqustModel.getMethod() == null) {
            Log.e(TAG, "resqustModel 不能为null 并且其方法不能为 null");
            restAsyncHttpResponseHandler.onFailure(new BizException("resqustModel 不能为 null并且其方法不能为 null " +
                    "并且serviceType不能为null"), false);
            return;
        }

        //判断方法是已经注册
        if (SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(), resqustModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "未注册,请联系软件供应商");
            restAsyncHttpResponseHandler.onFailure(new BizException("方法 :" + resqustModel.getMethod() + "未注册,请联系软件供应商"), false);
            return;
        }
        if (resqustModel.getBusinessMap() != null && !(resqustModel.getBusinessMap() instanceof LinkedHashMap)) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "传值的businessMap 必须为 LinkedHashMap类型");
            restAsyncHttpResponseHandler.onFailure(new BizException("方法 :" + resqustModel.getMethod() + "传值的businessMap 必须为 LinkedHashMap类型"), false);
            return;
        }
        Map businessMap = resqustModel.getBusinessMap();
        Map<String, String> map = SafeUtils.safeChange2StringMap(businessMap);
        // Uses the network's gateway sign fields rather than the plain API ones.
        SafeUtils.safelyMapPutAll(map, netWrok.getGatewaySignMap());
        // Put after the merges, so the gateway name looked up for this method replaces any
        // "method" key from the business or sign maps, and it becomes part of the signed text.
        map.put("method", (String) SafeUtils.safelyMapGet(abstractApiService.getApiGatewayMap(), resqustModel.getMethod()));
        String sign = null;
        // Whatever the service type, the value comes from this class's sign() with
        // getGatewaySecret().
        try {
            sign = AbstractApiService.BOSS_API.equals(SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(),
                    resqustModel.getMethod()))
                    || AbstractApiService.SUPPLYCHAIN_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod()))
                    || AbstractApiService.DMALL_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod()))
                    || AbstractApiService.INTEGRAL_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod())) ?
                    sign(map, netWrok.getGatewaySecret()) :
                    sign(map, netWrok.getGatewaySecret());
        } catch (SignException e) {
            e.printStackTrace();
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + " ==signException:" + e.getMessage());
            restAsyncHttpResponseHandler.onFailure(new BizException("方法 :" + resqustModel.getMethod() + " ==signException:" + e.getMessage()), false);
        }
        // The callback lets the transport report a gateway error message; the report decides
        // whether this platform keeps using the gateway.
        abstractApiService.postGateway(resqustModel, sign, restAsyncHttpResponseHandler, new GatewayErrorUpload() {
            @Override
            public void upload(String message) {
                Map<String, String> errorUpdate = new LinkedHashMap<>();
                errorUpdate.put("message", message);
                // The error report is an ordinary "feed_back_quest" request whose only business
                // field is the message.
                RequstModel<String, String> requstModel = new RequstModel<>("feed_back_quest", errorUpdate);
                // Sent through doApiPost, so the report is checked and signed with the normal API
                // secrets and never goes through the gateway itself.
                doApiPost(requstModel, new RestAsyncHttpResponseHandler(false) {
                    @Override
                    public void success(String info) {
                        FadeBackVo vo = new FadeBackVo();
                        ObjectMapper mapper = new ObjectMapper();
                        try {
                            // If the reply cannot be parsed, vo keeps its default data of 0.
                            vo = mapper.readValue(info, FadeBackVo.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Only a data value of 1 keeps the gateway on. For example, a reply with
                        // data 0, or one that failed to parse, switches this Platform to plain API
                        // posts.
                        platform.setGateway(vo.getData() == 1);
                    }

                    // A failed report leaves the platform's gateway flag unchanged.
                    @Override
                    public void failure(String info) {
                    }
                });
            }
        });
    }

    /**
     * Same checks and signing as doApiPost, but sent through postMock. Only the BOSS and
     * SUPPLYCHAIN types take the new secret here; DMALL and INTEGRAL use getSecret().
     */
    public <K, V> void doApiPostMock(RequstModel<K, V> resqustModel, final RestAsyncHttpMockResponseHandler restAsyncHttpResponseHandler) {
        restAsyncHttpResponseHandler.setNetWorkErr(netWrok);
        if (!NetWorkUtils.isNetworkActive(netWrok.getAppContext())) {
            Log.e(TAG, "当前没有网络可以访问");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }
        if (resqustModel == null || resqustModel.getMethod() == null) {
            Log.e(TAG, "resqustModel 不能为null 并且其方法不能为 null");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_bunengwei)), false);
            return;
        }
        //判断方法是已经注册
        if (SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(), resqustModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "未注册,请联系软件供应商");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }
        // This rejection is reported to the handler without a log line.
        if (resqustModel.getBusinessMap() != null && !(resqustModel.getBusinessMap() instanceof LinkedHashMap)) {
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_chuanzhide)), false);
            return;
        }
        Map businessMap = resqustModel.getBusinessMap();
        Map<String, String> map = SafeUtils.safeChange2StringMap(businessMap);
        SafeUtils.safelyMapPutAll(map, netWrok.getSignMap());
        String sign = null;
        try {
            // 这些服务类型的接口需要用新的secret验签
            sign = AbstractApiService.BOSS_API.equals(SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(),
                    resqustModel.getMethod()))
                    || AbstractApiService.SUPPLYCHAIN_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod())) ?
                    SignGenerator.client(netWrok.getNewSecret(), map) :
                    SignGenerator.client(netWrok.getSecret(), map);
        } catch (SignException e) {
            e.printStackTrace();
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + " ==signException:" + e.getMessage()), false);
            return;
        }
        abstractApiService.postMock(resqustModel, sign, restAsyncHttpResponseHandler);
    }


    /**
     * Checks and signs like doApiPostMock, with the new secret only for BOSS and SUPPLYCHAIN, then
     * sends a file upload.
     */
    public <K, V> void doUploadFile(RequstModel<K, V> resqustModel, RestAsyncHttpResponseHandler restAsyncHttpResponseHandler) {
        restAsyncHttpResponseHandler.setNetWorkErr(netWrok);
        if (!NetWorkUtils.isNetworkActive(netWrok.getAppContext())) {
            Log.e(TAG, "当前没有网络可以访问");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }
        if (resqustModel == null || resqustModel.getMethod() == null) {
            Log.e(TAG, "resqustModel 不能为null 并且其方法不能为 null");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_bunengwei)), false);
            return;
        }
        //判断方法是已经注册
        if (SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(), resqustModel.getMethod()) == null) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "未注册,请联系软件供应商");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_weizhuce)), false);
            return;
        }
        if (resqustModel.getBusinessMap() != null && !(resqustModel.getBusinessMap() instanceof LinkedHashMap)) {
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + "传值的businessMap 必须为 LinkedHashMap类型");
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_chuanzhide)), false);
            return;
        }
        Map businessMap = resqustModel.getBusinessMap();
        Map<String, String> map = SafeUtils.safeChange2StringMap(businessMap);
        SafeUtils.safelyMapPutAll(map, netWrok.getSignMap());
        String sign = null;
        try {
            // 这些服务类型的接口需要用新的secret验签
            sign = AbstractApiService.BOSS_API.equals(SafeUtils.safelyMapGet(abstractApiService.getServiceTypeMap(),
                    resqustModel.getMethod()))
                    || AbstractApiService.SUPPLYCHAIN_API.equals(SafeUtils.safelyMapGet(
                    abstractApiService.getServiceTypeMap(), resqustModel.getMethod())) ?
                    SignGenerator.client(netWrok.getNewSecret(), map) :
                    SignGenerator.client(netWrok.getSecret(), map);
        } catch (SignException e) {
            e.printStackTrace();
            Log.e(TAG, "方法 :" + resqustModel.getMethod() + " ==signException:" + e.getMessage());
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + " ==signException:" + e.getMessage()), false);
            return;
        }
        // A FileNotFoundException from the upload is reported to the handler with the request's
        // upload file key.
        try {
            abstractApiService.postWithFileUpload(resqustModel, sign, restAsyncHttpResponseHandler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "无法获取待上传文件: " + resqustModel.getUploadFileKey());
            restAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_fangfa) + resqustModel.getMethod() + AppContextWrapper.getString(R.string.zg_wufahuoqudaishangchuanwenjian) + resqustModel.getUploadFileKey()), false);
        }
    }


    /**
     * Downloads a file by path. The only checks are connectivity and a non-null download path;
     * there is no registration check and no signing.
     */
    public <K, V> void doApiPostFile(RequstModel<K, V> resqustModel, RestFileAsyncHttpResponseHandler restFileAsyncHttpResponseHandler) {
        restFileAsyncHttpResponseHandler.setNetWorkErr(netWrok);
        if (!NetWorkUtils.isNetworkActive(netWrok.getAppContext())) {
            Log.e(TAG, "当前没有网络可以访问");
            restFileAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }
        if (resqustModel == null || resqustModel.getDownLoadPath() == null) {
            Log.e(TAG, "resqustModel 不能为null 并且下载附件不能为 null");
            restFileAsyncHttpResponseHandler.onFailure(new BizException(AppContextWrapper.getString(R.string.zg_bunengwei_1)), false);
            return;
        }
        abstractApiService.post(resqustModel.getDownLoadPath(), restFileAsyncHttpResponseHandler);
    }

    /**
     * Passes the request and version straight to the service, without the connectivity,
     * registration or signing steps the post methods use.
     */
    public <K, V> void get(RequstModel<K, V> requstModel, String version) {
        this.abstractApiService.get(requstModel, version);
    }

    /**
     * Builds the gateway signature: sorted keys, each non-empty key and value joined, the secret
     * appended, then MD5 in lower case. For example, {b=2, a=1, sign=x, c=""} with secret s gives
     * the text "a1b2s" to hash.
     */
    public String sign(Map<String, String> params, String secret) {
        Set<String> keysSet = params.keySet();
        Object[] keys = keysSet.toArray(new String[0]);
        // Sorting makes the signature independent of map order; keys compare as plain strings, so
        // "B" sorts before "a".
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        for (Object key : keys) {
            String keyStr = (String) key;
            // Any existing "sign" entry is left out so that it cannot feed into its own value.
            if (keyStr.equals("sign")) continue;
            Object value = params.get(keyStr);
            // Null and empty values are skipped entirely, key included, so an empty field signs
            // the same as an absent one.
            if ((value != null) && !value.equals("")) {
                query.append(keyStr).append(value);
            }
        }
        query.append(secret);
        // Lower-casing the MD5 output keeps the case the same whatever MD5Util.encode returns.
        return MD5Util.encode(query.toString()).toLowerCase();
    }

    /**
     * Jackson fills this from the feedback reply through its setters; only data is read, and code
     * is bound but unused.
     */
    private static class FadeBackVo {
        int code;
        int data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }
    }

    /**
     * The transport calls upload with a gateway error message; doGatewayPost implements it to
     * report the error and reset the gateway flag.
     */
    public interface GatewayErrorUpload {
        void upload(String message);
    }
}
