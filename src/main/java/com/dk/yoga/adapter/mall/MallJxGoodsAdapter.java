/*
 * Binds string items into the goods row layout, which getLayoutId hands to BaseAdapter;
 * onBindViewHolder sets no data, so each row shows the layout as drawn.
 */
package com.dk.yoga.adapter.mall;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterMaillGoodGoodsBinding;

public class MallJxGoodsAdapter extends BaseAdapter<String, AdapterMaillGoodGoodsBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_maill_good_goods;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterMaillGoodGoodsBinding> holder, int position) {

    }
}
