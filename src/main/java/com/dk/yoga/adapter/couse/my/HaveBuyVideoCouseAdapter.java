/*
 * Binds purchased video courses into list rows, showing each course's name, first cover image and
 * a validity text, and opens the video player when a row is tapped. One adapter-wide flag marks
 * every row as expired: when it is set, each row shows an expired tag and a tap only shows a toast
 * instead of starting playback.
 */
package com.dk.yoga.adapter.couse.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.VideoPlayActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterHaveBuyVideoCouseBinding;
import com.dk.yoga.model.MyVideoListModel;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.ToastUtils;

public class HaveBuyVideoCouseAdapter extends BaseAdapter<MyVideoListModel.VideoListItem, AdapterHaveBuyVideoCouseBinding> {

    /**
     * Applies to all rows at once; the setter does not notify the adapter, so a change only shows
     * on the next bind.
     */
    private boolean isOverdueVideo;

    public void setOverdueVideo(boolean overdueVideo) {
        isOverdueVideo = overdueVideo;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterHaveBuyVideoCouseBinding> holder, int position) {
        // The tag is shown or hidden on every bind, so a recycled view always matches the flag.
        if (isOverdueVideo) {
            holder.vdb.tvOverdueTag.setVisibility(View.VISIBLE);
        } else {
            holder.vdb.tvOverdueTag.setVisibility(View.GONE);
        }

        holder.vdb.tvCouseName.setText(data.get(position).getName());

        // Only the first entry of imgs_array is used, so that list must hold at least one image.
        LoadIamgeUtil.loadingImage(data.get(position).getImgs_array().get(0), holder.vdb.ivCouseIcon);

        String validityTime;
        // show_type 1 gives a fixed no-limit label, 2 builds a text from the day count (day 30
        // gives "观看后30天"), and any other value shows end_time as it is.
        if (data.get(position).getShow_type() == 1) {
            validityTime = "不限制";
        } else if (data.get(position).getShow_type() == 2) {
            validityTime = "观看后" + data.get(position).getDay() + "天";
        } else {
            validityTime = data.get(position).getEnd_time();
        }
        holder.vdb.tvValidityTime.setText(validityTime);


        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (isOverdueVideo) {
                    ToastUtils.toastMessage("该视频已过期");
                } else {
                    // The player gets the URL and the title from the bundle under these two keys;
                    // nothing else about the course is passed.
                    Intent intent = new Intent(v.getContext(), VideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video_url_key", data.get(position).getUrl());
                    bundle.putString("video_title_key", data.get(position).getName());
                    intent.putExtras(bundle);
                    v.getContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_have_buy_video_couse;
    }
}
