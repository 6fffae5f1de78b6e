/*
 * Defines the inputs CoinViewModel handles: a clicked coin task, or a boolean flag event.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import com.cyvarix.taoliapp.feat.domain.entity.CoinTaskEntity

sealed class CoinEvent {

    class TaskClicked(val task: CoinTaskEntity) : CoinEvent()

    class FlagEvent(var flag: Boolean = false) : CoinEvent()

}
