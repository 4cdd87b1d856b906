/*
 * Shows one community post as a video page. It plays the post's media in a GSY detail player and
 * lists its comments, and the user can like, follow, comment, reply, delete or report. onCreate
 * binds views and listeners, then initData reads the "id" extra and calls loadDetailInfo. When the
 * detail request emits, the post is stored in bean, setViews fills the header and starts playback,
 * and loadData fetches the first comment page. The handlers share bean, mData, pageIndex and
 * currentReplyCommentBean, and most click handlers read bean, which stays null until the detail
 * request has emitted.
 */
package cn.tellazo.coach.activity.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.adapter.ArticleCommentListAdapter;
import cn.tellazo.coach.bo.AddArticleCommentRequestBO;
import cn.tellazo.coach.bo.ArticleCommentListRequestBO;
import cn.tellazo.coach.bo.ChangeFollowStatusRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.model.ArticleCommentBean;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.PostDetailInfoBean;
import cn.tellazo.coach.model.UserVOBean;
import cn.tellazo.coach.utils.AlertDialogUtils;
import cn.tellazo.coach.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.view.dialog.LoadingDialog;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends GSYBaseActivityDetail, so the base class gets the player and its options through
 * getGSYVideoPlayer and getGSYVideoOptionBuilder. It also implements SubCommentReactionListener,
 * so the comment adapter sends avatar, like and reply taps on child comments back here.
 */
public class ArticleDetailVideoActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> implements ArticleCommentListAdapter.SubCommentReactionListener {
    private StandardGSYVideoPlayer detailPlayer;
    /**
     * Media address chosen in setViews; getGSYVideoOptionBuilder uses it both as the thumbnail
     * image source and as the video URL.
     */
    private String url;
    private ImageView ivCover;
    private String title;
    public static final String VIDEO_URL_KEY = "video_url_key";
    public static final String VIDEO_TITLE_KEY = "video_title_key";

    private ImageView mIvCloseCommentListBtn;
    private RelativeLayout mRlCommentListFrame;
    private LinearLayout mLlComment;
    /**
     * Input inside the comment list panel, sent by the tv_send button; mEtComment below is the
     * bottom bar input, sent by its editor action.
     */
    private EditText mEtComment1;
    private RecyclerView rvListView;
    private ArticleCommentListAdapter mAdapter;
    private EditText mEtComment;
    private TextView mTvSendBtn;
    private RelativeLayout rlBottomFrame;
    private TextView mTvFollowBtn;
    private TextView mTvContent;
    private TextView mTvLikeCount;
    private TextView mTvCommentCount;
    private TextView mTvCommentCount1;
    private ImageView mIvOption;
    private TextView mTvTime;
    private TextView mTvTopic;
    private LinearLayout mLlCommunityFrame;
    private TextView mTvCommunityName;
    private LinearLayout mLlTopicFrame;
    private TextView mTvTitle;
    private TextView mTvName;
    private CircleImageView mIvAvatar;
    private LinearLayout mLlLike;
    private TextView mTvOpen;
    private TextView mTvHide;
    private String id;
    private CommunityController communityController;
    /**
     * Post detail from the server; null until loadDetailInfo emits, and updated in place by the
     * like, follow, comment count, essence and top handlers.
     */
    private PostDetailInfoBean bean;
    /**
     * Backing list handed to the adapter, so adapter positions index straight into it; it is
     * changed in place and then followed by a notify call.
     */
    private ArrayList<ArticleCommentBean> mData = new ArrayList<>();
    /**
     * Target of the next reply: null makes sendComment post a top-level comment, otherwise a reply
     * to this comment. Reply choices set it and closing the comment panel clears it.
     */
    private ArticleCommentBean currentReplyCommentBean = null;
    /**
     * Page size sent to the comment list request; a page shorter than this ends load-more in
     * loadData.
     */
    private int pageSize = 40;
    /**
     * One-based comment page number: load-more increments it, and sendComment resets it to 1
     * before reloading.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_detail_video);

        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvTitle = findViewById(R.id.tv_title);
        mLlTopicFrame = findViewById(R.id.ll_topic_frame);
        mTvTopic = findViewById(R.id.tv_topic);
        mLlCommunityFrame = findViewById(R.id.ll_community_frame);
        mTvCommunityName = findViewById(R.id.tv_community_name);
        mTvTime = findViewById(R.id.tv_time);
        mIvOption = findViewById(R.id.iv_option);

        rlBottomFrame = findViewById(R.id.rl_bottom_frame);

        mTvSendBtn = findViewById(R.id.tv_send);
        // Sends only when the panel input is non-empty; TextUtils.isEmpty checks length only, so
        // text made of spaces still goes out.
        mTvSendBtn.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mEtComment1.getText().toString())) {
                sendComment(mEtComment1.getText().toString());
            }
        });

        // Option menu: when the stored user's uuid equals the author's uuid, the only choice is
        // delete. No stored user, no author, or a different author all lead to the report dialog.
        mIvOption.setOnClickListener(v -> {
            if (bean.getUser_vo() != null) {
                UserInfoModel userInfoModel = MMKVManager.getUserInfo();
                if (userInfoModel != null) {
                    if (userInfoModel.getUser_uuid().equals(bean.getUser_vo().getUuid())) {

                        List<BottomDialogOptionBean> options = new ArrayList<>();
                        options.add(new CommunityEditOptionBean("删除"));
                        // The callback receives the chosen option, casts it to
                        // CommunityEditOptionBean and matches on its text.
                        AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
                            switch (((CommunityEditOptionBean) alertDialog).getText()) {
                                case "删除":
                                    deleteArticle();
                                    break;
                            }
                        });
                    } else {
                        showReportDialog();
                    }
                } else {
                    showReportDialog();
                }
            } else {
                showReportDialog();
            }

        });

        mLlLike = findViewById(R.id.ll_like);
        mTvLikeCount = findViewById(R.id.tv_like_count);
        mTvCommentCount = findViewById(R.id.tv_comment_count);
        mTvCommentCount1 = findViewById(R.id.tv_comment_count1);

        mTvOpen = findViewById(R.id.tv_open);
        // Expand/collapse pair: "open" shows the content and the hide link and hides itself, and
        // "hide" does the reverse. The lambdas read mTvContent only when clicked, after it is
        // assigned below.
        mTvOpen.setOnClickListener(v -> {
            mTvContent.setVisibility(View.VISIBLE);
            mTvHide.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);
        });
        mTvHide = findViewById(R.id.tv_hide);
        mTvHide.setOnClickListener(v -> {
            mTvContent.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            mTvOpen.setVisibility(View.VISIBLE);
        });
        mTvContent = findViewById(R.id.tv_content);


        mTvFollowBtn = findViewById(R.id.tv_follow_btn);
        // Passes the author's current focus flag; changeFollowStatus sends the opposite value.
        mTvFollowBtn.setOnClickListener(v -> {
            if (bean.getUser_vo() != null) {
                changeFollowStatus(bean.getUser_vo().getUuid(), bean.getUser_vo().getIs_focus());
            }
        });


        mEtComment = findViewById(R.id.et_content);
        // Any editor action sends the bottom input's text, whatever actionId is, and returning
        // true consumes the event.
        mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendComment(mEtComment.getText().toString());
                return true;
            }
        });


        mRlCommentListFrame = findViewById(R.id.rl_comment_list_frame);
        mEtComment1 = findViewById(R.id.et_content1);
        mLlComment = findViewById(R.id.ll_comment);
        // Opening the comment panel moves keyboard avoidance from the bottom bar to the panel
        // input: the old view is unregistered before the new one is registered.
        mLlComment.setOnClickListener(v -> {
            mRlCommentListFrame.setVisibility(View.VISIBLE);
            PreventKeyboardBlockUtil.getInstance(this).setBtnView(rlBottomFrame).unRegister();
            PreventKeyboardBlockUtil.getInstance(this).setBtnView(mEtComment1).register();
        });
        mIvCloseCommentListBtn = findViewById(R.id.iv_close_comment_list);
        // Closing the panel drops any pending reply target, restores the plain hint, and hands
        // keyboard avoidance back to the bottom bar.
        mIvCloseCommentListBtn.setOnClickListener(v -> {
            currentReplyCommentBean = null;
            mEtComment1.setHint("回复");
            mRlCommentListFrame.setVisibility(View.GONE);
            PreventKeyboardBlockUtil.getInstance(this).setBtnView(mEtComment1).unRegister();
            PreventKeyboardBlockUtil.getInstance(this).setBtnView(rlBottomFrame).register();
        });

        rvListView = findViewById(R.id.rv_listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvListView.setLayoutManager(layoutManager);

        mAdapter = new ArticleCommentListAdapter(mData, this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Child views are dispatched by id; i is the row position in mData.
                switch (view.getId()) {
                    case R.id.iv_avatar:
                    case R.id.tv_name:
                        // Avatar or name opens that commenter's profile, but only when the comment
                        // carries a user.
                        if (mData.get(i).getCommunity_user_vo() != null) {
                            Intent intent = new Intent(ArticleDetailVideoActivity.this, PersonPageActivity.class);
                            intent.putExtra("id", mData.get(i).getCommunity_user_vo().getUuid());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_like:
                        changeCommentLikeStatus(i);
                        break;
                    // Expands a long comment by setting showAll and redrawing just that row.
                    case R.id.ll_more_frame:
                        mData.get(i).showAll = true;
                        mAdapter.notifyItemChanged(i);
                        break;
                    // Tapping the comment text opens the delete menu for one's own comment, or the
                    // report/reply menu otherwise.
                    case R.id.tv_content:
                        showCommentDialog(mData.get(i), i);
                        break;

                }
            }
        });
        mAdapter.setEnableLoadMore(true);
        // Load-more moves to the next page before fetching; loadData turns load-more off once a
        // short or empty page comes back.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        }, rvListView);
        rvListView.setAdapter(mAdapter);
        // Empty view shown before the first load; loadData swaps in the common empty layout once a
        // page arrives.
        mAdapter.setEmptyView(R.layout.view_article_detail_video_empty_comment);


        detailPlayer = findViewById(R.id.detail_player);

        // Runs last, so the player, adapter and every listener exist before the detail request can
        // call setViews.
        initData();
    }

    private void initData() {
        // The post id from the launching intent; it is used for the detail request and as
        // post_uuid in the comment list request.
        id = getIntent().getStringExtra("id");
        communityController = new CommunityController();
        loadDetailInfo();

    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Builds a fresh thumbnail ImageView on each call and loads url into it, the same address
        // given to setUrl. setViews assigns url before calling initVideoBuilderMode, so these
        // options see the chosen media.
        ivCover = new ImageView(this);
        LoadIamgeUtil.loadingImage(url, ivCover);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(ivCover)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Left empty; setViews also hides the player's fullscreen button.
     */
    @Override
    public void clickForFullScreen() {

    }


    private void loadDetailInfo() {
        // On success the post is stored first, then views are filled, then comments are loaded;
        // loadData reads bean's author, so this order matters. On failure a toast is shown and the
        // page closes. The work sits in doOnNext/doOnError, and EmptyObserver only subscribes.
        communityController.articleDetail(id)
                .doOnNext(bean -> {
                    this.bean = bean;
                    setViews();
                    loadData();
                })
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("加载失败");
                    finish();
                })
                .subscribe(new EmptyObserver());
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    private void setViews() {
        // The fullscreen button is hidden even if the post turns out to be null.
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);

        if (bean != null) {

            title = bean.getPost_title();
            // Media choice: media_img is used when it is non-empty and media_type is 1. Otherwise
            // the first media_vos entry's media_img is used, for example media_type 2 with one
            // media item. If neither applies, url keeps its old value and the builder is not set
            // up, yet startPlayLogic still runs.
            if (!TextUtils.isEmpty(bean.getMedia_img()) && bean.getMedia_type() == 1) {
                url = bean.getMedia_img();
                initVideoBuilderMode();
            } else if (bean.getMedia_vos() != null && bean.getMedia_vos().size() > 0) {
                url = bean.getMedia_vos().get(0).getMedia_img();
                initVideoBuilderMode();
            }
            detailPlayer.startPlayLogic();

            // With no author, the follow button is hidden and the name, title and content texts
            // are left unset.
            if (bean.getUser_vo() != null) {
                if (!TextUtils.isEmpty(bean.getUser_vo().getAvatar_url())) {
                    LoadIamgeUtil.loadingImageWithDefault(bean.getUser_vo().getAvatar_url(),
                            mIvAvatar,
                            R.mipmap.ic_community_default_head);
                }
                mTvName.setText(bean.getUser_vo().getNick_name());
                mTvTitle.setText(bean.getPost_title());
                mTvContent.setText(bean.getPost_content());
                mTvFollowBtn.setVisibility(View.VISIBLE);
                // "Selected" marks not-yet-following: is_focus "1" gives unselected with "已关注",
                // and null, empty or any other value gives selected with "关注". changeFollowStatus
                // repeats these two rules after a change.
                mTvFollowBtn.setSelected(TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) || !bean.getUser_vo().getIs_focus().equals("1"));
                mTvFollowBtn.setText((!TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) && bean.getUser_vo().getIs_focus().equals("1")) ? "已关注" : "关注");
            } else {
                mTvFollowBtn.setVisibility(View.GONE);
            }
            if (bean.getTopic_vo() != null) {
                mLlTopicFrame.setVisibility(View.VISIBLE);
                mTvTopic.setText(bean.getTopic_vo().getCommunity_name());
            } else {
                mLlTopicFrame.setVisibility(View.GONE);
            }
            // The listener reads bean when clicked and only navigates when a topic is present, so
            // a hidden frame does nothing.
            mLlTopicFrame.setOnClickListener(v -> {
                if (bean.getTopic_vo() != null) {
                    Intent intent = new Intent(this, HotTopicDetailActivity.class);
                    intent.putExtra("id", bean.getTopic_vo().getUuid());
                    startActivity(intent);
                }
            });

            if (bean.getCommunity_vo() != null) {
                mLlCommunityFrame.setVisibility(View.VISIBLE);
                mTvCommunityName.setText(bean.getCommunity_vo().getCommunity_name());
            } else {
                mLlCommunityFrame.setVisibility(View.GONE);
            }
            mLlCommunityFrame.setOnClickListener(v -> {
                if (bean.getCommunity_vo() != null) {
                    Intent intent = new Intent(this, CommunityActivity.class);
                    intent.putExtra("id", bean.getCommunity_vo().getUuid());
                    startActivity(intent);
                }
            });

            mTvTime.setText(bean.getCreate_time_str());
            // The like control is selected only when is_like is exactly 1.
            mLlLike.setSelected(bean.getIs_like() == 1);
            mTvLikeCount.setText(String.valueOf(bean.getLike_count()));
            mLlLike.setOnClickListener(v -> {
                // Passes the flag as it is at click time, so each tap sends the request opposite
                // to the current state.
                changeLikeStatus(bean.getIs_like());
            });
            mTvCommentCount.setText(String.valueOf(bean.getComment_count()));
            // Both counters start from the post's comment_count; loadData later overwrites them
            // with the server total.
            mTvCommentCount1.setText("评论 " + bean.getComment_count());


        }
    }


    /**
     * Own comments, where the commenter's uuid equals the stored user's uuid, get delete only. Any
     * other comment, or no stored user, gets report and reply. The comparison calls equals on the
     * commenter's uuid.
     */
    private void showCommentDialog(ArticleCommentBean commentBean, int position) {
        if (commentBean.getCommunity_user_vo() != null && MMKVManager.getUserInfo() != null
                && commentBean.getCommunity_user_vo().getUuid().equals(MMKVManager.getUserInfo().getUser_uuid())) {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
                switch (((CommunityEditOptionBean) alertDialog).getText()) {
                    case "删除":
                        deleteComment(commentBean, position);
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("举报"));
            options.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
                switch (((CommunityEditOptionBean) alertDialog).getText()) {
                    case "举报":
                        reportComment(commentBean);
                        break;
                    case "回复":
                        // The reply target is taken from mData at the row position; the hint names
                        // the commenter when one is attached.
                        currentReplyCommentBean = mData.get(position);
                        if (currentReplyCommentBean.getCommunity_user_vo() != null) {
                            mEtComment1.setHint("回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name());
                        } else {
                            mEtComment1.setHint("回复");
                        }
                        // Keyboard avoidance is registered for the panel input before it takes
                        // focus and the keyboard is forced open.
                        PreventKeyboardBlockUtil.getInstance(this).setBtnView(mEtComment1).register();
                        mEtComment1.requestFocus();
                        showSoftInput(mEtComment1);
                        break;
                }
            });
        }
    }

    /**
     * Every choice in this one-option dialog opens ReportActivity for the post with type 3;
     * comment reports use type 4.
     */
    private void showReportDialog() {

        List<BottomDialogOptionBean> options = new ArrayList<>();
        options.add(new CommunityEditOptionBean("举报"));
        AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
            Intent intent = new Intent(ArticleDetailVideoActivity.this, ReportActivity.class);
            intent.putExtra("id", bean.getUuid());
            intent.putExtra("type", 3);
            startActivity(intent);
        });
    }

    /**
     * The first doOnNext closes the loading dialog. The second removes the row at the position
     * captured when the menu opened and lowers the count by one, for example 5 to 4. On error the
     * dialog is closed and nothing else happens.
     */
    private void deleteComment(ArticleCommentBean commentBean, int position) {
        showLoadingDialog();
        communityController.deleteComment(commentBean.getUuid())
                .doOnNext(aVoid -> dismmisLoadingDialog())
                .doOnNext(aVoid -> {
                    ToastUtils.toastMessage("删除成功！");
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();

                    bean.setComment_count(bean.getComment_count() - 1);
                    mTvCommentCount.setText(String.valueOf(bean.getComment_count()));
                    mTvCommentCount1.setText("评论 " + bean.getComment_count());
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }

    private void reportComment(ArticleCommentBean commentBean) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("id", commentBean.getUuid());
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    /**
     * After a successful delete the toast is shown and finish is posted 500 ms later on
     * mIvOption's handler; a failure shows a toast and closes the loading dialog.
     */
    private void deleteArticle() {
        showLoadingDialog();
        communityController.deleteArticle(bean.getUuid())
                .doOnNext(aVoid -> dismmisLoadingDialog())
                .doOnNext(aVoid -> {
                    ToastUtils.toastMessage("删除成功！");
                    mIvOption.postDelayed(() -> finish(), 500);
                })
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("删除失败");
                    dismmisLoadingDialog();
                }).subscribe(new EmptyObserver());
    }

    /**
     * The parameter's is_essence picks the request: 1 clears essence, anything else sets it. Only
     * the field bean's flag is updated on success; no view changes here.
     */
    private void changeEssenceStatus(PostDetailInfoBean bean) {
        if (bean.getIs_essence() == 1) {
            communityController.articleDisEssence(bean.getUuid())
                    .doOnNext(aVoid -> {
                        this.bean.setIs_essence(0);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("取消精华失败");
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.articleEssence(bean.getUuid())
                    .doOnNext(aVoid -> {
                        this.bean.setIs_essence(1);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("设置精华失败");
                    }).subscribe(new EmptyObserver());
        }
    }

    /**
     * The request is picked from the flag at tap time. On success both ternaries still read the
     * old flag, so count and flag flip together: is_like 1 with 3 likes becomes is_like 0 with 2.
     * The count must be set before the flag, or the count's ternary would see the new value.
     */
    private void changeCommentLikeStatus(int index) {
        ArticleCommentBean commentBean = mData.get(index);
        if (commentBean.getIs_like() == 1) {
            communityController.dislikeComment(commentBean.getUuid())
                    .doOnNext(aVoid -> {
                        commentBean.setLike_count(commentBean.getIs_like() == 1 ? commentBean.getLike_count() - 1 : commentBean.getLike_count() + 1);
                        commentBean.setIs_like(commentBean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(index);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.likeComment(commentBean.getUuid())
                    .doOnNext(aVoid -> {
                        commentBean.setLike_count(commentBean.getIs_like() == 1 ? commentBean.getLike_count() - 1 : commentBean.getLike_count() + 1);
                        commentBean.setIs_like(commentBean.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(index);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        }
    }

    /**
     * The same pattern as changeEssenceStatus, for the top flag: 1 sends the untop request, any
     * other value sends top, and only this.bean's is_top is written on success.
     */
    private void changeTopStatus(PostDetailInfoBean bean) {
        if (bean.getIs_top() == 1) {
            communityController.articleDisTop(bean.getUuid())
                    .doOnNext(aVoid -> {
                        this.bean.setIs_top(0);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("取消置顶失败");
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.articleTop(bean.getUuid())
                    .doOnNext(aVoid -> {
                        this.bean.setIs_top(1);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("置顶失败");
                    }).subscribe(new EmptyObserver());
        }
    }

    private void changeFollowStatus(String uuid, String is_focus) {
        // is_focus "1" sends 0 to unfollow; null, empty or any other value sends 1 to follow.
        int follow_value = (!TextUtils.isEmpty(is_focus) && is_focus.equals("1")) ? 0 : 1;
        communityController.changeFollowStatus(ChangeFollowStatusRequestBO.builder()
                .focus_user_uuid(uuid)
                .focus_flag(follow_value)
                .build())
                .doOnNext(aVoid -> {
                    // The sent value is stored back as a string ("0" or "1"), so the follow button
                    // rules give the new state without reloading the post.
                    bean.getUser_vo().setIs_focus(String.valueOf(follow_value));
                    mTvFollowBtn.setSelected(TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) || !bean.getUser_vo().getIs_focus().equals("1"));
                    mTvFollowBtn.setText((!TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) && bean.getUser_vo().getIs_focus().equals("1")) ? "已关注" : "关注");
                })
                .doOnError(throwable -> {
                    ToastUtils.toastMessage("关注失败");
                }).subscribe(new EmptyObserver());
    }


    /**
     * 显示按键
     *
     * @param v 聚焦的输入框
     */
    private void showSoftInput(View v) {
        // SHOW_FORCED opens the keyboard even though the focus change was made in code, not by a
        // user tap.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Same flip logic as changeCommentLikeStatus, applied to the post. On success an
     * ArticleLikeChangeEvent with the post uuid, new flag and new count is posted on the default
     * EventBus so its subscribers can match it. For example, is_like 0 with 7 likes leads to the
     * like request and then is_like 1 with 8.
     */
    private void changeLikeStatus(int is_like) {
        if (is_like == 1) {
            communityController.dislikeArticle(bean.getUuid())
                    .doOnNext(aVoid -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mLlLike.setSelected(bean.getIs_like() == 1);
                        mTvLikeCount.setText(String.valueOf(bean.getLike_count()));
                        EventBus.getDefault().post(new ArticleLikeChangeEvent(bean.getUuid(), bean.getIs_like(), bean.getLike_count()));
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.likeArticle(bean.getUuid())
                    .doOnNext(aVoid -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
                        mLlLike.setSelected(bean.getIs_like() == 1);
                        mTvLikeCount.setText(String.valueOf(bean.getLike_count()));
                        EventBus.getDefault().post(new ArticleLikeChangeEvent(bean.getUuid(), bean.getIs_like(), bean.getLike_count()));
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        }
    }


    private void sendComment(String commentContent) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The keyboard is hidden with the bottom input's window token, whichever input the
            // text came from.
            inputMethodManager.hideSoftInputFromWindow(mEtComment.getWindowToken(), 0);
        }
        AddArticleCommentRequestBO addCommentRequestBO;
        // Without a reply target the comment is top-level: is_reply 0 and no comment_uuid. With
        // one, is_reply is 1 and comment_uuid is the target's uuid, which may be a top-level or a
        // child comment.
        if (currentReplyCommentBean == null) {
            addCommentRequestBO = AddArticleCommentRequestBO.builder()
                    .comment_content(commentContent)
                    .post_uuid(bean.getUuid())
                    .is_reply(0)
                    .comment_uuid(null)
                    .build();
        } else {
            addCommentRequestBO = AddArticleCommentRequestBO.builder()
                    .comment_content(commentContent)
                    .post_uuid(bean.getUuid())
                    .is_reply(1)
                    .comment_uuid(currentReplyCommentBean.getUuid())
                    .build();
        }

        communityController.addArticleComment(addCommentRequestBO)
                .doOnNext(aVoid -> {
                    // On success both inputs are cleared and the count goes up by one. Then page 1
                    // is reloaded, so the new comment shows up from the server's list rather than
                    // being inserted locally.
                    mEtComment.setText("");
                    mEtComment1.setText("");
                    bean.setComment_count(bean.getComment_count() + 1);
                    mTvCommentCount.setText(String.valueOf(bean.getComment_count()));
                    // Set here without the "评论 " prefix; loadData below rewrites both counters
                    // from the server total when its response arrives.
                    mTvCommentCount1.setText(String.valueOf(bean.getComment_count()));
                    pageIndex = 1;
                    loadData();
                })
                .doOnError(throwable -> {

                }).subscribe(new EmptyObserver());
    }

    /**
     * Requests page pageIndex of size pageSize for post id and sets both counters from the page's
     * total. Page 1 clears mData and turns load-more back on; later pages are appended.
     */
    private void loadData() {
        communityController.articleCommentList(ArticleCommentListRequestBO.builder()
                .page_index(pageIndex)
                .page_size(pageSize)
                .post_uuid(id)
                .build())
                .doOnNext(articleCommentPageBean -> {
                    mTvCommentCount.setText(String.valueOf(articleCommentPageBean.getTotal()));
                    mTvCommentCount1.setText("评论 " + articleCommentPageBean.getTotal());
                    if (pageIndex == 1) {
                        mData.clear();
                        mAdapter.setEnableLoadMore(true);
                    }
                    if (articleCommentPageBean.getData() != null) {
                        for (ArticleCommentBean articleCommentBean : articleCommentPageBean.getData()) {
                            // Each comment is tagged with the post author's uuid (null if there is
                            // no author). This is why loadData must run only after bean is set.
                            articleCommentBean.setPostCreatorUuid(bean.getUser_vo() != null ? bean.getUser_vo().getUuid() : null);
                        }
                        mData.addAll(articleCommentPageBean.getData());
                    }
                    // A null page or fewer than pageSize items ends paging; a full page only ends
                    // the current load. For example, pages of 40 then 12 leave 52 rows with
                    // load-more off.
                    if (articleCommentPageBean.getData() == null || articleCommentPageBean.getData().size() < pageSize) {
                        mAdapter.setEnableLoadMore(false);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.setEmptyView(R.layout.view_common_empty_data);
                    mAdapter.notifyDataSetChanged();
                })
                .doOnError(throwable -> {

                }).subscribe(new EmptyObserver());
    }

    @Override
    public void onToPersonPage(UserVOBean userVOBean) {
        if (userVOBean != null) {
            Intent intent = new Intent(this, PersonPageActivity.class);
            intent.putExtra("id", userVOBean.getUuid());
            startActivity(intent);
        }
    }

    @Override
    public void onLikeBtnClicked(ArticleCommentBean parentCommentInfo, int position) {
        changeReplyCommentLikeStatus(parentCommentInfo, position);
    }

    @Override
    public void onToReply(ArticleCommentBean parentCommentInfo, int position) {
        ArticleCommentBean subCommentInfo = parentCommentInfo.getChild_comments().get(position);
        // The parent's row is found with mData.indexOf, which returns -1 if the parent is no
        // longer in the list.
        showRecommentDialog(subCommentInfo, mData.indexOf(parentCommentInfo), position);
    }

    /**
     * The same flip as changeCommentLikeStatus, applied to a child comment. The redrawn row is the
     * parent's current index in mData, looked up again when the response arrives.
     */
    private void changeReplyCommentLikeStatus(ArticleCommentBean parentCommentInfo, int position) {
        ArticleCommentBean subCommentInfo = parentCommentInfo.getChild_comments().get(position);
        if (subCommentInfo.getIs_like() == 1) {
            communityController.dislikeComment(subCommentInfo.getUuid())
                    .doOnNext(aVoid -> {
                        subCommentInfo.setLike_count(subCommentInfo.getIs_like() == 1 ? subCommentInfo.getLike_count() - 1 : subCommentInfo.getLike_count() + 1);
                        subCommentInfo.setIs_like(subCommentInfo.getIs_like() == 1 ? 0 : 1);
                        int index = mData.indexOf(parentCommentInfo);
                        mAdapter.notifyItemChanged(index);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        } else {
            communityController.likeComment(subCommentInfo.getUuid())
                    .doOnNext(aVoid -> {
                        subCommentInfo.setLike_count(subCommentInfo.getIs_like() == 1 ? subCommentInfo.getLike_count() - 1 : subCommentInfo.getLike_count() + 1);
                        subCommentInfo.setIs_like(subCommentInfo.getIs_like() == 1 ? 0 : 1);
                        int index = mData.indexOf(parentCommentInfo);
                        mAdapter.notifyItemChanged(index);
                    })
                    .doOnError(throwable -> {
                        ToastUtils.toastMessage("操作失败");
                    }).subscribe(new EmptyObserver());
        }
    }

    /**
     * Like showCommentDialog, but a reply targets the child comment itself. Delete keeps the
     * parent row index and the child index captured here.
     */
    private void showRecommentDialog(ArticleCommentBean commentBean, int postIndex, int childIndex) {
        if (commentBean.getCommunity_user_vo() != null && MMKVManager.getUserInfo() != null
                && commentBean.getCommunity_user_vo().getUuid().equals(MMKVManager.getUserInfo().getUser_uuid())) {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
                switch (((CommunityEditOptionBean) alertDialog).getText()) {
                    case "删除":
                        deleteRecomment(commentBean, postIndex, childIndex);
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("举报"));
            options.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, options, true, alertDialog -> {
                switch (((CommunityEditOptionBean) alertDialog).getText()) {
                    case "举报":
                        reportComment(commentBean);
                        break;
                    case "回复":
                        currentReplyCommentBean = commentBean;
                        if (currentReplyCommentBean.getCommunity_user_vo() != null) {
                            mEtComment1.setHint("回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name());
                        } else {
                            mEtComment1.setHint("回复");
                        }
                        PreventKeyboardBlockUtil.getInstance(this).setBtnView(mEtComment1).register();
                        mEtComment1.requestFocus();
                        showSoftInput(mEtComment1);
                        break;
                }
            });
        }
    }

    /**
     * Removes the child from its parent's child_comments by the captured indexes and redraws the
     * whole list; the post's comment counters are not changed.
     */
    private void deleteRecomment(ArticleCommentBean commentBean, int postIndex, int childIndex) {
        showLoadingDialog();
        communityController.deleteComment(commentBean.getUuid())
                .doOnNext(aVoid -> dismmisLoadingDialog())
                .doOnNext(aVoid -> {
                    ToastUtils.toastMessage("删除成功！");
                    mData.get(postIndex).getChild_comments().remove(childIndex);
                    mAdapter.notifyDataSetChanged();
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }


    /**
     * A single loading dialog, created lazily by createDialog and reused for every request.
     */
    public Dialog mAlertDialog;

    /**
     * Creates the dialog on first use and returns the same instance afterwards.
     */
    public Dialog createDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new LoadingDialog(this, R.style.loadingDialogStyle);
        }
        return mAlertDialog;
    }

    public void showLoadingDialog() {
        createDialog();
        mAlertDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismmisLoadingDialog();
    }

    /**
     * Closes the dialog only if one exists and is showing, so calling this twice, or before any
     * dialog was created, does nothing.
     */
    public void dismmisLoadingDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
