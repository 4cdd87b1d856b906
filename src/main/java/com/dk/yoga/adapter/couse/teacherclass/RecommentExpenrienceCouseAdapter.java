/*
 * Binds recommended trial courses, each with a cover image and a course name. Each row has a
 * request button that sends the course's uuid to the ToTykClick listener.
 */
package com.dk.yoga.adapter.couse.teacherclass;

import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterRecommedExpenrienceCouseBinding;
import com.dk.yoga.model.TasteCouseListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class RecommentExpenrienceCouseAdapter extends BaseAdapter<TasteCouseListModel, AdapterRecommedExpenrienceCouseBinding> {
    private ToTykClick toTykClick;

    public void setToTykClick(ToTykClick toTykClick) {
        this.toTykClick = toTykClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_recommed_expenrience_couse;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterRecommedExpenrienceCouseBinding> holder,  int position) {
        // Uses the first entry of cover_array when it has one, and falls back to the single cover
        // field only when the array is empty. The array itself must not be null.
        if(!data.get(position).getCover_array().isEmpty())
            LoadIamgeUtil.loadingImage(data.get(position).getCover_array().get(0),holder.vdb.ivCourseIcon);
        else
            LoadIamgeUtil.loadingImage(data.get(position).getCover(),holder.vdb.ivCourseIcon);

        holder.vdb.tvCouseName.setText(data.get(position).getCourse_name());
        // Only the request button gets a listener here, not the whole row. toTykClick must be set
        // before it is tapped.
        holder.vdb.tvRequest.setOnClickListener(new CustomOnClickListener(true) {
            @Override
            public void onClickNext(View view) {
                toTykClick.onItemClick(data.get(position).getUuid());
            }
        });
    }

    public interface ToTykClick{
        void onItemClick(String uuid);
    }
}
