package com.cyvarix.taoliapp.feat.domain.entity

/**
 * 订单状态 0 未处理，1 已处理但未上报
 */
const val PAY_ORDER_STATE_UNPROCESSED = 0
/**
 * Marks an order handled locally whose result still has to be reported.
 */
const val PAY_ORDER_STATE_UNREPORTED = 1

const val PAY_ORDER_TYPE_PAY = 0 //支付请求
const val PAY_ORDER_TYPE_CONFIRM = 1 //二次确认
