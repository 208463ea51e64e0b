/*
 * Serializable type with no fields beyond its fixed serialVersionUID.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 触发弹窗的提示内容
 */
public class TipDialogVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
