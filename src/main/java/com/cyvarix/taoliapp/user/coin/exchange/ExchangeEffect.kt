package com.cyvarix.taoliapp.user.coin.exchange

/**
 * # 副作用
 */
sealed class ExchangeEffect
