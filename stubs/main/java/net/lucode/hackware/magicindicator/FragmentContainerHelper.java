// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): selects pages of MagicIndicators that follow no ViewPager.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private ValueAnimator scrollAnimator;
    private int lastSelectedIndex;
    private int duration = 150;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        for (MagicIndicator m : magicIndicators) {
            indicators.add(m);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Selects index in every indicator, sliding the indicator from the last selected page over duration ms. */
    public void handlePageSelected(final int selectedIndex) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        final int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        // This stub never sends onPageScrollStateChanged to the indicators, unlike the library's
        // helper, which sends settling and idle states around the slide.
        for (MagicIndicator m : indicators) {
            m.onPageSelected(selectedIndex);
        }
        if (duration <= 0 || from < 0 || selectedIndex < 0) {
            for (MagicIndicator m : indicators) {
                m.onPageScrolled(selectedIndex, 0f, 0);
            }
            return;
        }
        // The slide starts from the last selected index, not from where a cancelled slide had
        // reached as in the library.
        scrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            float offset = value - position;
            for (MagicIndicator m : indicators) {
                m.onPageScrolled(position, offset, 0);
            }
        });
        scrollAnimator.start();
    }
}
