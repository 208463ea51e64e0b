/*
 * Abstract entity base that adds five string fields for a branch, with access by key. getString
 * and setString match a property name against each field in turn and hand any other key to the
 * parent class. doClone copies the parent's state, then these fields, into a given instance.
 */
package com.alnotra.common;

/**
 * 分公司基础类
 */
public abstract class BaseBranch extends BaseDiff {

    private static final long serialVersionUID = 1L;

    private String branchId;
    private String branchName;
    private String branchCode;
    private String address;
    private String tel;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * 根据属性存取值
     */
    @Override
    public String getString(String key) {
        // Keys are exact, case-sensitive field names: "branchName" returns the name, while
        // "BranchName" falls through to super.
        if ("branchId".equals(key)) {
            return branchId;
        }
        if ("branchName".equals(key)) {
            return branchName;
        }
        if ("branchCode".equals(key)) {
            return branchCode;
        }
        if ("address".equals(key)) {
            return address;
        }
        if ("tel".equals(key)) {
            return tel;
        }
        // A null key matches none of the checks above and goes to super.
        return super.getString(key);
    }

    /**
     * 根据属性存取值
     */
    @Override
    public void setString(String key, String value) {
        // Each match returns at once, so a branch key never reaches super; setString("tel", "123")
        // only sets tel.
        if ("branchId".equals(key)) {
            this.branchId = value;
            return;
        }
        if ("branchName".equals(key)) {
            this.branchName = value;
            return;
        }
        if ("branchCode".equals(key)) {
            this.branchCode = value;
            return;
        }
        if ("address".equals(key)) {
            this.address = value;
            return;
        }
        if ("tel".equals(key)) {
            this.tel = value;
            return;
        }
        super.setString(key, value);
    }

    protected void doClone(BaseBranch ret) {
        // Parent state is copied first. The five fields are then assigned by reference, which is
        // enough for Strings since they are immutable.
        super.doClone(ret);
        ret.branchId = this.branchId;
        ret.branchName = this.branchName;
        ret.branchCode = this.branchCode;
        ret.address = this.address;
        ret.tel = this.tel;
    }
}
