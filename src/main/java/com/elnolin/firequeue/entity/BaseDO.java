package com.elnolin.firequeue.entity;

import com.elnolin.firequeue.utils.GsonUtils;

import java.io.Serializable;

/**
 * Base of the entities. They are Serializable so they can travel in a Bundle, and toString gives
 * their JSON, which is what AppSetting stores and reads back.
 */
public class BaseDO implements Serializable {

    @Override
    public String toString() {
        return GsonUtils.gson().toJson(this);
    }
}
