// Stand-in for DslTabLayout (com.angcyo.tablayout.delegate2): keeps a DslTabLayout and a ViewPager2 on the same page.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public final class ViewPager2Delegate {
    private ViewPager2Delegate() {
    }

    public static void install(ViewPager2 viewPager, DslTabLayout tabLayout, Boolean forceSmoothScroll) {
        tabLayout.addOnTabSelectedListener((index, fromUser) -> {
            if (fromUser && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, forceSmoothScroll == null || forceSmoothScroll);
            }
        });
        // Only the settled page is followed here; the library also follows scroll offsets to move
        // the indicator.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position, false);
            }
        });
    }
}
