/*
 * Binds community members into rows with an avatar, a name, and either a delete or a follow
 * button. The mode comes from mIsManage, which is set in the constructor and changed through
 * setIsManage. On each bind the signed-in user is read from MMKVManager, and that user's own row
 * shows neither button. Without a user object, the row uses the member's own nickname and avatar.
 */
package cn.tellazo.coach.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.tellazo.coach.model.MemberInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberInfoBean, BaseViewHolder> {
    /**
     * True shows the delete button and hides follow; false does the reverse.
     */
    private boolean mIsManage = false;

    public MemberAdapter(List<MemberInfoBean> data, boolean isManage) {
        super(R.layout.item_member, data);
        this.mIsManage = isManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean item) {
        helper.addOnClickListener(R.id.tv_delete_btn);
        helper.addOnClickListener(R.id.tv_follow_btn);

        helper.setVisible(R.id.tv_delete_btn, mIsManage);
        helper.setVisible(R.id.tv_follow_btn, !mIsManage);

        //关注状态：(如果已关注显示 已关注 ，否则显示  关注)
        helper.setText(R.id.tv_follow_btn, !TextUtils.isEmpty(item.getIs_focus()) && item.getIs_focus().equals("1") ? "已关注" : "关注");
        // The label reads as followed only for is_focus "1". The button is selected for null,
        // empty or "0", so any other value shows the unfollowed label on an unselected button.
        helper.getView(R.id.tv_follow_btn).setSelected(TextUtils.isEmpty(item.getIs_focus()) || item.getIs_focus().equals("0"));

        //如果是自己，则不显示关注按钮和删除按钮
        UserInfoModel userInfoModel = MMKVManager.getUserInfo();
        // This runs after the mode-based visibility, so for the current user it overrides both
        // buttons.
        if (userInfoModel != null && userInfoModel.getUser_uuid().equals(item.getUser_uuid())) {
            helper.setVisible(R.id.tv_follow_btn, false);
            helper.setVisible(R.id.tv_delete_btn, false);
        }

        //有用户信息时显示其用户名和头像，否则使用成员自身的昵称和头像
        if (item.getUser_vo() != null) {
            LoadIamgeUtil.loadingImageWithDefault(item.getUser_vo().getAvatar_url(), (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            helper.setText(R.id.tv_name, item.getUser_vo().getNick_name());
        } else {
            if (!TextUtils.isEmpty(item.getNick_name())) {
                helper.setText(R.id.tv_name, item.getNick_name());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            LoadIamgeUtil.loadingImageWithDefault(item.getAvatar_url(), (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
        }
    }

    public void setIsManage(boolean isManage) {
        this.mIsManage = isManage;
        // The full refresh is needed because convert reads mIsManage only when a row is bound.
        notifyDataSetChanged();
    }
}
