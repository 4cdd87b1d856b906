/*
 * Shows a coach's photo URLs as image cells, each loading one URL from the adapter data; tapping
 * any cell opens the image viewer with the whole list of photos.
 */
package com.dk.yoga.adapter.couse.privates;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterCoachPhotoBinding;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.ArrayList;

public class CoachPhotoAdapter extends BaseAdapter<String, AdapterCoachPhotoBinding> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterCoachPhotoBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position), holder.vdb.ivPhotoImage);

        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), ShowImageActivity.class);
                // The viewer gets a copy of every URL rather than the tapped position, because
                // putStringArrayListExtra needs an ArrayList and the data is copied into one.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(data);
                intent.putStringArrayListExtra("list_url", list);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_coach_photo;
    }
}
