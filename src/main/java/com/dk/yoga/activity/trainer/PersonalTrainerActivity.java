/*
 * Shows the teachers of one store in a list, with the store's name and distance in a header above
 * it. The store comes from an intent extra, or else from the recommended store held by
 * MMKVManager. initView fills the header, and initData builds the adapter and controller and then
 * calls setCoachCourse, which reads storeItemModel and passes the result to checkList. checkList
 * switches between the list and the empty view. A StoresSelectEvent from EventBus replaces the
 * store, redraws the header and reloads the list.
 */
package com.dk.yoga.activity.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.activity.couse.group.ScreeningStoresActivity;
import com.dk.yoga.adapter.trainer.PersonalTrainerAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.PublicController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityPersonalTrainerBinding;
import com.dk.yoga.event.StoresSelectEvent;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.model.TeacherTeamModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MapUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalTrainerActivity extends BaseActivity<ActivityPersonalTrainerBinding> {
    /**
     * Extra key for a Serializable StoreItemModel; when the extra holds no model, initView falls
     * back to the recommended store.
     */
    public static final String STORE_MODEL_KEY = "store_model_key";

    PublicController publicController;
    private PersonalTrainerAdapter personalTrainerAdapter;
    /**
     * Store whose teachers are listed; while it is null the header stays blank and no request is
     * made.
     */
    private StoreItemModel storeItemModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_trainer;
    }

    @Override
    protected String getTitleName() {
        return "名师团队";
    }

    @Override
    protected int isAddTopHeight() {
        return 25;
    }

    @Override
    protected boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        storeItemModel = (StoreItemModel) getIntent().getExtras().getSerializable(STORE_MODEL_KEY);
        if (storeItemModel == null) {
            storeItemModel = MMKVManager.getRecommendStores();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh is turned off here, while load-more is switched on or off later by
        // checkList depending on the result.
        binding.smView.setEnableRefresh(false);
        if (storeItemModel == null) {
            return;
        }
        String name = storeItemModel.getName();
        // A long name is cut to its first 8 characters plus "...", so a 10-character name is shown
        // as 11 characters.
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        binding.tvMallName.setText(name);
        // The distance, prefixed with " | ", appears only when location service is enabled and the
        // model has a non-empty distance.
        if (MapUtils.getInstance().isLocServiceEnable(this)) {
            if (!TextUtils.isEmpty(storeItemModel.getDistance())) {
                binding.tvDistance.setText(" | " + storeItemModel.getDistance());
            } else {
                binding.tvDistance.setText("");
            }
        } else {
            binding.tvDistance.setText("");
        }
    }

    @Override
    protected void onClick() {
        binding.ivSearch.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                if (storeItemModel == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // SearchTrainerActivity.initData reads this store uuid from "store_id_key", and
                // the coach type selects its teacher adapter and search branch.
                bundle.putString("store_id_key", storeItemModel.getUuid());
                bundle.putInt(SearchTrainerActivity.REQUEST_TYPE_KEY, SearchTrainerActivity.REQUEST_SEARCH_COACH);
                toActivity(SearchTrainerActivity.class, bundle, -1);
            }
        });
        // Both the distance label and the store name open the store picker with the same extra.
        binding.tvDistance.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), ScreeningStoresActivity.class);
                intent.putExtra("from_key", 2);
                startActivity(intent);
            }
        });

        binding.tvMallName.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                Intent intent = new Intent(v.getContext(), ScreeningStoresActivity.class);
                intent.putExtra("from_key", 2);
                startActivity(intent);
            }
        });

        binding.smView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // There is no paging: after 300 ms the footer stops loading and is marked as
                // having no more data, because one request returns the whole list.
                binding.smView.postDelayed(() -> {
                    binding.smView.finishLoadMore();
                    binding.smView.setNoMoreData(true);
                }, 300);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.smView.postDelayed(() -> {
                    binding.smView.finishRefresh();
                }, 300);
            }
        });
    }

    @Override
    protected void initData() {
        personalTrainerAdapter = new PersonalTrainerAdapter();
        binding.rvView.setAdapter(personalTrainerAdapter);
        publicController = new PublicController();
        setCoachCourse();

    }

    /**
     * 获取教练课程
     */
    private void setCoachCourse() {
        if (storeItemModel == null) {
            return;
        }
        // Requests the teachers for the store's uuid with an empty keyword. A failure goes to
        // checkList(null), so errors show the same empty state as an empty list.
        publicController.storesTeachers(storeItemModel.getUuid(), "")
                .compose(bindToLife())
                .doOnNext(rows -> {
                    checkList(rows);
                }).doOnError(throwable -> {
                    checkList(null);
                }).subscribe(new EmptyObserver<>());
    }


    private void checkList(List<TeacherTeamModel> rows) {
        // A null list from an error, or an empty one, hides the list and disables load-more.
        // Otherwise rows fill the adapter, and load-more is enabled but already marked as
        // finished.
        if (rows == null || rows.isEmpty()) {
            showNotListData("");
            binding.rvView.setVisibility(View.GONE);
            binding.smView.setEnableLoadMore(false);
        } else {
            personalTrainerAdapter.update(rows);
            binding.rvView.setVisibility(View.VISIBLE);
            goneNotDataView();
            binding.smView.setEnableLoadMore(true);
            binding.smView.setNoMoreData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoresSelectEvent storesSelectEvent) {
        // Takes the store picked elsewhere and redraws the header with the same 8-character cut.
        // Unlike initView, it shows the distance without checking it for emptiness, then reloads
        // the teachers for the new store.
        storeItemModel = storesSelectEvent.getStoreItemModel();
        binding.tvMallName.setText(storeItemModel.getName());
        if (storeItemModel != null) {
            String name = storeItemModel.getName();
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            binding.tvMallName.setText(name);
            if (MapUtils.getInstance().isLocServiceEnable(this)) {
                binding.tvDistance.setText(" | " + storeItemModel.getDistance());
            } else {
                binding.tvDistance.setText("");
            }
        }
        setCoachCourse();
    }
}
