/*
 * Turns a flat array of items into rows for a list whose section headers stay pinned. An item of
 * type 1 opens a section, and every other type is a row within the current section.
 * generateDataset fills the ArrayAdapter and adds each header only once, just before its first row
 * or just before the next header. It stamps every item with a running list position and a section
 * index, and the view-type methods tell the list to pin only type 1.
 */
package com.alnotra.common;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Adapter for a pinned-section list; type 1 items are section headers.
 */
public abstract class BasePinnedAdapter extends
        ArrayAdapter<Item> implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Kept for subclasses; BasePinnedBlackAdapter uses it to get a LayoutInflater.
     */
    public Context context;

    public BasePinnedAdapter(Context context, Item[] _items) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1);
        this.context = context;
        // Runs inside the constructor, so a subclass override executes before that subclass's own
        // field initializers and constructor body, and must not rely on them.
        generateDataset(_items, true);
    }

    protected void generateDataset(Item[] _items, boolean clear) {
        if (clear){
            clear();
        }
        // Example: input H1, a, b, H2, H3, c (H is type 1) yields H1', a, b, H2', H3', c, where
        // the primed headers are cloneBind results. H1' and H3' get havaChild true and H2' false.
        // Sections run 0,0,0,1,2,2 and list positions 0 to 5 follow input order. Rows before any
        // header keep section -1 and get no header.
        int listPosition = 0;
        int sectionPosition = -1;
        Item head = null;
        boolean isFirst = true;
        boolean headClear = false;
        for (Item item : _items) {
            if (item.getType() != 1) {
                // first child of a section: emit its header before it
                if (!headClear && head != null) {
                    head.setHavaChild(true);
                    add(head);
                    headClear = true;
                }
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;
                add(item);
            } else {
                // previous section had no children: emit its header now
                if (!headClear && !isFirst) {
                    head.setHavaChild(false);
                    add(head);
                }
                sectionPosition++;
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;

                // Positions are set on the input item before cloneBind is called, and the header
                // added to the list is the object this call returns.
                head = item.cloneBind();
                headClear = false;
                isFirst = false;
            }
        }
        // Flushes a header still pending when the input ends, as when the last item is a header.
        if (!headClear && head!=null) {
            head.setHavaChild(false);
            add(head);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's raw type, which ListView expects to lie in 0 to getViewTypeCount() -
        // 1, here 0 or 1.
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    /**
     * Hook for subclasses.
     */
    protected void onSectionAdded(Item item, int sectionPosition) {
    }

    /**
     * Hook for subclasses.
     */
    protected void prepareSections(int sectionsNumber) {
    }

}
