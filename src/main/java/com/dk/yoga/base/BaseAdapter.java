/*
 * Base RecyclerView adapter that holds a list of items and inflates each row through data binding
 * from getLayoutId; subclasses only bind. update swaps the whole list, addMore appends and clear
 * empties it, and each then redraws every row.
 */
package com.dk.yoga.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：item 布局由 getLayoutId() 给出
 */
public abstract class BaseAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<V>> {

    /**
     * Starts as an empty list. update may replace it with null, which getItemCount treats as zero
     * items.
     */
    protected List<T> data = new ArrayList<>();

    protected abstract int getLayoutId();

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        V vdb = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new BaseViewHolder<>(vdb);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 刷新
     */
    public void update(List<T> list) {
        // Keeps the caller's list object rather than a copy, so later addMore and clear calls
        // change the caller's list too.
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addMore(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
