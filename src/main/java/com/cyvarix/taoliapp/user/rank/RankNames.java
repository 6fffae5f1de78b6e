/*
 * Returns seven rank display names, each looked up by string resource id on every call. Each call
 * builds a new array, so a caller may change the result without affecting others.
 */
package com.cyvarix.taoliapp.user.rank;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.StringResUtils;
import org.jetbrains.annotations.NotNull;

public final class RankNames {

    @NotNull
    public static final String[] getRankNames() {
        // The order is fixed here, from the first resource listed at index 0 to the last at index
        // 6, and any index-based use relies on it.
        return new String[]{
            StringResUtils.getStringResource(R.string.rank_tongsheng_list),
            StringResUtils.getStringResource(R.string.rank_xiucai_list),
            StringResUtils.getStringResource(R.string.rank_juren_list),
            StringResUtils.getStringResource(R.string.rank_jinshi_list),
            StringResUtils.getStringResource(R.string.rank_tanhua_list),
            StringResUtils.getStringResource(R.string.rank_bangyan_list),
            StringResUtils.getStringResource(R.string.rank_zhuangyuan_list)
        };
    }
}
