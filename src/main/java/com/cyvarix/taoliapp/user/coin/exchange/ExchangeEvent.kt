/*
 * Defines the events the exchange screen can send to its view model, and a task click is the only
 * one.
 */
package com.cyvarix.taoliapp.user.coin.exchange

import com.cyvarix.taoliapp.feat.domain.entity.ExchangeTask

/**
 * # 事件
 */
sealed class ExchangeEvent {
    class TaskClicked(exchangeTask: ExchangeTask) : ExchangeEvent()
}
