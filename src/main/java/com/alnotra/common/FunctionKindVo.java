/*
 * Plain data holder for one group of functions: identity, validity and version fields, a display
 * name, a sort position, a kind type that separates side-bar groups from main-page groups, and the
 * list of FunctionVo entries in it. Nothing here sorts, filters or validates; the getters and
 * setters only store and return values.
 */
package com.alnotra.common;

import java.util.List;

public class FunctionKindVo {

    /**
     * Allowed values for kindType; the setter does not reject other numbers.
     */
    public static final int SIDE_BAR_TYPE = 0;
    public static final int MAIN_TYPE = 1;

    private String id;//功能区间列Id
    private int isValid;//是否有效
    private double createTime;//创建时间
    private double opTime;//操作时间
    private int lastVer;//操作版本
    private String name;//功能区间列名称
    private int kindType;//功能区间类型(SIDE_BAR_TYPE：侧边栏区间类型 MAIN_TYPE：主页面区间类型)
    private int entityType;//实体类型


    private int sortCode;//排序号
    /**
     * Stored by reference, so changing the passed list after setFunctionVoList also changes this
     * object's list; null until set.
     */
    private List<FunctionVo> functionVoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public double getCreateTime() {
        return createTime;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public double getOpTime() {
        return opTime;
    }

    public void setOpTime(double opTime) {
        this.opTime = opTime;
    }

    public int getLastVer() {
        return lastVer;
    }

    public void setLastVer(int lastVer) {
        this.lastVer = lastVer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKindType() {
        return kindType;
    }

    public void setKindType(int kindType) {
        this.kindType = kindType;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public List<FunctionVo> getFunctionVoList() {
        return functionVoList;
    }

    public void setFunctionVoList(List<FunctionVo> functionVoList) {
        this.functionVoList = functionVoList;
    }
}
