/*
 * Lists coaches with avatar, name and intro, and forwards a tapped coach's uuid to a callback set
 * by the owning screen instead of navigating by itself.
 */
package com.dk.yoga.adapter.couse.privates;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterFreePrivateCoachCouseBinding;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class FreeModelPirvateCoachCouseAdapter extends BaseAdapter<TeacherTeamModel, AdapterFreePrivateCoachCouseBinding> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private CoachItemClick coachItemClick;

    public void setCoachItemClick(CoachItemClick coachItemClick) {
        this.coachItemClick = coachItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterFreePrivateCoachCouseBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getImg(), holder.vdb.ivUserIcon);
        holder.vdb.tvUserName.setText(data.get(position).getName());
        // An empty or null intro is replaced by a fixed no-intro label.
        holder.vdb.tvJs.setText(TextUtils.isEmpty(data.get(position).getIntro()) ? "暂无简介" : data.get(position).getIntro());

        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // The uuid is read from the data when the tap happens, using the position captured
                // at bind time.
                if (coachItemClick != null)
                    coachItemClick.onItemCick(data.get(position).getUuid());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_free_private_coach_couse;
    }

    /**
     * Receives the uuid of the coach whose row was tapped; the owner decides what to open.
     */
    public interface CoachItemClick {
        void onItemCick(String uuid);
    }
}
