/*
 * Binds image entries into rounded thumbnails, loading each imgUrl into iv_img. The RoundLayout
 * with id item gets a 5 dp radius, converted to pixels with the adapter's context on every bind.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.ImageInfoBean;
import cn.tellazo.coach.widget.RoundLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class PicsAdapter extends BaseQuickAdapter<ImageInfoBean, BaseViewHolder> {

    public PicsAdapter(List<ImageInfoBean> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfoBean item) {
        ((RoundLayout) helper.getView(R.id.item)).setRoundLayoutRadius(DPUtils.dip2px(mContext, 5));
        LoadIamgeUtil.loadingImage(item.imgUrl, (ImageView) helper.getView(R.id.iv_img));
    }
}
