/*
 * Keeps shared, mutable start-home page state in a companion object: saved Parcelable states keyed
 * by string and two selected indexes, all reset together by clear().
 */
package com.teldara.home.constants

import android.os.Parcelable

import java.util.HashMap

object StartHomeConstants {

    interface StartHomePage {
        companion object {
            //保存的状态
            var stateMap = HashMap<String, Parcelable?>()
            //记录工具菜单当前选择的index
            var mainToolMenuSelectIndex = 0

            //记录区域的选择模块index
            var regionModulesSelectIndex = 0

            //清空保存的数据
            fun clear() {
                stateMap.clear()
                // Zero matches both initial values, so after clear() the indexes read as at
                // startup.
                mainToolMenuSelectIndex = 0
                regionModulesSelectIndex = 0
            }
        }
    }
}
