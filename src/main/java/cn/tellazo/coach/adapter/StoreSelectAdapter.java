/*
 * Inflates store-select rows from their layout but binds no data, so each row shows only what the
 * layout itself defines.
 */
package cn.tellazo.coach.adapter;

import cn.tellazo.coach.model.StoreInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class StoreSelectAdapter extends BaseQuickAdapter<StoreInfoBean, BaseViewHolder> {

    public StoreSelectAdapter(List<StoreInfoBean> data) {
        super(R.layout.item_store_select_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoBean item) {
    }
}
