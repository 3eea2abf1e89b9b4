// Stand-in for the Groupie list library's Section: an optional header followed by a list of groups,
// shown as one flat run of rows; with hide-when-empty set, the header goes when no rows follow it.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every change, even adding one row, reaches onChanged as one Runnable call with no position or
 * count, unlike Groupie, whose Section reports ranged insert, remove and change notifications to
 * its observers.
 */
public class Section implements Group {

    private final List<Group> children = new ArrayList<>();
    private Group header;
    private boolean hideWhenEmpty;
    private Runnable onChanged;
    private final Runnable childChanged = this::changed;

    public Section() {
    }

    public Section(Collection<? extends Group> groups) {
        addAll(groups);
    }

    public void add(Group group) {
        group.setOnChanged(childChanged);
        children.add(group);
        changed();
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) group.setOnChanged(childChanged);
        children.addAll(groups);
        changed();
    }

    public void remove(Group group) {
        if (children.remove(group)) {
            group.setOnChanged(null);
            changed();
        }
    }

    public void clear() {
        for (Group group : children) group.setOnChanged(null);
        children.clear();
        changed();
    }

    /** Replaces the groups below the header with the given ones. */
    public void update(Collection<? extends Group> groups) {
        // Unlike Groupie, which diffs the old and new groups with DiffUtil, this stub drops all
        // children and re-adds the new ones, reporting a single whole change.
        for (Group group : children) group.setOnChanged(null);
        children.clear();
        addAll(groups);
    }

    public Group getHeader() {
        return header;
    }

    public void setHeader(Group header) {
        if (this.header != null) this.header.setOnChanged(null);
        this.header = header;
        if (header != null) header.setOnChanged(childChanged);
        changed();
    }

    public boolean isHideWhenEmpty() {
        return hideWhenEmpty;
    }

    public void setHideWhenEmpty(boolean hideWhenEmpty) {
        this.hideWhenEmpty = hideWhenEmpty;
        changed();
    }

    private int bodyCount() {
        int count = 0;
        for (Group group : children) count += group.getItemCount();
        return count;
    }

    private boolean headerShown() {
        return header != null && !(hideWhenEmpty && bodyCount() == 0);
    }

    @Override
    public int getItemCount() {
        int body = bodyCount();
        if (hideWhenEmpty && body == 0) return 0;
        return (header != null ? header.getItemCount() : 0) + body;
    }

    @Override
    public Item<?> getItem(int position) {
        int index = position;
        if (headerShown()) {
            if (index < header.getItemCount()) return header.getItem(index);
            index -= header.getItemCount();
        }
        for (Group group : children) {
            int count = group.getItemCount();
            if (index < count) return group.getItem(index);
            index -= count;
        }
        throw new IndexOutOfBoundsException("Section has " + getItemCount() + " rows, asked for " + position);
    }

    @Override
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    private void changed() {
        if (onChanged != null) onChanged.run();
    }
}
