/*
 * Shows a social feed tab with two lists: a horizontal strip of the user's communities and a
 * vertical, paged list of posts from followed communities. initView builds both adapters over
 * mCommunityData and mData and routes clicks to detail, profile, topic, community, report and
 * share flows, and initData then creates the controller and loads both lists. Swipe refresh,
 * refresh(), login events and community events reset pageIndex to 1 and reload, while load-more
 * increments it and appends. Like, delete and share actions call the controller or share helpers
 * and update only the affected row, and EventBus handlers keep like state and list contents in
 * step with other screens.
 */
package cn.tellazo.coach.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.activity.community.AllCommunityActivity;
import cn.tellazo.coach.activity.community.ArticleDetailActivity;
import cn.tellazo.coach.activity.community.ArticleDetailVideoGroupActivity;
import cn.tellazo.coach.activity.community.CommunityActivity;
import cn.tellazo.coach.activity.community.HotTopicDetailActivity;
import cn.tellazo.coach.activity.community.HotTopicSquareActivity;
import cn.tellazo.coach.activity.community.PersonPageActivity;
import cn.tellazo.coach.activity.community.ReportActivity;
import cn.tellazo.coach.adapter.CommunityFollowAdapter;
import cn.tellazo.coach.adapter.RecommendCommunityAdapter;
import com.dk.yoga.bo.PageSizeBO;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.controller.CommunityController;
import cn.tellazo.coach.event.ArticleLikeChangeEvent;
import cn.tellazo.coach.event.CommunityCreatedOrJoinedEvent;
import cn.tellazo.coach.event.CreateArticleFromSocialPageEvent;
import cn.tellazo.coach.event.FollowArticleCountChange;
import cn.tellazo.coach.event.ReportEvent;
import cn.tellazo.coach.model.BottomDialogOptionBean;
import cn.tellazo.coach.model.CommunityEditOptionBean;
import cn.tellazo.coach.model.PostBriefInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.utils.AlertDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentCommunityFollowBinding;
import com.dk.yoga.event.LoginStateChangeEvent;
import com.dk.yoga.model.ShareModel;
import com.dk.yoga.model.UserInfoModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.LoadIamgeUtil;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.ToastUtils;
import com.dk.yoga.util.WxApiUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFollowFragment extends BaseFragment<FragmentCommunityFollowBinding> {

    private CommunityFollowAdapter mAdapter;
    private RecommendCommunityAdapter mCommunityAdapter;
    /**
     * Backing list handed to CommunityFollowAdapter; the click handlers index it by adapter
     * position, so it has to stay the same list instance the adapter holds.
     */
    private ArrayList<PostBriefInfoBean> mData;
    /**
     * One-based page of followed posts. Refresh paths set it to 1 so the response replaces the
     * list, and load-more raises it so the response is appended.
     */
    private int pageIndex = 1;
    /**
     * Page size for followed posts. A response with at least this many items keeps load-more
     * enabled, and a shorter one marks the end of the list.
     */
    private int pageSize = 20;
    private int firstVisibleItemPosition = -1;

    //分享
    private ShareModel mShareModel;
    /**
     * Created only in initData, so every loader that uses it must run after initData.
     */
    private CommunityController communityController;

    private ArrayList<RecommendCommunityBean> mCommunityData;

    /**
     * Set once initData has run; refresh() checks it so an early call does not reach the
     * controller while it is still null.
     */
    private boolean inited = false;

    public CommunityFollowFragment() {
        // Both lists are allocated here so the adapters built in initView never receive null.
        mCommunityData = new ArrayList<>();
        mData = new ArrayList<>();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_follow;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so a
        // downward drag on a collapsed header scrolls the header and does not start a refresh.
        databing.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            databing.swipeRefreshLayout.setEnabled(verticalOffset == 0);
        });

        // A manual refresh reloads both sections and restarts post paging at page 1.
        databing.swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            getMyCommunityListData();
            getMyFollowedPostList();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        databing.rvClubListView.setLayoutManager(manager);
        mCommunityAdapter = new RecommendCommunityAdapter(mCommunityData);
        mCommunityAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendCommunityBean bean = (RecommendCommunityBean) adapter.getData().get(position);

            Intent intent = new Intent(getContext(), CommunityActivity.class);
            intent.putExtra("id", bean.getUuid());
            startActivity(intent);
        });
        // The adapter is bound before the empty view is set, because setEmptyView inflates the
        // layout against the bound RecyclerView.
        mCommunityAdapter.bindToRecyclerView(databing.rvClubListView);
        mCommunityAdapter.setEmptyView(R.layout.view_empty_data_for_social_main_page_my_community);
        // Tapping the empty community strip opens the full community list.
        mCommunityAdapter.getEmptyView().setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AllCommunityActivity.class));
        });
        databing.rvClubListView.setAdapter(mCommunityAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        databing.rvListView.setLayoutManager(manager1);

        mAdapter = new CommunityFollowAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = null;
            // Item type 1 opens the video-group detail and type 0 the article detail; any other
            // type builds no intent, so the tap does nothing.
            if (mData.get(position).getItemType() == 1) {
                intent = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
            } else if (mData.get(position).getItemType() == 0) {
                intent = new Intent(getContext(), ArticleDetailActivity.class);
            }
            if (intent != null) {
                intent.putExtra("id", mData.get(position).getUuid());
                getActivity().startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostBriefInfoBean bean = mData.get(position);
            switch (view.getId()) {
                case R.id.ll_like_frame:
                    changeLikeStatus(position);
                    break;
                case R.id.rl_user_frame://用户
                    Intent intent = new Intent(getContext(), PersonPageActivity.class);
                    intent.putExtra("id", bean.getUser_uuid());
                    getActivity().startActivity(intent);
                    break;
                case R.id.tv_topic_title://话题

                    Intent intent3 = new Intent(getContext(), HotTopicDetailActivity.class);
                    // Reads the topic object directly, so this branch expects a post whose topic
                    // title is shown to carry a topic_vo.
                    intent3.putExtra("id", bean.getTopic_vo().getUuid());
                    getActivity().startActivity(intent3);
                    break;
                case R.id.rl_community_frame://俱乐部

                    Intent intent2 = new Intent(getContext(), CommunityActivity.class);
                    intent2.putExtra("id", bean.getCommunity_uuid());
                    getActivity().startActivity(intent2);

                    break;
                // The mask and the read-all link share one branch and open the same detail screen
                // as a tap on the whole item.
                case R.id.mask:
                case R.id.tv_see_all://阅读全文
                    Intent intent1 = null;
                    if (mData.get(position).getItemType() == 1) {
                        intent1 = new Intent(getContext(), ArticleDetailVideoGroupActivity.class);
                    } else if (mData.get(position).getItemType() == 0) {
                        intent1 = new Intent(getContext(), ArticleDetailActivity.class);
                    }
                    if (intent1 != null) {
                        intent1.putExtra("id", mData.get(position).getUuid());
                        getActivity().startActivity(intent1);
                    }
                    break;
                case R.id.iv_share_btn:
                    //分享
                    AlertDialogUtils.showSharePlatformPanel(getActivity(), i -> {
                        String content = "https://m.share-host.example/pages/share/community-photo-share?uuid=#UUID#&topic_uuid=#TOPICUUID#&token=#TOKEN#&jump_type=40";

                        // Fills the URL template: the post uuid and community uuid go in, or an
                        // empty string when missing, and the token slot is always emptied.
                        content = content.replace("#UUID#", !TextUtils.isEmpty(bean.getUuid()) ? bean.getUuid() : "");
                        content = content.replace("#TOPICUUID#", !TextUtils.isEmpty(bean.getCommunity_uuid()) ? bean.getCommunity_uuid() : "");
                        content = content.replace("#TOKEN#", "");

                        // Media type 1 is a video post, and its share link carries an extra video
                        // flag.
                        if (bean.getMedia_type() == 1) {
                            content += "&is_video=1";
                        }

                        String imageUrl2 = null;
                        // For video posts the cover comes from the first media entry, falling back
                        // to media_img when that entry is null. For example, media_type 1 with one
                        // non-null entry uses that entry's video_cover.
                        if (bean.getMedia_type() == 1 && bean.getMedia_vos() != null && bean.getMedia_vos().size() > 0) {
                            imageUrl2 = bean.getMedia_vos().get(0) != null ? bean.getMedia_vos().get(0).getVideo_cover() : bean.getMedia_img();
                        }
                        String shareImageUrl = imageUrl2;

                        // An image post (type 0) with a non-empty media_img shares that URL after
                        // checkImageUrl. Every other case uses the video cover found above, which
                        // stays null for non-video posts.
                        String imageUrl = bean.getMedia_type() == 0 && !TextUtils.isEmpty(bean.getMedia_img())
                                ? LoadIamgeUtil.checkImageUrl(bean.getMedia_img()) : shareImageUrl;

                        String shareUrl = content;
                        // The bitmap is fetched on the io scheduler, turned into a ShareModel, and
                        // the share request is made on the main thread.
                        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                            LoadIamgeUtil.loadNetworkImage2Bitmap(emitter, imageUrl);
                        }).map(bitmap -> {

                            String postContent = !TextUtils.isEmpty(bean.getPost_content()) ? bean.getPost_content() : "星光社区";
                            // Titles over 20 characters are cut to their first 20 plus "...". A
                            // 25-character post therefore gives 20 characters and the ellipsis,
                            // and a post of 20 or fewer is used as is.
                            String title = postContent.length() > 20 ? postContent.substring(0, 20) + "..." : postContent;

                            mShareModel = ShareModel.builder().img(bitmap).title(title).key("来自" + bean.getUser_vo().getNick_name() + "的动态").content(shareUrl).build();
                            return mShareModel;
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(shareModel -> {
                            // The panel index picks the share target: 1 and 2 call the two share
                            // requests, and any other value builds the model but shares nothing.
                            if (i == 1) {
                                WxApiUtils.getInstance().requestShareToFriend(mShareModel);
                            } else if (i == 2) {
                                WxApiUtils.getInstance().requestShare(mShareModel);
                            }
                        }).subscribe(new EmptyObserver<>());
                    }, true);
                    break;
                case R.id.iv_option://删除与举报
                    List<BottomDialogOptionBean> list = new ArrayList<>();
                    UserInfoModel userInfo = MMKVManager.getUserInfo();
                    // The delete option is offered only when a logged-in user's uuid equals the
                    // post author's uuid. Missing user info, an empty uuid, a missing author or a
                    // different author all fall back to report.
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getUser_uuid())
                            || bean.getUser_vo() == null || !userInfo.getUser_uuid().equals(bean.getUser_vo().getUuid())) {
                        list.add(new CommunityEditOptionBean("举报"));
                    } else {
                        list.add(new CommunityEditOptionBean("删除"));
                    }
                    AlertDialogUtils.showBottomDialog(getActivity(), list, true, new AlertDialogUtils.IOnOptionSelected() {
                        @Override
                        public void onSelected(BottomDialogOptionBean option) {
                            if (option.getText().equals("删除")) {
                                deleteArticle(position);
                            } else if (option.getText().equals("举报")) {
                                Intent intent = new Intent(getContext(), ReportActivity.class);
                                intent.putExtra("id", bean.getUuid());
                                // Type 3 tells ReportActivity that the reported id is a post.
                                intent.putExtra("type", 3);

                                getActivity().startActivity(intent);
                            }
                        }
                    });
                    break;
            }
        });
        databing.rvListView.setAdapter(mAdapter);
        // Load-more is switched on here and then toggled after each page by comparing the response
        // size with pageSize.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getMyFollowedPostList();
            }

        }, databing.rvListView);
        // The empty post list links to the hot topic square as a place to find content.
        mAdapter.setEmptyView(R.layout.view_empty_data_for_social_main_page_my_article);
        mAdapter.getEmptyView().setOnClickListener(v -> {
            startActivity(new Intent(getContext(), HotTopicSquareActivity.class));
        });
    }


    @Override
    protected void onClick() {
        databing.llMyCommunity.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AllCommunityActivity.class);
            // Passes position 1 into AllCommunityActivity, which differs from the empty-strip tap
            // that opens it without extras.
            intent.putExtra("position", 1);
            getActivity().startActivity(intent);
        });
    }

    @Override
    protected void initData() {

        communityController = new CommunityController();

        // Both loaders need communityController, so it is created first.
        getMyCommunityListData();
        getMyFollowedPostList();

        // Set only after the first loads have been issued, which lets refresh() act from this
        // point on.
        inited = true;
    }

    public void refresh() {
        if (inited) {
            pageIndex = 1;
            getMyCommunityListData();
            getMyFollowedPostList();
        }
    }

    final void deleteArticle(int position) {
        showLoadingDialog();
        // On success the row is removed by the position captured when the option was tapped. The
        // loading dialog is dismissed on both success and error.
        communityController.deleteArticle(mData.get(position).getUuid()).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            ToastUtils.toastMessage("删除成功！");
            mAdapter.remove(position);
        }).doOnError(e -> {
            dismmisLoadingDialog();

        }).subscribe(new EmptyObserver<>());
    }

    /**
     * 获取我的社区列表
     */
    private void getMyCommunityListData() {

        // Requests community_type 1, first page only, up to 40 entries, with is_top left unset.
        CommunityListRequestBO bo = CommunityListRequestBO.builder()
                .community_type(1)
                .is_top(null)
                .page_index(1)
                .page_size(40)
                .build();
        communityController.getMyCommunityList(bo).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            // The strip is replaced only when data is present, so a null data field keeps the old
            // entries, and the follow count shows the server total and not the list size.
            if (s.getData() != null) {
                mCommunityData.clear();
                mCommunityData.addAll(s.getData());
                mCommunityAdapter.notifyDataSetChanged();

                databing.tvFollowCount.setText(String.valueOf(s.getTotal()));
            }
        }).doOnError(e -> {
            dismmisLoadingDialog();
        }).subscribe(new EmptyObserver<>());
    }

    /**
     * 查询我关注俱乐部里的文章列表
     */
    private void getMyFollowedPostList() {
        PageSizeBO bo = PageSizeBO.builder()
                .page_index(pageIndex)
                .page_size(pageSize)
                .build();
        communityController.getMyFollowedPostList(bo).doOnNext(s -> {
            dismmisLoadingDialog();
        }).doOnNext(s -> {
            if (s != null) {
                // Page 1 replaces the adapter's data, which covers refresh and first load; later
                // pages append.
                if (pageIndex == 1) {
                    mAdapter.replaceData(s.getData());
                } else {
                    mAdapter.addData(s.getData());
                }
            }
            mAdapter.loadMoreComplete();
            // Example with pageSize 20: a page of 20 items leaves load-more on, while a page of 7
            // or a null list turns it off.
            if (s != null && s.getData() != null && s.getData().size() >= pageSize) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEnableLoadMore(false);
            }
            databing.swipeRefreshLayout.setRefreshing(false);

            // Broadcasts the server's total post count so other listeners can show it.
            EventBus.getDefault().post(new FollowArticleCountChange(s.getTotal()));
        }).doOnError(e -> {
            dismmisLoadingDialog();
            // A failed load-more steps pageIndex back so the next attempt asks for the same page.
            // For example, if page 3 fails it returns to 2, and the next load-more raises it to 3
            // again. A failed page 1 leaves the index alone.
            if (pageIndex > 1) {
                pageIndex--;
                mAdapter.loadMoreFail();
            }
            databing.swipeRefreshLayout.setRefreshing(false);
        }).subscribe(new EmptyObserver<>());
    }

    private void changeLikeStatus(int position) {
        PostBriefInfoBean bo = mData.get(position);
        showLoadingDialog();
        // The current is_like value picks the request: 1 calls dislike and anything else calls
        // like.
        if (bo.getIs_like() == 1) {
            //cancel like
            communityController.dislikeArticle(bo.getUuid()).doOnNext(s -> {
                dismmisLoadingDialog();
            }).doOnNext(s -> {
                // After a successful call the count and flag are flipped locally and not re-read
                // from the server. For example, is_like 1 with 5 likes becomes is_like 0 with 4
                // likes.
                bo.setLike_count(bo.getIs_like() == 1 ? bo.getLike_count() - 1 : bo.getLike_count() + 1);
                bo.setIs_like(bo.getIs_like() == 1 ? 0 : 1);

                mAdapter.notifyItemChanged(position);
            }).doOnError(e -> {
                dismmisLoadingDialog();

            }).subscribe(new EmptyObserver<>());
        } else {
            //like
            communityController.likeArticle(bo.getUuid()).doOnNext(s -> {
                dismmisLoadingDialog();
            }).doOnNext(s -> {
                // Same local toggle as the dislike branch: is_like 0 with 5 likes becomes is_like
                // 1 with 6 likes.
                bo.setLike_count(bo.getIs_like() == 1 ? bo.getLike_count() - 1 : bo.getLike_count() + 1);
                bo.setIs_like(bo.getIs_like() == 1 ? 0 : 1);

                mAdapter.notifyItemChanged(position);
            }).doOnError(e -> {
                dismmisLoadingDialog();

            }).subscribe(new EmptyObserver<>());

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All playing videos are released when the tab goes out of view, and the player is set to
        // muted on every visibility change.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
        GSYVideoManager.instance().setNeedMute(true);
    }

    /**
     * Returns the share of the view's height that is on screen, from the local visible rect. For
     * example, a 200px view with 50px visible gives 0.25. A null or fully hidden view gives 0.
     */
    private float getViewVisiblePercent(View v) {
        if (v == null) {
            return 0f;
        }
        int h = v.getHeight();
        Rect r = new Rect();
        if (!v.getLocalVisibleRect(r)) {
            return 0f;
        }

        return (r.bottom - r.top) / (float) h;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeChange(ArticleLikeChangeEvent event) {
        // Ignores events without a uuid, then copies the like flag and count into the first post
        // with the same uuid and redraws only that row.
        if (event == null || TextUtils.isEmpty(event.uuid)) {
            return;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PostBriefInfoBean postBriefInfoBean = mAdapter.getData().get(i);
            if (postBriefInfoBean.getUuid().equals(event.uuid)) {
                postBriefInfoBean.setIs_like(event.isLike);
                postBriefInfoBean.setLike_count(event.likeCount);

                int position = i;
                mAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCreated(CommunityCreatedOrJoinedEvent event) {
        // A created or joined community changes only the community strip, so the post list is not
        // reloaded.
        getMyCommunityListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateArticleFromSocialPage(CreateArticleFromSocialPageEvent event) {
        // A new post is picked up by reloading the feed from page 1, which replaces the current
        // list.
        pageIndex = 1;

        getMyFollowedPostList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginStateChangeEvent event) {
        // Only a login reloads the feed, and refresh() skips it if initData has not run yet. A
        // logout changes nothing here.
        if (event.isLogin()) {
            refresh();
        }
    }

}
