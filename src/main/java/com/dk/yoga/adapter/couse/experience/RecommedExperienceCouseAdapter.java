/*
 * Extends the raw BaseAdapter with layout id 0 and a bind step that sets nothing on the holder.
 */
package com.dk.yoga.adapter.couse.experience;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.base.BaseAdapter;

public class RecommedExperienceCouseAdapter extends BaseAdapter {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
