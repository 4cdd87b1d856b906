/*
 * Binds community categories into a tab-like list where the selected entry is highlighted. The
 * selected flag drives the row's selected state, a 15sp versus 13sp name size, and the dot's
 * visibility. Taps on rl_item go to the child-click listener, which must update the flags and
 * rebind.
 */
package cn.tellazo.coach.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.coach.model.CommunityCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class HotTopicTypeAdapter extends BaseQuickAdapter<CommunityCategoryBean, BaseViewHolder> {

    public HotTopicTypeAdapter(List<CommunityCategoryBean> data) {
        super(R.layout.item_hot_topic_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCategoryBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.getView(R.id.rl_item).setSelected(item.selected);
        helper.setText(R.id.tv_name, item.getCategory_name());
        ((TextView) helper.getView(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.selected ? 15 : 13);
        helper.getView(R.id.tv_dot).setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }

}
