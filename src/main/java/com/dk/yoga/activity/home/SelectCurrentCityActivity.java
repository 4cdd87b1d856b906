/*
 * Lets the user pick a city from a grid of hot cities loaded by AllCityController, or take the
 * city found by location. The current-city row appears only when both location permissions are
 * granted and location service is on. Otherwise a panel with a settings button appears.
 * setViewLocal checks this state in initView and again on each onStart once initData has run. If
 * permissions are missing, it shows an explanation dialog unless the user declined before, which
 * MMKVManager remembers. Picking either kind of city clears the saved recommended stores and
 * closes the screen.
 */
package com.dk.yoga.activity.home;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dk.yoga.R;
import com.dk.yoga.adapter.home.HomeSelectCityHotAdapter;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.controller.AllCityController;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivitySelectCurrentCityBinding;
import com.dk.yoga.event.LocaltionChangeEvent;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;
import com.dk.yoga.util.MapUtils;
import com.dk.yoga.view.dialog.CentralMessageDialog;
import com.dk.yoga.view.dialog.DialogBuilder;
import com.dk.yoga.view.dialog.DialogInterface;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCurrentCityActivity extends BaseActivity<ActivitySelectCurrentCityBinding> {

    private HomeSelectCityHotAdapter homeSelectCityHotAdapter;
    private AllCityController allCityController;
    private CentralMessageDialog centralMessageDialog;
    /**
     * Last result of the dialog's permission request. It is true only when both permissions were
     * granted, and the settings button uses it.
     */
    private boolean isPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_current_city;
    }

    @Override
    protected void initView() {
        // Four hot cities per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.rvHotCity.setLayoutManager(gridLayoutManager);
        homeSelectCityHotAdapter = new HomeSelectCityHotAdapter();
        binding.rvHotCity.setAdapter(homeSelectCityHotAdapter);
        setViewLocal();
    }

    /**
     * Returns while the dialog is open, so a repeated onStart does not stack a second dialog.
     */
    private void setViewLocal() {
        if (centralMessageDialog != null && centralMessageDialog.isShowing()) {
            return;
        }

        // Collects any location permission that is not yet granted.
        List<String> permissionArray = new ArrayList<>();
        RxPermissions permissions = new RxPermissions(this);
        if (!permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            permissionArray.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionArray.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionArray.size() > 0) {
            // Once the user has declined, no prompt appears here, and the panels keep their last
            // state.
            if (!MMKVManager.isUserRejectLocationPermission()) {
                showRequestLocationPermissionDialog();
            }
        } else {
            // Both permissions are granted, so the stored refusal is cleared and a later revoke
            // will prompt again.
            MMKVManager.setUserRejectLocationPermission(false);
            if (MapUtils.getInstance().isLocServiceEnable(this)) {
                binding.tvCurrentCity.setText(MMKVManager.getCurrentLocationCity());
                binding.llCurrentCityView.setVisibility(View.VISIBLE);
                binding.llNotGps.setVisibility(View.GONE);
            } else {
                binding.llCurrentCityView.setVisibility(View.GONE);
                binding.llNotGps.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Confirm requests both permissions. The emitted boolean is true only when both are granted,
     * and only then, with location service on, does the current-city row appear.
     */
    private void showRequestLocationPermissionDialog() {
        RxPermissions rxPermissions = new RxPermissions(this);
        DialogBuilder builder = DialogBuilder.builder()
                .layoutId(R.layout.dialog_permissions_message)
                .confirmText("同意")
                .cancleText("拒绝")
                .message("我们需要获取您的位置权限，以便搜索并推荐最近的门店。")
                .dialogInterface(new DialogInterface() {
                    @Override
                    public void confirm() {

                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .doOnNext(aBoolean -> {
                                    isPermissions = aBoolean;
                                    if (aBoolean && MapUtils.getInstance().isLocServiceEnable(SelectCurrentCityActivity.this)) {
                                        binding.tvCurrentCity.setText(MMKVManager.getCurrentLocationCity());
                                        binding.llCurrentCityView.setVisibility(View.VISIBLE);
                                        binding.llNotGps.setVisibility(View.GONE);
                                    } else {
                                        binding.llCurrentCityView.setVisibility(View.GONE);
                                        binding.llNotGps.setVisibility(View.VISIBLE);
                                    }

                                }).subscribe(new EmptyObserver<>());
                    }

                    @Override
                    public void cancle() {
                        // Stored so that setViewLocal stops prompting. The settings button can
                        // still reopen this dialog.
                        MMKVManager.setUserRejectLocationPermission(true);
                    }
                }).build();
        centralMessageDialog = new CentralMessageDialog(this, builder);
        centralMessageDialog.show();
    }

    @Override
    protected void initData() {
        allCityController = new AllCityController();
        getAllCity();
    }

    @Override
    protected void onClick() {
        // Tapping a hot city clears the saved recommended stores and closes the screen.
        homeSelectCityHotAdapter.setCitySelectInterface(new HomeSelectCityHotAdapter.CitySelectInterface() {
            @Override
            public void onClickItem(String city) {
                MMKVManager.saveRecommendStores(null);
                finish();
            }
        });
        binding.tvToSetting.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {

                // Opens the system location settings once both permissions are granted. Otherwise
                // the permission dialog is shown again.
                RxPermissions rxPermissions = new RxPermissions(SelectCurrentCityActivity.this);
                if (isPermissions || (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                        && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                } else {
                    showRequestLocationPermissionDialog();
                }

            }
        });

        binding.tvCurrentCity.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // finish() only schedules the close, so the lines after it still run. They save
                // the located city as the chosen one and post LocaltionChangeEvent(true).
                MMKVManager.saveRecommendStores(null);
                finish();
                MMKVManager.changeLocationCity(MMKVManager.getCurrentLocationCity());
                EventBus.getDefault().post(new LocaltionChangeEvent(true));
            }
        });
    }

    /**
     * Fills the hot-city grid with the loaded list. An error leaves the grid empty.
     */
    private void getAllCity() {
        allCityController.allCity()
                .compose(bindToLife())
                .doOnNext(userCities -> homeSelectCityHotAdapter.update(userCities))
                .subscribe(new EmptyObserver<>());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The controller is null until initData runs. After that, each return to the screen
        // re-checks permission and location service, for example after coming back from location
        // settings.
        if (allCityController!=null)
            setViewLocal();
    }
}
