/*
 * Requests an ad dispatch for the report page and routes on the reply. A dispatch with a non-blank
 * link is opened through AdEventRoute after its own delay, while no dispatch, a missing link or
 * the fallback path all end in showBenefitsDialog.
 */
package app.operate.ad

import app.common.BuildTypeManager
import container.AppContainer
import app.net.fetchApi
import app.route.AppRoutes.Operate.AdEventRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object AdRender {
    private const val BENEFITS_DIALOG_URL =
        "http://test-h5.example/benefits-dialog-page/?platform=1&language=en&businessType=411&elementId=learn_report_page&record_id=1003"

    fun fetchLessonAd(coroutineScope: CoroutineScope, dispatchId: Int) {
        coroutineScope.fetchApi(apiFn = {
            AppContainer.operationRepository().getAdDispatch(411, dispatchId, "learn_report_page", 381)
        }) {
            onSingleAction { data ->
                // 如果没有广告，展示详情弹窗
                if (data == null) {
                    showBenefitsDialog()
                    return@onSingleAction
                }

                // 如果有广告，播放广告
                val linkUrl = data.linkUrl
                if (linkUrl == null || linkUrl.isBlank()) {
                    showBenefitsDialog()
                    return@onSingleAction
                }

                // The onSingleAction block can suspend, as this call shows, so navigation waits
                // this many milliseconds; a zero delay navigates at once.
                delay(data.delayDurationMillis)
                val eventType = data.eventType
                AdEventRoute.navigateAd(data.linkUrl ?: "", eventType ?: 0)
            }
            onSingleFallback { error ->
                showBenefitsDialog()
            }
        }
    }

    /**
     * 展示详情弹窗
     */
    private fun showBenefitsDialog() {
        // Outside runtime debug builds this does nothing, so the no-ad and fallback cases open no
        // page.
        if (BuildTypeManager.isRuntimeDebug) {
            AdEventRoute.navigateAd(BENEFITS_DIALOG_URL, eventType = 393)
        }
    }

}
