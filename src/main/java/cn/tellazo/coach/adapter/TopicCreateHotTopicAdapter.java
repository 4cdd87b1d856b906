/*
 * Binds hot topics offered during topic creation as rows showing only the community name between #
 * marks; for example, a name Yoga shows as #Yoga#.
 */
package cn.tellazo.coach.adapter;

import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class TopicCreateHotTopicAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    public TopicCreateHotTopicAdapter(List<RecommendCommunityBean> data) {
        super(R.layout.item_topic_create_hot_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        helper.setText(R.id.tv_name, "#" + item.getCommunity_name() + "#");
    }
}
