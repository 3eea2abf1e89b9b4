// Stand-in for the Groupie list library's viewbinding BindableItem: an Item whose row is filled
// through the ViewBinding that initializeViewBinding() makes of the row view.
package com.xwray.groupie.viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewBinding> extends Item<GroupieViewHolder> {

    public abstract void bind(T viewBinding, int position);

    protected abstract T initializeViewBinding(View view);

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        bind(initializeViewBinding(viewHolder.itemView), position);
    }
}
