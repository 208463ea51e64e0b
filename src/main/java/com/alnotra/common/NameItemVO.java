/*
 * A node in a multi-level name tree, holding an id, a name, a checked flag and an array of child
 * nodes. The IMultiItem item id and both name accessors return the stored id and name. Unlike the
 * flat item, the check state is kept. The IBind key methods are stubs: they return null or ignore
 * their input.
 */
package com.alnotra.common;

/**
 * 名称多级树item
 * 
 */
public class NameItemVO implements IMultiItem
{
    
    private String id;

    private String name;
    
    /**
     * A primitive boolean, so a new node reads as unchecked (false) until setCheckVal is called.
     */
    private boolean checkVal;
    
    //子节点
    private NameItemVO[] nameItems;
    
    /**
     * All fields keep Java defaults: id, name and children are null, and checkVal is false.
     */
    public NameItemVO()
    {
        super();
    }
    
    public NameItemVO(String id, String name)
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

    
    /**
     * The stored array itself is returned, not a copy, so changes a caller makes to its elements
     * alter this node's children.
     */
    public NameItemVO[] getNameItems() {
		return nameItems;
	}

	public void setNameItems(NameItemVO[] nameItems) {
		this.nameItems = nameItems;
	}


    @Override
    public String getItemName()
    {
        return getName();
    }

    @Override
    public Boolean getCheckVal()
    {
        return checkVal;
    }

    @Override
    public void setCheckVal(Boolean checkVal)
    {
        // The Boolean is unboxed on assignment, so passing null throws NullPointerException.
        this.checkVal = checkVal;
        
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

    @Override
    public Object cloneBind()
    {
        return null;
    }

    @Override
    public void doTrimBind()
    {
        
    }

	@Override
	public String getItemId() {
		return getId();
	}

}
