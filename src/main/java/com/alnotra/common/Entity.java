/*
 * Default concrete entity: cloneBind creates a fresh Entity and lets the inherited doClone fill
 * it.
 */
package com.alnotra.common;

/**
 * <p>
 * Entity默认的实现类
 * </p>
 */
public class Entity extends BaseEntity implements ISignKey {

    private static final long serialVersionUID = 1L;

    public Object cloneBind() {
        Entity clone = new Entity();
        doClone(clone);
        return clone;
    }

}
