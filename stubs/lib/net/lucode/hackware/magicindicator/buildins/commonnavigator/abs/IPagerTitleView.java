// Stand-in for MagicIndicator (served only on JitPack, not here): the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The real onLeave and onEnter take a leftToRight flag as well.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    // 滑动中离开/进入选中状态，percent从0到1
    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
