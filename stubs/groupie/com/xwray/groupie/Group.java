// Stand-in for the Groupie list library's Group: a run of list items (one Item, or a Section of
// groups) that a GroupAdapter shows in order.
package com.xwray.groupie;

public interface Group {

    int getItemCount();

    Item<?> getItem(int position);

    /** Tells the group whom to tell when its items change (its parent section or the adapter). */
    void setOnChanged(Runnable onChanged);
}
