/*
 * Binds community circle rows and, depending on mIsMine, shows either a join button or an arrow in
 * the same slot, along with the name, coach, member count and logo.
 */
package cn.tellazo.coach.adapter;

import android.widget.ImageView;

import cn.tellazo.coach.model.RecommendCommunityBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

/**
 * 社区列表
 */
public class CommunityListAdapter extends BaseQuickAdapter<RecommendCommunityBean, BaseViewHolder> {
    /**
     * True when the list holds the user's own circles; setVisible makes the hidden control
     * INVISIBLE, so the button and the arrow both keep their space.
     */
    private boolean mIsMine = false;
    public CommunityListAdapter(List<RecommendCommunityBean> data, boolean isMine) {
        super(R.layout.item_community_list, data);
        mIsMine = isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCommunityBean item) {
        helper.addOnClickListener(R.id.tv_join_btn);
        helper.setVisible(R.id.tv_join_btn, !mIsMine);
        helper.setVisible(R.id.iv_arrow, mIsMine);
        //标题
        helper.setText(R.id.tv_title, item.getCommunity_name());
        //社群教练
        helper.setText(R.id.tv_name, item.getCoach_name());
        //成员数
        helper.setText(R.id.tv_count, item.getMember_count()+"人已加入");
        //加入
        helper.getView(R.id.tv_join_btn).setSelected(item.getIs_join() == 0?true:false);
        // An is_join of 0 marks the button selected and labels it 加入; 1 shows 已加入, and any other
        // value shows 加入 unselected.
        helper.setText(R.id.tv_join_btn, item.getIs_join()==1?"已加入":"加入");

        //加载图片
        LoadIamgeUtil.loadingImageWithDefault(item.getCommunity_img(), (ImageView) helper.getView(R.id.iv_logo), R.mipmap.pic_defalut_net_error);
    }

    /**
     * Notifies the adapter so every visible row rebinds with the new mode.
     */
    public void setIsMine(boolean isMine) {
        mIsMine = isMine;
        notifyDataSetChanged();
    }
}
