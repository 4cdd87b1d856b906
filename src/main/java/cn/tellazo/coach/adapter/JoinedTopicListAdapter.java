/*
 * Binds joined topics into rows with a rounded cover, the name between # marks, a hot or new
 * badge, and the post count. The radius is converted from 5 dp to pixels on each bind. is_hot
 * chooses the badge: 1 and 2 each set their own icon, while null, 0 and any other value leave both
 * badge views hidden.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.widget.RoundLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class JoinedTopicListAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public JoinedTopicListAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_joined_topic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        ((RoundLayout) helper.getView(R.id.rl_round)).setRoundLayoutRadius(DPUtils.dip2px(mContext, 5));
        LoadIamgeUtil.loadingImage(item.getCommunity_img(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_title, "#" + item.getCommunity_name() + "#");
        // Both badge views are hidden first and the switch below shows iv_type when needed, so a
        // recycled row does not keep an earlier badge.
        helper.setGone(R.id.iv_type_pic, false);
        helper.setGone(R.id.iv_type, false);
        Integer isHot = item.getIs_hot();
        // Null becomes 0 so the switch does not unbox a null Integer.
        isHot = isHot == null ? 0 : isHot;
        switch (isHot) {
            case 1:
                // setVisible brings back iv_type after setGone hid it; iv_type_pic is not shown
                // again in this method.
                helper.setVisible(R.id.iv_type, true);
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_topic_is_hot);
                break;
            case 2:
                helper.setVisible(R.id.iv_type, true);
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_hottopic_type_new);
                break;
            default:
        }
        helper.setText(R.id.tv_count, item.getPost_count() + "条动态");
    }
}
