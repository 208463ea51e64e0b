/*
 * Operating-mode bean that fills the INameItem selection contract from its own fields: getItemName
 * and getOrginName both return name, and getItemId returns id.
 */
package com.alnotra.common;

/**
 * 经营模式, 作为选择项时 id、名称即模式的 id、名称
 */
public class OpenShopModeVo implements INameItem {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getOrginName() {
        return name;
    }
}
