/*
 * List adapter over strings whose rows inflate adapter_dynamic_notice but bind nothing, so every
 * row shows the layout exactly as designed.
 */
package com.dk.yoga.adapter.notice;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterDynamicNoticeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态消息
 */
public class DynamicNoticeAdapter extends BaseAdapter<String, AdapterDynamicNoticeBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_dynamic_notice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterDynamicNoticeBinding> holder, int position) {

    }

    /**
     * 测试数据
     */
    public List<String> createTestList() {
        // Builds the ten strings "0" to "9" without touching the adapter's data. A caller must
        // pass the result to update or addMore for it to appear.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
