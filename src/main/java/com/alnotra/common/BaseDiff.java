/*
 * Adds a store entity id to Base and hooks it into each of Base's generic chains: cloning,
 * trimming, and reading or writing a property by name. Every by-name override handles only the key
 * "entityId" and passes any other key to the matching super method. A subclass extends a chain the
 * same way, by testing its own keys first and then calling super. doClone copies the field after
 * super has copied the inherited state.
 */
package com.alnotra.common;

/**
 * <p>公共模型Base的扩展Base，增加共有属性或方法</p>
 * <p>如果extend到实体，则实体相应获得此类的属性和方法，如果在其他自定义的类中extend，则达到创建类似实体VO目的，用作bind定义属性</p>
 */

public abstract class BaseDiff extends Base {

    private static final long serialVersionUID = 1L;

    public static final String ENTITYID = "ENTITYID";

    /**
     * 当前 店铺Id
     */
    private String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    protected void doClone(BaseDiff to) {
        super.doClone(to);
        to.entityId = this.entityId;
    }

    /**
     *
     * <p>功能描述：基类的trim方法</p>
     *
     * <p>使用说明:用户在调用基类的trim方法时,本方法trim基类属性,如需trim基类方法的父类属性,
     * 需调用父类的trim方法对其属性进行trim直至最父类.
     * </p>
     *
     */
    public void doTrimBind() {
        super.doTrimBind();
        // Trims in place after the parent's trim; a null value stays null.
        this.entityId = entityId != null ?entityId.trim():entityId;
    }

    /**
     * <p>功能描述：根据属性名称获得属性值</p>
     *
     * <p>使用说明:用户在调用基类的get方法时,本方法将返回基类属性的数据,
     * 如需返回此类属性的父类的数据，需调用父类的的get方法以获得此类属性的父类属性的数据
     * </p>
     *
     */
    public Object get(String beanId) {
        // The key match is exact and case-sensitive. For example, "entityid" falls through to
        // super.
        if("entityId".equals(beanId))
            return entityId;
        return super.get(beanId);
    }

    /**
     * <p>功能描述：set定义的数据属性</p>
     *
     * <p>使用说明：用户在调用基类的set方法时，本方法法将进行基类属性的数据封装,
     * 如需封装此类所属父类的数据属性，需在本方法的else分支处调用父类的set方法
     * 以封装此类的父类的数据属性.
     * </p>
     *
     * @param beanId 属性名称
     * @param val    属性值
     */
    public void set(String beanId, Object val) {
        if("entityId".equals(beanId)){
            // The value is cast to String, so a non-String value for this key throws
            // ClassCastException.
            this.entityId = (String)val;
            return ;
        }
        super.set(beanId, val);
    }

    /**
     * <p>功能描述：根据属性名称获得属性值</p>
     *
     * <p>使用说明:用户在调用基类的get方法时,本方法将返回基类属性的数据,
     * 如需返回此类属性的父类的数据，需调用父类的的get方法以获得此类属性的父类属性的数据
     * </p>
     *
     */
    public String getString(String beanId) {
        if("entityId".equals(beanId))
            return (String)entityId;
        return super.getString(beanId);
    }


    /**
     * <p>功能描述：根据属性名称设置属性值</p>
     *
     * <p>使用说明:用户在调用基类的setString方法时,本方法将设置基类属性的数据,
     * 如需设置此类属性的父类的数据，需调用父类的setString方法
     * </p>
     *
     */
    public void setString(String beanId , String data) {
        if("entityId".equals(beanId)){
            this.entityId = data;
            return ;
        }
        super.setString(beanId, data);
    }


}
