/*
 * Shows a paged list of posts from one community, filtered as hot, new or essence by the type
 * argument, and lets the user like, share, mark as essence, pin, report or delete a post. initData
 * reads the arguments and makes the first request. getPostList then fills mData, which the adapter
 * displays; load-more and refresh change pageIndex before calling it again. A scroll listener and
 * checkFirstScreenArticles start the on-screen video muted, and playback is released when the
 * player scrolls mostly away or the page is hidden. Event bus handlers copy like changes made
 * elsewhere and reload the list when a community is created or joined.
 */
package cn.tellazo.coach.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.activity.community.ReportActivity;
import cn.tellazo.coach.adapter.CommunityFollowAdapter;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.ReportEvent;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentCommunityArticleListBinding;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityArticleFragment extends BaseFragment<FragmentCommunityArticleListBinding> {
    /**
     * Filter key read from the arguments; getPostList matches it against "hot", "new" and
     * "essence".
     */
    private String type;
    /**
     * Community uuid sent as community_uuid in every list request.
     */
    private String id;
    private CommunityController communityController;
    /**
     * Chooses which menu the option button opens: the full four-entry menu when true, otherwise a
     * single delete or report entry.
     */
    private boolean isMine;

    private CommunityFollowAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is edited here and then shown through
     * the adapter's notify calls.
     */
    private ArrayList<PostBriefInfoBean> mData = new ArrayList<>();

    /**
     * One-based page number; a value of 1 makes getPostList replace mData instead of appending to
     * it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Set at the end of initData so that refresh and setUserVisibleHint do nothing before the
     * arguments and controller exist.
     */
    private boolean inited = false;

    private int firstVisibleItemPosition = -1;

    private boolean showCommunityFrame;

    /**
     * Packs the arguments that initData reads; showCommunityFrame is not stored, so getBoolean
     * returns false for it later.
     */
    public static CommunityArticleFragment newInstance(String type, String communityId, boolean isMyCommunity) {
        CommunityArticleFragment followFragment = new CommunityArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("communityId", communityId);
        bundle.putBoolean("isMyCommunity", isMyCommunity);
        followFragment.setArguments(bundle);
        return followFragment;
    }

    /**
     * Same as the three-argument factory, but also stores showCommunityFrame.
     */
    public static CommunityArticleFragment newInstance(String type, String communityId, boolean isMyCommunity, boolean showCommunityFrame) {
        CommunityArticleFragment followFragment = new CommunityArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("communityId", communityId);
        bundle.putBoolean("isMyCommunity", isMyCommunity);
        bundle.putBoolean("showCommunityFrame", showCommunityFrame);
        followFragment.setArguments(bundle);
        return followFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_article_list;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        databing.rvListView.setLayoutManager(layoutManager);
        // On every scroll step, checks each attached row that has a player: it starts the one
        // shown in full and stops playback when a player is less than half visible.
        databing.rvListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int startPosition = layoutManager1.findFirstVisibleItemPosition();
                int endPosition = layoutManager1.findLastVisibleItemPosition();

                // getChildAt takes a child index, not an adapter position, so the loop runs from
                // 0. For example, visible positions 3 to 5 give three children, at indices 0, 1
                // and 2.
                for (int i = 0; i <= endPosition - startPosition; i++) {
                    View itemView = recyclerView.getChildAt(i);
                    View playerView = itemView.findViewById(R.id.player);
                    if (playerView != null) {
                        StandardGSYVideoPlayer currentPlayer = (StandardGSYVideoPlayer) playerView;
                        // A ratio of exactly 1 means the player's full height is on screen.
                        if (getViewVisiblePercent(playerView) == 1) {
                            String url = currentPlayer.getPlayTag();
                            Log.e("aaa", "video url = " + url);
                            // The play tag of the last started player is kept, so ongoing
                            // scrolling over the same video does not restart it on every scroll
                            // callback.
                            if (mCurrentVideoUrl == null || !mCurrentVideoUrl.equals(url)) {
                                mCurrentVideoUrl = url;
                                if (GSYVideoManager.instance().isPlaying()) {
                                    // Stops whatever is playing first, so that only one video
                                    // plays at a time.
                                    GSYVideoManager.releaseAllVideos();
                                }
                                // Hides the row's cover picture so the player underneath can be
                                // seen.
                                View pic = itemView.findViewById(R.id.iv_pic);
                                if (pic != null) {
                                    pic.setVisibility(View.INVISIBLE);
                                }
                                GSYVideoManager.instance().setNeedMute(true);
                                // Starts playback by simulating a tap on the player's start
                                // button, with sound muted.
                                currentPlayer.getStartButton().performClick();
                            }
                        } else {
                            // Partial visibility between half and full leaves playback alone. For
                            // example, 200 of 500 px visible gives 0.4, which releases every
                            // video.
                            if (getViewVisiblePercent(playerView) < 0.5 && GSYVideoManager.instance().isPlaying()) {
                                GSYVideoManager.releaseAllVideos();
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }
                    }
                }
            }
        });
        mAdapter = new CommunityFollowAdapter(mData);
        mAdapter.setShowCommunityFrame(false);
        mAdapter.setEnableLoadMore(true);
        // Moves to the next page before fetching; because pageIndex is then above 1, getPostList
        // appends the results.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex = pageIndex + 1;
                getPostList();
            }
        }, databing.rvListView);

        // Item type 1 opens the video-group detail screen and type 0 the article detail screen;
        // any other type opens nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = null;
            if (this.mData.get(position).getItemType() == 1) {
                intent = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
            } else if (this.mData.get(position).getItemType() == 0) {
                intent = new Intent(getContext(), ArticleDetailActivity.class);
            }
            if (intent != null) {
                intent.putExtra("id", mData.get(position).getUuid());
                getActivity().startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            PostBriefInfoBean data = mData.get(i);
            switch (view.getId()) {
                case R.id.ll_like_frame:
                    changeLikeStatus(i);
                    break;
                case R.id.iv_share_btn:
                    // The panel calls back with the chosen platform number, and the share is built
                    // inside this callback.
                    AlertDialogUtils.showSharePlatformPanel(getActivity(), ((platform) -> {
                        String shareUrl = "https://m.share-site.example/pages/share/community-photo-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&token=#TOKEN#&jump_type=40";

                        // Fills the URL placeholders with the post uuid and the community uuid; a
                        // missing value leaves that parameter blank.
                        shareUrl = shareUrl.replace("#UUID#", !TextUtils.isEmpty(data.getUuid()) ? data.getUuid() : "");
                        shareUrl = shareUrl.replace("#TOPICUUID#", !TextUtils.isEmpty(data.getCommunity_uuid()) ? data.getCommunity_uuid() : "");
                        shareUrl = shareUrl.replace("#TOKEN#", "");

                        // Media type 1 marks a video post, so the URL gets an extra flag.
                        if (data.getMedia_type() == 1) {
                            shareUrl = shareUrl + "&is_video=1";
                        }

                        Log.e("aaa", "share url = " + shareUrl);

                        // shareUrl is reassigned above, so an effectively final copy is needed for
                        // the lambda below.
                        final String __shareUrl = shareUrl;

                        // For a video post the cover is the first media entry's video cover, or
                        // media_img if that entry is null. For media type 0 it is the checked
                        // media_img. Otherwise it stays null.
                        String imgUrl = null;
                        if (data.getMedia_type() == 1) {
                            if (data.getMedia_vos() != null && data.getMedia_vos().size() > 0) {
                                if (data.getMedia_vos().get(0) != null) {
                                    imgUrl = data.getMedia_vos().get(0).getVideo_cover();
                                } else {
                                    imgUrl = data.getMedia_img();
                                }
                            }
                        }
                        if (data.getMedia_type() == 0) {
                            if (!TextUtils.isEmpty(data.getMedia_img())) {
                                imgUrl = LoadIamgeUtil.checkImageUrl(data.getMedia_img());
                            }
                        }

                        String finalImgUrl = imgUrl;
                        // The image is loaded and the model built on an io thread; the platform
                        // call then runs on the main thread.
                        Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                                LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, finalImgUrl)
                        ).map(img -> {
                            String content = "示例社区";
                            if (!TextUtils.isEmpty(data.getPost_content())) {
                                content = data.getPost_content();
                            }
                            // Long text is cut to 20 characters plus "...". For example, a
                            // 25-character post gives a 23-character title.
                            if (content.length() > 20) {
                                content = content.substring(0, 20) + "...";
                            }
                            // The model is kept in mShareModel, and the doOnNext steps below read
                            // that field rather than their own argument.
                            mShareModel = ShareModel.builder()
                                    .img(img)
                                    .title(content)
                                    .key("来自" + data.getUser_vo().getNick_name() + "的动态")
                                    .content(__shareUrl)
                                    .build();
                            return mShareModel;
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(platform != 1 ?
                                        model -> {
                                            if (platform == 2) {
                                                WxApiUtils.getInstance().requestShare(mShareModel);
                                            }
                                        } : model -> WxApiUtils.getInstance().requestShareToFriend(mShareModel)
                                )
                                .subscribe(new EmptyObserver<>());
                    }), true);
                    break;
                case R.id.iv_option:
                    if (isMine) {
                        List<CommunityEditOptionBean> options = new ArrayList<>();
                        // Each label depends on the post's current flag, so the same menu entry
                        // both sets and clears it.
                        CommunityEditOptionBean is_essence = new CommunityEditOptionBean(data.getIs_essence() == 0 ? "精华" : "取消精华");
                        CommunityEditOptionBean is_top = new CommunityEditOptionBean(data.getIs_top() == 0 ? "置顶" : "取消置顶");
                        CommunityEditOptionBean report = new CommunityEditOptionBean("举报");
                        CommunityEditOptionBean delete = new CommunityEditOptionBean("删除");
                        options.add(is_essence);
                        options.add(is_top);
                        options.add(report);
                        options.add(delete);
                        AlertDialogUtils.showBottomDialog(getActivity(), options, true, (option) -> {
                            // The selected entry is matched by its label text, so these cases must
                            // use exactly the strings built above.
                            switch (option.getText()) {
                                case "精华":
                                case "取消精华":
                                    changeEssenceStatus(data);
                                    break;
                                case "置顶":
                                case "取消置顶":
                                    changeTopStatus(data);
                                    break;
                                case "举报":
                                    Intent intent = new Intent(getContext(), ReportActivity.class);
                                    intent.putExtra("id", data.getUuid());
                                    // The report screen gets the post uuid and the type value 3.
                                    intent.putExtra("type", 3);
                                    getActivity().startActivity(intent);
                                    break;
                                case "删除":
                                    deleteArticle(data, i);
                                    break;
                            }
                        });
                    } else {
                        List<CommunityEditOptionBean> options = new ArrayList<>();
                        // Only the post's author is offered delete. With no stored user info, or a
                        // different user, only report is offered.
                        UserInfoModel userInfoModel = MMKVManager.getUserInfo();
                        if (userInfoModel != null && data.getUser_vo().getUuid().equals(userInfoModel.getUser_uuid())) {
                            CommunityEditOptionBean delete = new CommunityEditOptionBean("删除");
                            options.add(delete);
                        } else {
                            CommunityEditOptionBean report = new CommunityEditOptionBean("举报");
                            options.add(report);
                        }
                        AlertDialogUtils.showBottomDialog(getActivity(), options, true, new AlertDialogUtils.IOnOptionSelected() {
                            @Override
                            public void onSelected(BottomDialogOptionBean option) {
                                // Labels are compared as text, the same way as in the full menu.
                                if (option.getText().equals("删除")) {
                                    deleteArticle(data, i);
                                } else if (option.getText().equals("举报")) {
                                    Intent intent = new Intent(getContext(), ReportActivity.class);
                                    intent.putExtra("id", data.getUuid());
                                    intent.putExtra("type", 3);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }
                    break;
                case R.id.rl_community_frame:   // 跳转到社区详情
                    Intent intent = new Intent(getContext(), CommunityActivity.class);
                    intent.putExtra("id", data.getCommunity_uuid());
                    getActivity().startActivity(intent);
                    break;
                case R.id.rl_user_frame:    //  用户详情页
                    Intent intent1 = new Intent(getContext(), PersonPageActivity.class);
                    intent1.putExtra("id", data.getUser_uuid());
                    getActivity().startActivity(intent1);
                    break;
                case R.id.tv_topic_title:
                    Intent intent2 = new Intent(getContext(), HotTopicDetailActivity.class);
                    // Reads the uuid from the topic object; the post's topic object is
                    // dereferenced directly.
                    intent2.putExtra("id", data.getTopic_vo().getUuid());
                    getActivity().startActivity(intent2);
                    break;
                // The mask and see-all views open the same detail screens as a click on the whole
                // item, chosen by item type in the same way.
                case R.id.mask:
                case R.id.tv_see_all:
                    Intent intent3 = null;
                    if (this.mData.get(i).getItemType() == 1) {
                        intent3 = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
                    } else if (this.mData.get(i).getItemType() == 0) {
                        intent3 = new Intent(getContext(), ArticleDetailActivity.class);
                    }
                    if (intent3 != null) {
                        intent3.putExtra("id", mData.get(i).getUuid());
                        getActivity().startActivity(intent3);
                    }
                    break;
            }
        });
        databing.rvListView.setAdapter(mAdapter);
    }

    /**
     * Autoplays the first row that holds a player, but only while the page is visible and the last
     * list item is fully on screen.
     */
    private void checkFirstScreenArticles() {
        Log.e("Aaa","11111111111");
        if (mIsVisibleToUser) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) databing.rvListView
                    .getLayoutManager();
            Log.e("Aaa","findLastCompletelyVisibleItemPosition = " +layoutManager.findLastCompletelyVisibleItemPosition());
            Log.e("Aaa","mAdapter.getItemCount() = " +mAdapter.getItemCount());

            // For example, 3 items all on screen give a last fully visible position of 2, which
            // equals 3 - 1, so autoplay runs. With 20 items scrolled to the top it does not.
            if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                    mAdapter.getItemCount() - 1) {
                Log.e("Aaa", "aaaaaaaaaaaaaaaaaaaa");
                int startPosition = layoutManager.findFirstVisibleItemPosition();
                int endPosition = layoutManager.findLastVisibleItemPosition();
                int videoPlayed = 0;
                for (int i = 0; i <= endPosition - startPosition; i++) {
                    View itemView = databing.rvListView.getChildAt(i);
                    View playerView = itemView.findViewById(R.id.player);
                    Log.e("Aaa","bbbbb");
                    // videoPlayed stops after the first player found, so at most one video is
                    // started per check.
                    if (playerView != null && videoPlayed == 0) {
                        Log.e("Aaa","cccccc");
                        StandardGSYVideoPlayer currentPlayer = (StandardGSYVideoPlayer) playerView;
                        View pic = itemView.findViewById(R.id.iv_pic);
                        if (pic != null) {
                            pic.setVisibility(View.INVISIBLE);
                        }
                        GSYVideoManager.instance().setNeedMute(true);
                        currentPlayer.getStartButton().performClick();
                        videoPlayed = 1;
                    }
                }

            }
        }
    }

    /**
     * Asks for confirmation. On confirm it shows a loading dialog and sends the delete request;
     * the cancel action does nothing.
     */
    final void deleteArticle(PostBriefInfoBean data, int i) {
        AlertDialogUtils.confirmDialog(null, "是否要删除帖子\n删除后帖子内容不能恢复", "狠心删除", "再想想",
                getActivity(),
                () -> {
                    showLoadingDialog();
                    communityController.deleteArticle(data.getUuid())
                            .doOnNext(result -> dismmisLoadingDialog()).doOnNext(result ->
                    {
                        ToastUtils.toastMessage("删除成功！");
                        // Removes the row by the position captured when the option button was
                        // clicked, then redraws the whole list.
                        mData.remove(i);
                        mAdapter.notifyDataSetChanged();
                    }).doOnError(throwable -> dismmisLoadingDialog()).
                            subscribe(new EmptyObserver<>());
                }, () -> {
                });
    }

    @Override
    protected void initData() {
        // Needs the arguments bundle set by one of the newInstance factories.
        type = getArguments().getString("type");
        id = getArguments().getString("communityId");
        isMine = getArguments().getBoolean("isMyCommunity");
        showCommunityFrame = getArguments().getBoolean("showCommunityFrame");

        communityController = new CommunityController();
        // First fetch, with pageIndex still at 1.
        getPostList();

        inited = true;
    }

    /**
     * Reloads from page 1. Load-more is switched back on because a short last page may have turned
     * it off.
     */
    public void refresh() {
        if (!inited) {
            return;
        }
        pageIndex = 1;
        mAdapter.setEnableLoadMore(true);
        getPostList();
    }

    /**
     * Sends the unset or set request according to the current essence flag. The local flag changes
     * only after success, and the next menu reads it for its label.
     */
    private void changeEssenceStatus(PostBriefInfoBean data) {
        if (data.getIs_essence() == 1) {
            communityController.articleDisEssence(data.getUuid())
                    .doOnNext(result -> {
                        ToastUtils.toastMessage("取消成功");
                        data.setIs_essence(0);
                    })
                    .doOnError(throwable -> ToastUtils.toastMessage("取消精华失败"))
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.articleEssence(data.getUuid())
                    .doOnNext(result -> {
                        ToastUtils.toastMessage("设置成功");
                        data.setIs_essence(1);
                    })
                    .doOnError(throwable -> ToastUtils.toastMessage("设置精华失败"))
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Same flow as changeEssenceStatus, applied to the pin flag and its pin and unpin requests.
     */
    private void changeTopStatus(PostBriefInfoBean data) {
        if (data.getIs_top() == 1) {
            communityController.articleDisTop(data.getUuid())
                    .doOnNext(result -> {
                        ToastUtils.toastMessage("取消成功");
                        data.setIs_top(0);
                    })
                    .doOnError(throwable -> ToastUtils.toastMessage("取消置顶失败"))
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.articleTop(data.getUuid())
                    .doOnNext(result -> {
                        ToastUtils.toastMessage("设置成功");
                        data.setIs_top(1);
                    })
                    .doOnError(throwable -> ToastUtils.toastMessage("置顶失败"))
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Builds the page request from pageIndex, pageSize and the community id. Each known type sets
     * exactly one of is_hot, is_new or is_essence to 1.
     */
    private void getPostList() {
        CommonPostListRequestBO bo = null;
        switch (type) {
            case "hot":
                bo = CommonPostListRequestBO.builder()
                        .page_index(pageIndex)
                        .page_size(pageSize)
                        .community_uuid(id)
                        .is_hot(1)
                        .build();
                break;
            case "new":
                bo = CommonPostListRequestBO.builder()
                        .page_index(pageIndex)
                        .page_size(pageSize)
                        .community_uuid(id)
                        .is_new(1)
                        .build();
                break;
            case "essence":
                bo = CommonPostListRequestBO.builder()
                        .page_index(pageIndex)
                        .page_size(pageSize)
                        .community_uuid(id)
                        .is_essence(1)
                        .build();
        }
        communityController.getPostList(bo)
                .doOnNext(result -> dismmisLoadingDialog())
                .doOnNext(result -> {
                    if (result != null) {
                        // On page 1 the fetched data replaces the list, which is how refresh drops
                        // stale rows.
                        if (pageIndex == 1) {
                            mData.clear();
                        }
                        mData.addAll(result.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                    // A page shorter than pageSize is taken as the last one. For example, 12 items
                    // with a page size of 20 turns load-more off.
                    if (result == null || result.getData() == null || result.getData().size() < pageSize) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // The empty view is set on the first page. The autoplay check is delayed by
                    // 100 ms so the RecyclerView has laid out the new rows before visibility is
                    // measured.
                    if (pageIndex == 1) {
                        mAdapter.setEmptyView(R.layout.view_common_empty_data);
                        databing.rvListView.postDelayed(this::checkFirstScreenArticles, 100);
                    }
                }).doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Sends dislike when the post is liked and like otherwise, with a loading dialog shown until
     * the first response or error.
     */
    private void changeLikeStatus(int i) {
        PostBriefInfoBean info = mData.get(i);
        showLoadingDialog();
        if (info.getIs_like() == 1) {
            communityController.dislikeArticle(info.getUuid())
                    .doOnNext(result -> dismmisLoadingDialog())
                    .doOnNext(result -> {
                        // The count is adjusted before the flag flips, so it uses the old state.
                        // For example, is_like 1 with 10 likes becomes is_like 0 with 9 likes.
                        info.setLike_count(info.getIs_like() == 1 ? info.getLike_count() - 1 : info.getLike_count() + 1);
                        info.setIs_like(info.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(i);
                    })
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        } else {
            communityController.likeArticle(info.getUuid())
                    .doOnNext(result -> dismmisLoadingDialog())
                    .doOnNext(result -> {
                        info.setLike_count(info.getIs_like() == 1 ? info.getLike_count() - 1 : info.getLike_count() + 1);
                        info.setIs_like(info.getIs_like() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(i);
                    })
                    .doOnError(throwable -> dismmisLoadingDialog())
                    .subscribe(new EmptyObserver<>());
        }
    }

    /**
     * Mirrors the last visibility hint and gates checkFirstScreenArticles.
     */
    private boolean mIsVisibleToUser;
    /**
     * Play tag of the last video started by the scroll listener.
     */
    private String mCurrentVideoUrl;
    /**
     * Last built share model, read by the platform share calls.
     */
    private ShareModel mShareModel;

    /**
     * When hidden, all video playback is released. When shown after initData, the first-screen
     * autoplay check runs again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        } else {
            if (inited) {
                checkFirstScreenArticles();
            }
        }
    }

    /**
     * Returns the visible share of the view's height, from 0 to 1. For example, a 400 px view with
     * 100 px on screen gives 0.25. When getLocalVisibleRect reports that no part is visible, it
     * returns 0.
     */
    private float getViewVisiblePercent(View pView) {
        if (pView == null) {
            return 0;
        }

        float height = pView.getHeight();

        Rect mCurrentViewRect = new Rect();
        boolean isVisible = pView.getLocalVisibleRect(mCurrentViewRect);
        if (!isVisible) {
            return 0; // view is invisible inside scrollview
        }

        int visibleheight = mCurrentViewRect.bottom - mCurrentViewRect.top;
        return visibleheight / height;
    }

    /**
     * Finds the post with the event's uuid, copies its like flag and count, and redraws only that
     * row, stopping at the first match. Events with an empty uuid are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeChange(ArticleLikeChangeEvent event) {
        if (event == null || TextUtils.isEmpty(event.uuid))
            return;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PostBriefInfoBean data = mAdapter.getData().get(i);
            if (data.getUuid().equals(event.uuid)) {
                data.setIs_like(event.isLike);
                data.setLike_count(event.likeCount);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
    }

    /**
     * Reloads from page 1; before initData this does nothing, because refresh checks inited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCreatedOrJoinedEvent(CommunityCreatedOrJoinedEvent event) {
        refresh();
    }
}
