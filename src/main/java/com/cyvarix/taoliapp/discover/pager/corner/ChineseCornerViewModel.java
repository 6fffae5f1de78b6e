/*
 * Reuses the shared video tab view model, selecting tab type 1 as its only change.
 */
package com.cyvarix.taoliapp.discover.pager.corner;

import com.cyvarix.taoliapp.discover.pager.DiscoverVideoTabViewModel;

/**
 * 中文角
 */
public final class ChineseCornerViewModel extends DiscoverVideoTabViewModel {

    @Override
    public int getTabType() {
        return 1;
    }

}
