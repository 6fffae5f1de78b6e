/*
 * Posts the practice process state to the default EventBus, wrapped in a PracticeProcessEvent
 * under the key_practice_process_status message key.
 */
package com.teldara.practise.util

import org.greenrobot.eventbus.EventBus
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.event.PracticeProcessEvent
import ui.model.MessageEvent

object PracticeDataBusUtil {
    /**
     * 发送练习流程状态事件
     */
    fun sendPracticeProcessStateEvent(state: PracticeProcessState) {
        EventBus.getDefault().post(MessageEvent("key_practice_process_status", PracticeProcessEvent(state)))
    }
}
