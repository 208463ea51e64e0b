// Stand-in for the mapleslong MPAlertDialog's listener (not served), written from its callers:
// o is the dialog, position the button (see MPAlertDialog).
package com.mapleslong.widget.dialog;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
