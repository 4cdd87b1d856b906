/*
 * Binds string items into the hot-recommend row layout, which getLayoutId hands to BaseAdapter;
 * onBindViewHolder sets no data, so each row shows the layout as drawn.
 */
package com.dk.yoga.adapter.mall;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterMallHotRecommendBinding;

public class MallHotRecommendAdapter extends BaseAdapter<String, AdapterMallHotRecommendBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_mall_hot_recommend;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterMallHotRecommendBinding> holder, int position) {

    }
}
