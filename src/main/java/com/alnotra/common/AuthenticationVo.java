package com.alnotra.common;

/**
 * 登录实体类型
 */
public class AuthenticationVo {

    /**
     * 品牌下的门店(实体类型 2)
     */
    public static final int ENTITY_TYPE_BRSHOP = 2;
}
