package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

/**
 * L、C、E三个状态下的页面基类（taoli响应实体）（版本2）
 *
 */
public abstract class IxrotorRespLceMviFragment2<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends IxrotorRespLceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends LceMviFragment2<VB, IxrotorResp<T>, STATE, EFFECT, EVENT, VM> {
}
