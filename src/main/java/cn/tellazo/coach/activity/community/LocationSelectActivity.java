/*
 * Lists places near the stored location so the user can pick one, and returns the chosen entry as
 * the activity result. Each page comes from an asynchronous POI search whose listener fills mData.
 * On page 1, the listener starts the list with an entry for not showing a location; later pages
 * are appended. Load more increments pageIndex and runs the same search again.
 */
package cn.tellazo.coach.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.coach.adapter.LocationSelectAdapter;
import cn.tellazo.coach.model.LocationInfoBean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dk.yoga.R;
import com.dk.yoga.base.BaseActivity;
import com.dk.yoga.databinding.ActivityLocationSelectBinding;
import com.dk.yoga.util.MMKVManager;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectActivity extends BaseActivity<ActivityLocationSelectBinding> {

    private ArrayList<LocationInfoBean> mData = new ArrayList<>();
    private LocationSelectAdapter mAdapter;
    /**
     * A 1-based page number passed to the search query. The load more listener increments it
     * before searching.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvListView.setLayoutManager(layoutManager);
        mAdapter = new LocationSelectAdapter(mData);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, binding.rvListView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks only the tapped row as selected, puts it into the result intent and finishes
            // the screen.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).selected = i == position;
            }
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("selectedLocation", mData.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        binding.rvListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // The query carries no keyword, type or city. The circular bound set below is what limits
        // the search to nearby places.
        final PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(pageSize);
        query.setPageNum(pageIndex);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The centre is parsed from the stored latitude and longitude strings with
        // Double.parseDouble, so a stored value that does not parse throws here. The radius of the
        // bound is 10000.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(MMKVManager.getLatitude()), Double.parseDouble(MMKVManager.getLongitude())), 10000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Only result code 1000 fills the list. Any other code, or a missing result or
                // query, logs the case and turns load more off.
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        // Results are ignored unless their query equals the one built in this
                        // call.
                        if (result.getQuery().equals(query)) {
                            if (pageIndex == 1) {
                                mData.clear();
                                //填加第一项（不显示地理位置）
                                LocationInfoBean hideLocationBean = new LocationInfoBean();
                                hideLocationBean.isHideLocationItem = true;
                                mData.add(hideLocationBean);
                            }
                            List<PoiItem> poiItems = result.getPois();
                            for (int i = 0; i < poiItems.size(); i++) {
                                PoiItem poiInfo = poiItems.get(i);
                                LocationInfoBean bean = new LocationInfoBean();
                                bean.name = poiInfo.getTitle();
                                bean.address = poiInfo.getSnippet();
                                mData.add(bean);
                            }
                            // A page shorter than pageSize ends paging. With 20 per page, a result
                            // of 7 places turns load more off.
                            if (poiItems.size() < pageSize) {
                                mAdapter.setEnableLoadMore(false);
                            } else {
                                mAdapter.setEnableLoadMore(true);
                            }
                            mAdapter.loadMoreComplete();
                            mAdapter.notifyDataSetChanged();
                            if (pageIndex == 0) {
                                mAdapter.setEmptyView(R.layout.view_common_empty_data);
                            }
                        }
                    } else {
                        Log.e("TAG", "附近位置没有数据");
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    Log.e("TAG", "附近位置搜索出错" + rCode);
                    mAdapter.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_select;
    }

    @Override
    protected String getTitleName() {
        return "所在位置";
    }
}
