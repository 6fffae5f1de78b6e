/*
 * Loads purchased courses page by page from the order API and keeps them in the list LCE state. It
 * also turns item clicks into navigation effects. The paging index and size come from eventFlow.
 * When a row is clicked, the entity at that index in the loaded data decides whether the
 * live-course or micro-course effect is set. Both effects carry purchased = true.
 */
package com.cyvarix.taoliapp.course.purchased

import com.cyvarix.taoliapp.feat.domain.entity.PurchasedCourseEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import container.AppContainer
import app.net.CoroutineLauncher
import pagination.PageInfo

class PurchasedCourseListViewModel : ListLceMviViewModel<PurchasedCourseEntity, Unit, NavEvent, ListEvent>() {

    init {
        // eventFlow holds the paging position with a page size of 20, and fetchContent reads its
        // index and size. The fetch state starts at Init.
        eventFlow = PageInfo(20, false)
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    /**
     * The page's orders (the page the list's paging is at); the list's stateful view shows the loading (this
     * view model has no loading dialog).
     */
    override suspend fun fetchContent(): IxrotorResult<List<PurchasedCourseEntity>> {
        // The response from launchFetch is converted to an IxrotorResult, which the base class
        // turns into content or an error state.
        return CoroutineLauncher.launchFetch(
            request = { AppContainer.orderApi.getPurchasedCourses(eventFlow.index, eventFlow.size) },
        ).toIxrotorResult()
    }

    override fun process(event: ListEvent) {
        // The base class handles the event first. Only ItemClick is then handled here.
        super.process(event)
        when (event) {
            is ListEvent.ItemClick -> {
                @Suppress("UNCHECKED_CAST")
                val mergedData = lceState.data
                // If no data has loaded yet, the click is ignored. The index is used as given, so
                // it must lie within the loaded list.
                mergedData?.let { data ->
                    val entity = data[event.index]
                    // Both branches pass payProduct as the course id. isLiveCourse only chooses
                    // which screen the effect targets.
                    if (entity.isLiveCourse()) {
                        effect = NavEvent.NavToLiveCourse(
                                courseId = entity.payProduct,
                                purchased = true,
                            )
                    } else {
                        effect = NavEvent.NavToMicroCourse(
                                courseId = entity.payProduct,
                                purchased = true,
                            )
                    }
                }
            }
        }
    }
}
