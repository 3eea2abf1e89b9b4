// Stand-in for the Groupie list library's Item: one list row, laid out from getLayout() and
// filled by bind().
package com.xwray.groupie;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

    private final java.util.Map<String, Object> extras = new java.util.HashMap<>();

    public abstract int getLayout();

    /** Free-form values an item keeps for whoever draws the list (e.g. an inset marker). */
    public java.util.Map<String, Object> getExtras() {
        return extras;
    }

    public abstract void bind(VH viewHolder, int position);

    /** Columns this row takes in a grid of spanCount columns; the whole row unless overridden. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item<?> getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Item has one row, asked for " + position);
        return this;
    }

    private Runnable onChanged;

    @Override
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    /** Has the list bind this row again. */
    public void notifyChanged() {
        if (onChanged != null) onChanged.run();
    }
}
