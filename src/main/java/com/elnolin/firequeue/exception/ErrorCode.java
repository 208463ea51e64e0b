/*
 * Shared string constants for server, login and local error codes, used as case labels in
 * FireQueueErrorHandler and compared with the literal keys of ErrorCodeMap. A code that has no
 * entry in that map reaches the handler unchanged, so its value here must match what the server or
 * local code actually sends.
 */
package com.elnolin.firequeue.exception;

public interface ErrorCode {

    /**
     * Values must stay compile-time constant Strings and must stay distinct among those used in
     * the handler's switch, because a duplicate case label there does not compile.
     */
    String REQ_ERROR = "20001";
    String AUTH_FAIL = "20002";
    String AUTH_EXPIRE = "20003";
    String VERIFY_ST_EXPIRE = "20005";
    String VERIFY_ST_ERROR = "20006";
    String CREATE_ST_ERROR = "20007";
    String VERIFY_TOKEN_ERROR = "20008";
    String VERIFY_TOKEN_EXPIRE = "20009";
    String CREATE_TOKEN_ERROR = "20010";
    String LOGOUT_ERROR = "20011";
    String VERIFY_APPKEY_ERROR = "20012";
    String VERIFY_SESSIONID_EMPTY = "20013";
    String VERIFY_TOKEN_KICK = "20014";
    String MEMBER_NOT_BIND_SHOP = "1000001";
    String MEMBER_NOT_ENTITYID = "1000002";
    /**
     * ERR_CA0059 has no ErrorCodeMap entry, and the handler answers it with a fixed account toast,
     * while ERR_CA0111 below is mapped and sends the user back to login, so the two are handled
     * differently despite the matching remarks.
     */
    String ERR_CA0059 = "ERR_CA0059";//账号密码错误
    String ERR_CA0111 = "ERR_CA0111";//账号密码错误
    String CALLING_1001 = "CALLING_1001";
    String ERR_CA0119 = "ERR_CA0119";//图标格式不对


    String ERR_CA0118 = "ERR_CA0118";//名称和密码都不能为空
    /**
     * TIMEOUT is the local timeout code; TIME_OUT further down is a separate server code,
     * ERR_LE0055, and the handler gives the two different categories that end in the same toast.
     */
    String ERROR_TIMEOUT = "TIMEOUT";//网络超时
    String ERROR_UNKNOWHOST = "UNKNOWHOST";
    String ERROR_NETWORK_CONNECT_FAIL = "CONNECT_FAIL";//网络错误
    /**
     * ErrorCodeMap gives this code an empty message, so the handler keeps the message passed by
     * the caller.
     */
    String ERROR_LOCAL = "LOCAL_ERROR";//状态码，错误信信息为后台返回错误msg
    String ERROR_HTTP = "HTTP_ERROR";
    String LOCAL_UPLOAD_URL_NULL = "LOCAL_000001";//本地错误、没有upload 地址
    String KEY_IS_NULL = "ERR_LE0032";  //key不能为空
    String ID_IS_NULL = "ERR_LE0033";
    String PRINT_NUM_IS_NULL = "ERR_LE0034";
    String PRINT_MAX_NUM_IS_NULL = "ERR_LE0035";
    String SEAT_TYPE_CODE_IS_NULL = "ERR_LE0036";
    String TIME_IS_NULL = "ERR_LE0037";
    String BROADCAST_CODE_IS_NULL = "ERR_LE0038";
    String KEY_WORD_IS_NULL = "ERR_LE0039";
    String SCENE_ID_LIST_IS_NULL = "ERR_LE0040";
    String QUEUE_ID_IS_NULL = "ERR_LE0041";//排队ID为空
    String ENTITY_ID_IS_EMPTY = "ERR_LE0058";
    /**
     * The plain code "1000" is grouped with ERR_CA0059 in the handler and shows the same account
     * toast.
     */
    String ERR_1000 = "1000";

    String CUSTOMER_NUMBER_IS_NULL = "ERR_LE0027";
    String CUSTOMER_NUMBER_ERROR = "ERR_LE0028";
    String MOBILE_NOT_CORRECT = "ERR_LE0029";
    String PAGE_IDNEX_IS_NULL = "ERR_LE0030";
    String PAGE_SIZE_IS_NULL = "ERR_LE0031";

    String QUERY_SHOP_STATUS_FAIL ="ERR_LE0050";
    String QUERY_QUEUE_STATUS_FAIL = "ERR_LE0051";
    String CANCEL_QUEUE_FAIL = "ERR_LE0052";//取消失败
    String QUERY_SEAT_TYPE_FAIL = "ERR_LE0053";//查询座位列表失败
    String SEAT_TYPE_DATA_NOT_FOUND = "ERR_LE0054";//查询不到
    String TIME_OUT = "ERR_LE0055";
    String TAKE_TICKET_FAIL_BEING_QUEUING = "ERR_LE0056";//您已取号，请等待...
    String TAKE_TICKET_FAIL_TOO_MANY = "ERR_LE0057";//取号请求频繁，请稍后再试
    String URL_IS_NULL = "ERR_LE0059";//URL地址为空
    String SCENE_ID_IS_NULL = "ERR_LE0060";//场景id为空
    String MOBILE_IS_NULL = "ERR_LE0061";//请求参数中手机号为空
    String PARAM_IS_NULL = "ERR_LE0062";//请求参数不能为空
    String INIT_DATA_NOT_EXIST = "ERR_LE0063";//数据不存在，请先执行初始化
    String SHOP_LINE_PRINTER_CONFIG_DATA_NOT_EXIST = "ERR_LE0064";//软打线路打印机配置数据不存在，请手动配置打印
    String TIME_NOT_RIGHT = "ERR_LE0065";//时间格式有问题
    String TIME_SUB_EXCEED_SEVEN_DAY = "ERR_LE0066";//请求参数开始时间与结束时间间隔，不能超过7天
    String NOT_SUPPORT_ACTION = "ERR_LE0067";//action不合法
    String JSON_TYPE_ERROR = "ERR_LE0068";//解析json类型的数据返回错误
    String CLIENT_VERSION_IS_NULL = "ERR_LE0069";//客户端版本号为空
    String USER_ID_IS_NULL = "ERR_LE0070";//用户id为空
    String CONF_IS_NULL = "ERR_LE0071";//list数据为空
    String MULTI_TAKE_NO_IS_NULL = "ERR_LE0072";//打印多联排位对象为空
    String MULTI_TAKE_NO_IS_ERROR = "ERR_LE0073";//打印多联排位，正确格式是以#分割，而且只能传一个#
    String ACTION_IS_NULL = "ERR_LE0074";//远程控制时，action为空
    String JSON_IS_NULL = "ERR_LE0075";//json对象为空
    String BATCH_IS_NULL = "ERR_LE0076";//batch为空
    String BATCH_SEQ_IS_NULL = "ERR_LE0077";//batchSeq 为空
    String NUM_IS_NULL = "ERR_LE0078";//取号时，num为空
    String BROADCAST_TYPE_IS_NULL = "ERR_LE0079";//播报类型为空
    String ENTITY_ID_LIST_IS_NULL = "ERR_LE0080";//实体ID List为空
    String STATUS_LIST_IS_NULL = "ERR_LE0081";//排队状态 List为空
    String STATUS_IS_NULL = "ERR_LE0082";//排队状态为空
    String SEAT_TYPE_LIST_IS_NULL = "ERR_LE0083";//排队类型编码为空
    /**
     * Codes in this file are not in numeric order, so search the whole list for a value before
     * adding a new one.
     */
    String IS_OPEN_IS_NULL = "ERR_LE0044";//是否开启
    String SEAT_ID_LIST_IS_NULL = "ERR_LE0043";//座位ID 列表为null
    String SHOP_CLOSE_REMOTE_TAKE_TICKET = "ERR_LE0045";//商户关闭排队，不支持远程取号
    String REACH_SEAT_CAPACITY = "ERR_LE0046";//已到达座位容量上限，暂不接受新的取号
    String SHOP_LINE_IS_RUNNING = "ERR_LE0047";//正在排队中，无需取消！
    String SHOP_LINE_IS_STOPPED = "ERR_LE0048";//已完成排队，无法取消！
    String SHOP_LINE_IS_OFFLINE = "ERR_LE0049";//已过号无法取消！
    String ERR_LE9999 = "ERR_LE9999";//未知错误，请联系技术人员
    String ERR_CA0112 = "ERR_CA0112";//未知错误，请联系技术人员
}
