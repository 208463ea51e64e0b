/*
 * Shop properties a concrete shop supplies: ids, name, code, spelling, expiry, and Short-coded
 * init, join mode and status values.
 */
package com.alnotra.common;

/**
 * 封装商铺属性的接口，具体商铺需要实现该接口<br/>
 */

public interface IShop {

    String getSpId();

    String getName();

    String getCode();

    String getId();

    String getBrandId();

    String getProductId();

    Short getIsInit();

    Short getJoinMode();

    String getSpell();

    String getExpire();

    Short getStatus();
}
