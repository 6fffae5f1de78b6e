package app.device

import android.content.Context
import com.cyvarix.taoliapp.feat.exporter.StripeProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import o.a_2

object StripeExporter {

    /**
     * Without a provider, Stripe setup is skipped and only a warning is logged.
     */
    fun initialize(context: Context, debugMode: Boolean) =
        provider?.setupStripe(context, debugMode) ?: LogHelper.logWarning("initialize: provider is null!", LOG_TAG)

    val provider: StripeProvider? get() =
        a_2.j()
            .d("/bizstripe/exporter/stripe")
            .navigation() as? StripeProvider

    const val LOG_TAG = "FeatExporter#Stripe"
}
