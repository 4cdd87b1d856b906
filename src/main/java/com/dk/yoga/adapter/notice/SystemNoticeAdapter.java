/*
 * Fills each system-notice row with the model's title, push time and content. Tapping a row opens
 * WebViewActivity with the notice content under a fixed screen title, so the list needs no
 * callback from its owner.
 */
package com.dk.yoga.adapter.notice;

import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.other.WebViewActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterSystemNoticeBinding;
import com.dk.yoga.model.SystemNoticesListModel;

public class SystemNoticeAdapter extends BaseAdapter<SystemNoticesListModel, AdapterSystemNoticeBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterSystemNoticeBinding> holder, int position) {
        holder.vdb.tvNoticeContent.setText(data.get(position).getContent());
        holder.vdb.tvNoticeTime.setText(data.get(position).getPush_time());
        holder.vdb.tvNoticeTitle.setText(data.get(position).getName());
        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // Passes the same content text the row shows to WebViewActivity.startContent,
                // together with a fixed title for the screen.
                WebViewActivity.startContent(v.getContext(),data.get(position).getContent(),"系统通知");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_system_notice;
    }
}
