/*
 * Serializable type without fields, holding only a fixed serialVersionUID.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 门店摄像头授权设置
 */
public class ShopVideoFieldVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
