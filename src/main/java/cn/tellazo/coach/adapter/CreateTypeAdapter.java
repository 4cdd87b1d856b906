/*
 * Binds creation-type options as rows of names. Taps on rl_item go to the child-click listener.
 * Both the row's selected state and the check icon's visibility follow item.selected, so the
 * handler must change the bean and rebind for the look to change.
 */
package cn.tellazo.coach.adapter;

import android.view.View;

import cn.tellazo.coach.model.CreateTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class CreateTypeAdapter extends BaseQuickAdapter<CreateTypeBean, BaseViewHolder> {
    public CreateTypeAdapter(List<CreateTypeBean> data) {
        super(R.layout.item_create_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateTypeBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_name, item.name);
        helper.getView(R.id.rl_item).setSelected(item.selected);
        helper.getView(R.id.iv_select_state).setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
