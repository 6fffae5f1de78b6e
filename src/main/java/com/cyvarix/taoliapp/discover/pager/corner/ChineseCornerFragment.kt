/*
 * Registers a discover tab at a router path that reuses the shared video-tab fragment. It supplies
 * only its own view model and its intro text.
 */
package com.cyvarix.taoliapp.discover.pager.corner

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.pager.DiscoverVideoTabFragment
import com.cyvarix.taoliapp.fx.common.util.getStringResource

@Route(path = "/app/discover/chinese-corner")
internal class ChineseCornerFragment : DiscoverVideoTabFragment() {

    /**
     * Fragment-scoped lazy delegate: the override below reads value, so the view model is created
     * on first access.
     */
    private val viewModelDelegate = viewModels<ChineseCornerViewModel>()

    override val explainText: String
        get() = R.string.discover_chinese_corner_intro.getStringResource()

    override val viewModel: ChineseCornerViewModel
        get() = viewModelDelegate.value

}
