/*
 * Shows course comments, one row per model in the inherited data list. Each row binds the avatar
 * loaded from its URL, the nickname, a star rating taken from the level, the store name, the
 * creation time and the comment text. The adapter_group_couse_comment layout supplies every view
 * through the generated binding.
 */
package com.dk.yoga.adapter.couse.group;

import androidx.annotation.NonNull;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterGroupCouseCommentBinding;
import com.dk.yoga.model.SchdulesCouseCommentModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class GroupCouseCommentAdapter extends BaseAdapter<SchdulesCouseCommentModel, AdapterGroupCouseCommentBinding> {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<AdapterGroupCouseCommentBinding> holder, int position) {
        // data is the list held by BaseAdapter, and each field below is read from the item at this
        // position.
        LoadIamgeUtil.loadingImage(data.get(position).getAvatar_url(), holder.vdb.ivUserIcon);
        holder.vdb.tvUserName.setText(data.get(position).getNick_name());
        // The rating bar shows the comment's level value.
        holder.vdb.simpleRatingBar.setRating(data.get(position).getLevel());
        holder.vdb.tvAddress.setText(data.get(position).getStore_name());
        holder.vdb.tvTime.setText(data.get(position).getCreate_time());
        holder.vdb.tvCommentContent.setText(data.get(position).getContent());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.adapter_group_couse_comment;
    }


}
