/*
 * Declares the Retrofit description of the queue back end: each method maps to one form-encoded
 * POST under cash-api/line/, and Retrofit turns the annotated parameters into body fields when a
 * proxy built from this interface is called. Paths have no leading slash, so they resolve relative
 * to the base URL the proxy is built with, which Retrofit requires to end in a slash. Most methods
 * return an RxJava Observable, which sends nothing until it is subscribed. getCountQueueingNumber
 * alone returns a Call for blocking use. Action endpoints answer with a raw ApiResponse, while
 * queries name the payload type that Gson fills in. Most methods add the Need_upload header; the
 * rest send only their fields.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.PredictTimeDO;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.ReporterDO;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.QueueTicket;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface QueueServer {

    /**
     * 启动排队
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/start")
    Observable<ApiResponse> startLine(@Field("entity_id") String entityId);

    /**
     * 启动排队：传入版本号：
     * 1. 版本号大于本地的获取所有数据
     * 2. 版本号小于本地的获取有改动的数据
     * @param entityId
     * @param clientVersion
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/start_with_version")
    Observable<ApiResponse> startLine(@Field("entity_id") String entityId, @Field("client_version") String clientVersion);

    /**
     * 停止排队
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/stop")
    Observable<ApiResponse> stopLine(@Field("entity_id") String entityId);

    /**
     * 查询排队状态
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/get_line_status")
    Observable<ApiResponse<ShopStatusDO>> getQueueStatus(@Field("entity_id") String entityId);


    /**
     * 查询餐桌类型
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/query_seat_type_list")
    Observable<ApiResponse<List<SeatTypeDO>>> getSeatTypeList(@Field("entity_id") String entityId);

    /**
     * 查询等待队列
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/query_queue_list_by_seat_type")
    Observable<ApiResponse<List<QueueTicket>>> getQueueListBySeatType(@FieldMap Map<String, Object> params);

    /**
     * 查询所有队列的一号取号信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/get_all_first_queue")
    Observable<ApiResponse<List<QueueTicket>>> getAllFirstQueue(@FieldMap Map<String, Object> params);

    /**
     * 叫号
     *
     * @param entityId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/call")
    Observable<ApiResponse> doCall(@Field("entity_id") String entityId, @Field("id") String id);

    /**
     * 就餐
     *
     * @param entityId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/dining")
    Observable<ApiResponse> doDining(@Field("entity_id") String entityId, @Field("id") String id);

    /**
     * 结束
     *
     * @param entityId
     * @param id
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/over")
    Observable<ApiResponse> doOver(@Field("entity_id") String entityId, @Field("id") String id);

    /**
     * 全部结束
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/all_over")
    Observable<ApiResponse> doAllOver(@Field("entity_id") String entityId);


    /**
     * 歇业
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/all_over_quietly")
    Observable<ApiResponse> doAllOverQuietly(@Field("entity_id") String entityId);


    /**
     * 查询已完成和已取消队列
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/query_queue_history")
    Observable<ApiResponse<List<QueueTicket>>> getQueueHistory(@FieldMap Map<String, Object> params);


    /**
     * 查询取号详情
     *
     * @param entityId
     * @param queueId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/get_queue_detail")
    Observable<ApiResponse<QueueTicketDetailDO>> getQueueDetail(@Field("entity_id") String entityId, @Field("id") String queueId);

    /**
     * 撤销队列  re_queuing
     *
     * @param entityId
     * @param queueId
     * @return
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/re_queuing")
    Observable<ApiResponse> doQueueUndo(@Field("entity_id") String entityId, @Field("id") String queueId);


    /**
     * 取号
     *
     * @param entityId
     * @param num
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/take_queue_no")
    Observable<ApiResponse<QueueTicketDetailDO>> doTakeTicket(@Field("entity_id") String entityId, @Field("customer_num") int num, @Field("mobile") String mobile);

    /**
     * 取号：备注自定义
     *
     * @param entityId
     * @param num
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/take_queue_no_by_shop_customer")
    Observable<ApiResponse<QueueTicketDetailDO>> doTakeTicketByCustomer(@Field("entity_id") String entityId, @Field("customer_num") int num, @Field("mobile") String mobile);

    /**
     * 取号 :直接取多张号（号码连号）
     *
     * @param entityId
     * @param customNum  客户几位
     * @param takeNum    取多少张号
     * @return
     */

    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/take_multi_queue_no")
    Observable<ApiResponse<List<QueueTicketDetailDO>>> doTakeTicketSeries(@Field("entity_id") String entityId, @Field("customer_num") int customNum,
                                                                          @Field("take_num") int takeNum);

    /**
     * 查询排队餐位状态
     *
     * @param paramsMap
     * @return
     */

    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/query_seat_status")
    Observable<ApiResponse<List<SeatStatusDO>>> getSeatStatusListBySeatType(@FieldMap Map<String, Object> paramsMap);

    /**
     * 模糊查询排队信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/search")
    Observable<ApiResponse<List<QueueTicketDetailDO>>> search(@FieldMap Map<String, Object> map);

    /**
     * 初始化
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/init")
    Observable<ApiResponse> init(@Field("entity_id") String entityId);


    /**
     * 商户取消等待
     *
     * @param entityId
     * @param queueId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/cancel")
    Observable<ApiResponse> doShopCancel(@Field("entity_id") String entityId, @Field("id") String queueId);


    /**
     * 同步查询排队中的顾客数
     *
     * @param entityId
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/count_queuing_number")
    Call<ApiResponse<Integer>> getCountQueueingNumber(@Field("entity_id") String entityId);


    /**
     * 叫号广播
     *
     * @param entityId  店铺id
     * @param queueCode 商户端取号result中的字段queue_code(队列号)
     * @return
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/broadcast")
    Observable<ApiResponse> doCallBroadcast(@Field("entity_id") String entityId, @Field("broadcast_code") String queueCode);

    /**
     * 广播消息
     */
    @FormUrlEncoded
    @POST("cash-api/line/v2/broadcast")
    Observable<ApiResponse> sendPushMsg(@Field("entity_id") String entityId, @Field("type") String type, @Field("msg") String msg);


    /**
     * 获取设备剩余票数
     * <p>
     * key: 0: 剩余票数
     * key: 1：取号开关是否开启
     * key: 2：是否允许取超限
     * key: 3：超过预制号该如何选择
     *
     * @return
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/get_poll_value")
    Observable<ApiResponse<String>> getPollValue(@Field("entity_id") String entityId, @Field("key") String key);


    /***********************************************   离线取号    *****************************************************/
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/take_offline_queue_no")
    Observable<ApiResponse<QueueTakeTicketOfflineDO>> doOfflineTakeTicket(@Field("entity_id") String entityId,
                                                                          @Field("customer_num") int customNum,
                                                                          @Field("mobile") String mobile);

    /**
     * This is the offline counterpart of doTakeTicketSeries. It sends the same customer_num and
     * take_num fields, but the answer is a single QueueTakeTicketOfflineDO rather than a list of
     * ticket details.
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/take_offline_multi_queue_no")
    Observable<ApiResponse<QueueTakeTicketOfflineDO>> doOfflineTakeTicketSeries(@Field("entity_id") String entityId, @Field("customer_num") int customNum,
                                                                                @Field("take_num") int takeNum);

    /**
     * Sends the batch number as text and the sequence number and count as integers, with no
     * Need_upload header. The answer reuses QueueTakeTicketOfflineDO, the same wrapper the offline
     * take-ticket calls return.
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/get_queue_by_batch_sequence_no")
    Observable<ApiResponse<QueueTakeTicketOfflineDO>> getQueueTicketListByBatchSequence(@Field("entity_id") String entityId, @Field("batch_no") String batchNo,
                                                                                        @Field("batch_sequence_no") int batchSequenceNo, @Field("num") int num);

    /**
     * Posts to the same sync_queue_by_time path as getRemoteTakeTicketList below, but also sends
     * batch_no and the Need_upload header. Its signature puts the page index before time, which
     * differs from that method, so callers must match arguments to this declaration. Both paged
     * responses come back as QueueTakeTicketOfflineDO.
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/sync_queue_by_time")
    Observable<ApiResponse<QueueTakeTicketOfflineDO>> syncQueueByTime(@Field("entity_id") String entityId, @Field("page_index") int pageIndex,
                                                                      @Field("time") String time, @Field("page_size") int pageSize,
                                                                      @Field("batch_no") String batchNo);

    /**
     * java 客户端 查询离线订单
     *
     * @param entityId store_id
     * @param time     同步时间
     * @param index    第几页
     * @param size     每页条数
     * @return
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/sync_queue_by_time")
    Observable<ApiResponse<QueueTakeTicketOfflineDO>> getRemoteTakeTicketList(@Field("entity_id") String entityId, @Field("time") String time,
                                                                              @Field("page_index") int index, @Field("page_size") int size);


    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/get_queue_predict_wait_time")
    Observable<ApiResponse<List<PredictTimeDO>>> getPridictTime(@Field("entity_id") String entityId, @Field("seat_type_code") String seatTypeCode,
                                                                @Field("page_index") int index, @Field("page_size") int pageSize, @Field("batch_no") String batchNo);


    /**
     * Only the store id and the date text are sent, with no Need_upload header. Retrofit
     * form-encodes the date string unchanged, so its format is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("cash-api/line/v1/get_daily_report")
    Observable<ApiResponse<ReporterDO>> getDailyReport(@Field("entity_id") String entityId, @Field("date") String date);

    /**
     * Takes only the store id and returns the answer as a bare String inside ApiResponse. Any
     * parsing of that time text is left to the caller.
     */
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/get_queue_last_op_time")
    Observable<ApiResponse<String>> getQueueLastOpTime(@Field("entity_id") String entityId);


    /*************************** 云ERP 服务器同步接口 **************************/
    @FormUrlEncoded
    @Headers("Need_upload:upload")
    @POST("cash-api/line/v1/sync_client_data")
    Observable<ApiResponse> syncClientData(@Field("entity_id") String entityId, @Field("action") String action, @Field("json") String json);
}
