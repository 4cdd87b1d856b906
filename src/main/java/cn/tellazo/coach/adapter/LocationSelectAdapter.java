/*
 * Binds location choices into rows of a name and an address. An entry flagged isHideLocationItem
 * stands for not showing a location: its name is replaced by a fixed label and the address line is
 * set to GONE, though its text is still set.
 */
package cn.tellazo.coach.adapter;

import android.view.View;

import cn.tellazo.coach.model.LocationInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;

import java.util.List;

public class LocationSelectAdapter extends BaseQuickAdapter<LocationInfoBean, BaseViewHolder> {

    public LocationSelectAdapter(List<LocationInfoBean> data) {
        super(R.layout.item_location_select_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationInfoBean item) {
        helper.setText(R.id.tv_name, item.isHideLocationItem ? "不显示" : item.name);
        helper.getView(R.id.tv_detail).setVisibility(item.isHideLocationItem ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_detail, item.address);
    }
}
