/*
 * Shows a paged video course list with pull-to-refresh and load-more, which the user can filter by
 * paid status and sort. Every request goes through getVideoCouseList, which reads the shared
 * fields isPay, index and sort. Refresh, a sort pick and a charge pick reset index to 1, while
 * load-more raises it. Each result, or a null on error, reaches checkDataList, which replaces or
 * appends adapter rows and settles the refresh layout's indicators. Both dropdown popups are built
 * on first open and reused after that.
 */
package com.dk.yoga.activity.couse.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.activity.trainer.SearchTrainerActivity;
import com.dk.yoga.adapter.couse.video.VideoCouseListAdapter;
import com.dk.yoga.adapter.stores.StoresSelectCityAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.VideoCouseBO;
import com.dk.yoga.controller.VideoCouseController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityVideoCouseListBinding;
import com.dk.yoga.model.VideoCouseListModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.List;

public class VideoCouseListActivity extends BaseActivity<ActivityVideoCouseListBinding> {

    /**
     * Created in initData, and every page request goes through it.
     */
    private VideoCouseController videoCouseController;
    /**
     * One-based page number sent as page_index. After the first load and two load-mores it is 3. A
     * refresh, sort pick or charge pick sets it back to 1.
     */
    private int index = 1;
    private VideoCouseListAdapter videoCouseListAdapter;
    private PopupWindow chargePopWindow;
    private StoresSelectCityAdapter chargePopWindowAdapter;
    /**
     * Paid filter sent as is_pay. It stays null until the charge popup is used. After that it
     * holds "" for the first row, "1" for the second and "0" for the third.
     */
    private String isPay;

    /**
     * Sort popup and its adapter, created together on the first showPopSort call.
     */
    private StoresSelectCityAdapter sortSelectAdapter;
    private PopupWindow popupWindow;
    /**
     * Holds the tapped row position of the sort popup, so 0 is the first row and 1 to 4 are the
     * codes listed here.
     */
    private int sort=0;//排序 1 - 切换按照价格降序、2 - 价格升序、3 - 销量降序、4 -销量升序

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_couse_list;
    }

    @Override
    protected String getTitleName() {
        return "精品视频";
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvView.setLayoutManager(linearLayoutManager);
        videoCouseListAdapter = new VideoCouseListAdapter();
        binding.rvView.setAdapter(videoCouseListAdapter);
        findViewById(R.id.view_line).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClick() {
        // Load-more raises index before fetching, so the request asks for the next page. Refresh
        // restarts from page 1, and checkDataList then replaces the list instead of appending to
        // it.
        binding.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                index++;
                getVideoCouseList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                getVideoCouseList();
            }
        });

        // The label and the arrow open the same popup. The arrow points up while it is open, and
        // the popup's dismiss listener turns it back.
        binding.tvSort.setOnClickListener(v->{
            showPopSort();
            binding.ivSort.setImageResource(R.mipmap.ic_arrow_up);
        });
        binding.ivSort.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showPopSort();
                binding.ivSort.setImageResource(R.mipmap.ic_arrow_up);
            }
        });

        binding.tvCharge.setOnClickListener(v -> {
            showChargePop();
            binding.ivCharge.setImageResource(R.mipmap.ic_arrow_up);
        });

        binding.ivCharge.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                showChargePop();
                binding.ivCharge.setImageResource(R.mipmap.ic_arrow_up);
            }
        });

        binding.ivSearch.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("request_type_key", 5);
                toActivity(SearchTrainerActivity.class, bundle, -1);
            }
        });

    }

    @Override
    protected void initData() {
        videoCouseController = new VideoCouseController();
        getVideoCouseList();
    }

    /**
     * Builds the query from the current isPay, index and sort. A list goes to checkDataList. On
     * error, null is passed, so success and failure share one path. The doOnNext and doOnError
     * steps only run because of the subscribe at the end.
     */
    private void getVideoCouseList() {
        videoCouseController.videoCouseList(VideoCouseBO.builder()
                .is_pay(isPay)
                .page_index(index)
                .sort(sort)
                .build()
        ).compose(bindToLife())
        .doOnNext(videoCouseListModels->checkDataList(videoCouseListModels))
        .doOnError(throwable -> checkDataList(null))
        .subscribe(new EmptyObserver<>());
    }

    /**
     * Null means the request failed. On page 1, a failure stops the refresh spinner and shows the
     * empty view. On a later page it only ends load-more.
     */
    private void checkDataList(List<VideoCouseListModel> videoCouseListModels) {
        if (videoCouseListModels == null) {
            if (index == 1) {
                if (binding.smView.isRefreshing()) {
                    binding.smView.finishRefresh();
                }
                // Index is 1 here, so setErrorView takes its showNotListData branch.
                setErrorView();
            } else {
                // On a failed page after the first, load-more is closed off; on a loading layout
                // setNoMoreData(true) also finishes the loading indicator.
                binding.smView.setNoMoreData(true);
            }

            return;
        }

        // Page 1 replaces the rows, so a refresh or a new filter drops the old results. Later
        // pages are appended.
        if (index == 1) {
            videoCouseListAdapter.update(videoCouseListModels);
        } else {
            videoCouseListAdapter.addMore(videoCouseListModels);
        }

        // Both checks are needed, because either a refresh or a load-more may have started this
        // request.
        if (binding.smView.isRefreshing()) {
            binding.smView.finishRefresh();
        }

        if (binding.smView.isLoading()) {
            binding.smView.finishLoadMore();
        }

        // a page holds 20 items; fewer means the last page
        binding.smView.setNoMoreData(videoCouseListModels.size() < 20);
    }

    /**
     * Shows the empty view for page 1, or ends load-more for a later page.
     */
    private void setErrorView() {
        if (index == 1) {
            showNotListData("");
        } else {
            binding.smView.setNoMoreData(true);
        }
    }


    /**
     * Built once with -1 for width and height, which is MATCH_PARENT. Later calls only show it
     * again with the state it kept.
     */
    private void showPopSort() {
        if (popupWindow == null) {
            int poupW = -1,popuH = -1;
            popupWindow = new PopupWindow(poupW, popuH);
            View view = LayoutInflater.from(this).inflate(R.layout.view_video_list_select, null, false);
            RecyclerView rvView = view.findViewById(R.id.rv_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvView.setLayoutManager(linearLayoutManager);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent_easy_photos));
            // The content fills the screen, so tapping it outside a list row closes the popup.
            view.setOnClickListener(v -> popupWindow.dismiss());
            rvView.setAdapter(sortSelectAdapter = new StoresSelectCityAdapter(0));
            sortSelectAdapter.update(Arrays.asList("综合排序", "价格降序", "价格升序", "销量降序","销量升序"));
            sortSelectAdapter.setSelectInterface(new StoresSelectCityAdapter.SelectInterface() {
                @Override
                public void itemSelect(String sort, int position) {
                    binding.tvSort.setText(sort);
                    popupWindow.dismiss();
                    VideoCouseListActivity.this.sort = position;
                    index = 1;
                    getVideoCouseList();
                }
            });

            // Runs on every close, whether from a pick, an outside touch or a tap on the content,
            // so the arrow always resets.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.ivSort.setImageResource(R.mipmap.ic_arrow);
                }
            });
        }

        popupWindow.showAsDropDown(binding.llView);

        // Sets the popup's view_height spacer to llView's height plus ll_top_view's height minus
        // the status bar. For example 120 + 150 - 60 gives 210 px. It is worked out again on each
        // open from the current measured heights.
        View viewHeight = popupWindow.getContentView().findViewById(R.id.view_height);
        LinearLayout linearLayout = findViewById(R.id.ll_top_view);
        int height =binding.llView.getHeight()+linearLayout.getHeight()- ImmersionBar.getStatusBarHeight(this);
        viewHeight.getLayoutParams().height = height;
    }


    private void showChargePop() {
        if (chargePopWindow == null) {
            int  poupW = -1,  popuH = -1;
            chargePopWindow = new PopupWindow(poupW, popuH);
            View view = LayoutInflater.from(this).inflate(R.layout.view_video_list_select, null, false);
            RecyclerView rvView = view.findViewById(R.id.rv_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvView.setLayoutManager(linearLayoutManager);
            chargePopWindow.setContentView(view);
            chargePopWindow.setOutsideTouchable(true);
            chargePopWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent_easy_photos));
            view.setOnClickListener(v -> chargePopWindow.dismiss());
            rvView.setAdapter(chargePopWindowAdapter = new StoresSelectCityAdapter(0));
            chargePopWindowAdapter.update(Arrays.asList("全部", "是", "否"));
            // Maps the row to the is_pay value. Row 0 gives "", row 1 gives "1" and row 2 gives
            // "0". The list then reloads from page 1.
            chargePopWindowAdapter.setSelectInterface((chargeTyep, position) -> {
                binding.tvCharge.setText(chargeTyep);
                chargePopWindow.dismiss();
                switch (position){
                    case 0:
                        isPay = "";
                        break;
                    case 1:
                        isPay = "1";
                        break;
                    case 2:
                        isPay = "0";
                        break;
                }

                index = 1;
                getVideoCouseList();
            });

            // Turns the charge arrow back down on any close.
            chargePopWindow.setOnDismissListener(() -> binding.ivCharge.setImageResource(R.mipmap.ic_arrow));
        }

        // Shown below llView, with its spacer sized the same way as in showPopSort.
        chargePopWindow.showAsDropDown(binding.llView);

        View viewHeight = chargePopWindow.getContentView().findViewById(R.id.view_height);
        LinearLayout linearLayout = findViewById(R.id.ll_top_view);
        int height =binding.llView.getHeight()+linearLayout.getHeight()- ImmersionBar.getStatusBarHeight(this);
        viewHeight.getLayoutParams().height = height;
    }
}
