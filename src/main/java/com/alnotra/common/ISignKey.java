package com.alnotra.common;

/**
 * 签名接口，为工具类保护sign里面的数据<br/>
 */
public interface ISignKey {

}
