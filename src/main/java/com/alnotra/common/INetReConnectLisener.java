/*
 * Listener asked to reconnect by API name, with an untyped parameter list.
 */
package com.alnotra.common;

import java.util.List;

/**
 * 网络接监听事件
 */
public interface INetReConnectLisener {

    void reConnect(String apiName, List params);
}
