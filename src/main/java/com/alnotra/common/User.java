/*
 * Serializable bean for the logged-in shop user with getters and setters for id, name, role name
 * and the isSupper flag, a boxed Short that stays null until set, plus a fixed serialVersionUID.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 门店登录用户
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String roleName;
    private Short isSupper;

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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Short getIsSupper() {
        return isSupper;
    }

    public void setIsSupper(Short isSupper) {
        this.isSupper = isSupper;
    }
}
