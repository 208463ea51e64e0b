/*
 * Builds the same sectioned row list as its parent but treats types 1 and -1 as section headers.
 * It ends the list with one extra item of type 2, drawn from a fixed layout. Rows of types 0, 1
 * and -1 are drawn by the subclass through getAdapterView.
 */
package com.alnotra.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import phone.rest.zmsoft.common.R;

/**
 * Pinned-section adapter that treats types 1 and -1 as section headers and
 * appends a trailing blank item of type 2.
 */
public abstract class BasePinnedBlackAdapter extends
        BasePinnedAdapter {


    public BasePinnedBlackAdapter(Context context, Item[] _items) {
        super(context,_items);
    }

    @Override
    protected void generateDataset(Item[] _items,boolean clear) {
        if (clear){
            clear();
        }
        int listPosition = 0;
        int sectionPosition = -1;
        Item head = null;
        boolean isFirst = true;
        boolean headClear = false;
        for (Item item : _items) {
            // A -1 item groups rows just like a 1 item. getItemViewType returns -1 for it, which
            // equals AdapterView.ITEM_VIEW_TYPE_IGNORE, and isItemViewTypePinned pins only type 1.
            if (item.getType() != 1 && item.getType() != -1) {
                if (!headClear && head != null) {
                    head.setHavaChild(true);
                    add(head);
                    headClear = true;
                }
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;
                add(item);
            } else {
                if (!headClear && !isFirst) {
                    head.setHavaChild(false);
                    add(head);
                }
                sectionPosition++;
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;

                head = item.cloneBind();
                headClear = false;
                isFirst = false;
            }
        }
        if (!headClear  && head!=null) {
            head.setHavaChild(false);
            add(head);
        }
        Item last = new Item(2, null);
        // The trailing item takes the last section index and the next unused list position,
        // without advancing the counter.
        last.sectionPosition = sectionPosition;
        last.listPosition = listPosition;
        last.havaChild = false;
        add(last);
    }

    @Override
    public int getViewTypeCount() {
        // Covers view types 0, 1 and the trailing 2.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        if (item.type == 1 || item.type == 0 || item.getType() == -1) {
            return getAdapterView(position,convertView,parent);
        } else {
            // Any type other than 0, 1 and -1, including the trailing 2, gets a freshly inflated
            // view, and convertView is not reused.
            return LayoutInflater.from(context).inflate(R.layout.widget_black_item,parent,false);
        }
    }

    /**
     * Called only for types 0, 1 and -1; subclasses draw both rows and headers here.
     */
    abstract protected View getAdapterView(int position,View convertView,ViewGroup parent);

}
