package util

import android.app.Activity
import android.view.View
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView

/**
 * Loading, error and normal states over [ownerView] (wrapped in a [StatefulView] on first use);
 * the error state's retry button calls [onRetry]. Without an owner view it shows nothing.
 */
class StatusViewUtil(
    private val activity: Activity,
    private val ownerView: View?,
    private val onBack: (View) -> Unit,
    private val onRetry: (View) -> Unit,
) {
    private val stateful: StatefulView? by lazy {
        ownerView?.let { owner ->
            StatefulView.wrap(owner, owner.parent != null).setErrorCallback { errorView ->
                errorView.findViewById<View>(RetryViewIds.retryId)?.setOnClickListener(onRetry)
            }
        }
    }

    fun showLoading(show: Boolean) {
        if (show) stateful?.loadingStateful?.show() else showNormal()
    }

    fun showError(message: String) {
        stateful?.errorStateful?.apply {
            findView<View>(R.id.message)?.let { setText2(R.id.message, message) }
            show()
        }
    }

    fun showNormal() {
        stateful?.normalStateful?.show()
    }
}
