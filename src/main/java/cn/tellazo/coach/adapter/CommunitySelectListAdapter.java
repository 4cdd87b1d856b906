/*
 * Binds each recommended community into a row with its logo, community name, coach name and member
 * count. The count is joined to a suffix, so setText gets text rather than an int it would read as
 * a resource id.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class CommunitySelectListAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public CommunitySelectListAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_community_select_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        LoadIamgeUtil.loadingImage(item.getCommunity_img(), (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_title, item.getCommunity_name());
        helper.setText(R.id.tv_name, item.getCoach_name());
        helper.setText(R.id.tv_count, item.getMember_count() + "人已加入");
    }
}
