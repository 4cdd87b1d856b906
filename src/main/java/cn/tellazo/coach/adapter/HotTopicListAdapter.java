/*
 * Binds topics into rows showing the community name between # marks, its post count as a
 * discussion line, and a hot or new badge. The badge is hidden before the switch and shown only
 * for is_hot 1 or 2.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class HotTopicListAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public HotTopicListAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_hot_topic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        helper.setText(R.id.tv_name, "#" + item.getCommunity_name() + "#");
        helper.setText(R.id.tv_subTitle, item.getPost_count() + "人正在讨论");
        helper.setVisible(R.id.iv_type, false);
        Integer isHot = item.getIs_hot();
        // Null is mapped to 0 because switching on a null Integer throws on unboxing. Both 0 and
        // any unknown value leave the badge hidden.
        isHot = isHot == null ? 0 : isHot;
        switch (isHot) {
            case 1:
                helper.setVisible(R.id.iv_type, true);
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_topic_is_hot);
                break;
            case 2:
                helper.setVisible(R.id.iv_type, true);
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_hottopic_type_new);
                break;
            default:
        }
    }

}
