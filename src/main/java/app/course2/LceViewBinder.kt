/*
 * Maps fetch states onto a StatefulView, letting optional caller lambdas take over loading and
 * error display and learn whether content was found.
 */
package app.course2

import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView

fun IxrotorException.toLceError(refreshable: Boolean = true): LceFetchState.FetchError {
    return LceFetchState.FetchError(
        code = errorCode,
        message = errorMessage,
        refresh = refreshable
    )
}

fun <T> LceFetchState<T>.bindLceState(
    statefulView: StatefulView,
    onLoadingEvent: ((LceEvent, message: String) -> Boolean)? = null,
    hasContentBlock: (data: T?) -> Boolean,
    onContentResolved: ((data: T?, hasContent: Boolean) -> Unit)? = null,
    onErrorResolved: ((code: String, message: String) -> Boolean)? = null,
) {
    when (this) {
        LceFetchState.Init -> onContentResolved?.invoke(null, false)

        is LceFetchState.Loading -> {
            // The == true check treats a missing handler like one returning false, so the loading
            // view shows unless a handler claims the event.
            val handled = onLoadingEvent?.invoke(lceEvent, message) == true
            if (!handled) statefulView.loadingStateful.show()
        }

        is LceFetchState.Content -> {
            val hasContent = hasContentBlock(data)
            if (hasContent) statefulView.normalStateful.show() else statefulView.emptyStateful.show()
            onContentResolved?.invoke(data, hasContent)
        }

        is LceFetchState.FetchError -> {
            // Like Init, this reports null with no content before the error view is chosen.
            onContentResolved?.invoke(null, false)
            showErrorState(statefulView, onErrorResolved)
        }
    }
}

fun LceFetchState.FetchError.showErrorState(
    statefulView: StatefulView,
    onResolved: ((code: String, message: String) -> Boolean)? = null,
) {
    val handled = onResolved?.invoke(code, message) == true
    if (!handled) {
        // Only this code picks the no-network view and any other code uses the error view; if the
        // chosen nullable view is absent, nothing is shown.
        if (code == "-1000004") {
            statefulView.noNetworkStateful?.show()
        } else {
            statefulView.errorStateful?.show()
        }
    }
}
