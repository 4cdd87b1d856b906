/*
 * Builds a tabbed page of community lists: a fixed 精选 tab followed by one tab for each category
 * fetched from the server. initData creates the CommunityController and calls getTypes once. When
 * the category list arrives, getTypes fills titles, cateStringS and fragmentList in the same
 * order, then wires a ViewPager adapter, a MagicIndicator navigator and the binding between them.
 * The navigator takes its count and labels from titles, while the pager adapter gets cateStringS,
 * so the two must hold matching entries. SelectBigPagerTitleView draws each tab label, bold while
 * it is selected.
 */
package cn.tellazo.coach.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import cn.tellazo.coach.bo.CommunityCategoryListRequestBO;
import cn.tellazo.coach.controller.CommunityController;

import com.dk.yoga.R;
import com.dk.yoga.adapter.FragmentAdapter;
import com.dk.yoga.base.BaseFragment;
import com.dk.yoga.databinding.FragmentCommunityFindBinding;
import com.dk.yoga.rxjava.EmptyObserver;
import com.dk.yoga.util.DPUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommunityFindFragment extends BaseFragment<FragmentCommunityFindBinding> {

    /**
     * Page titles handed to FragmentAdapter; index 0 is always 精选 and index i+1 is category i.
     */
    private String[] cateStringS;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the navigator tabs. getTypes only appends to this list, one entry for each
     * fragment it adds to fragmentList.
     */
    ArrayList<String> titles = new ArrayList<>();
    private CommunityController communityController;


    public static CommunityFindFragment newInstance() {

        CommunityFindFragment communityFindFragment = new CommunityFindFragment();
        return communityFindFragment;
    }


    @Override
    protected void initData() {
        communityController = new CommunityController();

        // One-entry placeholder that stays in place when the response carries no category list;
        // otherwise getTypes replaces it.
        cateStringS = new String[1];
        cateStringS[0] = "精选";
        getTypes();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_find;
    }

    private void getTypes() {
        // Requests page 1 of up to 10 categories with community_type 1 and is_top 0, so at most 11
        // tabs appear.
        CommunityCategoryListRequestBO build = CommunityCategoryListRequestBO
                .builder()
                .community_type(1)
                .is_top(0)
                .page_index(1)
                .page_size(10)
                .build();
        communityController.getCommunityTypeList(build)
                .doOnNext(data -> dismmisLoadingDialog())
                .doOnNext(data -> {
                    if (data.getData() != null) {
                        // The array has one slot more than the category count to make room for the
                        // leading 精选 tab; for example, 3 categories give a length of 4, with
                        // indexes 1 to 3 holding their names.
                        cateStringS = new String[data.getData().size() + 1];
                        cateStringS[0] = "精选";
                        titles.add("精选");
                        // The 精选 tab passes the literal "is_top" where each category tab passes
                        // that category's uuid.
                        fragmentList.add(CommunityListFragment.newInstance("is_top", false));
                        for (int i = 0; i < data.getData().size(); i++) {
                            cateStringS[i + 1] = data.getData().get(i).getCategory_name();
                            titles.add(data.getData().get(i).getCategory_name());
                            fragmentList.add(CommunityListFragment.newInstance(data.getData().get(i).getUuid(), false));
                        }
                    }
                    // This runs even when getData() is null; in that case fragmentList and titles
                    // are empty, while cateStringS still holds its one placeholder entry.
                    FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, cateStringS);
                    databing.vpView.setAdapter(adapter);
                    // A limit of 100 is above the 11 pages at most, so every page is created and
                    // kept, not just the neighbours of the current one.
                    databing.vpView.setOffscreenPageLimit(100);
                    CommonNavigator commonNavigator = new CommonNavigator(getContext());
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // The tab count comes from titles, not from cateStringS.
                            return titles.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            CommunityFindFragment.SelectBigPagerTitleView simplePagerTitleView = new CommunityFindFragment.SelectBigPagerTitleView(context);
                            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                            simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                            simplePagerTitleView.setText(titles.get(index));
                            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            // Clicking a tab moves the pager to the same index.
                            simplePagerTitleView.setOnClickListener(view -> databing.vpView.setCurrentItem(index));
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // MODE_EXACTLY draws the line at the set width of 26dp rather than at
                            // the width of the title.
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setLineWidth(DPUtils.dip2px(getContext(), 26));
                            indicator.setLineHeight(DPUtils.dip2px(getContext(), 2));
                            indicator.setColors(Color.parseColor("#F55566"));
                            return indicator;
                        }
                    });
                    databing.magicIndicator.setNavigator(commonNavigator);

                    // Binding passes the pager's scroll and selection to the indicator, so the
                    // tabs and the line follow swipes.
                    ViewPagerHelper.bind(databing.magicIndicator, databing.vpView);
                })
                .doOnError(throwable -> dismmisLoadingDialog())
                .subscribe(new EmptyObserver());
    }




    /**
     * Tab title whose paint switches to fake bold when selected and back to plain when deselected;
     * its colours are set in getTitleView.
     */
    public static class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

        public SelectBigPagerTitleView(Context context) {
            super(context);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            getPaint().setFakeBoldText(true);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            getPaint().setFakeBoldText(false);
        }
    }
}
