/*
 * A flat IMultiItem holding an id and a name. getItemId returns the id, while getItemName and
 * getOrginName both return the name. The check state and all IBind methods are stubs: their
 * getters return null and their setters do nothing.
 */
package com.alnotra.common;

/**
 * rap name数据
 * 
 */
public class NameItem implements IMultiItem
{
    
    private String id;

    private String name;
    
    /**
     * This constructor leaves id null, so getItemId returns null for items built with it.
     */
    public NameItem(String name)
    {
        super();
        this.name = name;
    }
    
    public NameItem(String id, String name)
    {
        super();
        this.id = id;
        this.name = name;
    }
    
    
    public String getId()
    {
        return id;
    }

    
    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String getItemId()
    {
        return id;
    }

    @Override
    public String getItemName()
    {
        return getName();
    }

    /**
     * No check state is stored, so this returns null whatever was passed to setCheckVal.
     */
    @Override
    public Boolean getCheckVal()
    {
        return null;
    }

    @Override
    public void setCheckVal(Boolean checkVal)
    {
        
    }

    @Override
    public String getOrginName()
    {
        return getName();
    }

    @Override
    public Object get(String key)
    {
        return null;
    }

    @Override
    public void set(String key, Object value)
    {
        
    }

    @Override
    public String getString(String key)
    {
        return null;
    }

    @Override
    public void setString(String key, String value)
    {
        
    }

    /**
     * This returns null instead of a copy, so callers get no clone.
     */
    @Override
    public Object cloneBind()
    {
        return null;
    }

    @Override
    public void doTrimBind()
    {
        
    }

}
