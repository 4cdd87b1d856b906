/*
 * Binds each post summary into a rounded card in a same-style recommendation list. Each card shows
 * the title or content, the author's avatar and nickname, the like state and count, and either a
 * picture or a video cover with its duration. Taps on the avatar, name, like count and like icon
 * go to the list's child-click listener, not to convert. Rows are recycled, so each branch sets
 * the duration and no-picture frame visibility before deciding what to show.
 */
package cn.tellazo.coach.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.tellazo.coach.model.MediaInfoBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.widget.RoundLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.util.LoadIamgeUtil;

import java.util.List;

public class CommunityRecommendSameStyleAdapter extends BaseQuickAdapter<PostBriefInfoBean, BaseViewHolder> {
    public CommunityRecommendSameStyleAdapter(List<PostBriefInfoBean> data) {
        super(R.layout.item_community_recommend_pic_same_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBriefInfoBean item) {

        // Registering these ids sends their taps to the adapter's item-child click listener, which
        // tells them apart by view id.
        helper.addOnClickListener(R.id.iv_avatar);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_like_count);
        helper.addOnClickListener(R.id.iv_like);

        RoundLayout roundLayout = helper.getView(R.id.round_layout);
        roundLayout.setRoundLayoutRadius(10);
        //显示标题，无标题时显示内容
        String title = item.getPost_title();
        // Null counts as empty here, the same as an empty string.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(title) ? item.getPost_content() : title);
        //显示用户信息
        if (item.getUser_vo() != null) {
            if (!TextUtils.isEmpty(item.getUser_vo().getAvatar_url())) {
                // With no URL or no user, the avatar is cleared rather than left alone, so a
                // recycled card does not keep another author's avatar.
                LoadIamgeUtil.loadingImage(item.getUser_vo().getAvatar_url(), (ImageView) helper.getView(R.id.iv_avatar));
            } else {
                ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
            }
            helper.setText(R.id.tv_name, item.getUser_vo().getNick_name());
        } else {
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }

        //显示点赞
        helper.getView(R.id.iv_like).setSelected(item.getIs_like() == 1);
        // String.valueOf is needed because passing the int count directly would pick the setText
        // overload that takes a string resource id; is_like selects the icon only when it is
        // exactly 1.
        helper.setText(R.id.tv_like_count, String.valueOf(item.getLike_count()));

        // 0 图片 1视频
        if (item.getMedia_type() == 0) {
            // Any media_type other than 0 takes the video branch. Here the duration and no-picture
            // frame are hidden first, and the frame comes back only when no image URL is found.
            helper.setVisible(R.id.tv_duration, false);
            helper.setGone(R.id.ll_no_pic_frame, false);
            //显示图片
            if (!TextUtils.isEmpty(item.getMedia_img())) {
                LoadIamgeUtil.loadingImageWithDefault(item.getMedia_img(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.pic_defalut_net_error);
            }
            //兼容动态图片为全空背景的情况
            else if (item.getMedia_vos() != null && item.getMedia_vos().size() > 0) {
                // Only the first media entry is tried. If its image is also empty, the card shows
                // the same text-only frame as a post with no media list.
                if (!TextUtils.isEmpty(item.getMedia_vos().get(0).getMedia_img())) {
                    LoadIamgeUtil.loadingImageWithDefault(item.getMedia_vos().get(0).getMedia_img(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.pic_defalut_net_error);
                } else {
                    helper.setGone(R.id.ll_no_pic_frame, true);
                    ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(R.mipmap.pic_defalut_net_error);
                    helper.setText(R.id.tv_no_pic_title, item.getPost_content());
                }
            } else {
                helper.setGone(R.id.ll_no_pic_frame, true);
                ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(R.mipmap.pic_defalut_net_error);
                helper.setText(R.id.tv_no_pic_title, item.getPost_content());
            }
        } else {
            helper.setVisible(R.id.tv_duration, true);
            helper.setGone(R.id.ll_no_pic_frame, false);
            // With no cover, the video branch shows the default image and hides the duration, so a
            // recycled view does not keep what the previous item loaded there.
            if (!TextUtils.isEmpty(item.getMedia_img())) {
                LoadIamgeUtil.loadingImage(item.getMedia_img(), (ImageView) helper.getView(R.id.iv_pic));
                // The seconds come only from the first media entry, so a cover without a media
                // list hides the duration.
                if (item.getMedia_vos() != null && item.getMedia_vos().size() > 0) {
                    helper.setVisible(R.id.tv_duration, true);
                    int seconds = item.getMedia_vos().get(0).getVideo_time();
                    // The result is zero-padded mm:ss: 125 seconds gives 2 and 5, printed as
                    // 02:05. Minutes above 99 print more digits, so 6000 gives 100:00.
                    helper.setText(R.id.tv_duration, (seconds / 60 > 9 ? (seconds / 60) : ("0" + seconds / 60)) + ":" + (seconds % 60 > 9 ? (seconds % 60) : "0" + seconds % 60));
                } else {
                    helper.setVisible(R.id.tv_duration, false);
                }
            } else {
                ((ImageView) helper.getView(R.id.iv_pic)).setImageResource(R.mipmap.pic_defalut_net_error);
                helper.setVisible(R.id.tv_duration, false);
            }
        }
    }
}
