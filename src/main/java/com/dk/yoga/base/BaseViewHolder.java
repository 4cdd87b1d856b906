/*
 * Row holder that keeps the row's data binding in vdb, so adapters fill rows through its generated
 * fields. The binding's root is the row view.
 */
package com.dk.yoga.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public V vdb;

    public BaseViewHolder(@NonNull V vdb) {
        super(vdb.getRoot());
        this.vdb = vdb;
    }
}
