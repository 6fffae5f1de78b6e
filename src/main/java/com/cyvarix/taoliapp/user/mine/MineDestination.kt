/*
 * Lists the closed set of places a mine screen can lead to; most are stateless singletons, while
 * Tab, Web, Grade and Toggle carry the value their target needs.
 */
package com.cyvarix.taoliapp.user.mine

sealed class MineDestination {
    object Empty : MineDestination()
    object Login : MineDestination()
    /**
     * Plain class, not data class, so two Tab instances with equal tabId are not equal.
     */
    class Tab(val tabId: Int): MineDestination()
    object Logout : MineDestination()
    object Help : MineDestination()
    object Privacy : MineDestination()
    object Membership : MineDestination()
    object Coupon : MineDestination()
    object Points : MineDestination()
    object Wallet : MineDestination()
    object Address : MineDestination()
    object Order : MineDestination()
    object Favorite : MineDestination()
    object History : MineDestination()
    class Web(val url: String) : MineDestination()
    object Feedback : MineDestination()
    object Share : MineDestination()
    class Grade(val grade: Int, val gradeDesc: String) : MineDestination()
    object Message2 : MineDestination()
    object Profile : MineDestination()
    class Toggle(val enabled: Boolean) : MineDestination()
}
