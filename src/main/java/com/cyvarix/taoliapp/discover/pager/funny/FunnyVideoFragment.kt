/*
 * Registers a discover video tab at a router path on top of the shared video-tab fragment. It
 * supplies its own view model and intro text, and logs an analytics page view whenever the base
 * class's visibility hook runs.
 */
package com.cyvarix.taoliapp.discover.pager.funny

import app.discover.DiscoverAnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.pager.DiscoverVideoTabFragment
import com.cyvarix.taoliapp.fx.common.util.getStringResource

@Route(path = "/app/discover/funny-video")
class FunnyVideoFragment : DiscoverVideoTabFragment() {

    private val viewModelDelegate = viewModels<FunnyVideoViewModel>()

    override val viewModel: FunnyVideoViewModel
        get() = viewModelDelegate.value

    /**
     * The text is read from resources on each access, so it follows the current locale.
     */
    override val explainText: String
        get() = R.string.discover_funny_video_intro.getStringResource()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun visibleIfNeed(visible: Boolean, force: Boolean) {
        super.visibleIfNeed(visible, force)
        // Runs after super on every call, whether visible is true or false and whatever force is,
        // so the page-view event is logged each time this hook fires.
        DiscoverAnalyticsTracker.trackCoursePageView()
    }

}
