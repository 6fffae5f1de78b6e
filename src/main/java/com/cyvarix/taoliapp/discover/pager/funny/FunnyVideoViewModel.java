/*
 * Reuses the shared video tab view model, selecting tab type 0 as its only change.
 */
package com.cyvarix.taoliapp.discover.pager.funny;

import com.cyvarix.taoliapp.discover.pager.DiscoverVideoTabViewModel;

public final class FunnyVideoViewModel extends DiscoverVideoTabViewModel {

    @Override
    public int getTabType() {
        return 0;
    }

}
