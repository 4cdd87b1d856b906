/*
 * Shows the stores of the chosen city or county as markers on an AMap map, and opens navigation
 * for a tapped store. initData reads the saved location city and turns it into a display label. It
 * then starts two requests: getStoresList, whose result setStoresIcon turns into markers, and
 * getAddressList, which fills provincesModels for the city picker. showSelectCityPop lists
 * provincesModels in a bottom popup, and picking an entry calls itemSelect, which sets county and
 * reloads the stores. mMarkers and mapStore are rebuilt together on every load, and the fragment
 * forwards its lifecycle calls to the map view.
 */
package com.dk.yoga.fragment.stores;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dk.yoga.R;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.adapter.stores.StoresSelectCityAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.controller.StoresController;
import com.dk.yoga.databinding.FragmentStoresMapBinding;
import com.dk.yoga.model.StoreItemModel;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.MMKVManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StoresMapFragment extends BaseFragment<FragmentStoresMapBinding> implements StoresSelectCityAdapter.SelectInterface {

    /**
     * Markers now on the map: one per store that has coordinates, in store order, then the
     * own-location marker, which both setStoresIcon and clearMarkers add last.
     */
    private List<Marker> mMarkers = new ArrayList<>();

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private StoresController storesController;

    /**
     * city holds the display label, where the city suffix is replaced by the whole-city text;
     * county is null until a picker entry is chosen, then empty for entry 0 or the chosen name.
     */
    private String city, county;
    private PopupWindow popupWindow;

    /**
     * Picker entries: the whole-city label at index 0, followed by the names from getCityList;
     * null until that request emits.
     */
    private List<String> provincesModels;
    /**
     * Stores that received a marker, searched by uuid when a marker is tapped.
     */
    private List<StoreItemModel> mapStore = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stores_map;
    }

    @Override
    protected void onClick() {
        super.onClick();
        databing.tvAddress.setOnClickListener(v -> showSelectCityPop());
    }

    @Override
    protected void initData() {
        databing.tvAddress.setText(MMKVManager.getLocationCity());
        storesController = new StoresController();
        // replace swaps every occurrence, so a saved name carrying the city suffix is shown with
        // the whole-city text instead; both requests swap it back before sending.
        city = MMKVManager.getLocationCity().replace("市", "全城");
        databing.tvAddress.setText(city);
        // Both requests read city, so it must be set before they start.
        getStoresList();
        getAddressList();

        aMap = databing.map.getMap();
        myLocationStyle = new MyLocationStyle();
        // Locates every 2000 ms without drawing the built-in location dot; the own position is
        // shown by the custom marker from createMarker(null).
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        initMarkes();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        databing.map.onCreate(savedInstanceState);
    }

    private void initMarkes() {
    }

    private void getStoresList() {
        // The label goes back into request form by swapping the whole-city text for the city
        // suffix; on error the map keeps only the own-location marker.
        storesController.getCityStore(city.contains("全城") ? city.replace("全城", "市") : city, county)
                .compose(bindToLife())
                .doOnNext(this::setStoresIcon)
                .doOnError(throwable -> {
                    clearMarkers();
                })
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Empties the map and both lists, then re-adds just the own-location marker so the user's
     * position stays visible after a failed load.
     */
    private void clearMarkers() {
        aMap.clear(true);
        mMarkers.clear();
        mapStore.clear();
        Marker marker = aMap.addMarker(createMarker(null));
        mMarkers.add(marker);
    }


    /**
     * Builds a marker whose icon is a bitmap of the inflated marker layout. With a store, it shows
     * the name, distance and store icon at the store's coordinates. With null, it shows the
     * own-location text and icon at the saved latitude and longitude, with the distance hidden.
     * Store coordinates are parsed as doubles, so callers pass only stores whose latitude and
     * longitude are set.
     */
    private MarkerOptions createMarker(StoreItemModel storeItemModel) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_maps_marek, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDistance = view.findViewById(R.id.tv_distance);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        if (storeItemModel != null) {
            tvContent.setText(storeItemModel.getName());
            tvDistance.setText(storeItemModel.getDistance());
            ivIcon.setImageResource(R.mipmap.ic_lj);
            // The view is turned into a bitmap only after its texts and image are filled, so this
            // call must come after them.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            String latitude = storeItemModel.getLatitude();
            String longitude = storeItemModel.getLongitude();
            return new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                    .visible(true)
                    .icon(bitmapDescriptor);
        } else {
            tvContent.setText("我的位置");
            tvDistance.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.ic_mylocal);
            LatLng latLng = new LatLng(Double.parseDouble(MMKVManager.getLatitude()), Double.parseDouble(MMKVManager.getLongitude()));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            return new MarkerOptions()
                    .position(latLng)
                    .snippet("")
                    .visible(true)
                    .icon(bitmapDescriptor);
        }
    }

    /**
     * Rebuilds every marker from a store list. A store with an empty latitude or longitude is
     * skipped; every other store gets a marker whose snippet is its uuid. The own-location marker
     * is appended last, and a tap on a marker whose snippet equals a listed store's uuid opens
     * navigation to that store.
     */
    private void setStoresIcon(List<StoreItemModel> models) {
        aMap.clear(true);
        mMarkers.clear();
        mapStore.clear();
        for (StoreItemModel model : models) {
            String latitude = model.getLatitude();
            String longitude = model.getLongitude();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                mapStore.add(model);
                MarkerOptions options = createMarker(model);
                Marker marker = aMap.addMarker(options);
                // The uuid in the snippet is the only link between a marker and its store, and the
                // click listener below matches on it.
                marker.setSnippet(model.getUuid());
                mMarkers.add(marker);
            }
        }
        MarkerOptions options = createMarker(null);
        Marker marker = aMap.addMarker(options);
        mMarkers.add(marker);
        AMap.OnMarkerClickListener listener = clickedMarker -> {
            for (StoreItemModel store : mapStore) {
                if (TextUtils.equals(store.getUuid(), clickedMarker.getSnippet())) {
                    MapsNavigationActivity.toMapNavigation(getContext(),store);
                    break;
                }
            }

            // Returning true marks every tap as handled here, including taps on the own-location
            // marker, which has an empty snippet.
            return true;
        };

        // 移动到有Marker数据的界面
        if (mMarkers.size() >= 2) {
            // The own-location marker is last, so size - 2 is the last store marker: with three
            // placed stores size is 4 and index 2 is the third store. With no placed stores size
            // is 1 and the camera stays where it was.
            LatLng targetLatLng = mMarkers.get(mMarkers.size() - 2).getPosition();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 10f));
        }
        aMap.setOnMarkerClickListener(listener);
    }

    private void getAddressList() {
        // Loads the picker entries for the request-form city and inserts the display label at
        // index 0 as the whole-city entry, which itemSelect treats as clearing county.
        storesController.getCityList(city.contains("全城") ? city.replace("全城", "市") : city)
                .compose(bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    list.add(0, city.contains("市") ? city.replace("市", "全城") : city);
                    return list;
                })
                .doOnNext(provincesModels -> this.provincesModels = provincesModels)
                .subscribe(new EmptyObserver<>());
    }

    /**
     * Opens a full-screen bottom popup listing provincesModels. A call while the popup is already
     * showing does nothing, and a tap on the popup's root view closes it.
     */
    private void showSelectCityPop() {
        if (popupWindow != null && popupWindow.isShowing()) return;
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_city_pop, null, false);
        RecyclerView rvView = view.findViewById(R.id.rv_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvView.setLayoutManager(layoutManager);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent_easy_photos));

        popupWindow.showAtLocation(databing.llView, Gravity.BOTTOM, 0, 0);


        view.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // the city list may not have loaded yet
        int index = provincesModels != null ? provincesModels.indexOf(databing.tvAddress.getText().toString()) : 0;
        // indexOf gives the current label's position, or -1 when the label is not in the list;
        // this value is the adapter's preselected index.
        StoresSelectCityAdapter selectCityAdapter = new StoresSelectCityAdapter(index);
        rvView.setAdapter(selectCityAdapter);
        selectCityAdapter.setSelectInterface(this);
        selectCityAdapter.update(provincesModels);

    }

    /**
     * Called by the picker adapter. Index 0 is the whole-city entry, so it clears county; any
     * other entry becomes county. Stores reload only while the popup is showing, and the popup is
     * dismissed first.
     */
    @Override
    public void itemSelect(String item, int index) {
        databing.tvAddress.setText(item);
        if (index == 0) {
            county = "";
        } else {
            county = item;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            getStoresList();
        }
    }

    /**
     * The map view needs the fragment's lifecycle callbacks; this override and the three after it
     * forward them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        databing.map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        databing.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        databing.map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        databing.map.onSaveInstanceState(outState);
    }
}
