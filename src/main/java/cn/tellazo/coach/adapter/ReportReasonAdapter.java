/*
 * Binds report reasons into rows of reason text and a select indicator. Only iv_select_state
 * reflects item.selected, so choosing a reason means changing that flag and rebinding the row.
 */
package cn.tellazo.coach.adapter;

import cn.tellazo.coach.model.ReportReasonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {

    public ReportReasonAdapter(List<ReportReasonBean> data) {
        super(R.layout.item_report_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReasonBean item) {
        helper.getView(R.id.iv_select_state).setSelected(item.selected);
        helper.setText(R.id.tv_name, item.reason);
    }
}
