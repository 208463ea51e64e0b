/*
 * String constants naming jump actions; each value equals its own field name.
 */
package com.alnotra.common;

public class JumpEvent {
    public final static String VERIFY_CLOSE = "VERIFY_CLOSE";// 关闭 辅助验证
    public final static String OPEN_SHOP = "OPEN_SHOP";
    public final static String PASSWORD_SET_ALL = "PASSWORD_SET_ALL";//设置登录和辅助密码
    public final static String PASSWORD_SET_ONLY = "PASSWORD_SET_ONLY";//设置辅助密码

}
