/*
 * Shows a list of users with avatar, nickname and a follow-state button whose text and colors
 * depend on whether the list is a fans list or a following list. The caller sets the click
 * callback and the list kind through setFocuseUserInterface before rows bind. removeItem drops one
 * user by uuid and notifies the RecyclerView of that one row. Taps on the state button pass the
 * tapped row's model to the callback, so the caller decides what follow or unfollow action to
 * take.
 */
package com.dk.yoga.adapter.my;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.AdapterFansBinding;
import com.dk.yoga.model.FnasModel;
import com.dk.yoga.util.LoadIamgeUtil;

public class FansAdapter extends BaseAdapter<FnasModel, AdapterFansBinding> {

    private FocuseUserInterface focuseUserInterface;
    private boolean isFansAdapter;
    /**
     * Both values are read at bind or click time, so set them before the list shows; until then
     * isFansAdapter is false, which selects the following-list labels.
     */
    public void setFocuseUserInterface(FocuseUserInterface focuseUserInterface,boolean isFansAdapter){
        this.focuseUserInterface=focuseUserInterface;
        this.isFansAdapter=isFansAdapter;
    }

    /**
     * Removes only the first row whose uuid matches and notifies that single index; an unmatched
     * uuid changes nothing. TextUtils.equals treats two nulls as equal, so a null uuid removes the
     * first row whose uuid is null.
     */
    public void removeItem(String uuid){
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(uuid,data.get(i).getUuid())){
                data.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.adapter_fans;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterFansBinding> holder, int position) {
        LoadIamgeUtil.loadingImage(data.get(position).getAvatar_url(),holder.vdb.ivUserIcon);
        holder.vdb.tvUserName.setText(data.get(position).getNick_name());
        // In the fans list, focus_status 1 shows the mutual-follow label and any other value shows
        // the follow-back label; isFocuse is not read in this branch.
        if (isFansAdapter){
            //粉丝
            if (data.get(position).getFocus_status()==1){
                //互相关注
                holder.vdb.tvState.setTextColor(Color.parseColor("#3c4145"));
                holder.vdb.tvState.setBackgroundResource(R.mipmap.ic_details_01);
                holder.vdb.tvState.setText("互相关注");
            }else {
                //没互相关注
                holder.vdb.tvState.setTextColor(Color.parseColor("#f55556"));
                holder.vdb.tvState.setBackgroundResource(R.drawable.shape_fouces_hg_bg);
                holder.vdb.tvState.setText("回关");

            }

        }else {
            //关注

            if (data.get(position).getFocus_status()==1){
                //互相关注
                if (data.get(position).isFocuse()){
                    //已关注
                    holder.vdb.tvState.setTextColor(Color.parseColor("#3c4145"));
                    // In the following list both flags count: status 1 with isFocuse shows mutual,
                    // status 1 without it shows follow-back, and any other status shows followed
                    // or follow by isFocuse alone.
                    holder.vdb.tvState.setBackgroundResource(R.mipmap.ic_details_01);
                    holder.vdb.tvState.setText("互相关注");
                }else {
                    //没互相关注
                    holder.vdb.tvState.setTextColor(Color.parseColor("#f55556"));
                    holder.vdb.tvState.setBackgroundResource(R.drawable.shape_fouces_hg_bg);
                    holder.vdb.tvState.setText("回关");

                }
            }else {
                //已关注、关注
                if (data.get(position).isFocuse()){
                    //已关注
                    holder.vdb.tvState.setTextColor(Color.parseColor("#3c4145"));
                    holder.vdb.tvState.setBackgroundResource(R.mipmap.ic_details_01);
                    holder.vdb.tvState.setText("已关注");
                }else {
                    //未关注
                    holder.vdb.tvState.setTextColor(Color.parseColor("#f55556"));
                    holder.vdb.tvState.setBackgroundResource(R.drawable.shape_fouces_hg_bg);
                    holder.vdb.tvState.setText("关注");

                }
            }

        }

        // Reads the item at click time through the holder's current adapter position, so rows
        // shifted by removeItem still act on their own item.
        holder.vdb.tvState.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                int currentPosition = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while the row is being removed or is not yet laid
                // out, so the bounds check drops such taps instead of indexing out of range.
                if (focuseUserInterface!=null && currentPosition >= 0 && currentPosition < data.size()){
                    focuseUserInterface.onItemClick(data.get(currentPosition));
                }
            }
        });

    }
    /**
     * Receives the whole model of the tapped row; the adapter itself changes no follow state.
     */
    public interface FocuseUserInterface{
        void onItemClick(FnasModel fnasModel);
    }
}
