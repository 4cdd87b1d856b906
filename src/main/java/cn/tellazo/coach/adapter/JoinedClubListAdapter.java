/*
 * Binds joined clubs into rows with a rounded community image and the community name. The corner
 * radius is reapplied on every bind, converted from 5 dp to pixels with the adapter's context.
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

public class JoinedClubListAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public JoinedClubListAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_joined_club_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        ((RoundLayout) helper.getView(R.id.rl_round)).setRoundLayoutRadius(DPUtils.dip2px(mContext, 5));
        LoadIamgeUtil.loadingImage(item.getCommunity_img(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getCommunity_name());
    }
}
