// Stand-in for the Groupie list library's GroupAdapter: a RecyclerView adapter over the rows of its
// groups, flattened in order; one view type per row layout, clicks handed to an OnItemClickListener,
// and a span size lookup that asks each row for its width in a grid of spanCount columns.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every add, remove, clear and group change calls notifyDataSetChanged, where the library reports
 * only the rows that changed.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Group> groups = new ArrayList<>();
    private final Runnable groupChanged = this::notifyDataSetChanged;
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public void add(Group group) {
        group.setOnChanged(groupChanged);
        groups.add(group);
        notifyDataSetChanged();
    }

    public void remove(Group group) {
        if (groups.remove(group)) {
            group.setOnChanged(null);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        for (Group group : groups) group.setOnChanged(null);
        groups.clear();
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Item<?> getItem(int position) {
        int index = position;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (index < count) return group.getItem(index);
            index -= count;
        }
        throw new IndexOutOfBoundsException("Adapter has " + getItemCount() + " rows, asked for " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Always a plain GroupieViewHolder, where the library asks the item to create its own
        // holder.
        return (VH) new GroupieViewHolder(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Item item = getItem(position);
        // Set before bind, so a row that handles its own clicks in bind() keeps them.
        if (onItemClickListener != null) {
            OnItemClickListener listener = onItemClickListener;
            // Whenever a listener is set, every row gets it, where the library attaches it only to
            // items that report themselves clickable.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(item, view));
        }
        item.bind(holder, position);
    }
}
