// Stand-in for MagicIndicator (served only on JitPack, not here): the members the app calls.
// Titles in a horizontal scroll strip, the indicator drawn over them; both follow the ViewPager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private int currentPosition;
    private float currentOffset;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new FrameLayout(context);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null title view makes addView throw here, where the library simply leaves it out.
            titleContainer.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicatorContainer.removeAllViews();
        indicator = adapter.getIndicator(getContext());
        // A null indicator also throws here, whereas the library lets an adapter return none.
        indicatorContainer.addView((View) indicator);
        onPageSelected(currentPosition);
    }

    public void onPageScrolled(int position, float positionOffset) {
        currentPosition = position;
        currentOffset = positionOffset;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                titleView.onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                titleView.onEnter(i, count, positionOffset);
            } else {
                titleView.onLeave(i, count, 1f);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(titleContainer, position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        onPageScrolled(position, 0f);
        // 选中的标题滚到中间
        View title = titleContainer.getChildAt(position);
        // Centring happens only on selection here; by default the library also scrolls the strip
        // along with the drag in onPageScrolled.
        if (title != null) {
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 标题位置布局后才知道
        if (indicator != null) {
            indicator.onPageScrolled(titleContainer, currentPosition, currentOffset);
        }
    }
}
