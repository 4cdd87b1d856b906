/*
 * Shows hot topics as a multi-type list of normal topic rows with an optional badge, plus a
 * see-more row. Each bean's getItemType picks the layout registered in the constructor, and
 * convert branches on the same value.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.HotTopicBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class HotTopicAdapter extends BaseMultiItemQuickAdapter<HotTopicBean, BaseViewHolder> {

    /**
     * These values key the layouts registered below, so they must match what
     * HotTopicBean.getItemType returns.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MORE = 2;

    public HotTopicAdapter(List<HotTopicBean> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.item_hot_topic);
        addItemType(TYPE_MORE, R.layout.item_topic_see_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicBean item) {
        //普通主题
        if (item.getItemType() == TYPE_NORMAL) {
            helper.addOnClickListener(R.id.item);
            // The badge is hidden first and only types 1 and 2 show it, so a recycled row of any
            // other type has no badge.
            helper.setGone(R.id.iv_type, false);
            // A null type is written back to the bean as 0, because switching on a null Integer
            // would throw on unboxing.
            if (item.type == null) {
                item.type = 0;
            }
            switch (item.type) {
                case 1:
                    ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_topic_is_hot);
                    helper.setGone(R.id.iv_type, true);
                    break;
                case 2:
                    ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.ic_hottopic_type_new);
                    helper.setGone(R.id.iv_type, true);
                    break;
                default:
            }
            helper.setText(R.id.tv_title, item.name);
        }
        //查看更多
        else {
            helper.addOnClickListener(R.id.tv_seeMore);
        }
    }
}
