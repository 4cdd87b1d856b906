/*
 * Adapter for course-notice rows with string items whose binding sets no data, so each row shows
 * the layout as drawn; createTestList builds sample content for it.
 */
package com.dk.yoga.adapter.notice;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterCouseNoticeBinding;

import java.util.ArrayList;
import java.util.List;

public class CouseNoticeAdapter extends BaseAdapter<String, AdapterCouseNoticeBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_couse_notice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCouseNoticeBinding> holder, int position) {

    }

    /**
     * 测试数据
     */
    public List<String> createTestList() {
        // Returns a new list of the ten strings "0" through "9", one per loop index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
