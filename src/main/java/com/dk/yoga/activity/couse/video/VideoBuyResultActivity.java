/*
 * Shows the purchase result screen with a vertical list of recommended video courses taken from
 * the first page of the course list. One button opens the user's video course list and closes this
 * screen. The other posts a NavigationActionEvent(1) and then starts MainActivity. An empty list
 * or a failed request hides the list and shows an empty-state message instead.
 */
package com.dk.yoga.activity.couse.video;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.MainActivity;
import com.dk.yoga.R;
import com.dk.yoga.activity.my.MyVideoCouseActivity;
import com.dk.yoga.adapter.couse.video.RecommendVideoAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.ToSubResultBO;
import com.dk.yoga.bo.VideoCouseBO;
import com.dk.yoga.controller.VideoCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityVideoBuyResultBinding;
import com.dk.yoga.event.NavigationActionEvent;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.rxjava.EmptyObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoBuyResultActivity extends BaseActivity<ActivityVideoBuyResultBinding> {
    private ToSubResultBO toSubResultBO;
    private VideoCouseController videoCouseController;
    private RecommendVideoAdapter recommendVideoAdapter;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecommedCouse.setLayoutManager(linearLayoutManager);
        recommendVideoAdapter = new RecommendVideoAdapter();
        binding.rvRecommedCouse.setAdapter(recommendVideoAdapter);
    }

    @Override
    protected void onClick() {
        binding.tvBrowseVideo.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                toActivityAndClose(MyVideoCouseActivity.class);
            }
        });
        binding.tvBackHome.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                EventBus.getDefault().post(new NavigationActionEvent(1));
                toActivity(MainActivity.class, -1);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the extra under "sub_result_bo", the key BuyActivity writes. getExtras() would
        // return null if the screen were started without extras.
        toSubResultBO = (ToSubResultBO) getIntent().getExtras().getSerializable("sub_result_bo");
        videoCouseController = new VideoCouseController();
        getRecommend();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_buy_result;
    }

    private void getRecommend() {
        // Only page_index 1 is requested, with no further paging. An error is routed to
        // checkeList(null), so a failed request shows the same empty state as an empty result.
        videoCouseController.videoCouseList(VideoCouseBO.builder().page_index(1).build())
                .compose(bindToLife()).doOnNext(this::checkeList).doOnError(throwable -> checkeList(null)).subscribe(new EmptyObserver<>());
    }

    private void checkeList(List<VideoCouseListModel> videoCouseListModels) {
        // Null and empty are handled alike: the list is hidden and the "no recommended courses"
        // message is shown. Otherwise the empty view is removed and the adapter receives the list.
        if (videoCouseListModels == null || videoCouseListModels.isEmpty()) {
            showNotListData("暂无推荐课程");
            binding.rvRecommedCouse.setVisibility(View.GONE);
        } else {
            binding.rvRecommedCouse.setVisibility(View.VISIBLE);
            goneNotDataView();
            recommendVideoAdapter.update(videoCouseListModels);
        }
    }
}
