/*
 * Serializable value type that declares no fields besides its serialization version.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 功能图标地址
 */
public class IconUrlVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
