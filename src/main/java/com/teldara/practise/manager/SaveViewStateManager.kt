/*
 * Process-wide map of saved Parcelable view states keyed by string, emptied by clear().
 */
package com.teldara.practise.manager

import android.os.Parcelable

import java.util.HashMap

object SaveViewStateManager {

    var stateMap: HashMap<String, Parcelable?> = HashMap()

    fun clear(){
        stateMap.clear()
    }
}
