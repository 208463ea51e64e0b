/*
 * Wire constants shared by the servers and senders: the TCP port, the CRLF message delimiter, the
 * request strings peers send, the IP announcement format and the numeric type codes for outgoing
 * JSON.
 */
package com.elnolin.firequeue.service.udpservice;

public interface IQueueMessage {
    int SOCKET_MESSAGE_PORT = 17001;
    String SPLIT = "\r\n";

    String MESSAGE_HEART = "_queue_heart";
    String MESSAGE_GET_MODE = "_queue_get_mode";//获取联网模式
    String MESSAGE_GET_QUEUESEAT_LIST = "_queue_get_queueseat_list";//获取当前桌位类型列表
    String MESSAGE_GET_LOGIN_STATUS = "_get_login_status";//获取登录状态

    /**
     * The first %s is the local IP and the second is the entity id.
     */
    String SEND_IP_FORMAT = "server_ip#%s#entityId#%s";//发送本机IP和entityId


    int MSG_TYPE_CONNECT_MODE = 201;
    int MSG_TYPE_PLAY_BROADCAST = 202;
    int MSG_TYPE_PLAY_QUEUE_CODE = 203;
    int MSG_TYPE_QUEUESEAT_LIST = 204;
    int MSG_TYPE_LOGIN_STATUS = 205;
    int MSG_TYPE_FIRE_QUEUE = 206;
}
