/*
 * Binds each teacher entry to a row showing avatar, name and introduction, and opens
 * PirvateCoachCouseActivity for that teacher when the row is tapped. Layout and view holder
 * creation come from BaseAdapter, so this class only fills the bound views and wires the click.
 */
package com.dk.yoga.adapter.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.privates.PirvateCoachCouseActivity;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterPersonalTrainerBinding;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class PersonalTrainerAdapter extends BaseAdapter<TeacherTeamModel, AdapterPersonalTrainerBinding> {
    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterPersonalTrainerBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getImg(),holder.vdb.ivUserIcon);

        holder.vdb.tvUserName.setText(data.get(position).getName());
        // An empty or null introduction falls back to a fixed placeholder text instead of leaving
        // the field blank.
        holder.vdb.tvDescribe.setText(TextUtils.isEmpty(data.get(position).getIntro()) ? "暂无简介" : data.get(position).getIntro());

        holder.itemView.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), PirvateCoachCouseActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the teacher through the "uuid_key" and
                // "is_hide_course" extras. Both are read from the list at the position captured
                // when this row was bound.
                bundle.putString("uuid_key",data.get(position).getUuid());
                bundle.putString("is_hide_course",data.get(position).getIs_hide_course());
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_personal_trainer;
    }
}
