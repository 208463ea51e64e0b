/*
 * Model for a list row: type selects the row kind (RECOMMEND, ITEM, SECTION or BLACK), title is
 * the fixed label, and the other public fields carry content, an image id or icon URL, an item id,
 * positions, visibility and extra params. Constructors set different subsets; fields they skip
 * keep Java defaults, with visible and havaChild starting false and params null.
 */
package com.alnotra.common;

import java.util.ArrayList;
import java.util.List;

public class Item {
    /**
     * Fixed at construction; compare it against RECOMMEND, ITEM, SECTION or BLACK below.
     */
    public final int type;                     //type
    public final String title;                 //标题
    public int imageid;
    public String itemid;
    public String titleExtend;                 // 标题扩展
    public int sectionPosition;
    public int listPosition;
    public String content;
    /**
     * Null unless the varargs constructor or setObjects ran; both replace it with a fresh list.
     */
    public List<Object> params;
    /**
     * Boxed, so setVisible(null) makes isVisible return null, and unboxing that at a caller would
     * throw.
     */
    public Boolean visible = false;
    public String iconUrl;
    public Boolean havaChild=false;


    public void setHavaChild(Boolean havaChild) {
        this.havaChild = havaChild;
    }

    /**
     * Holds FunctionVo objects, kept apart from childFunction, which holds strings; the two are
     * set independently.
     */
    private List<FunctionVo> childFunctions;

    public static final int RECOMMEND = -1;
    public static final int ITEM = 0;
    public static final int SECTION = 1;
    public static final int BLACK = 2;

    public Item(int type, String title) {
        this.type = type;
        this.title = title;
    }
    public Item(int type, String title, String content, int imageid) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.imageid = imageid;
    }
    public Item(int type, String title, String content, int imageid, String itemid) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.imageid = imageid;
        this.itemid = itemid;
    }

    public Item(int type, String title, String content, int imageid, String itemid, String titleExtend) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.imageid = imageid;
        this.itemid = itemid;
        this.titleExtend = titleExtend;
    }

    /**
     * Always allocates params, so it is an empty list rather than null when no objects or a null
     * array are given; for example new Item(ITEM, "a", null, 0, "x", true) leaves params with size
     * 0.
     */
    public Item(int type, String title, String content, int imageid, String itemid, boolean visible, Object... objects) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.imageid = imageid;
        this.itemid = itemid;
        this.visible = visible;
        this.params = new ArrayList<>();
        if (objects != null && objects.length > 0) {
            for (Object object : objects) {
                this.params.add(object);
            }
        }
    }

    /**
     * Sets iconUrl instead of imageid, which stays 0.
     */
    public Item(int type, String title, String content, String iconUrl, String itemid) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.iconUrl = iconUrl;
        this.itemid = itemid;
    }

    /**
     * Copies only the listed fields; titleExtend, childFunction, childFunctions and plateEntityId
     * stay at their defaults in the copy.
     */
    public Item cloneBind() {
        Item item = new Item(type, title);
        item.content = this.content;
        item.havaChild = this.havaChild;
        item.itemid = this.itemid;
        // Shares the same list object, so changes made through either item's params show in both.
        item.params = this.params;
        item.imageid = this.imageid;
        item.sectionPosition = this.sectionPosition;
        item.listPosition = this.listPosition;
        item.visible = this.visible;
        item.iconUrl = this.iconUrl;
        return item;
    }

    /**
     * Replaces params with a new list of the given objects instead of appending; passing nothing
     * leaves it empty.
     */
    public void setObjects(Object... objects) {
        this.params = new ArrayList<>();
        if (objects != null && objects.length > 0) {
            for (Object object : objects) {
                this.params.add(object);
            }
        }

    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getImageid() {
        return imageid;
    }

    public List<Object> getParams() {
        return params;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public int getListPostion() {
        return listPosition;
    }

    /**
     * Display text is the title alone; content and titleExtend are not included.
     */
    @Override
    public String toString() {
        return title;
    }


    public Boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getTitleExtend() {
        return titleExtend;
    }

    public void setTitleExtend(String titleExtend) {
        this.titleExtend = titleExtend;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private List<String> childFunction;

    public List<String> getChildFunction() {
        return childFunction;
    }

    public void setChildFunction(List<String> childFunction) {
        this.childFunction = childFunction;
    }

    private String plateEntityId;

    public String getPlateEntityId() {
        return plateEntityId;
    }

    public void setPlateEntityId(String plateEntityId) {
        this.plateEntityId = plateEntityId;
    }

    public List<FunctionVo> getChildFunctions() {
        return childFunctions;
    }

    public void setChildFunctions(List<FunctionVo> childFunctions) {
        this.childFunctions = childFunctions;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }
}
