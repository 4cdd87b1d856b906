/*
 * Binds recommended communities into rounded cards with a cover, a name and a member count. The
 * network-error image is passed as the cover's default. The count is joined to a suffix, so
 * setText gets text rather than a resource id.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.widget.RoundLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class RecommendCommunityAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public RecommendCommunityAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_recommend_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        RoundLayout roundLayout = helper.getView(R.id.round_layout);
        roundLayout.setRoundLayoutRadius(10);
        LoadIamgeUtil.loadingImageWithDefault(item.getCommunity_img(), (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.pic_defalut_net_error);
        helper.setText(R.id.tv_name, item.getCommunity_name());
        helper.setText(R.id.tv_joined_count, item.getMember_count() + "人加入");
    }
}
