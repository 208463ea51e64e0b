/*
 * Wraps the SettingServer Retrofit service so the rest of the app gets ready-to-subscribe
 * Observables for shop, printer, voice, advertising and video settings. The constructor builds the
 * service per instance from a given OkHttpClient, the environment URL in AppConstants, a Gson
 * converter and an RxJava call adapter. Each method forwards to the matching service call,
 * sometimes first packing arguments into a field map or a JSON string, and then moves subscription
 * and unsubscription onto the IO scheduler. No observeOn is applied, so results arrive on an IO
 * thread, and callers must switch threads before touching UI.
 */
package com.elnolin.firequeue.network.api;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.google.gson.Gson;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.ShopInfoDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SettingServerApi {


    private static final String TAG = "SettingServerApi";

    /**
     * Retrofit-generated service, set in the constructor and used by every method.
     */
    private SettingServer settingServer;

    public SettingServerApi(OkHttpClient httpClient) {

        // settingServer is an instance field, so it is always null on a fresh object, and each
        // SettingServerApi builds its own service.
        if (settingServer == null) {

            // The base URL is read from AppConstants once here, so a later change of environment
            // only affects instances created afterwards. GsonConverterFactory.create() uses a
            // default Gson, not the one from GsonUtils used in updateVideo.
            settingServer = new Retrofit.Builder().baseUrl(AppConstants.getEnvir().getUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(SettingServer.class);
        }
    }

    /**
     * 获取打印设置
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<PrintSettingDO>> getPrinterConfig(@Field("entity_id") String entityId) {
        // subscribeOn(Schedulers.io()) runs the HTTP call on an IO thread when subscribed.
        // unsubscribeOn(Schedulers.io()) runs the call cancellation that unsubscribing triggers
        // there too, instead of on the caller's thread, and the other methods repeat this chain.
        return settingServer.getPrinterConfig(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> updatePrinterConfig(@FieldMap Map<String, Object> params) {
        // The map is passed through unchanged, so its keys become the form field names of
        // update_printer_config.
        return settingServer.updatePrinterConfig(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取语音设置信息
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<VoiceSettingDO>> getVoiceSetting(String entityId, String type, String version) {
        // The map carries type and version as form fields. Retrofit rejects null field-map values,
        // so a null type or version fails the request with an error instead of sending it.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("version", version);
        return settingServer.getVoiceConfig(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<List<String>>> getBroadcastText() {
        // The service names its field s, and this always sends the word text as its value, so
        // callers pass nothing.
        return settingServer.getBroadcastText("text").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 检查应用更新
     *
     * @param entityId
     * @param appCode
     * @param version
     * @return
     */
    public Observable<ApiResponse<CashUpdateInfoDO>> getAppUpdateInfo(String entityId, String appCode, String version) {
        // These field names are camel case (entityId, appCode), unlike the entity_id used by the
        // Field-based calls, so the server receives entityId, appCode and version.
        Map<String, Object> params = new HashMap<>();
        params.put("entityId", entityId);
        params.put("appCode", appCode);
        params.put("version", version);
        return settingServer.getAppUpdateInfo(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 测试
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<Integer>> test(String entityId) {
        return settingServer.test(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 更新shop_conf
     *
     * @param entityId
     * @param conf
     * @return
     */
    public Observable<ApiResponse> updateShopConfig(String entityId, String conf) {
        return settingServer.updateShopConfig(entityId, conf).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取营业状态
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<ShopStatusDO>> getQueueStatus(String entityId) {
        return settingServer.getQueueStatus(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取当前商户的信息
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<ShopInfoDO>> getShopInfo(String entityId) {
        return settingServer.getShopInfo(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取所有可用的语音
     *
     * @param fastFlag
     * @param lang
     * @param voicePlanId
     * @return
     */
    public Observable<ApiResponse<List<VoiceFileDO>>> getAllVoiceList(String fastFlag, String lang, long voicePlanId) {
        // voicePlanId is a long and goes out as its decimal text; for example, 12 becomes
        // voice_plan_id=12.
        return settingServer.getAllVoiceList(fastFlag, lang, voicePlanId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 合成语音
     *
     * @param codeList
     * @param fastFlag
     * @param lang
     * @param voicePlanId
     * @return
     */
    public Observable<ApiResponse<String>> getVoiceFile(String codeList, String fastFlag, String lang, long voicePlanId) {
        // codeList is sent as a single code_list field, so any joining of several codes into it is
        // up to the caller, and the result comes back as a String payload.
        return settingServer.getVoiceFile(codeList, fastFlag, lang, voicePlanId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 上传自设模板图片
     *
     * @param map
     * @return
     */
    public Observable<ApiResponse<String>> uploadTemplateImageFile(Map<String, RequestBody> map) {
        // Multipart upload in which each map key becomes a part name, with the same IO threading
        // as the single-line calls.
        return settingServer.uploadTemplateImageFile(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * 更新门店备注
     *
     * @param remark
     * @return
     */
    public Observable<ApiResponse> updateShopRemark(String remark) {
        return settingServer.updateShopRemark(remark).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 更新叫号语音设置
     *
     * @param time
     * @param volume
     * @return
     */
    public Observable<ApiResponse> updateVoiceSetting(String entityId, int time, int volume) {
        // time is sent in the num field and volume in the sex field, and the server sees only
        // those field names.
        return settingServer.updateVoiceSetting(entityId, time, volume).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取叫号语音信息
     *
     * @return
     */
    public Observable<ApiResponse<CallVoiceSettingVo>> getCallVoiceSetting(String entityId) {
        // Goes to the line_voice get_voice_setting path with entity_id, not to the v2 config path
        // used by getVoiceSetting above.
        return settingServer.getVoiceSetting(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 更新自定义播报设置
     *
     * @param entityId
     * @param time
     * @param volume
     * @return
     */
    public Observable<ApiResponse> updateBroadcastSetting(
            String entityId, int time, int volume) {
        // Uses the same field mapping as updateVoiceSetting (time to num, volume to sex), but
        // posts to the broadcast setting path.
        return settingServer.updateBroadcastSetting(entityId, time, volume).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取自定义播报信息
     *
     * @return
     */
    public Observable<ApiResponse<CallVoiceSettingVo>> getBroadcastSetting(String entityId) {
        return settingServer.getBroadcastSetting(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 重置语音为默认
     *
     * @param entityId
     * @param code
     * @param fileType
     * @return
     */
    public Observable<ApiResponse> resetVoiceSetting(String entityId, String code, int fileType) {
        // fileType is sent as the type field, together with code and entity_id.
        return settingServer.resetVoiceFile(entityId, code, fileType).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());

    }

    /**
     * 自定义语音替换
     *
     * @param entityId
     * @param code
     * @param filePath
     * @param text
     * @param fileType
     * @return
     */
    public Observable<ApiResponse> updateVoiceFile(String entityId, String code, String filePath, String text, int fileType) {
        // All five arguments go out as form fields, with fileType as type and filePath as
        // file_path.
        return settingServer.updateVoiceFile(entityId, code, filePath, text, fileType).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());

    }

    /**
     * 语音文件上传
     *
     * @param body
     * @return
     */
    public Observable<ApiResponse<String>> voiceFileUpload(Map<String, RequestBody> body) {
        return settingServer.voiceFileUpload(body).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 上传文字广告
     *
     * @param entityId
     * @param text
     * @return
     */
    public Observable<ApiResponse> updateWordAd(String entityId, String text) {
        return settingServer.updateWordAd(entityId, text).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询文字广告
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse> queryWordAdText(String entityId) {
        // Returns a raw ApiResponse, so the text comes back without a typed payload.
        return settingServer.queryWordAdText(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }


    /**
     * 上传文件
     *
     * @param body
     * @return
     */
    public Observable<ApiResponse<String>> uploadPhotoAdFile(Map<String, RequestBody> body) {
        return settingServer.uploadPhotoAdFile(body).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> updateVideo(String entityId, Map<String, String> codePathMap) {
        Gson gson = GsonUtils.gson();
        // Gson turns the map into one JSON object string, which becomes the code_path_map field.
        // For example, a map of A1 to x.mp4 becomes an object with key A1 and value x.mp4, an
        // empty map becomes {}, and a null map becomes the text null.
        return settingServer.updateVideo(entityId, gson.toJson(codePathMap)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> savePhotoAdFile(String entityId, String picUrl) {
        return settingServer.savePhotoAdFile(entityId, picUrl).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> deleteVideo(String code) {
        // Sends only the code, so no entity id reaches delete_queue_video_by_code.
        return settingServer.deleteVideo(code).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询音频或图片广告信息
     */
    public Observable<ApiResponse<List<FileResVo>>> queryPhotoAdFile(int type) {
        return settingServer.queryPhotoAdFile(type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 视频库
     *
     * @param shopId
     * @param pageIndex
     * @return
     */
    public Observable<ApiResponse<List<VideoLibraryVO>>> getVideoList(String shopId, int pageIndex) {
        // shopId is sent as the entity_id field and pageIndex as pageIndex.
        return settingServer.getVideoList(shopId, pageIndex).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 删除音频或图片广告
     *
     * @param entityId
     * @param fileResId
     * @return
     */
    public Observable<ApiResponse> deletePicture(String entityId, String fileResId) {
        return settingServer.deletePicture(entityId, fileResId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 会员营销tab
     */
    public Observable<ApiResponse<List<MemberMarketingVo>>> getMemberMarketing(String entityId) {
        // The service sends this id under the camel-case key entityId, not entity_id.
        return settingServer.getMemberMarketing(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

}
