/*
 * Lists the closed set of actions the mine screen can receive; all are singletons except Switch
 * and Rate, which carry a flag and a grade.
 */
package com.cyvarix.taoliapp.user.mine

sealed class MineIntent {
    object Refresh : MineIntent()
    object Retry : MineIntent()
    object Cancel : MineIntent()
    object Submit : MineIntent()
    object Reset : MineIntent()
    object Select : MineIntent()
    object Expand : MineIntent()
    object Collapse : MineIntent()
    class Switch(val enabled: Boolean) : MineIntent()
    object Dismiss : MineIntent()
    object Open : MineIntent()
    object Close : MineIntent()
    object Pin : MineIntent()
    object Unpin : MineIntent()
    object Archive : MineIntent()
    object Delete : MineIntent()
    object Rename : MineIntent()
    object Copy : MineIntent()
    object Save : MineIntent()
    object Undo : MineIntent()
    /**
     * Carries the same two fields as MineDestination.Grade; like Switch, it compares by reference,
     * not by value.
     */
    class Rate(val grade: Int, val gradeDesc: String) : MineIntent()
    object Redo : MineIntent()
    object Sort : MineIntent()
    object Filter : MineIntent()
}
