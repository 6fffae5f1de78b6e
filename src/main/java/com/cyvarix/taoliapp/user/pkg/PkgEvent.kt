package com.cyvarix.taoliapp.user.pkg

/**
 * 用户行为 Event —— 每个 Event 对应用户的某次主动操作
 */
sealed class PkgEvent {

    /** 用户点击道具，携带道具索引 */
    class SelectProp(val index: Int) : PkgEvent()

    /** 用户确认操作：关闭详情或展示下一个 */
    object ConfirmClick : PkgEvent()

    /** 隐藏选中道具的详情 */
    object ClearSelection : PkgEvent()

    /** 领取奖品 */
    object LoadPrizes : PkgEvent()

    /** 关闭快速领取入口 */
    object HideDetail : PkgEvent()

    /** 关闭未领取道具的展示 */
    object ResetState : PkgEvent()
}
