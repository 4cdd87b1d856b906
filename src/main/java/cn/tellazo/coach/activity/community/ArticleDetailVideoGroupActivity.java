/*
 * Shows a vertically swiped feed of video posts, beginning with the post whose id arrives in the
 * launching intent, with a slide-up comment panel for whichever post is on screen. loadDetailInfo
 * appends posts to mData, which the pager adapter renders. When the last loaded page is selected,
 * getNextVideoInfo asks for the next post and feeds its uuid back through loadDetailInfo, so the
 * feed grows one post at a time. The pager's current item is the shared index: liking, deleting,
 * reporting, sending and loading comments all read mData at binding.rvPager.getCurrentItem().
 * Comments are paged into mCommentData, and currentReplyCommentBean decides whether the next sent
 * text is a top-level comment or a reply.
 */
package cn.tellazo.coach.activity.community;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.tellazo.coach.adapter.ArticleCommentListAdapter;
import cn.tellazo.coach.adapter.ArticleVideoDetailAdapter;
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
import cn.tellazo.coach.model.VideoArticleBriefInfoBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityArticleDetailVideoGroupBinding;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.SystemUiUtils;
import com.dk.yoga.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the sub-comment listener so that taps on child comments inside a comment row (avatar,
 * like, reply) are handled here with the parent comment and the child's index.
 */
public class ArticleDetailVideoGroupActivity extends BaseActivity<ActivityArticleDetailVideoGroupBinding> implements ArticleCommentListAdapter.SubCommentReactionListener {
    public static final String TAG = "ArticleDetailVideoGroupActivity";
    private CommunityController communityController;
    /**
     * Uuid of the post the screen opens with, read from the "id" extra. It is used only for the
     * first detail request.
     */
    private String id;

    private ArticleVideoDetailAdapter mAdapter;

    /**
     * Posts shown by the pager, in page order, so a page position is also an index into this list.
     * Posts are only appended here, by loadDetailInfo.
     */
    private ArrayList<PostDetailInfoBean> mData = new ArrayList<>();

    /**
     * Target of the next sent comment. Null means a top-level comment. The reply options in both
     * comment sheets set it, and the comment button and the content text clear it.
     */
    private ArticleCommentBean currentReplyCommentBean = null;

    /**
     * Comments of the post currently on screen, backing mCommentAdapter. The list is emptied when
     * the page changes and replaced when page 1 of a new request arrives.
     */
    private ArrayList<ArticleCommentBean> mCommentData = new ArrayList<>();

    private ArticleCommentListAdapter mCommentAdapter;

    /**
     * Page size and 1-based page number for comment requests. A full page of 40 keeps load-more on
     * and the next scroll asks for page 2. A page of 12 turns load-more off.
     */
    private int pageSize = 40;
    private int pageIndex = 1;

    /**
     * Text last typed into the comment sheet, updated on every edit. A successful send resets it
     * to an empty string.
     */
    private String lastInputContent;

    /**
     * Kept as a field so onDestroy can unregister the same instance from the pager.
     */
    private MyPageChangeCallback pageChangeCallback;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail_video_group;
    }


    @Override
    protected void initData() {
        // The callback drives comment loading, counter refresh, playback and fetching the next
        // post whenever a page is selected.
        pageChangeCallback = new MyPageChangeCallback();
        binding.rvPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);//设置切换方向
        binding.rvPager.registerOnPageChangeCallback(pageChangeCallback);


        // The pager adapter is built over mData itself. Adding a post to mData and notifying the
        // adapter is enough to add a page.
        mAdapter = new ArticleVideoDetailAdapter(mData);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is the page index, so it selects the post directly from
                // mData.
                PostDetailInfoBean postDetailInfoBean = mData.get(position);
                switch (view.getId()) {
                    case R.id.tv_follow_btn: {
                        // changeFollowStatus dereferences the author object throughout, so the
                        // follow button does nothing for a post without one.
                        if (postDetailInfoBean.getUser_vo() != null) {
                            changeFollowStatus(view, postDetailInfoBean);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        binding.rvPager.setAdapter(mAdapter);

        // The id must be read and the controller created before loadDetailInfo runs. The first
        // successful response becomes page 0, since mData starts empty.
        id = getIntent().getStringExtra("id");

        communityController = new CommunityController();

        loadDetailInfo(id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvListView.setLayoutManager(linearLayoutManager);

        // Passing this as the second argument routes child-comment taps to onToPersonPage,
        // onLikeBtnClicked and onToReply.
        mCommentAdapter = new ArticleCommentListAdapter(mCommentData, this);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content: {
                        // Tapping a comment's text opens a delete sheet for the user's own
                        // comment, or report and reply options for anyone else's.
                        showCommentDialog(mCommentData.get(position), position);
                    }
                    break;
                    case R.id.ll_like: {
                        changeCommentLikeStatus(position);
                    }
                    break;
                    case R.id.tv_name:
                    case R.id.iv_avatar: {
                        // The person page opens only when the comment carries a user object, whose
                        // uuid goes in the "id" extra.
                        if (mCommentData.get(position).getCommunity_user_vo() != null) {
                            Intent intent = new Intent(ArticleDetailVideoGroupActivity.this, PersonPageActivity.class);
                            intent.putExtra("id", mCommentData.get(position).getCommunity_user_vo().getUuid());
                            startActivity(intent);
                        }
                    }
                    break;
                    case R.id.ll_more_frame: {
                        // Marks the comment to show everything and rebinds only that row.
                        mCommentData.get(position).showAll = true;
                        mCommentAdapter.notifyItemChanged(position);
                    }
                    default:
                        break;
                }
            }
        });

        // Load-more bumps pageIndex before loadData, so the request asks for the next page.
        // loadData turns load-more back on whenever page 1 is loaded.
        mCommentAdapter.setEnableLoadMore(true);
        mCommentAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        }, binding.rvListView);

        binding.rvListView.setAdapter(mCommentAdapter);

        // Shown by the adapter while mCommentData is empty, for example before the first page
        // arrives or for a post with no comments.
        mCommentAdapter.setEmptyView(R.layout.view_article_detail_video_empty_comment);
    }

    @Override
    protected void onClick() {
        binding.ivOption.setOnClickListener(view -> {
            // Acts on the post on screen. Only the logged-in user whose uuid equals the author's
            // uuid gets the delete sheet. A missing author, a logged-out user or another user all
            // get the report sheet.
            PostDetailInfoBean postDetailInfoBean = mData.get(binding.rvPager.getCurrentItem());
            if (postDetailInfoBean.getUser_vo() != null) {
                UserInfoModel userInfoModel = MMKVManager.getUserInfo();
                if (userInfoModel != null) {
                    if (userInfoModel.getUser_uuid().equals(postDetailInfoBean.getUser_vo().getUuid())) {
                        List<BottomDialogOptionBean> datas = new ArrayList<>();
                        datas.add(new CommunityEditOptionBean("删除"));
                        // The sheet reports the chosen option, and its text is matched against the
                        // single label offered, which leads to deleteArticle.
                        AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
                            switch (option.getText()) {
                                case "删除": {
                                    deleteArticle();
                                }
                                break;
                                default:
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

        binding.tvCommentBtn.setOnClickListener(view -> {
            // Clearing the reply target makes whatever is sent from this sheet a top-level comment
            // on the current post.
            currentReplyCommentBean = null;
            showCommentBottomDialog("说点儿什么吧", lastInputContent);
        });

        binding.tvContent1.setOnClickListener(view -> {
            currentReplyCommentBean = null;
            showCommentBottomDialog("说点儿什么吧", lastInputContent);
        });

        // Likes or unlikes the post on screen and updates the like frame's selected state and the
        // like counter in the bottom bar.
        binding.llLike.setOnClickListener(v -> changeLikeStatus(v, this.mData.get(binding.rvPager.getCurrentItem()), binding.tvLikeCount));

        binding.llComment.setOnClickListener(v -> {
            binding.rlCommentListFrame.setVisibility(View.VISIBLE);
            // Opening the panel loads the comments from the first page again.
            pageIndex = 1;
            loadData();
        });

        binding.ivCloseCommentList.setOnClickListener(v -> {
            // Closing the panel only hides it. The loaded comments stay in place until the panel
            // is reopened or the page changes.
            binding.rlCommentListFrame.setVisibility(View.GONE);
        });

        // A click that reaches the panel's frame itself also hides the panel.
        binding.rlCommentListFrame.setOnClickListener(v -> {
            binding.rlCommentListFrame.setVisibility(View.GONE);
        });

    }


    /**
     * Chooses the sheet by comparing the comment author's uuid with the logged-in user's uuid. Own
     * comments can only be deleted, and other comments can be reported or replied to.
     */
    private void showCommentDialog(ArticleCommentBean articleCommentBean, int position) {
        if (MMKVManager.getUserInfo() != null && articleCommentBean.getCommunity_user_vo().getUuid().equals(MMKVManager.getUserInfo().getUser_uuid())) {
            List<BottomDialogOptionBean> datas = new ArrayList<>();
            datas.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
                switch (option.getText()) {
                    case "删除": {
                        deleteComment(articleCommentBean, position);
                    }
                    break;
                    default:
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> datas = new ArrayList<>();
            datas.add(new CommunityEditOptionBean("举报"));
            datas.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
                switch (option.getText()) {
                    case "回复": {
                        // The reply target is read from mCommentData at the tapped position. The
                        // hint is the reply label followed by the author's nickname, or the bare
                        // label when there is no user object.
                        currentReplyCommentBean = mCommentData.get(position);
                        showCommentBottomDialog(currentReplyCommentBean.getCommunity_user_vo() != null ? "回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name() : "回复", lastInputContent);
                    }
                    break;
                    case "举报": {
                        reportComment(articleCommentBean);
                    }
                    break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Opens the report screen with the comment uuid and type 4. Post reports in showReportDialog
     * pass type 3 instead.
     */
    private void reportComment(ArticleCommentBean articleCommentBean) {
        Intent intent = new Intent(ArticleDetailVideoGroupActivity.this, ReportActivity.class);
        intent.putExtra("id", articleCommentBean.getUuid());
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    /**
     * The position was captured when the sheet opened and is used as-is when the delete succeeds.
     * The first doOnNext closes the loading dialog and the second updates the list and counters.
     */
    private void deleteComment(ArticleCommentBean articleCommentBean, int position) {
        showLoadingDialog();
        communityController.deleteComment(articleCommentBean.getUuid()).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            ToastUtils.toastMessage("删除成功！");
            // Removes the row locally instead of reloading. The post's comment count drops by one,
            // for example from 5 to 4, and both count labels show the new value.
            mCommentData.remove(position);
            mCommentAdapter.notifyDataSetChanged();

            PostDetailInfoBean postDetailInfoBean = mData.get(binding.rvPager.getCurrentItem());

            postDetailInfoBean.setComment_count(postDetailInfoBean.getComment_count() - 1);
            binding.tvCommentCount.setText(String.valueOf(postDetailInfoBean.getComment_count()));
            binding.tvCommentCount1.setText("评论 " + postDetailInfoBean.getComment_count());

        }).doOnError(throwable -> {
            // A failed delete only closes the loading dialog. The row and the counters are left
            // unchanged.
            dismmisLoadingDialog();
        }).subscribe(new EmptyObserver<>());
    }

    private void loadData() {
        // Requests page pageIndex of comments for the post at the current pager position.
        // pageIndex is read again when the response arrives to decide between replacing and
        // appending.
        communityController.articleCommentList(ArticleCommentListRequestBO.builder()
                .page_index(pageIndex)
                .page_size(pageSize)
                .post_uuid(mData.get(binding.rvPager.getCurrentItem()).getUuid())
                .build())
                .doOnNext(bean -> {
                    // The first page replaces the comment list and turns load-more back on, and later
                    // pages append to it.
                    if (pageIndex == 1) {
                        mCommentData.clear();
                        mCommentAdapter.setEnableLoadMore(true);
                    }

                    // Each comment is stamped with the uuid of the current post's author before it
                    // is added to the list.
                    for (ArticleCommentBean articleCommentBean : bean.getData()) {
                        articleCommentBean.setPostCreatorUuid(mData.get(binding.rvPager.getCurrentItem()).getUser_vo().getUuid());
                    }

                    mCommentData.addAll(bean.getData());
                    // Ends the adapter's loading state before deciding whether more pages remain.
                    mCommentAdapter.loadMoreComplete();

                    // A page shorter than pageSize means this was the last page. For example, 40
                    // items leave load-more on and 39 turn it off.
                    if (bean.getData() == null || bean.getData().size() < pageSize) {
                        mCommentAdapter.setEnableLoadMore(false);
                    }

                    // The empty view is set again after each load so the adapter shows it whenever
                    // the new list is empty.
                    mCommentAdapter.setEmptyView(R.layout.view_article_detail_video_empty_comment);

                    mCommentAdapter.notifyDataSetChanged();
                })
                .doOnError(ex -> {

                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * The comment's current is_like chooses the request: unlike when it is 1, like otherwise. On
     * success the same toggle runs. Liked with 8 likes becomes 7 and 0, and not liked with 8
     * becomes 9 and 1. On failure a toast appears and nothing changes locally.
     */
    private void changeCommentLikeStatus(int position) {
        ArticleCommentBean articleCommentBean = mCommentData.get(position);

        if (articleCommentBean.getIs_like() == 1) {
            communityController.dislikeComment(articleCommentBean.getUuid())
                    .doOnNext(s -> {
                        articleCommentBean.setLike_count(articleCommentBean.getIs_like() == 1 ? articleCommentBean.getLike_count() - 1 : articleCommentBean.getLike_count() + 1);
                        articleCommentBean.setIs_like(articleCommentBean.getIs_like() == 1 ? 0 : 1);
                        mCommentAdapter.notifyItemChanged(position);
                    })
                    .doOnError(ex -> ToastUtils.toastMessage("操作失败"))
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeComment(articleCommentBean.getUuid())
                    .doOnNext(s -> {
                        articleCommentBean.setLike_count(articleCommentBean.getIs_like() == 1 ? articleCommentBean.getLike_count() - 1 : articleCommentBean.getLike_count() + 1);
                        articleCommentBean.setIs_like(articleCommentBean.getIs_like() == 1 ? 0 : 1);
                        mCommentAdapter.notifyItemChanged(position);
                    })
                    .doOnError(ex -> ToastUtils.toastMessage("操作失败"))
                    .subscribe(new EmptyObserver<>());
        }
    }

    private void showCommentBottomDialog(String hint, String content) {
        // A new bottom sheet is built on every call, so its input starts empty each time. The
        // sheet can be dismissed by touching outside it or by pressing back.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_comment, null);
        EditText input = dialogView.findViewById(R.id.et_content);
        input.setHint(hint);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is copied to lastInputContent, so the typed text is still in the
                // field after the sheet is dismissed without sending.
                lastInputContent = input.getText().toString();
            }
        });
        TextView send = dialogView.findViewById(R.id.tv_send);
        send.setOnClickListener(view -> {
            // Blank input sends nothing, but the sheet is dismissed either way.
            if (!TextUtils.isEmpty(input.getText().toString())) {
                sendComment(input.getText().toString());
            }
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        dialog.show();
        // The sheet's container exists only once the dialog is shown. Its background is cleared to
        // transparent so the inflated layout's own background is the one that shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(android.R.color.transparent);

        input.requestFocus();
    }

    private void sendComment(String content) {
        // The post is captured when the comment is sent, so the count increment applies to that
        // post even if the page changes before the response arrives.
        PostDetailInfoBean postDetailInfoBean = mData.get(binding.rvPager.getCurrentItem());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the window token of the option button, which belongs
            // to the activity window.
            imm.hideSoftInputFromWindow(binding.ivOption.getWindowToken(), 0);
        }

        AddArticleCommentRequestBO addArticleCommentRequestBO = null;

        // A top-level comment goes out with is_reply 0 and no comment uuid. A reply goes out with
        // is_reply 1 and the uuid of currentReplyCommentBean, which may be either a parent comment
        // or a child comment.
        if (currentReplyCommentBean == null) {
            addArticleCommentRequestBO = AddArticleCommentRequestBO.builder()
                    .comment_content(content)
                    .post_uuid(postDetailInfoBean.getUuid())
                    .is_reply(0)
                    .comment_uuid(null)
                    .build();
        } else {
            addArticleCommentRequestBO = AddArticleCommentRequestBO.builder()
                    .comment_content(content)
                    .post_uuid(postDetailInfoBean.getUuid())
                    .is_reply(1)
                    .comment_uuid(currentReplyCommentBean.getUuid())
                    .build();
        }

        communityController.addArticleComment(addArticleCommentRequestBO)
                .doOnNext(s -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(s -> {
                    // On success the count goes up by one and both labels are refreshed. Comments
                    // then reload from page 1 so the new comment appears, and the saved input text
                    // is cleared.
                    postDetailInfoBean.setComment_count(postDetailInfoBean.getComment_count() + 1);
                    binding.tvCommentCount.setText(String.valueOf(postDetailInfoBean.getComment_count()));
                    binding.tvCommentCount1.setText("评论 " + postDetailInfoBean.getComment_count());
                    pageIndex = 1;
                    lastInputContent = "";
                    loadData();
                })
                .doOnError(ex -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    private void showReportDialog() {
        // Reports the post on screen by opening the report screen with the post uuid and type 3.
        PostDetailInfoBean postDetailInfoBean = mData.get(binding.rvPager.getCurrentItem());

        List<BottomDialogOptionBean> datas = new ArrayList<>();
        datas.add(new CommunityEditOptionBean("举报"));
        AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
            switch (option.getText()) {
                case "举报": {
                    Intent intent = new Intent(ArticleDetailVideoGroupActivity.this, ReportActivity.class);
                    intent.putExtra("id", postDetailInfoBean.getUuid());
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
                break;
                default:
                    break;
            }
        });
    }

    private void deleteArticle() {
        showLoadingDialog();
        // The post is captured before the request. On success the page at the pager's current
        // position is removed from the adapter, and the captured post is removed from mData. On
        // failure a toast appears and the feed stays as it is.
        PostDetailInfoBean postDetailInfoBean = mData.get(binding.rvPager.getCurrentItem());
        communityController.deleteArticle(postDetailInfoBean.getUuid()).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            ToastUtils.toastMessage("删除成功！");

            mAdapter.remove(binding.rvPager.getCurrentItem());
            mData.remove(postDetailInfoBean);
        }).doOnError(throwable -> {
            ToastUtils.toastMessage("删除失败");
            dismmisLoadingDialog();
        }).subscribe(new EmptyObserver<>());
    }

    @Override
    protected int isAddTopHeight() {
        // Height in dp of the top spacer, which onAttachedToWindow uses on notched screens when
        // SystemUiUtils gives no notch size.
        return 35;
    }

    /**
     * Listens to the vertical pager: it stops playback during swipes, and on each selected page it
     * reloads comments, refreshes counters, starts the video and requests the next post.
     */
    class MyPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // This runs repeatedly during a swipe. Once the swipe is more than half way to the
            // next page, every player is released so the outgoing video stops before the new page
            // settles.
            if (positionOffset > 0.5) {
                GSYVideoManager.releaseAllVideos();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A new page resets comment paging to 1 and requests that post's comments. The like
            // state and both counters are then taken from the selected post.
            pageIndex = 1;
            loadData();
            PostDetailInfoBean postDetailInfoBean = mData.get(position);
            binding.llLike.setSelected(postDetailInfoBean.getIs_like() == 1);
            binding.tvLikeCount.setText(String.valueOf(postDetailInfoBean.getLike_count()));
            binding.tvCommentCount.setText(String.valueOf(postDetailInfoBean.getComment_count()));
            binding.tvCommentCount1.setText("评论 " + postDetailInfoBean.getComment_count());

            // The request is asynchronous, so the old post's comments are emptied right away. Page
            // 1 of the new post's comments fills the list when it arrives.
            mCommentData.clear();

            // The page's view is found by a tag equal to the post object, and the player inside it
            // is looked up by id.
            StandardGSYVideoPlayer standardGSYVideoPlayer = binding.rvPager.findViewWithTag(mData.get(position)).findViewById(R.id.detail_player);

            // Half a second later the player's start button is clicked to begin playback on the
            // selected page.
            binding.llComment.postDelayed(() -> {
                standardGSYVideoPlayer.getStartButton().performClick();
            }, 500);

            // Selecting the last loaded post fetches one more. With 3 posts loaded, selecting
            // position 2 calls getNextVideoInfo(3).
            if (mData.size() - 1 == position) {
                getNextVideoInfo(position + 1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sound is turned on while the screen is in front. onPause pauses playback and mutes it,
        // and onDestroy releases every player and mutes again.
        GSYVideoManager.instance().setNeedMute(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the pager from calling back into this destroyed activity.
        if (pageChangeCallback != null) {
            binding.rvPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().setNeedMute(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        GSYVideoManager.instance().setNeedMute(true);
    }

    /**
     * The post's current is_like chooses unlike or like, and a successful response flips both the
     * count and the flag. For example, not liked with 3 likes becomes liked with 4. Only the
     * unlike path shows and dismisses the loading dialog.
     */
    private void changeLikeStatus(View parent, PostDetailInfoBean postDetailInfoBean, TextView likeCount) {
        if (postDetailInfoBean.getIs_like() == 1) {
            showLoadingDialog();
            communityController.dislikeArticle(postDetailInfoBean.getUuid()).doOnNext(s -> {
                dismmisLoadingDialog();
                postDetailInfoBean.setLike_count(postDetailInfoBean.getIs_like() == 1 ? postDetailInfoBean.getLike_count() - 1 : postDetailInfoBean.getLike_count() + 1);
                postDetailInfoBean.setIs_like(postDetailInfoBean.getIs_like() == 1 ? 0 : 1);
                parent.setSelected(postDetailInfoBean.getIs_like() == 1);
                likeCount.setText(String.valueOf(postDetailInfoBean.getLike_count()));

                // Posts an ArticleLikeChangeEvent so EventBus subscribers receive the post's uuid,
                // its new is_like value and its new count.
                EventBus.getDefault().post(new ArticleLikeChangeEvent(postDetailInfoBean.getUuid(), postDetailInfoBean.getIs_like(), postDetailInfoBean.getLike_count()));
            }).doOnError(ex -> {
                dismmisLoadingDialog();
                ToastUtils.toastMessage("操作失败");
            }).subscribe(new EmptyObserver<>());
        } else {
            communityController.likeArticle(postDetailInfoBean.getUuid()).doOnNext(s -> {
                postDetailInfoBean.setLike_count(postDetailInfoBean.getIs_like() == 1 ? postDetailInfoBean.getLike_count() - 1 : postDetailInfoBean.getLike_count() + 1);
                postDetailInfoBean.setIs_like(postDetailInfoBean.getIs_like() == 1 ? 0 : 1);
                parent.setSelected(postDetailInfoBean.getIs_like() == 1);
                likeCount.setText(String.valueOf(postDetailInfoBean.getLike_count()));

                EventBus.getDefault().post(new ArticleLikeChangeEvent(postDetailInfoBean.getUuid(), postDetailInfoBean.getIs_like(), postDetailInfoBean.getLike_count()));
            })
                    .doOnError(ex -> ToastUtils.toastMessage("操作失败"))
            .subscribe(new EmptyObserver<>());
        }
    }

    private void changeFollowStatus(View btn, PostDetailInfoBean postDetailInfoBean) {
        // The target flag is 1 (follow) when is_focus is null, empty or anything other than "1",
        // and 0 when it is "1". For example, "1" gives 0 and "0" gives 1.
        int toFlag = TextUtils.isEmpty(postDetailInfoBean.getUser_vo().getIs_focus()) || !postDetailInfoBean.getUser_vo().getIs_focus().equals("1") ? 1 : 0;

        communityController.changeFollowStatus(ChangeFollowStatusRequestBO.builder()
                .focus_user_uuid(postDetailInfoBean.getUser_vo().getUuid())
                .focus_flag(toFlag)
                .build())
                .doOnNext(s -> {
                    // The new flag is stored as a string. The button is selected while the author
                    // is not followed, and its text shows the followed label only when the flag is
                    // "1".
                    postDetailInfoBean.getUser_vo().setIs_focus(toFlag + "");
                    btn.setSelected(TextUtils.isEmpty(postDetailInfoBean.getUser_vo().getIs_focus()) || !postDetailInfoBean.getUser_vo().getIs_focus().equals("1"));
                    ((TextView) btn).setText(!TextUtils.isEmpty(postDetailInfoBean.getUser_vo().getIs_focus()) && postDetailInfoBean.getUser_vo().getIs_focus().equals("1") ? "已关注" : "关注");
                })
                .doOnError(throwable -> ToastUtils.toastMessage("关注失败"))
                .subscribe(new EmptyObserver<>());
    }

    private void loadDetailInfo(String id) {
        // Fetches one post and appends it unless a post with the same media_img is already in
        // mData. A duplicate response is dropped, and the pager gains no page.
        communityController.articleDetail(id)
                .doOnNext(detailInfoBean -> {
                    boolean hasAdded = false;

                    for (PostDetailInfoBean item : mData) {
                        if (item.getMedia_img().equals(detailInfoBean.getMedia_img())) {
                            hasAdded = true;
                            break;
                        }
                    }

                    if (!hasAdded) {
                        mData.add(detailInfoBean);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .doOnError(e -> {
                    // Without the first post the screen has nothing to show.
                    if (mData.isEmpty()) {
                        ToastUtils.toastMessage("加载失败");
                        finish();
                    }
                })
                .subscribe(new EmptyObserver<>());
    }

    private void getNextVideoInfo(int currentPos) {
        // currentPos is the number of posts already loaded, which is also the index the next post
        // will take. When the response has at least one item, the first item's post_uuid is
        // loaded. An empty or missing list adds nothing, and errors are ignored.
        communityController.nextVideoArticleDetail(currentPos)
                .doOnNext(nextVideoArticleInfoBean -> {
                    if (nextVideoArticleInfoBean.getData() != null && nextVideoArticleInfoBean.getData().size() > 0) {
                        VideoArticleBriefInfoBean videoArticleBriefInfoBean = nextVideoArticleInfoBean.getData().get(0);
                        loadDetailInfo(videoArticleBriefInfoBean.getPost_uuid());
                    }
                })
                .doOnError(ex -> {

                })
                .subscribe(new EmptyObserver<>());
    }

    @Override
    public void onToPersonPage(UserVOBean userVO) {
        // A tapped child comment opens its author's person page, and only when the user object is
        // present.
        if (userVO != null) {
            Intent intent = new Intent(ArticleDetailVideoGroupActivity.this, PersonPageActivity.class);
            intent.putExtra("id", userVO.getUuid());
            startActivity(intent);
        }
    }

    @Override
    public void onLikeBtnClicked(ArticleCommentBean articleCommentBean, int position) {
        // position is the child's index inside articleCommentBean's child comments, not a row
        // index.
        changeReplyCommentLikeStatus(articleCommentBean, position);
    }

    @Override
    public void onToReply(ArticleCommentBean articleCommentBean, int position) {
        // The child is taken from the parent's child list, and the parent's row index is found
        // with indexOf. That index is -1 if the parent is no longer in mCommentData.
        ArticleCommentBean subCommentBean = articleCommentBean.getChild_comments().get(position);

        showRecommentDialog(subCommentBean, mCommentData.indexOf(articleCommentBean), position);
    }

    /**
     * Works like showCommentDialog for a child comment. It also carries the parent's row index and
     * the child's index, because deleting a child edits the parent's child list.
     */
    private void showRecommentDialog(ArticleCommentBean articleCommentBean, int commentPosition, int subCommentPosition) {
        if (MMKVManager.getUserInfo() != null && articleCommentBean.getCommunity_user_vo().getUuid().equals(MMKVManager.getUserInfo().getUser_uuid())) {
            List<BottomDialogOptionBean> datas = new ArrayList<>();
            datas.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
                switch (option.getText()) {
                    case "删除": {
                        deleteRecomment(articleCommentBean, commentPosition, subCommentPosition);
                    }
                    break;
                    default:
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> datas = new ArrayList<>();
            datas.add(new CommunityEditOptionBean("举报"));
            datas.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, datas,true, option -> {
                switch (option.getText()) {
                    case "回复": {
                        // Replying to a child makes the child the target, so the sent request
                        // carries the child's uuid with is_reply 1.
                        currentReplyCommentBean = articleCommentBean;
                        showCommentBottomDialog(articleCommentBean.getCommunity_user_vo() != null ? "回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name() : "回复", lastInputContent);
                    }
                    break;
                    case "举报": {
                        reportComment(articleCommentBean);
                    }
                    break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * On success the child is removed from its parent's child list by index, and the whole list is
     * rebound. The post's comment count drops by one, and the count in the bottom bar is
     * refreshed.
     */
    private void deleteRecomment(ArticleCommentBean articleCommentBean, int commentPosition, int subCommentPosition) {
        showLoadingDialog();
        communityController.deleteComment(articleCommentBean.getUuid()).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            ToastUtils.toastMessage("删除成功！");
            mCommentData.get(commentPosition).getChild_comments().remove(subCommentPosition);
            mCommentAdapter.notifyDataSetChanged();
            mData.get(binding.rvPager.getCurrentItem()).setComment_count(mData.get(binding.rvPager.getCurrentItem()).getComment_count() - 1);
            binding.tvCommentCount.setText(String.valueOf(mData.get(binding.rvPager.getCurrentItem()).getComment_count()));
        }).doOnError(throwable -> {
            dismmisLoadingDialog();
        }).subscribe(new EmptyObserver<>());
    }

    /**
     * Uses the same toggle as changeCommentLikeStatus, applied to the child. The parent row is
     * looked up with indexOf when the response arrives and rebound, since the child is drawn
     * inside the parent's row.
     */
    private void changeReplyCommentLikeStatus(ArticleCommentBean articleCommentBean, int position) {
        ArticleCommentBean subCommentBean = articleCommentBean.getChild_comments().get(position);
        if (subCommentBean.getIs_like() == 1) {
            communityController.dislikeComment(subCommentBean.getUuid())
                    .doOnNext(s -> {
                        subCommentBean.setLike_count(subCommentBean.getIs_like() == 1 ? subCommentBean.getLike_count() - 1 : subCommentBean.getLike_count() + 1);
                        subCommentBean.setIs_like(subCommentBean.getIs_like() == 1 ? 0 : 1);
                        int commentPosition = mCommentData.indexOf(articleCommentBean);
                        mCommentAdapter.notifyItemChanged(commentPosition);
                    })
                    .doOnError(ex -> ToastUtils.toastMessage("操作失败"))
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeComment(subCommentBean.getUuid())
                    .doOnNext(s -> {
                        subCommentBean.setLike_count(subCommentBean.getIs_like() == 1 ? subCommentBean.getLike_count() - 1 : subCommentBean.getLike_count() + 1);
                        subCommentBean.setIs_like(subCommentBean.getIs_like() == 1 ? 0 : 1);
                        int commentPosition = mCommentData.indexOf(articleCommentBean);
                        mCommentAdapter.notifyItemChanged(commentPosition);
                    })
                    .doOnError(ex -> ToastUtils.toastMessage("操作失败"))
                    .subscribe(new EmptyObserver<>());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only when SystemUiUtils detects a notch does the top spacer get a height. That height is
        // the notch size SystemUiUtils reports when it has one, or isAddTopHeight() dp converted
        // to pixels otherwise.
        if (SystemUiUtils.isAndroidPNotchScreen(getWindow().getDecorView().getRootWindowInsets())) {
            View top = findViewById(R.id.view_top);
            int height = SystemUiUtils.hasNotchInScreenAtHuawei(this) ? SystemUiUtils.getNotchSizeAtHuawei(this) : DPUtils.dip2px(this, isAddTopHeight());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            top.setLayoutParams(params);
        }
    }

}
