/*
 * Appends each new page's list to a copy of the previous response's list and returns a copy of the
 * previous response carrying the combined list.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * Description: 通用响应列表型LceMviViewModel支持
 */
abstract class IxrotorRespListLceMviViewModel<T, STATE : Any, VIEW_EFFECT : Any, VIEW_EVENT : Any> :
        LceMviViewModel<IxrotorResp<List<T>>, STATE, VIEW_EFFECT, VIEW_EVENT>() {

    /**
     * The old items come from getContent() and the new ones from getData(). With no earlier
     * response, or when getContent() returns null, newData is returned as is.
     */
    override fun mergeData(data: IxrotorResp<List<T>>?, newData: IxrotorResp<List<T>>): IxrotorResp<List<T>> {
        if (data != null) {
            data.getContent()?.toMutableList()?.apply {
                addAll(newData.getData())
                return data.copy(_data = this)
            }
        }
        return newData
    }
}
