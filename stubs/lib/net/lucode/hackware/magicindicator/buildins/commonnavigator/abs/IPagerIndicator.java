// Stand-in for MagicIndicator (served only on JitPack, not here): the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    // titleContainer里是各个标题，按它们的位置画指示器
    void onPageScrolled(ViewGroup titleContainer, int position, float positionOffset);
}
