/*
 * Binds a post-detail row: a GSYVideoPlayer set up lazily, the author with a follow button, topic
 * and community links, the time, and open/hide toggles for the content. Each player is tagged with
 * TAG and its layout position so list-level video helpers can match a player to its row. Follow
 * taps go to the child click listener. Topic and community taps start their activities, passing
 * the uuid as id.
 */
package cn.tellazo.coach.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.model.PostDetailInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dk.yoga.R;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.List;

public class ArticleVideoDetailAdapter extends BaseQuickAdapter<PostDetailInfoBean , BaseViewHolder> {

    private UserInfoModel userInfoModel;
    /**
     * Shared play tag that marks players created by this adapter.
     */
    public static final String TAG = "ArticleVideoDetailAdapter";

    public ArticleVideoDetailAdapter(List<PostDetailInfoBean> data) {
        super(R.layout.item_article_video_detail, data);
        // Read once when the adapter is built, so later changes to the stored user are not picked
        // up.
        userInfoModel = MMKVManager.getUserInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDetailInfoBean item) {
        // Stores the row's bean on the player view so code holding only the player can find its
        // post.
        helper.setTag(R.id.detail_player, item);
        helper.addOnClickListener(R.id.tv_follow_btn);

        String name = item.getPost_title();
        String url = item.getMedia_img();

        // 设置视频信息
        NormalGSYVideoPlayer videoPlayer = (NormalGSYVideoPlayer) helper.getView(R.id.detail_player);

        // The media_img value is used as the video source; a lazy setup applies it only when
        // playback starts, which keeps binding recycled rows cheap.
        videoPlayer.setUpLazy(url, true, null, null, name);

        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);


        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getStartButton().setVisibility(View.VISIBLE);

        videoPlayer.setPlayTag(TAG);
        // The layout position lets list-level video helpers tell which row holds the active
        // player.
        videoPlayer.setPlayPosition(helper.getLayoutPosition());
        // Fullscreen orientation follows the video's own width and height.
        videoPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        // 是否可以滑动调整
        videoPlayer.setIsTouchWiget(false);
        // 设置循环播放
        videoPlayer.setLooping(true);

        // Author, title and content are only filled when a user is present; otherwise the earlier
        // values of a recycled row remain.
        if (item.getUser_vo() != null) {
            // With no avatar url the default head is shown instead of whatever the row showed
            // before.
            if (!TextUtils.isEmpty(item.getUser_vo().getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(item.getUser_vo().getAvatar_url(),
                        (ImageView) helper.getView(R.id.iv_avatar), R.mipmap.ic_community_default_head);
            } else {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.ic_community_default_head);
            }
            helper.setText( R.id.tv_name , item.getUser_vo().getNick_name());
            helper.setText( R.id.tv_title , item.getPost_title());
            helper.setText( R.id.tv_content , item.getPost_content());

            helper.setGone(R.id.tv_follow_btn , true);
            // Selected styling means not followed: any is_focus other than exactly 1, including
            // empty, e.g. 0 gives a selected button labelled 关注.
            helper.getView(R.id.tv_follow_btn).setSelected(TextUtils.isEmpty(item.getUser_vo().getIs_focus()) || !item
                    .getUser_vo().getIs_focus().equals("1"));
            helper.setText(R.id.tv_follow_btn,
                    !TextUtils.isEmpty(item.getUser_vo().getIs_focus()) && item.getUser_vo().getIs_focus()
                            .equals("1") ? "已关注" : "关注");

        } else {
            // Posts without an author hide the follow button.
            helper.setGone(R.id.tv_follow_btn , false);
        }



        // setGone with true shows the frame and with false removes it from layout.
        if (item.getTopic_vo() != null) {
            helper.setGone(R.id.ll_topic_frame , true);
            helper.setText( R.id.tv_topic , item.getTopic_vo().getCommunity_name());
        } else {
            helper.setGone(R.id.ll_topic_frame , false);
        }

        // The topic is checked again at tap time, so a tap on a row without one does nothing.
        helper.getView(R.id.ll_topic_frame).setOnClickListener( view -> {
            if (item.getTopic_vo() != null) {
                Intent intent = new Intent(mContext , HotTopicDetailActivity.class);
                intent.putExtra("id" , item.getTopic_vo().getUuid());
                mContext.startActivity(intent);
            }
        });

        if (item.getCommunity_vo() != null) {
            helper.setGone(R.id.ll_community_frame , true);
            helper.setText( R.id.tv_community_name , item.getCommunity_vo().getCommunity_name());
        } else {
            helper.setGone(R.id.ll_community_frame , false);
        }

        // Opens CommunityActivity with the community uuid as id, again only when a community is
        // present.
        helper.getView(R.id.ll_community_frame).setOnClickListener( view -> {
            if (item.getCommunity_vo() != null) {
                Intent intent = new Intent(mContext , CommunityActivity.class);
                intent.putExtra("id" , item.getCommunity_vo().getUuid());
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.tv_time ,  item.getCreate_time_str());

        // Open shows the full content and the hide link and then hides itself; the state lives
        // only in view visibility, and convert does not reset it on rebind.
        helper.getView(R.id.tv_open).setOnClickListener( view -> {
            helper.setGone(R.id.tv_content , true);
            helper.setGone(R.id.tv_hide , true);
            view.setVisibility(View.GONE);
        });

        // Hide reverses open by removing the content and this link and showing open again.
        helper.getView(R.id.tv_hide).setOnClickListener( view -> {
            helper.setGone(R.id.tv_content , false);
            view.setVisibility(View.GONE);
            helper.setGone(R.id.tv_open , true);
        });
    }
}
