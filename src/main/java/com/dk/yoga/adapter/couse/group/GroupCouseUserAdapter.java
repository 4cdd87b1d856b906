/*
 * Binds one row per SubCouseUserListModel from BaseAdapter's data list: avatar image, nickname, a
 * sign line and a gender icon.
 */
package com.dk.yoga.adapter.couse.group;

import android.text.TextUtils;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterGroupCouseUserBinding;
import com.dk.yoga.model.SubCouseUserListModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class GroupCouseUserAdapter extends BaseAdapter<SubCouseUserListModel, AdapterGroupCouseUserBinding> {


    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterGroupCouseUserBinding> holder, int i) {
        LoadIamgeUtil.loadingImage(data.get(i).getAvatar_url(), holder.vdb.ivUserIcon);
        holder.vdb.tvUserName.setText(data.get(i).getNick_name());
        String sign = data.get(i).getRemark();
        // The sign falls back from remark to signature to a fixed placeholder, each step taken
        // when the text before it is null or empty.
        if (TextUtils.isEmpty(sign)){
            sign = data.get(i).getSignature();
        }
        if (TextUtils.isEmpty(sign)){
            sign = "这家伙很懒，什么都没留下来";
        }
        holder.vdb.tvUserSign.setText(sign);
        // Gender "1" selects the _02 icon; any other value, null included, selects _01.
        holder.vdb.ivUserSex.setImageResource(TextUtils.equals("1", data.get(i).getGender()) ? R.mipmap.ic_details_gender_02 : R.mipmap.ic_details_gender_01);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_group_couse_user;
    }
}
