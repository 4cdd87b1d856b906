// Stand-in for android-pickers (served only on JitPack, not here): the members the app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker extends WheelPicker {

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private OnLinkageListener onLinkageListener;
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.onLinkageListener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout wheelLayout) {
        provinceWheel = addWheel(wheelLayout, null);
        provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        cityWheel = addWheel(wheelLayout, null);
        countyWheel = addWheel(wheelLayout, null);
        countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        // 省变了刷新市，市变了刷新县
        provinceWheel.setOnValueChangedListener((wheel, oldVal, newVal) -> refreshCities());
        cityWheel.setOnValueChangedListener((wheel, oldVal, newVal) -> refreshCounties());
        setWheelItems(provinceWheel, names(provinces), 0);
        refreshCities();
    }

    private List<City> cities() {
        return provinces.isEmpty() ? new ArrayList<>() : provinces.get(provinceWheel.getValue()).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<>() : cities.get(cityWheel.getValue()).getCounties();
    }

    private void refreshCities() {
        setWheelItems(cityWheel, names(cities()), 0);
        refreshCounties();
    }

    private void refreshCounties() {
        setWheelItems(countyWheel, names(counties()), 0);
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener == null || provinces.isEmpty()) {
            return;
        }
        List<County> counties = counties();
        onLinkageListener.onAddressPicked(provinces.get(provinceWheel.getValue()),
                cities().get(cityWheel.getValue()),
                hideCounty || counties.isEmpty() ? null : counties.get(countyWheel.getValue()));
    }

    public interface OnLinkageListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
