/*
 * Declares the abstract entity for rows of the ACTION table. It provides uppercase column-name
 * constants plus a field, getter and setter for each column, on top of the shared fields inherited
 * from Base. It adds no logic of its own, so equality, hashing, toString and cloning come from
 * Base's reflective implementations, which now also cover these fields. It does not override the
 * keyed get, set, getString or setString methods, so through those only the Base properties
 * resolve.
 */
package com.alnotra.common;

public abstract class BaseAction extends Base{
    /**
     * Like the constants in Base, these are database-style names, not the camelCase names of the
     * fields they correspond to.
     */
    public static final String TABLE_NAME = "ACTION";
    public static final String MODULEID = "MODULEID";
    public static final String PARENTID = "PARENTID";
    public static final String NAME = "NAME";
    public static final String CODE = "CODE";
    public static final String SYSTEMTYPEID = "SYSTEMTYPEID";//业务所属系统
    public static final String ISMENU = "ISMENU";//是否为目录
    public static final String ICON = "ICON";
    public static final String URLPATH = "URLPATH";
    public static final String REPORTPATH = "REPORTPATH";//报表路径
    public static final String SORTCODE = "SORTCODE";//排序码
    public static final String STATUS = "STATUS";//状态
    public static final String ISLOG = "ISLOG";//是否记录日志
    public static final String ISPRIVATE = "ISPRIVATE";//是否为系统私有模块
    public static final String MEMO = "MEMO";
    public static final String CASHTYPE = "CASHTYPE";
    public static final String ISUSERHIDE = "ISUSERHIDE";//是否用户隐藏

    /**
     * The id stays 1L, so adding, removing or retyping fields here changes the serialized form
     * without changing the id, and older serialized instances may then fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * moduleId, parentId and systemTypeId are held as String ids, the same type as Base's id.
     */
    private String moduleId;
    private String parentId;
    private String name;
    private String code;
    /**
     * The Short flags here (isMenu, isHide, isLog, isPrivate, isUserHide) share the type of
     * Base.TRUE and Base.FALSE, so comparing them with equals against those constants works
     * directly.
     */
    private Short isMenu;//是否为目录
    /**
     * isHide and demoUrl have no matching column-name constant above, unlike the other fields.
     */
    private Short isHide;//是否隐藏
    private String icon;
    private String urlPath;
    private String reportPath;
    /**
     * Being boxed, sortCode and status can be null, so code that sorts or compares them must
     * handle a missing value before unboxing.
     */
    private Integer sortCode;
    private Short status;
    private Short isLog;
    private Short isPrivate;
    private String memo;
    private Short cashType;
    private String demoUrl;
    private String systemTypeId;
    private Short isUserHide;//是否用户隐藏

    public Short getIsUserHide() {
        return isUserHide;
    }

    public void setIsUserHide(Short isUserHide) {
        this.isUserHide = isUserHide;
    }

    public Short getIsHide() {
        return isHide;
    }

    public void setIsHide(Short isHide) {
        this.isHide = isHide;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Short getIsMenu() {
        return isMenu;
    }

    public void setIsMenu(Short isMenu) {
        this.isMenu = isMenu;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public Integer getSortCode() {
        return sortCode;
    }

    public void setSortCode(Integer sortCode) {
        this.sortCode = sortCode;
    }

    public Short getIsLog() {
        return isLog;
    }

    public void setIsLog(Short isLog) {
        this.isLog = isLog;
    }

    public Short getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Short isPrivate) {
        this.isPrivate = isPrivate;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Short getCashType() {
        return cashType;
    }

    public void setCashType(Short cashType) {
        this.cashType = cashType;
    }

    public String getDemoUrl() {
        return demoUrl;
    }

    /**
     * Like every setter here, this stores the value as given with no trimming or checks;
     * Base.doTrimBind trims only id.
     */
    public void setDemoUrl(String demoUrl) {
        this.demoUrl = demoUrl;
    }
}
