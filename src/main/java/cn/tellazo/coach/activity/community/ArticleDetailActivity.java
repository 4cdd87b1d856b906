/*
 * Shows one community post with its picture pager, author, liker avatars, counts and a paged
 * comment list, and lets the user like, follow, share, comment, reply, report, delete and, for
 * some coach accounts, set essence or pin. initData takes the post id from the intent, and
 * loadDetailInfo fetches the post into the shared field bean. It then renders the post through
 * setViews, and only after that loads page 1 of comments, because loadData stamps each comment
 * with the author uuid read from bean. Comment pages build up in mData, which backs the adapter.
 * pageIndex, currentReplyCommentBean and lastInputContent are shared state that refresh,
 * load-more, sending and the reply dialogs read and reset. Every server call is an observable
 * subscribed with EmptyObserver, and its UI work runs in doOnNext or doOnError callbacks.
 */
package cn.tellazo.coach.activity.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.tellazo.coach.adapter.ArticleCommentListAdapter;
import cn.tellazo.coach.bo.AddArticleCommentRequestBO;
import cn.tellazo.coach.bo.ArticleCommentListRequestBO;
import cn.tellazo.coach.bo.ChangeFollowStatusRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.fragment.ArticleDetailPicFragment;
import cn.tellazo.coach.model.ArticleCommentBean;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.MediaInfoBean;
import cn.tellazo.coach.model.PostDetailInfoBean;
import cn.tellazo.coach.model.UserVOBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.activity.other.ShowImageActivity;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityArticleDetailBinding;
import com.dk.yoga.model.MyInfoModel;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyb.library.PreventKeyboardBlockUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章详情页面
 */
public class ArticleDetailActivity extends BaseActivity<ActivityArticleDetailBinding> implements ArticleCommentListAdapter.SubCommentReactionListener, ArticleDetailPicFragment.OnPicClickedListener {
    /**
     * Post uuid, taken from the "id" extra or the launch URI's "uuid" query parameter. It is
     * reused for every detail reload and every comment page request.
     */
    private String id;
    private String shareUrl;
    /**
     * Latest post detail from the server. It is null until the first load and is replaced by
     * loadDetailInfo and updateMember. Apart from share, the click handlers read it without a null
     * check, so they rely on the first load having finished.
     */
    private PostDetailInfoBean bean;
    /**
     * Top-level comments backing mAdapter. They are cleared when page 1 arrives and appended to
     * for later pages, so adapter positions index this list directly.
     */
    private ArrayList<ArticleCommentBean> mData = new ArrayList<>();
    private ArticleCommentListAdapter mAdapter;
    private CommunityController communityController;
    /**
     * Page size sent to the server. A returned page shorter than this turns load-more off.
     */
    private int pageSize = 40;
    /**
     * One-based page number. Load-more increments it, and refresh, a detail load and a sent
     * comment reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Collapse distance, as an absolute app-bar offset, up to which a post with pictures keeps a
     * transparent toolbar and white icons.
     */
    private int mVerticalOffset = 100;
    /**
     * Starts true and is set false once by setViews when the post has no media. The offset
     * listener reads it to choose the toolbar style.
     */
    private boolean hasPics = true;
    /**
     * Guards the one-time banner and pager setup in setViews, so refreshes and later calls do not
     * rebuild the picture fragments.
     */
    private boolean firstSetView = true;
    /**
     * Comment currently being replied to. Null means the next sendComment posts a top-level
     * comment with is_reply 0; otherwise it posts is_reply 1 with this comment's uuid.
     */
    private ArticleCommentBean currentReplyCommentBean = null;
    /**
     * Stored user record, read once when the activity object is created. It is compared with
     * author uuids to hide the follow button and to build the option menus.
     */
    UserInfoModel userInfoModel = MMKVManager.getUserInfo();
    /**
     * Draft text carried between comment bottom sheets. Each edit updates it and a successful send
     * clears it, so a sheet closed without sending reopens with the same text.
     */
    String lastInputContent;

    @Override
    protected void initView() {
        // Swipe-refresh is enabled only when the app bar is fully expanded (offset 0), so pulling
        // down inside scrolled content does not reload the post.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            binding.swipeView.setEnabled(verticalOffset == 0);
            // With pictures, the style depends on how far the bar has collapsed. For example, an
            // offset of -60 gives 60 <= 100, which keeps the toolbar transparent with white icons,
            // while -150 switches to a white toolbar with black back, share and more icons.
            if (hasPics) {
                binding.toolbar.setBackgroundResource(Math.abs(verticalOffset) <= mVerticalOffset ? R.color.transparent : R.color.white);
                binding.ivBack.setImageResource(Math.abs(verticalOffset) <= mVerticalOffset ? R.mipmap.ic_goback_white : R.mipmap.ic_goback_black);
                binding.ivShare.setImageResource(Math.abs(verticalOffset) <= mVerticalOffset ? R.mipmap.ic_share_circle_white : R.mipmap.ic_share_circle_black);
                binding.ivOption.setImageResource(Math.abs(verticalOffset) <= mVerticalOffset ? R.mipmap.ic_more_dots_white : R.mipmap.ic_more_dots_black);

            } else {
                // Without pictures there is no image behind the toolbar, so it stays white with
                // black icons at every offset.
                binding.toolbar.setBackgroundResource(R.color.white);
                binding.ivBack.setImageResource(R.mipmap.ic_goback_black);
                binding.ivShare.setImageResource(R.mipmap.ic_share_circle_black);
                binding.ivOption.setImageResource(R.mipmap.ic_more_dots_black);
            }
        });
        binding.swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging and reloads only the detail; loadDetailInfo then
                // requests comment page 1 itself once the post arrives.
                pageIndex = 1;
                loadDetailInfo();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvListView.setLayoutManager(manager);
        // The activity is passed as the SubCommentReactionListener, so taps on nested replies come
        // back through onToPersonPage, onLikeBtnClicked and onToReply.
        mAdapter = new ArticleCommentListAdapter(mData, this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position indexes mData, so each case reads the top-level comment at that
                // index.
                switch (view.getId()) {
                    case R.id.iv_avatar:
                    case R.id.tv_name:
                        // Avatar and name open the commenter's profile, but only when the comment
                        // carries a user object.
                        if (mData.get(position).getCommunity_user_vo() != null) {
                            Intent intent = new Intent(ArticleDetailActivity.this, PersonPageActivity.class);
                            intent.putExtra("id", mData.get(position).getCommunity_user_vo().getUuid());
                            startActivity(intent);
                        }
                        break;

                    case R.id.ll_like:
                        changeCommentLikeStatus(position);
                        break;

                    case R.id.ll_more_frame:
                        // Sets showAll on this comment and rebinds only this row, so the adapter
                        // can draw it in its expanded state without redrawing the list.
                        mData.get(position).showAll = true;
                        mAdapter.notifyItemChanged(position);
                        break;

                    case R.id.tv_content:
                        // Tapping the text opens either the delete menu (own comment) or the
                        // report and reply menu (someone else's), as decided in showCommentDialog.
                        showCommentDialog(mData.get(position), position);
                        break;
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more moves to the next page and loads it without the blocking dialog.
                // Because pageIndex is above 1, loadData appends instead of clearing.
                pageIndex++;
                loadData(false);

            }
        }, binding.rvListView);

        binding.rvListView.setAdapter(mAdapter);
    }

    /**
     * Builds the option sheet for a top-level comment. If the commenter's uuid equals the stored
     * user's user_uuid, only delete is offered; otherwise report and reply are offered. Choosing
     * reply records the comment in currentReplyCommentBean before opening the bottom sheet, so the
     * comment sent from that sheet goes out as a reply to it. The hint names the commenter when
     * known, and the saved draft is restored.
     */
    private void showCommentDialog(ArticleCommentBean bean, int position) {
        if (bean.getCommunity_user_vo() != null && bean.getCommunity_user_vo().getUuid().equals(MMKVManager.getUserInfo().getUser_uuid())) {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                // The switch matches on the option's label text, so each case string must equal
                // the label added above exactly.
                switch (option.getText()) {

                    case "删除":
                        deleteComment(bean, position);
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("举报"));
            options.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                switch (option.getText()) {
                    case "举报":
                        reportComment(bean);
                        break;

                    case "回复":
                        currentReplyCommentBean = bean;
                        showCommentBottomDialog(bean.getCommunity_user_vo() != null ?
                                        ("回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name())
                                        : "回复"
                                , lastInputContent);
                        break;
                }
            });

        }

    }

    @Override
    protected void initData() {
        // The "id" extra is preferred. When it is null or empty, the id falls back to the "uuid"
        // query parameter of the launch URI; if neither exists, id stays empty.
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                id = uri.getQueryParameter("uuid");
            }
        }
        // The controller must exist before loadDetailInfo, which uses it straight away.
        communityController = new CommunityController();
        loadDetailInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void onClick() {
        // Share does nothing until the detail has loaded. The panel callback passes a platform
        // code: 1 and 2 are routed to the two WxApiUtils share calls below, and any other value is
        // ignored.
        binding.ivShare.setOnClickListener(v -> {
            if (bean != null) {
                AlertDialogUtils.showSharePlatformPanel(this, selectedPlatform -> {
                    // The share link is built by filling placeholders. Post uuid and community
                    // uuid go in, or an empty string when missing, and the token placeholder is
                    // always replaced with an empty string.
                    String url = "https://m.share-host.example/pages/share/community-photo-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&token=#TOKEN#&jump_type=40"
                            .replace("#UUID#", TextUtils.isEmpty(bean.getUuid()) ? "" : bean.getUuid())
                            .replace("#TOPICUUID#", TextUtils.isEmpty(bean.getCommunity_uuid()) ? "" : bean.getCommunity_uuid())
                            .replace("#TOKEN#", "");
                    // Picks the thumbnail source. For media_type 1 with a non-empty media list, it
                    // uses the first item's video cover, or media_img when that first entry is
                    // null. For media_type 0 with a media_img, it uses the URL after
                    // checkImageUrl. In every other case it stays null, and the loader receives
                    // null.
                    String imageUrl = null;
                    if (bean.getMedia_type() == 1 && bean.getMedia_vos() != null && bean.getMedia_vos().size() > 0) {
                        imageUrl = bean.getMedia_vos().get(0) == null ? bean.getMedia_img() : bean.getMedia_vos().get(0).getVideo_cover();
                    }
                    if (bean.getMedia_type() == 0 && !TextUtils.isEmpty(bean.getMedia_img())) {
                        imageUrl = LoadIamgeUtil.checkImageUrl(bean.getMedia_img());
                    }
                    // Effectively final copies, because the lambdas below cannot capture the
                    // reassigned local variables.
                    String finalImageUrl = imageUrl;
                    String finalUrl = url;
                    // The emitter is handed to the image loader, which decides what bitmap, if
                    // any, flows on. The create block and the map both run on the io scheduler,
                    // and the share call in doOnNext runs on the main thread.
                    Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                        //加载一张用于分享的缩略图
                        LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, finalImageUrl);
                    })//加载网络图片配置
                            .map(bitmap -> {
                                String title = ((!TextUtils.isEmpty(bean.getPost_content()) ? bean.getPost_content() : "示例社区"));
                                // The title is cut to 20 characters plus an ellipsis. For example,
                                // 25 characters of content become its first 20 followed by "...",
                                // for 23 in all. Empty content falls back to the fixed community
                                // title.
                                if (title.length() > 20) {
                                    title = title.substring(0, 20) + "...";
                                }
                                Log.e("aaaa", "分享设置标题");
                                // The share model carries the title, a "from <author>'s post" key,
                                // the downloaded bitmap as image and the filled link as content.
                                ShareModel shareModel = ShareModel.builder()
                                        .title(title)
                                        .key("来自" + bean.getUser_vo().getNick_name() + "的动态")
                                        .img(bitmap)
                                        .content(finalUrl)
                                        .build();
                                return shareModel;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(shareModel -> {
                                switch (selectedPlatform) {
                                    case 1:
                                        //分享到好友
                                        WxApiUtils.getInstance().requestShareToFriend(shareModel);
                                        break;
                                    case 2:
                                        //分享到朋友圈
                                        WxApiUtils.getInstance().requestShare(shareModel);
                                        break;

                                }

                            }).subscribe(new EmptyObserver<ShareModel>());
                }, true);
            }
        });

        // The bottom comment bar always starts a top-level comment. It clears the reply target
        // first, so sendComment sends is_reply 0, and it reopens the sheet with the saved draft.
        binding.llComment.setOnClickListener(v -> {
            currentReplyCommentBean = null;
            showCommentBottomDialog("说点儿什么吧", lastInputContent);

        });

        binding.tvFollowBtn.setOnClickListener(v -> {
            if (bean.getUser_vo() != null) {
                // Passes the author's current is_focus, and changeFollowStatus derives the
                // opposite state from it.
                changeFollowStatus(bean.getUser_vo().getUuid(), bean.getUser_vo().getIs_focus());
            }
        });

        binding.tvTopic.setOnClickListener(v -> {
            // The topic link opens the topic page only when the post belongs to a topic; the
            // community frame below works the same way for the post's community.
            if (bean.getTopic_vo() != null) {
                Intent intent = new Intent(this, HotTopicDetailActivity.class);
                intent.putExtra("id", bean.getTopic_vo().getUuid());
                startActivity(intent);
            }
        });

        binding.llCommunityFrame.setOnClickListener(v -> {
            if (bean.getCommunity_vo() != null) {
                Intent intent = new Intent(this, CommunityActivity.class);
                intent.putExtra("id", bean.getCommunity_vo().getUuid());
                startActivity(intent);
            }
        });

        // This send button belongs to the inline input frame that showRecommentDialog opens for
        // nested replies. Empty text is ignored and the frame stays open; otherwise the comment is
        // sent, using whatever reply target that dialog set, and the frame is hidden.
        binding.tvSend.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.etContent.getText().toString())) {
                sendComment(binding.etContent.getText().toString());
                binding.llInputFrame.setVisibility(View.GONE);
            }

        });

        // Post options. A post without an author, or a missing stored user record, gives a
        // report-only sheet. Coaches with is_coach 1 and any coach_status other than 2 get a built
        // menu. All other users get delete only on their own post and report otherwise.
        binding.ivOption.setOnClickListener(v -> {
            if (bean.getUser_vo() == null) {
                Log.e("aaaaa", "3");
                showReportDialog();
                return;
            }

            MyInfoModel myInfoModel = MMKVManager.getMineUserInfo();
            if (userInfoModel == null || myInfoModel == null) {
                Log.e("aaaaa", "2");

                showReportDialog();
            } else if (myInfoModel.getIs_coach() == 1 && myInfoModel.getCoach_status() != 2) {
                List<BottomDialogOptionBean> options = new ArrayList<>();
                if (!TextUtils.isEmpty(myInfoModel.getUuid())
                        && bean.getCommunity_vo() != null && !TextUtils.isEmpty(bean.getCommunity_vo().getStaff_user_uuid())
                        && myInfoModel.getUuid().equals(bean.getCommunity_vo().getStaff_user_uuid())) {

                    options.add(new CommunityEditOptionBean(bean.getIs_essence() == 0 ? "精华" : "取消精华"));
                    options.add(new CommunityEditOptionBean(bean.getIs_top() == 0 ? "置顶" : "取消置顶"));
                }
                // Ownership here compares the post author with userInfoModel's user_uuid. An empty
                // uuid in myInfoModel also falls to the delete branch.
                if (!TextUtils.isEmpty(myInfoModel.getUuid())
                        && !bean.getUser_vo().getUuid().equals(userInfoModel.getUser_uuid())) {
                    options.add(new CommunityEditOptionBean("举报"));
                } else {
                    options.add(new CommunityEditOptionBean("删除"));
                }
                AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                    // Both the set and unset labels of each toggle go to the same helper, because
                    // the helper reads the post's current flag to pick the direction.
                    switch (option.getText()) {

                        case "删除":
                            deleteArticle();
                            break;

                        case "举报":
                            Intent intent = new Intent(ArticleDetailActivity.this, ReportActivity.class);
                            intent.putExtra("id", bean.getUuid());
                            // Report type 3 marks a post; reportComment sends type 4 for comments.
                            intent.putExtra("type", 3);
                            startActivity(intent);
                            break;

                        case "精华":
                        case "取消精华":
                            changeEssenceStatus(bean);
                            break;

                        case "置顶":
                        case "取消置顶":
                            changeTopStatus(bean);
                            break;

                    }
                });
            } else {
                if (!TextUtils.isEmpty(myInfoModel.getUuid())
                        && !TextUtils.isEmpty(bean.getUser_vo().getUuid())
                        && myInfoModel.getUuid().equals(bean.getUser_vo().getUuid())) {

                    List<BottomDialogOptionBean> options = new ArrayList<>();
                    options.add(new CommunityEditOptionBean("删除"));
                    AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                        switch (option.getText()) {

                            case "删除":
                                deleteArticle();
                                break;
                        }
                    });

                } else {
                    Log.e("aaaaa", "1");
                    showReportDialog();
                }
            }

        });


        binding.llLikeFrame.setOnClickListener(v -> {
            // Passes the current like flag, so changeLikeStatus calls unlike when it is 1 and like
            // otherwise.
            changeLikeStatus(bean.getIs_like());
        });
        binding.tvMask.setOnClickListener(v -> {
            // Tapping the mask closes the inline reply frame and lowers the keyboard without
            // sending.
            binding.llInputFrame.setVisibility(View.GONE);
            hideSoftInput(binding.llInputFrame);
        });
    }

    /**
     * Builds a new bottom sheet with its own input field on every call. The watcher mirrors each
     * edit into lastInputContent, so dismissing the sheet keeps the draft. The send button posts
     * non-empty text and dismisses the sheet in either case.
     */
    private void showCommentBottomDialog(String hintTxt, String lastInput) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCanceledOnTouchOutside(true);//点击周围可以取消
        bottomSheetDialog.setCancelable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_comment, null);
        EditText etContent = view.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText below, which keeps
                // lastInputContent equal to the field's content.
                lastInputContent = etContent.getText().toString();
            }
        });
        etContent.setHint(hintTxt);
        // The watcher is already attached, so this call writes the restored draft back through it.
        // A null draft shows an empty field and leaves lastInputContent as an empty string.
        etContent.setText(lastInput);
        TextView tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                sendComment(etContent.getText().toString());
            }
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // After the sheet is shown, the background of the sheet's design_bottom_sheet container is
        // cleared, so only the inflated layout's own background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        etContent.requestFocus();
    }

    private void reportComment(ArticleCommentBean bean) {
        //举报评论
        Intent intent = new Intent(this, ReportActivity.class);
        // Report type 4 tells the report screen that the uuid belongs to a comment, not a post.
        intent.putExtra("id", bean.getUuid());
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    private void showReportDialog() {
        List<BottomDialogOptionBean> options = new ArrayList<>();
        options.add(new CommunityEditOptionBean("举报"));
        // The sheet has a single option, so the callback ignores which option it receives and
        // always reports the post with type 3. Its parameter shadows the field, hence the
        // qualified ArticleDetailActivity.this.bean.
        AlertDialogUtils.showBottomDialog(this, options, true, new AlertDialogUtils.IOnOptionSelected() {
            @Override
            public void onSelected(BottomDialogOptionBean bean) {
                Intent intent = new Intent(ArticleDetailActivity.this, ReportActivity.class);
                intent.putExtra("id", ArticleDetailActivity.this.bean.getUuid());
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    //动态键盘出现
    private void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard for this view even though the
        // request is not from a direct user tap.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    //收起键盘
    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // Uses the view's window token to ask the input method to close the keyboard attached to
        // that window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the blocking dialog and fetches the post by id. On success it stores the post, renders
     * it, stops the swipe indicator, resets to page 1 and loads comments with a dialog. Comments
     * load only after this.bean is set, because loadData reads the author's uuid from it. On error
     * it only dismisses the dialog.
     */
    private void loadDetailInfo() {
        showLoadingDialog();
        communityController.articleDetail(id)
                .doOnNext((bean -> dismmisLoadingDialog()))
                .doOnNext(bean -> {
                    // The lambda's bean is the fresh response, assigned over the field so every
                    // other method sees the new copy.
                    this.bean = bean;
                    setViews();
                    binding.swipeView.setRefreshing(false);
                    pageIndex = 1;
                    loadData(true);
                })
                .doOnError(throwable -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Requests page pageIndex of pageSize comments for this post. When page 1 arrives it clears
     * mData and turns load-more back on, which matters after a refresh at the end of the list.
     * Each comment is stamped with the post author's uuid before being appended.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        communityController.articleCommentList(ArticleCommentListRequestBO.builder()
                        .page_index(pageIndex)
                        .page_size(pageSize)
                        .post_uuid(id)
                        .build())
                .doOnNext((bean -> {
                    dismmisLoadingDialog();
                    // Clearing happens only in the success callback, so a failed refresh keeps the
                    // old comments on screen.
                    if (pageIndex == 1) {
                        mData.clear();
                        mAdapter.setEnableLoadMore(true);
                    }
                    //传递文章楼主的id
                    for (ArticleCommentBean item :
                            bean.getData()) {
                        // Inside this lambda, bean is the comment page, while this.bean is the
                        // post whose author uuid is copied onto each comment.
                        item.setPostCreatorUuid(this.bean.getUser_vo().getUuid());
                    }
                    mData.addAll(bean.getData());
                    mAdapter.loadMoreComplete();
                    // A short page means the server has no more. For example, 12 comments with
                    // pageSize 40 disables load-more. Exactly 40 keeps it enabled, so the next
                    // scroll asks for page 2, and an empty page 2 then disables it.
                    if (bean.getData() == null || bean.getData().size() < pageSize) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // The empty-comment layout is set on every page and shown by the adapter while
                    // mData has no rows.
                    mAdapter.setEmptyView(R.layout.view_article_detail_empty_comment);
                    mAdapter.notifyDataSetChanged();
                }))
                .doOnError(t -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Renders the post. The guarded first block builds one picture fragment per media item, with
     * this activity as click listener, and sets the "index/total" label. For example, with 3
     * pictures, selecting the second page shows "2/3". With no media, the pager is hidden, the top
     * gap is shown, the icons turn black and hasPics becomes false.
     */
    private void setViews() {
        if (bean == null) {
            return;
        }
        if (firstSetView) {
            List<Fragment> fragmentList = new ArrayList<>();
            if (bean.getMedia_vos() != null)
                for (MediaInfoBean mediaInfoBean : bean.getMedia_vos()) {
                    fragmentList.add(ArticleDetailPicFragment.newInstance(mediaInfoBean.getMedia_img(), this));
                }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            binding.vpBanner.setAdapter(fragmentAdapter);
            binding.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.tvBannerIndex.setText((position + 1) + "/" + fragmentList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            binding.tvBannerIndex.setText("1/" + fragmentList.size());
            binding.rlPicsPager.setVisibility(bean.getMedia_vos() != null && bean.getMedia_vos().size() > 0 ? View.VISIBLE : View.GONE);
            binding.tvTopGap.setVisibility(bean.getMedia_vos() != null && bean.getMedia_vos().size() > 0 ? View.GONE : View.VISIBLE);
            if (bean.getMedia_vos() == null || bean.getMedia_vos().size() < 1) {
                binding.ivBack.setImageResource(R.mipmap.ic_goback_black);
                binding.ivShare.setImageResource(R.mipmap.ic_share_circle_black);
                binding.ivOption.setImageResource(R.mipmap.ic_more_dots_black);
                hasPics = false;
            }
            firstSetView = false;
        }

        // Everything from here runs on every call, refreshing text, author, topic, community and
        // like data from the current bean.
        binding.tvTime.setText(bean.getCreate_time_str());
        binding.tvTitle.setText(bean.getPost_title());
        binding.tvTitle.setVisibility(!TextUtils.isEmpty(bean.getPost_title()) ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(bean.getPost_content());
        binding.tvLinkMemberCount.setText(bean.getLike_count() + "个用户点赞");
        if (bean.getUser_vo() != null) {

            if (!TextUtils.isEmpty(bean.getUser_vo().getAvatar_url())) {
                LoadIamgeUtil.loadingImageWithDefault(bean.getUser_vo().getAvatar_url(), binding.ivAvatar, R.mipmap.ic_community_default_head);
            }

            binding.tvName.setText(bean.getUser_vo().getNick_name());

            // The follow button is hidden on the user's own post, comparing against
            // userInfoModel's user_vo uuid.
            binding.tvFollowBtn.setVisibility(bean.getUser_vo().getUuid().equals(userInfoModel.getUser_vo().getUuid()) ? View.GONE : View.VISIBLE);
            // is_focus "1" means already followed, which gives an unselected button reading 已关注.
            // Null, empty or any other value gives a selected button reading 关注.
            binding.tvFollowBtn.setSelected(TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) || !bean.getUser_vo().getIs_focus().equals("1"));
            binding.tvFollowBtn.setText(!TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) && bean.getUser_vo().getIs_focus().equals("1") ? "已关注" : "关注");
        } else {
            binding.tvFollowBtn.setVisibility(View.GONE);
        }

        if (bean.getTopic_vo() != null) {
            binding.tvTopic.setVisibility(View.VISIBLE);
            binding.tvTopic.setText("#" + bean.getTopic_vo().getCommunity_name() + "#");
        } else {
            binding.tvTopic.setVisibility(View.GONE);
        }

        if (bean.getCommunity_vo() != null) {
            binding.llCommunityFrame.setVisibility(View.VISIBLE);

            LoadIamgeUtil.loadingImageWithDefault(bean.getCommunity_vo().getCommunity_img(), binding.ivCommunityLogo, R.mipmap.ic_community_default_head);

            binding.tvCommunityName.setText(bean.getCommunity_vo().getCommunity_name());

        } else {
            binding.llCommunityFrame.setVisibility(View.GONE);
        }


        //点赞用户
        if (bean.getLike_user_list() != null) {
            // Liker avatars fill at most six fixed slots by list position, and entries beyond the
            // sixth are not shown. Each click listener captures its own entry, so tapping a slot
            // opens that liker's profile.
            for (int i = 0; i < bean.getLike_user_list().size(); i++) {
                PostDetailInfoBean.LikeMemberInfoBean item = bean.getLike_user_list().get(i);
                switch (i) {
                    case 0:
                        binding.ivAvatar1.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar1, R.mipmap.ic_community_default_head);
                        binding.ivAvatar1.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;
                    case 1:
                        binding.ivAvatar2.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar2, R.mipmap.ic_community_default_head);
                        binding.ivAvatar2.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;

                    case 2:
                        binding.ivAvatar3.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar3, R.mipmap.ic_community_default_head);
                        binding.ivAvatar3.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;

                    case 3:
                        binding.ivAvatar4.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar4, R.mipmap.ic_community_default_head);
                        binding.ivAvatar4.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;

                    case 4:
                        binding.ivAvatar5.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar5, R.mipmap.ic_community_default_head);
                        binding.ivAvatar5.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;

                    case 5:
                        binding.ivAvatar6.setVisibility(View.VISIBLE);
                        LoadIamgeUtil.loadingImageWithDefault(bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar6, R.mipmap.ic_community_default_head);
                        binding.ivAvatar6.setOnClickListener(view -> {
                            jumpToPersonPage(item);
                        });
                        break;
                }
            }
        }

        // The avatar row is hidden when nobody liked the post.
        if (bean.getLike_user_list() == null || bean.getLike_user_list().size() == 0) {
            binding.rlHeads.setVisibility(View.GONE);
        } else {
            binding.rlHeads.setVisibility(View.VISIBLE);
        }

        // A positive count gets a leading space, so 3 shows as " 3" while 0 shows as "0".
        binding.tvLikeCount.setText((bean.getLike_count() > 0 ? " " : "") + bean.getLike_count());
        binding.ivLike.setSelected(bean.getIs_like() == 1);
        binding.tvCommentCount.setText(String.valueOf(bean.getComment_count()));
    }

    /**
     * The direction depends on the passed post's is_essence. When it is 1 the essence mark is
     * removed and the flag set to 0; otherwise the mark is set and the flag set to 1. Only the
     * local flag changes on success, which is what the menu labels read the next time they are
     * built.
     */
    private void changeEssenceStatus(PostDetailInfoBean bean) {
        showLoadingDialog();
        if (bean.getIs_essence() == 1) {
            communityController.articleDisEssence(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        this.bean.setIs_essence(0);
                        ToastUtils.toastMessage("取消成功");
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("取消失败");
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.articleEssence(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        this.bean.setIs_essence(1);
                        ToastUtils.toastMessage("设置成功");
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("设置失败");
                    })
                    .subscribe(new EmptyObserver<>());
        }

    }

    /**
     * Same pattern as changeEssenceStatus, for is_top: 1 unpins and sets 0, anything else pins and
     * sets 1, and a toast reports the result.
     */
    private void changeTopStatus(PostDetailInfoBean bean) {
        if (bean.getIs_top() == 1) {
            communityController.articleDisTop(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        this.bean.setIs_top(0);
                        ToastUtils.toastMessage("取消成功");
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("取消失败");
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.articleTop(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        this.bean.setIs_top(1);
                        ToastUtils.toastMessage("设置成功");
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("设置失败");
                    })
                    .subscribe(new EmptyObserver<>());
        }

    }

    /**
     * focusFlag is the target state. is_focus "1" gives 0, an unfollow; null, empty or any other
     * value gives 1, a follow. On success the flag is written back as a string and the button is
     * restyled with the same rule setViews uses.
     */
    private void changeFollowStatus(String uuid, String isFocus) {
        showLoadingDialog();
        int focusFlag = TextUtils.isEmpty(isFocus) || !isFocus.equals("1") ? 1 : 0;
        communityController.changeFollowStatus(ChangeFollowStatusRequestBO.builder()
                        .focus_user_uuid(uuid)
                        .focus_flag(focusFlag)
                        .build())
                .doOnNext(result -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(result -> {
                    bean.getUser_vo().setIs_focus(String.valueOf(focusFlag));
                    binding.tvFollowBtn.setSelected(TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) || !bean.getUser_vo().getIs_focus().equals("1"));
                    binding.tvFollowBtn.setText(!TextUtils.isEmpty(bean.getUser_vo().getIs_focus()) && bean.getUser_vo().getIs_focus().equals("1") ? "已关注" : "关注");
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }


    /**
     * Calls unlike when the flag is 1 and like otherwise. On success it flips the local state
     * instead of reading the response; for example, liked with 8 likes becomes not liked with 7.
     * updateMember then refetches the post to refresh the liker avatars, and an
     * ArticleLikeChangeEvent with uuid, new flag and count is posted on the default EventBus.
     */
    private void changeLikeStatus(int is_like) {
        if (is_like == 1) {
            communityController.dislikeArticle(bean.getUuid())
                    .doOnNext(result -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        binding.ivLike.setSelected(bean.getIs_like() == 1);
                        // Unlike setViews, this label is set without the leading space;
                        // updateMember later rewrites it in the spaced form when the fresh post
                        // arrives.
                        binding.tvLikeCount.setText(String.valueOf(bean.getLike_count()));
                        binding.tvLinkMemberCount.setText(bean.getLike_count() + "个用户点赞");
                        updateMember();
                        EventBus.getDefault().post(new ArticleLikeChangeEvent(bean.getUuid(), bean.getIs_like(), bean.getLike_count()));
                    })
                    .doOnError(e -> {
                        ToastUtils.toastMessage("操作失败");
                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeArticle(bean.getUuid())
                    .doOnNext(result -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        binding.ivLike.setSelected(bean.getIs_like() == 1);
                        binding.tvLikeCount.setText(String.valueOf(bean.getLike_count()));
                        binding.tvLinkMemberCount.setText(bean.getLike_count() + "个用户点赞");
                        updateMember();
                        EventBus.getDefault().post(new ArticleLikeChangeEvent(bean.getUuid(), bean.getIs_like(), bean.getLike_count()));
                    })
                    .doOnError(e -> {
                        ToastUtils.toastMessage("操作失败");
                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Refetches the post by id, replaces bean with the server copy, and redraws only the liker
     * avatars, like count, like state and comment count. This mirrors the corresponding part of
     * setViews.
     */
    private void updateMember() {
        communityController.articleDetail(id)
                .doOnNext((bean -> dismmisLoadingDialog()))
                .doOnNext(bean -> {
                    this.bean = bean;
                    //点赞用户
                    if (bean.getLike_user_list() != null) {
                        for (int i = 0; i < this.bean.getLike_user_list().size(); i++) {

                            PostDetailInfoBean.LikeMemberInfoBean item = this.bean.getLike_user_list().get(i);
                            switch (i) {
                                case 0:
                                    binding.ivAvatar1.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar1, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar1.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;
                                case 1:
                                    binding.ivAvatar2.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar2, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar2.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;

                                case 2:
                                    binding.ivAvatar3.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar3, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar3.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;

                                case 3:
                                    binding.ivAvatar4.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar4, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar4.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;

                                case 4:
                                    binding.ivAvatar5.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar5, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar5.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;

                                case 5:
                                    binding.ivAvatar6.setVisibility(View.VISIBLE);
                                    LoadIamgeUtil.loadingImageWithDefault(this.bean.getLike_user_list().get(i).getAvatar_url(), binding.ivAvatar6, R.mipmap.ic_community_default_head);
                                    binding.ivAvatar6.setOnClickListener(view -> {
                                        jumpToPersonPage(item);
                                    });
                                    break;
                            }
                        }
                    }

                    if (this.bean.getLike_user_list() == null || this.bean.getLike_user_list().size() == 0) {
                        binding.rlHeads.setVisibility(View.GONE);
                    } else {
                        binding.rlHeads.setVisibility(View.VISIBLE);
                    }

                    binding.tvLikeCount.setText((this.bean.getLike_count() > 0 ? " " : "") + this.bean.getLike_count());
                    binding.ivLike.setSelected(this.bean.getIs_like() == 1);
                    binding.tvCommentCount.setText(String.valueOf(this.bean.getComment_count()));
                })
                .doOnError(t -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }


    /**
     * Toggles the like on the top-level comment at position. The comment object is captured before
     * the request, so the flip and count change apply to it even if the list changes meanwhile.
     * Only that row is rebound.
     */
    private void changeCommentLikeStatus(int position) {
        showLoadingDialog();
        ArticleCommentBean bean = mData.get(position);
        if (bean.getIs_like() == 1) {
            communityController.dislikeComment(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        // The count moves against the old flag before the flag flips. For example,
                        // is_like 0 with 4 likes becomes 5 likes and is_like 1.
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("操作失败");

                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeComment(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        mAdapter.notifyItemChanged(position);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("操作失败");

                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Deletes a top-level comment. On success it removes the entry at the position captured when
     * the menu opened, redraws the list, and lowers the post's comment count by one locally.
     */
    private void deleteComment(ArticleCommentBean bean, int position) {
        showLoadingDialog();
        communityController.deleteComment(bean.getUuid())
                .doOnNext(result -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(result -> {
                    ToastUtils.toastMessage("删除成功！");
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                    this.bean.setComment_count(this.bean.getComment_count() - 1);
                    binding.tvCommentCount.setText(String.valueOf(this.bean.getComment_count()));
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Deletes the post. On success it shows a toast and finishes the activity 500 ms later, using
     * a delayed post on ivOption's handler.
     */
    private void deleteArticle() {
        showLoadingDialog();
        communityController.deleteArticle(bean.getUuid())
                .doOnNext(result -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(result -> {
                    ToastUtils.toastMessage("删除成功！");
                    binding.ivOption.postDelayed(() -> {
                        finish();
                    }, 500);

                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Lowers the keyboard of the inline field, then posts either a top-level comment or a reply to
     * currentReplyCommentBean. On success it reloads comment page 1 with a dialog, clears the
     * draft and raises the local comment count by one. The reply target is not cleared here; the
     * comment bar clears it before opening its sheet.
     */
    private void sendComment(String content) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        }
        AddArticleCommentRequestBO addArticleCommentRequestBO = currentReplyCommentBean == null ? AddArticleCommentRequestBO.builder()
                .comment_content(content)
                .post_uuid(bean.getUuid())
                .is_reply(0)
                .comment_uuid(null)
                .build() : AddArticleCommentRequestBO.builder()
                .comment_content(content)
                .post_uuid(bean.getUuid())
                .is_reply(1)
                .comment_uuid(currentReplyCommentBean.getUuid())
                .build();
        communityController.addArticleComment(addArticleCommentRequestBO)
                .doOnNext(result -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(result -> {
                    pageIndex = 1;
                    lastInputContent = "";
                    loadData(true);
                    bean.setComment_count(bean.getComment_count() + 1);
                    binding.tvCommentCount.setText(String.valueOf(bean.getComment_count()));
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Opens the profile of a liker shown in the avatar row.
     */
    private void jumpToPersonPage(PostDetailInfoBean.LikeMemberInfoBean bean) {
        Intent intent = new Intent(this, PersonPageActivity.class);
        intent.putExtra("id", bean.getUuid());
        startActivity(intent);
    }


    /********************
     * 文章回复列表
     **************************/

    @Override
    public void onToPersonPage(UserVOBean bean) {
        // Adapter callback for a nested reply's user; a null user is ignored.
        if (bean != null) {
            Intent intent = new Intent(this, PersonPageActivity.class);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        }
    }

    @Override
    public void onLikeBtnClicked(ArticleCommentBean parent, int position) {
        // position indexes parent's child_comments, not mData.
        changeReplyCommentLikeStatus(parent, position);
    }

    /**
     * Toggles the like on a nested reply, flipping the flag and moving the count the same way as
     * changeCommentLikeStatus. The row to refresh is found with indexOf(parent), because each
     * top-level row also draws its children.
     */
    private void changeReplyCommentLikeStatus(ArticleCommentBean parent, int position) {
        showLoadingDialog();
        ArticleCommentBean bean = parent.getChild_comments().get(position);
        if (bean.getIs_like() == 1) {
            communityController.dislikeComment(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        int positionInGroup = mData.indexOf(parent);
                        mAdapter.notifyItemChanged(positionInGroup);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("操作失败");

                    })
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeComment(bean.getUuid())
                    .doOnNext(result -> {
                        dismmisLoadingDialog();
                    })
                    .doOnNext(result -> {
                        bean.setLike_count(bean.getIs_like() == 1 ? bean.getLike_count() - 1 : bean.getLike_count() + 1);
                        bean.setIs_like((bean.getIs_like() == 1 ? 0 : 1));
                        int positionInGroup = mData.indexOf(parent);
                        mAdapter.notifyItemChanged(positionInGroup);
                    })
                    .doOnError(e -> {
                        dismmisLoadingDialog();
                        ToastUtils.toastMessage("操作失败");

                    })
                    .subscribe(new EmptyObserver<>());
        }
    }

    @Override
    public void onToReply(ArticleCommentBean parent, int position) {
        // Turns the callback's child index into a (group, child) pair, where group is the parent's
        // index in mData, so the delete path can find the reply again.
        ArticleCommentBean bean = parent.getChild_comments().get(position);
        int groupPosition = mData.indexOf(parent);
        int childPosition = position;
        showRecommentDialog(bean, groupPosition, childPosition);
    }

    /**
     * Option sheet for a nested reply. Ownership is checked against the stored mine-info uuid, and
     * the user gets delete for their own reply, otherwise report and reply. Reply does not use the
     * bottom sheet: it sets the reply target and hint, shows the inline input frame, hands the
     * frame to PreventKeyboardBlockUtil, focuses the field and raises the keyboard, so sending
     * goes through tvSend.
     */
    private void showRecommentDialog(ArticleCommentBean bean, int groupPosition, int childPosition) {
        if (bean.getCommunity_user_vo() != null && MMKVManager.getMineUserInfo() != null
                && bean.getCommunity_user_vo().getUuid().equals(MMKVManager.getMineUserInfo().getUuid())) {
            //删除自己的回复
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("删除"));
            AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                switch (option.getText()) {

                    case "删除":
                        deleteRecomment(bean, groupPosition, childPosition);
                        break;
                }
            });
        } else {
            List<BottomDialogOptionBean> options = new ArrayList<>();
            options.add(new CommunityEditOptionBean("举报"));
            options.add(new CommunityEditOptionBean("回复"));
            AlertDialogUtils.showBottomDialog(this, options, true, option -> {
                switch (option.getText()) {
                    case "举报":
                        reportComment(bean);
                        break;

                    case "回复":
                        currentReplyCommentBean = bean;
                        if (bean.getCommunity_user_vo() != null) {
                            binding.etContent.setHint("回复" + currentReplyCommentBean.getCommunity_user_vo().getNick_name());
                        } else {
                            binding.etContent.setHint("回复");
                        }
                        binding.llInputFrame.setVisibility(View.VISIBLE);
                        PreventKeyboardBlockUtil.getInstance(this).setBtnView(binding.llInputFrame).register();
                        binding.etContent.requestFocus();
                        showSoftInput(binding.etContent);
                        break;
                }
            });

        }
    }

    /**
     * Deletes a nested reply. On success it removes it from its parent's child list using the
     * indices captured when the menu opened, redraws the list, and lowers the post's comment count
     * by one.
     */
    private void deleteRecomment(ArticleCommentBean bean, int groupPosition, int childPosition) {
        showLoadingDialog();
        communityController.deleteComment(bean.getUuid())
                .doOnNext(result -> {
                    dismmisLoadingDialog();
                })
                .doOnNext(result -> {
                    ToastUtils.toastMessage("删除成功！");
                    mData.get(groupPosition).getChild_comments().remove(childPosition);
                    mAdapter.notifyDataSetChanged();
                    this.bean.setComment_count(this.bean.getComment_count() - 1);
                    binding.tvCommentCount.setText(String.valueOf(this.bean.getComment_count()));
                })
                .doOnError(e -> {
                    dismmisLoadingDialog();
                })
                .subscribe(new EmptyObserver<>());
    }


    @Override
    public void onPicClicked(String picUrl) {
        // startIndex ends as the index of the first media item whose media_img equals the clicked
        // URL. For example, with images a, b and c, clicking b gives 1. If nothing matches, it
        // ends equal to the list size.
        int startIndex = 0;
        for (MediaInfoBean infoBean : bean.getMedia_vos()) {
            if (infoBean.getMedia_img().equals(picUrl)) {
                break;
            } else {
                startIndex++;
            }
        }

        // The image viewer receives every media URL in order as "list_url" and the start index as
        // "position".
        Intent intent = new Intent(this, ShowImageActivity.class);
        ArrayList<String> picList = new ArrayList<>();
        if (bean.getMedia_vos() != null) {
            for (MediaInfoBean infoBean :
                    bean.getMedia_vos()) {
                picList.add(infoBean.getMedia_img());
            }
        }

        intent.putStringArrayListExtra("list_url", picList);
        //起始图片
        intent.putExtra("position", startIndex);
        startActivity(intent);

    }
}
