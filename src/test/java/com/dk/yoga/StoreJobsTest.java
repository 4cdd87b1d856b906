/*
 * Robolectric tests of the store screens. Picking a store from the list updates the home header
 * and the stored recommended store. On the map tab, a store pin opens the navigation screen, and
 * its button builds an AMap (Gaode) route intent once that app is registered as installed. The
 * store detail screen shows the store with its classes and coaches. All three tests call
 * consentGiven first, drive taps on real views and then check view text, stored values or the next
 * started activity. The private fragment helper finds a fragment's root view by type inside the
 * store-select activity.
 */
package com.dk.yoga;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.dk.yoga.activity.other.MapsNavigationActivity;
import com.dk.yoga.activity.stores.StoresInfoActivity;
import com.dk.yoga.activity.stores.StoresSelectActivity;
import com.dk.yoga.fragment.stores.StoresMapFragment;
import com.dk.yoga.fragment.stores.StoresSelectFragment;
import com.dk.yoga.util.MMKVManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.dk.yoga.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores. */
public class StoreJobsTest extends AppTestBase {

    @Test
    public void switchingStoreFromTheListMakesItMyStoreOnHome() {
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(home(main).findViewById(R.id.tv_change_stores));
        StoresSelectActivity select = follow(main, StoresSelectActivity.class);
        RecyclerView stores = fragment(select, StoresSelectFragment.class).findViewById(R.id.rv_stores);
        // The row is found by its visible store name, so the test does not depend on where 福田店
        // sits in the list.
        tap(rowWith(stores, "福田店"));
        idle();
        assertTrue(select.isFinishing());
        assertEquals("福田店", text(main, R.id.tv_stores_name));
        // The choice is checked both on the home screen and in MMKVManager, so it must be stored
        // and not only shown.
        assertEquals("福田店", MMKVManager.getRecommendStores().getName());
    }

    @Test
    public void mapPinsOpenNavigationAndGaodeRoutesToTheStore() {
        consentGiven();
        // The location is written before the select activity is launched, and the map is later
        // expected to hold a child for it besides the two stores.
        MMKVManager.changeLatitude("22.5300");
        MMKVManager.changeLongitude("113.9300");
        StoresSelectActivity select = launch(StoresSelectActivity.class);
        ((XTabLayout) select.findViewById(R.id.xtab)).getTabAt(1).select();
        idle();
        ViewGroup map = fragment(select, StoresMapFragment.class).findViewById(R.id.map);
        assertEquals(3, map.getChildCount()); // 两家深圳门店与“我的位置”
        // Child 0 is expected to be the 南山旗舰店 pin, as the navigation assertion shows, so a change
        // in the order of the map's children breaks this test.
        tap(map.getChildAt(0));
        MapsNavigationActivity navigation = follow(select, MapsNavigationActivity.class);
        assertEquals("南山旗舰店", text(navigation, R.id.tv_stores_name));

        // An otherwise empty PackageInfo under the AMap package name, installed through the shadow
        // package manager, lets the app find Gaode on the device, so the navigation tap is
        // expected to start an androidamap: route URI.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        tap(navigation.findViewById(R.id.iv_to_navigation));
        Intent route = shadowOf(navigation).getNextStartedActivity();
        // The URI itself is the failure message, so a mismatch shows what was built; dlat/dlon are
        // the store's coordinates (22.5329, 113.9305), not the location stored above.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route/plan?")
                && route.getDataString().contains("&dlat=22.5329&dlon=113.9305&dname=南山旗舰店"));
    }

    @Test
    public void storeDetailShowsTheStoreItsClassesAndCoaches() {
        // 日期条按 android 的 DateUtils.isToday 找“今天”，它读 Robolectric 的时钟：先把时钟拨到此刻
        consentGiven();
        MainActivity main = launch(MainActivity.class);
        tap(home(main).findViewById(R.id.rl_store_view));
        StoresInfoActivity store = follow(main, StoresInfoActivity.class);
        assertEquals("南山旗舰店", text(store, R.id.tv_stores_name));
        assertEquals("广东省深圳市南山区科技园南路88号2楼", text(store, R.id.tv_address));
        List<String> texts = visibleTexts(store.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("流瑜伽") && texts.contains("Lily") && texts.contains("哈他瑜伽教培班"));
    }

    /**
     * Returns the root view of the first attached fragment of the given type, or fails the test
     * with the type's simple name; a fragment whose view is not yet created gives null here, and
     * the caller's findViewById would then throw.
     */
    private static View fragment(StoresSelectActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }
}
