/*
 * Shows one store on an AMap map view with its name and address, and passes its coordinates to
 * MapNavigationUtils when the navigation icon is tapped. toMapNavigation turns a StoreItemModel
 * into a NavigationBO carried in the intent under NAVIGATION_KEY. getTitleName reads it back into
 * the navigationBO field, and the title, initView and the click handler all use that one instance.
 * The activity's lifecycle callbacks are forwarded to the MapView.
 */
package com.dk.yoga.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.bo.NavigationBO;
import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.databinding.ActivityMapsNavigationBinding;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.util.MapNavigationUtils;
import com.dk.yoga.util.ToastUtils;

/**
 * 地图导航
 */
public class MapsNavigationActivity extends BaseActivity<ActivityMapsNavigationBinding> {

    public static final String NAVIGATION_KEY = "navigation_key";

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Assigned only in getTitleName from the launching intent; every other method here reads it
     * without a null check.
     */
    private NavigationBO navigationBO;

    /**
     * A null store shows a toast and starts nothing. Otherwise latitude and longitude are
     * converted with Double.valueOf, and the store name fills both the name and the title of the
     * NavigationBO.
     */
    public static void toMapNavigation(Context context, StoreItemModel storeBo) {
        if(storeBo == null) {
            ToastUtils.toastMessage("门店信息异常，请稍后再试");
            return;
        }
        NavigationBO navigationBO = NavigationBO.builder().address(storeBo.getAddress())
                .latitude(Double.valueOf(storeBo.getLatitude()))
                .longitude(Double.valueOf(storeBo.getLongitude()))
                .name(storeBo.getName())
                .title(storeBo.getName())
                .build();
        Intent intent = new Intent(context, MapsNavigationActivity.class);
        intent.putExtra(NAVIGATION_KEY, navigationBO);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maps_navigation;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get the activity's onCreate, with the saved bundle, so it can set
        // itself up and restore any state kept by onSaveInstanceState below.
        binding.map.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        // The activity must be started with NAVIGATION_KEY set, as toMapNavigation does; the title
        // shown is the store name copied into title there.
        navigationBO = (NavigationBO) getIntent().getSerializableExtra(NAVIGATION_KEY);

        return navigationBO.getTitle();
    }

    @Override
    protected void initView() {
        binding.tvStoresName.setText(navigationBO.getName());
        binding.tvMs.setText(navigationBO.getAddress());

        // The location style turns off the location dot and location tracking, so the only thing
        // placed on the map is the store marker below.
        aMap = binding.map.getMap();
        // 设置定位模式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);//定位一次，且将视角移动到地图中心点。
        // 不显示定位蓝点
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mylocal));
        // 设置定位图标样式
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置定位初始化状态
        aMap.setMyLocationEnabled(false);


        // 添加标记
        LatLng latLng = new LatLng(navigationBO.getLatitude(), navigationBO.getLongitude());
        // The store name is used as both the marker title and its snippet, and the icon is a
        // mipmap resource decoded into a bitmap.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .title(navigationBO.getName())
                .snippet(navigationBO.getName())
                .visible(true)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_lj)));
        aMap.addMarker(markerOptions);
        // 将地图视角移动到标记位置，这里设置缩放等级为12
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

        // Returning true marks the marker click as handled, so the map's default handling of a
        // marker tap does not run.
        AMap.OnMarkerClickListener listener = marker -> {
            return true;
        };
        // 绑定标记点击事件
        aMap.setOnMarkerClickListener(listener);
    }

    @Override
    protected void onClick() {
        super.onClick();

        binding.ivToNavigation.setOnClickListener(new CustomOnClickListener() {
            @Override
            public void onClickNext(View v) {
                // The Double coordinates are passed as strings, for example 31.23 becomes "31.23",
                // together with the store name.
                MapNavigationUtils.toNavigation(MapsNavigationActivity.this, navigationBO.getLatitude().toString(),
                        navigationBO.getLongitude().toString(), navigationBO.getName());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        binding.map.onSaveInstanceState(outState);
    }
}
