/*
 * Holds the request endpoints as string constants grouped by area. The login, feedback, queue and
 * settings groups hold relative URL paths, while the gateway group holds dotted service-and-method
 * names. Most paths are a private prefix such as "cash-api/line/v1/" plus a final segment, so
 * changing a prefix moves every endpoint built from it; others are written out in full. No path
 * has a leading slash, which matters when a path is resolved against a base URL that has a path of
 * its own.
 */
package com.elnolin.firequeue.network;

public class NetworkUrl {
    /**
     * Login paths are written out in full and split across two roots, "cash-api/login/v1/" and
     * "cash-api/line_login/v1/", so each constant's root has to be checked on its own.
     */
    public static class Login {
        public static final String EXIT = "cash-api/login/v1/login_out";
        public static final String LOGIN = "cash-api/login/v1/login";
        public static final String ENTITYIDLOGIN = "cash-api/line_login/v1/login_with_entity_id";
        public static final String FIND_PWD = "cash-api/login/v1/find_password";
        public static final String WXLOGIN = "cash-api/login/v1/get_login_user_by_wxid";
        /**
         * LOGIN and ACCOUNT_LOGIN share the final segment "login" but sit under different roots,
         * so they name distinct endpoints.
         */
        public static final String ACCOUNT_LOGIN = "cash-api/line_login/v1/login";
        public static final String MOBILE_LISTLOGIN = "cash-api/line_login/v1/get_shop_list_by_mobile";
        public static final String SCAN_LISTLOGIN = "cash-api/line_login/v1/get_shop_list_by_qrcode_id";
        public static final String WX_LISTLOGIN = "cash-api/line_login/v1/get_shop_list_by_wx_id";
        /**
         * Same final segment as MOBILE_LISTLOGIN but under v2 instead of v1, so the two constants
         * resolve to different paths.
         */
        public static final String GET_SHOP_LIST = "cash-api/line_login/v2/get_shop_list_by_mobile";
        public static final String GET_QR_CODE = "cash-api/login/v1/get_login_qrcode";
        public static final String CHECK_STATE = "cash-api/login/v1/check_qrcode_login_status";

        public static final String QUERY_SHOP_IS_EXPIRED = "cash-api/line_login/v1/query_shop_is_expired";

        private static final String LOGIN_PATH = "cash-api/login/v1/";
    }

    /**
     * FEEDBACK is private; only the assembled SEND_FEEDBACK, "cash-api/app/v1/send_suggest", is
     * visible outside.
     */
    public static class FeedBack {
        private static final String FEEDBACK = "cash-api/app/v1/";
        public static final String SEND_FEEDBACK = FEEDBACK + "send_suggest";
    }

    public static class LineQueue {
        /**
         * Each queue endpoint is this prefix plus one segment, e.g. CALL resolves to
         * "cash-api/line/v1/call" and CANCEL_BY_CUSTOMER to "cash-api/line/v1/cancel_by_customer".
         */
        private static final String LINEQUEUE = "cash-api/line/v1/";
        public static final String GET_QUEUE_STATUS = LINEQUEUE + "get_line_status";
        public static final String INIT = LINEQUEUE + "init";
        public static final String START_LINE_WITH_VERSION = LINEQUEUE + "start_with_version";
        public static final String START_LINE = LINEQUEUE + "start";
        public static final String STOP_LINE = LINEQUEUE + "stop";
        public static final String CALL = LINEQUEUE + "call";
        public static final String DINING = LINEQUEUE+"dining";
        public static final String OVER = LINEQUEUE + "over";
        public static final String CANCEL_BY_CUSTOMER = LINEQUEUE+"cancel_by_customer";
        public static final String CANCEL = LINEQUEUE+"cancel";
        public static final String ALL_OVER = LINEQUEUE + "all_over";
        /**
         * A separate segment from ALL_OVER, so the two are different endpoints, not one endpoint
         * with an option.
         */
        public static final String ALL_OVER_QUIETLY = LINEQUEUE + "all_over_quietly";
        /**
         * The constant name and its segment differ: QUEUE_UNDO resolves to
         * "cash-api/line/v1/re_queuing".
         */
        public static final String QUEUE_UNDO = LINEQUEUE + "re_queuing";
        public static final String SYNC_CLIENT_DATA = LINEQUEUE + "sync_client_data";
        public static final String SYNC_QUEUE_BY_TIME = LINEQUEUE + "sync_queue_by_time";
        //获取所有等待叫号的排队单
        public static final String GET_ALL_FIRST_QUEUE = LINEQUEUE + "get_all_first_queue";
        //获取当前等待人数
        public static final String COUNT_QUEUEING_NUMBER = LINEQUEUE + "count_queuing_number";
        //获取消息轮询周期
        public static final String GET_POLL_VALUE = LINEQUEUE + "get_poll_value";
        // 叫号轮播
        public static final String CALL_BROADCAST = LINEQUEUE + "broadcast";
        // 搜索
        public static final String SEARCH = LINEQUEUE + "search";
        // 取号初次获取座位列表
        public static final String QUERY_SEAT_TYPE_LIST = LINEQUEUE + "query_seat_type_list";
        // 队列信息
        public static final String GET_QUEUE_DETAIL = LINEQUEUE + "get_queue_detail";
        // 获取队列最后操作时间
        public static final String GET_QUEUE_LAST_OP_TIME = LINEQUEUE + "get_queue_last_op_time";
        //平台拉起获取队列详情
        public static final String GET_QUEUE_BY_BATCH_SEQUENCE_NO = LINEQUEUE + "get_queue_by_batch_sequence_no";
        // 离线取号
        public static final String TAKE_OFFLINE_QUEUE_NO = LINEQUEUE + "take_offline_queue_no";

        /**
         * Each take-number variant has its own segment, and names and segments do not always
         * match: TAKE_TICKET_SERIES resolves to "cash-api/line/v1/take_multi_queue_no".
         */
        public static final String TAKE_QUEUE_NO = LINEQUEUE + "take_queue_no";

        public static final String TAKE_QUEUE_NO_BY_CUSTOMER = LINEQUEUE + "take_queue_no_by_shop_customer";

        public static final String TAKE_TICKET_SERIES = LINEQUEUE + "take_multi_queue_no";

        public static final String TAKE_OFFLINE_MULTI_QUEUE_NO = LINEQUEUE + "take_offline_multi_queue_no";

        /**
         * Written out in full rather than built from LINEQUEUE. It shares the final segment
         * "broadcast" with CALL_BROADCAST but sits under v2, so the two point to different paths.
         */
        public static final String SEND_PUSH_MSG = "cash-api/line/v2/broadcast";


        public static final String QUERY_SEAT_STATUS_LIST_BY_SEAT_TYPE = LINEQUEUE + "query_seat_status_list_by_seat_type";

        public static final String QUERY_SEAT_STATUS = LINEQUEUE + "query_seat_status";
        //按座位类型获取排队列表
        public static final String QUERY_QUEUE_LIST_BY_SEAT_TYPE = LINEQUEUE + "query_queue_list_by_seat_type";

        public static final String GET_DAILY_REPORT = LINEQUEUE + "get_daily_report";

        public static final String GET_QUEUE_PRIDICT_WAIT_TIME = LINEQUEUE + "get_queue_predict_wait_time";

        public static final String QUERY_QUEUE_HISTORY = LINEQUEUE + "query_queue_history";
    }

    public static class Setting {
        /**
         * SETTING has the same value as LineQueue's LINEQUEUE, so shop info, shop conf and printer
         * config live under the same "cash-api/line/v1/" root as the queue calls. For example,
         * GET_SHOP_CONFIG resolves to "cash-api/line/v1/get_shop_conf".
         */
        private static final String SETTING = "cash-api/line/v1/";
        /**
         * VOICE sits inside the FILE_RES tree and VOICE_V2 is its v2 counterpart, yet both are
         * spelled out, so editing FILE_RES does not move them.
         */
        private static final String VOICE = "cash-api/file_res/v1/queue/";
        private static final String VOICE_SETTING = "cash-api/line_voice/v1/";
        private static final String FILE_RES = "cash-api/file_res/v1/";
        private static final String APP = "cash-api/app_store/v1/";
        private static final String VOICE_V2 = "cash-api/file_res/v2/queue/";

        public static final String TEST = SETTING + "test";

        /**
         * The only path built from APP: "cash-api/app_store/v1/check_app_update".
         */
        public static final String GET_VERSION = APP + "check_app_update";

        /**
         * Spelled out under "cash-api/voice_setting/v2/", a different root from VOICE_SETTING
         * ("cash-api/line_voice/v1/"), even though SETTING_GET_VOICE_SETTING ends in the same
         * "get_voice_setting" segment.
         */
        public static final String GET_VOICE_CONFIG_V2 = "cash-api/voice_setting/v2/get_voice_setting";

        /**
         * GET_VOICE_FILE_V2 and GET_VOICE_FILE end in the same "get_file_list" segment and differ
         * only in the v1/v2 part of their prefix.
         */
        public static final String GET_VOICE_FILE_V2 = VOICE_V2 + "get_file_list";

        public static final String GET_VOICE_FILE = VOICE + "get_file_list";

        public static final String GET_VOICE_ALL_LIST = VOICE + "get_all_file_list";

        public static final String GET_PRINTER_CONFIG = SETTING + "get_printer_config";

        public static final String SAVE_PRINTER_CONFIG = SETTING + "update_printer_config";

        public static final String SETTING_SAVE_PICTURE = FILE_RES + "save_picture";

        public static final String SETTING_DELETE_PICTURE = FILE_RES + "delete_picture";

        public static final String SETTING_GET_VOICE_SETTING = VOICE_SETTING + "get_voice_setting";

        public static final String SETTING_UPDATE_VOICE_SETTING = VOICE_SETTING + "update_voice_setting";

        public static final String SETTING_GET_BROADCAST_SETTING = VOICE_SETTING + "get_broadcast_setting";

        public static final String SETTING_UPDATE_BROADCAST_SETTING = VOICE_SETTING + "update_broadcast_setting";

        public static final String SETTING_RESET_VOICE_FILE = VOICE_SETTING + "reset_voice_file";

        public static final String SETTING_UPLOAD_VOICE_FILE = VOICE_SETTING + "upload_voice_file";

        /**
         * This upload sits under VOICE_SETTING, while SETTING_IMAGE_UPLOAD below sits under
         * FILE_RES, so the two uploads use different roots.
         */
        public static final String SETTING_FILE_UPLOAD = VOICE_SETTING + "audio_upload";

        public static final String SETTING_IMAGE_UPLOAD = FILE_RES + "image_upload";

        public static final String SETTING_WORD_UPDATE_TEXT = FILE_RES + "update_text";

        public static final String SETTING_WORD_QUERY_TEXT = FILE_RES + "query_text";

        /**
         * Spelled out under "cash-api/line_file/v1/", the root also used by
         * GET_MEMBER_MARKETING_LIST; no prefix constant exists for it.
         */
        public static final String UPLOAD_TEMPLATE_IMAGE_FILE = "cash-api/line_file/v1/upload_tpl_img";

        /**
         * GET_VIDEO_LIST, DELETE_VIDEO and UPDATE_VIDEO end in a slash, unlike the other paths
         * here. The slash is part of the resolved path, so removing it changes the request URL.
         */
        public static final String GET_VIDEO_LIST = FILE_RES + "get_video_list/";
        public static final String SETTING_PICTURE_LIST = FILE_RES + "get_file_res_list";

        public static final String DELETE_VIDEO = FILE_RES + "delete_queue_video_by_code/";

        public static final String UPDATE_VIDEO = FILE_RES + "batch_update_video/";

        public static final String GET_SHOP_INFO = SETTING + "get_shop_info";
        public static final String GET_SHOP_CONFIG = SETTING + "get_shop_conf";
        public static final String UPDATE_SHOP_CONFIG = SETTING + "update_shop_conf";
        public static final String UPDATE_SHOP_REMARK = SETTING + "update_shop_remark";
        //会员营销
        public static final String GET_MEMBER_MARKETING_LIST = "cash-api/line_file/v1/get_activity_info";
        //播报文本
        public static final String GET_BROADCAST_TEXT = "cash-api/voice_setting/v1/get_broadcast_text";
    }


    /**
     * These values are dotted interface-plus-method names rather than URL paths. Six target the
     * unified login client service and two target the print template service. Constant names and
     * method names differ in places: METHOD_FIND_PASS_WORD ends in modifyPassword and
     * METHOD_UPDATE_APPLY_RELATION_USE in useApplyRelation.
     */
    public static class BossGateWayApi {
        //登陆
        public static final String METHOD_USER_LOGIN = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.login";
        //发送验证码
        public static final String METHOD_SEND_VER_CODE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode";
        //注册
        public static final String METHOD_REGISTER = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.register";
        //获取国家码
        public static final String METHOD_LIST_COUNTRY = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry";
        //找回密码
        public static final String METHOD_FIND_PASS_WORD = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.modifyPassword";
        //查询绑定的实体列表
        public static final String METHOD_QUERY_BIND_ENTRY_LIST = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.queryBindEntityList";


        //查询模板
        public static final String METHOD_GET_MULTI_APPLY_TMPL_LIST = "com.ralsalor.cashconfig.IPrintTemplateService.getMultiApplyTmplList";

        //使用模板
        public static final String METHOD_UPDATE_APPLY_RELATION_USE = "com.ralsalor.cashconfig.IPrintTemplateService.useApplyRelation";
    }

}
