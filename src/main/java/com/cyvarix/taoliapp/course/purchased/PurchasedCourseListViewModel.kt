package com.cyvarix.taoliapp.course.purchased

import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer
import app.net.CoroutineLauncher
import pagination.PageInfo

class PurchasedCourseListViewModel : ListLceMviViewModel() {

    init {
        // Page size 20 here is the threshold the activity uses to detect the last page.
        setEventFlow(PageInfo(20, false))
        // Starts in Init so no content or error is shown before the first fetch.
        setState2(LceState(fetchState = LceFetchState.Init))
    }

    /**
     * Returns null when the launcher yields no response; the loading dialog is hidden whether the
     * call succeeds or fails.
     */
    override suspend fun fetchContent(): IxrotorResp<List<PurchasedCourseEntity>>? {
        return CoroutineLauncher.launch(
            async = { AppContainer.orderApi.getPurchasedCourses(pageInfo.index, pageInfo.size) },
            onLoading = { showLoadingDialog() },
            onTerminal = { hideLoadingDialog() },
        )
    }

    override fun process(event: ListEvent) {
        // The base handling runs first, then item clicks are mapped to navigation effects.
        super.process(event)
        when (event) {
            is ListEvent.ItemClick -> {
                @Suppress("UNCHECKED_CAST")
                val mergedData = state2.payload
                    as List<PurchasedCourseEntity>?
                mergedData?.let { data ->
                    val entity = data[event.index]
                    // Live courses and every other course get separate navigation effects, both
                    // carrying the product title.
                    if (entity.isLiveCourse()) {
                        effect = NavEvent.NavToLiveCourse(
                                courseTitle = entity.payProduct,
                                toast = true,
                            )
                    } else {
                        effect = NavEvent.NavToMicroCourse(
                                courseTitle = entity.payProduct,
                                toast = true,
                            )
                    }
                }
            }
        }
    }
}
