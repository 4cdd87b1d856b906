package com.dk.yoga.adapter.notice;

import com.dk.yoga.R;
import com.dk.yoga.base.BaseAdapter;
import com.dk.yoga.base.BaseViewHolder;
import com.dk.yoga.databinding.AdapterCouseNoticeBinding;

/**
 * Binds nothing per row; each String item only adds one copy of the static layout.
 */
public class CouseNoticeAdapter extends BaseAdapter<String, AdapterCouseNoticeBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.adapter_couse_notice;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AdapterCouseNoticeBinding> holder, int position) {

    }
}
