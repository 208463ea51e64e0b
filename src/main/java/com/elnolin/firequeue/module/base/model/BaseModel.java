/*
 * Gives every subclass a toString that renders the object as JSON through the shared Gson
 * instance.
 */
package com.elnolin.firequeue.module.base.model;

import com.google.gson.Gson;
import com.elnolin.firequeue.utils.GsonUtils;

public class BaseModel {
    @Override
    public String toString() {
        Gson gson = GsonUtils.gson();
        return gson.toJson(this);
    }
}
