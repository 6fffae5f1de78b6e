package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import org.greenrobot.eventbus.EventBus

/**
 * Registers the fragment with EventBus on create and unregisters it on destroy when the
 * EventBus flag (0x100) is on, like the activity chain's N8EventBusActivity.
 */
abstract class N5EventBusFragment<VB : ViewBinding> : N4StatefulFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFeatOn(FEAT_FLAG_EVENT_BUS)) {
            logDebug("$this.EventBus is ON")
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (isFeatOn(FEAT_FLAG_EVENT_BUS)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
