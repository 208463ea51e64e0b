/*
 * Declares the queue app's remote settings API as a Retrofit service interface, with each method
 * one POST to a cash-api path relative to the base URL set by SettingServerApi. Most calls send
 * form-encoded fields, while the upload calls send multipart parts. Each call returns an RxJava
 * Observable of an ApiResponse, and where a payload type is given, the Gson converter fills it
 * from the response body. Nothing is sent until the Observable is subscribed, and SettingServerApi
 * adds the threading.
 */
package com.elnolin.firequeue.network.api;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations. Field and FieldMap parameters need
 * FormUrlEncoded and PartMap needs Multipart, so each method carries the matching body annotation,
 * and its order relative to POST does not matter.
 */
public interface SettingServer {

    /**
     * Sends entity_id=<entityId> as the form body, and the printer settings come back as the typed
     * payload.
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/get_printer_config")
    Observable<ApiResponse<PrintSettingDO>> getPrinterConfig(@Field("entity_id") String entityId);

    /**
     * 获取营业状态
     *
     * @param entityId
     * @return
     */
    @POST("cash-api/line/v1/get_line_status")
    @FormUrlEncoded
    Observable<ApiResponse<ShopStatusDO>> getQueueStatus(@Field("entity_id") String entityId);

    @FormUrlEncoded
    @POST("cash-api/line/v1/get_shop_info")
    Observable<ApiResponse<ShopInfoDO>> getShopInfo(@Field("entity_id") String entityId);

    /**
     * 获取所有可用的语音
     *
     * @param fastFlag
     * @param lang
     * @param voicePlanId
     * @return
     */
    @FormUrlEncoded
    @POST("cash-api/file_res/v1/queue/get_all_file_list")
    Observable<ApiResponse<List<VoiceFileDO>>> getAllVoiceList(@Field("fast_flag") String fastFlag, @Field("lang") String lang, @Field("voice_plan_id") long voicePlanId);

    /**
     * 合成语音
     *
     * @param codeList
     * @param fastFlag
     * @param lang
     * @param voicePlanId
     * @return
     */
    @FormUrlEncoded
    @POST("cash-api/file_res/v2/queue/get_file_list")
    Observable<ApiResponse<String>> getVoiceFile(@Field("code_list") String codeList, @Field("fast_flag") String fastFlag, @Field("lang") String lang, @Field("voice_plan_id") long voicePlanId);

    /**
     * 更新shop_conf
     *
     * @param entityId
     * @param conf
     * @return
     */
    @POST("cash-api/line/v1/update_shop_conf")
    @FormUrlEncoded
    Observable<ApiResponse> updateShopConfig(@Field("entity_id") String entityId, @Field("conf") String conf);

    /**
     * Sends entity_id as its only field and returns an Integer payload.
     */
    @POST("cash-api/line/v1/test")
    @FormUrlEncoded
    Observable<ApiResponse<Integer>> test(@Field("entity_id") String entityId);

    /**
     * Every map entry becomes one form field named by its key, so the caller decides the field
     * names; SettingServerApi.getAppUpdateInfo fills entityId, appCode and version.
     */
    @POST("cash-api/app_store/v1/check_app_update")
    @FormUrlEncoded
    Observable<ApiResponse<CashUpdateInfoDO>> getAppUpdateInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cash-api/line/v1/update_printer_config")
    Observable<ApiResponse> updatePrinterConfig(@FieldMap Map<String, Object> params);

    /**
     * This is the v2 voice_setting path, with fields built by the caller and a VoiceSettingDO
     * payload, while getVoiceSetting below is the line_voice path keyed by entity_id.
     */
    @FormUrlEncoded
    @POST("cash-api/voice_setting/v2/get_voice_setting")
    Observable<ApiResponse<VoiceSettingDO>> getVoiceConfig(@FieldMap Map<String, Object> params);

    @POST("cash-api/line_voice/v1/get_voice_setting")
    @FormUrlEncoded
    Observable<ApiResponse<CallVoiceSettingVo>> getVoiceSetting(@Field("entity_id") String entityId);

    /**
     * The single form field is named s, and SettingServerApi always sends the literal text as its
     * value.
     */
    @POST("cash-api/voice_setting/v1/get_broadcast_text")
    @FormUrlEncoded
    Observable<ApiResponse<List<String>>> getBroadcastText(@Field("s") String text);

    @POST("cash-api/line_voice/v1/get_broadcast_setting")
    @FormUrlEncoded
    Observable<ApiResponse<CallVoiceSettingVo>> getBroadcastSetting(@Field("entity_id") String entityId);

    /**
     * num and sex go out as plain decimal integers, and updateVoiceSetting posts the same three
     * fields to a different path.
     */
    @POST("cash-api/line_voice/v1/update_broadcast_setting")
    @FormUrlEncoded
    Observable<ApiResponse> updateBroadcastSetting(@Field("entity_id") String entityId, @Field("num") int num, @Field("sex") int sex);

    /**
     * Carries only the remark, with no entity_id field.
     */
    @POST("cash-api/line/v1/update_shop_remark")
    @FormUrlEncoded
    Observable<ApiResponse> updateShopRemark(@Field("remark") String remark);

    @POST("cash-api/line_voice/v1/update_voice_setting")
    @FormUrlEncoded
    Observable<ApiResponse> updateVoiceSetting(@Field("entity_id") String entityId, @Field("num") int num, @Field("sex") int sex);

    @POST("cash-api/line_voice/v1/reset_voice_file")
    @FormUrlEncoded
    Observable<ApiResponse> resetVoiceFile(@Field("entity_id") String entityId, @Field("code") String code, @Field("type") int type);

    @POST("cash-api/line_voice/v1/upload_voice_file")
    @FormUrlEncoded
    Observable<ApiResponse> updateVoiceFile(@Field("entity_id") String entityId, @Field("code") String code, @Field("file_path") String filePath, @Field("text") String text, @Field("type") int type);

    /**
     * Each map key names one multipart part, and its RequestBody supplies that part's content and
     * media type; the response payload is a String.
     */
    @Multipart
    @POST("cash-api/line_voice/v1/audio_upload")
    Observable<ApiResponse<String>> voiceFileUpload(@PartMap Map<String, RequestBody> body);

    @POST("cash-api/file_res/v1/update_text")
    @FormUrlEncoded
    Observable<ApiResponse> updateWordAd(@Field("entity_id") String entityId, @Field("text") String text);

    /**
     * Raw ApiResponse: no payload type is given, so callers get no typed payload.
     */
    @POST("cash-api/file_res/v1/query_text")
    @FormUrlEncoded
    Observable<ApiResponse> queryWordAdText(@Field("entity_id") String entityId);

    @Multipart
    @POST("cash-api/file_res/v1/image_upload")
    Observable<ApiResponse<String>> uploadPhotoAdFile(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("cash-api/line_file/v1/upload_tpl_img")
    Observable<ApiResponse<String>> uploadTemplateImageFile(@PartMap Map<String, RequestBody> body);

    @POST("cash-api/file_res/v1/save_picture")
    @FormUrlEncoded
    Observable<ApiResponse> savePhotoAdFile(@Field("entity_id") String entityId, @Field("pic_url") String picUrl);

    /**
     * Sends no entity_id, so the int type field alone selects which file resources are listed.
     */
    @POST("cash-api/file_res/v1/get_file_res_list")
    @FormUrlEncoded
    Observable<ApiResponse<List<FileResVo>>> queryPhotoAdFile(@Field("type") int type);

    /**
     * The path ends in a slash, which Retrofit keeps in the request URL, and the page field is
     * named pageIndex in camel case, unlike entity_id.
     */
    @POST("cash-api/file_res/v1/get_video_list/")
    @FormUrlEncoded
    Observable<ApiResponse<List<VideoLibraryVO>>> getVideoList(@Field("entity_id") String entityId, @Field("pageIndex") int pageIndex);


    /**
     * code_path_map is one string field, which SettingServerApi.updateVideo fills with the JSON
     * text of a code-to-path map.
     */
    @POST("cash-api/file_res/v1/batch_update_video/")
    @FormUrlEncoded
    Observable<ApiResponse> updateVideo(@Field("entity_id") String entityId, @Field("code_path_map") String codePathMap);

    @POST("cash-api/file_res/v1/delete_picture")
    @FormUrlEncoded
    Observable<ApiResponse> deletePicture(@Field("entity_id") String entityId, @Field("file_res_id") String fileResId);

    /**
     * Deletes by code alone, without entity_id.
     */
    @POST("cash-api/file_res/v1/delete_queue_video_by_code/")
    @FormUrlEncoded
    Observable<ApiResponse> deleteVideo(@Field("code") String code);

    /**
     * 会员营销tab
     *
     * @param entityId
     * @return
     */
    @POST("cash-api/line_file/v1/get_activity_info")
    @FormUrlEncoded
    Observable<ApiResponse<List<MemberMarketingVo>>> getMemberMarketing(@Field("entityId") String entityId);


}
