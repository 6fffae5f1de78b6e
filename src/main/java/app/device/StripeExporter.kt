/*
 * Initializes Stripe through a provider fetched from ARouter on each call, and logs a warning when
 * none resolves.
 */
package app.device

import android.content.Context
import com.cyvarix.taoliapp.feat.exporter.StripeProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.alibaba.android.arouter.launcher.ARouter

object StripeExporter {

    fun initialize(context: Context, debugMode: Boolean) =
        provider?.setupStripe(context, debugMode) ?: LogHelper.logWarning("initialize: provider is null!", LOG_TAG)

    /**
     * The safe cast makes any result that is not a StripeProvider, null included, read as null.
     */
    val provider: StripeProvider? get() =
        ARouter.getInstance()
            .build("/bizstripe/exporter/stripe")
            .navigation() as? StripeProvider

    const val LOG_TAG = "FeatExporter#Stripe"
}
