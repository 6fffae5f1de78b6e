package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

/**
 * L、C、E三个状态下的页面基类（taoli响应实体）
 *
 */
public abstract class IxrotorRespLceMviActivity<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends IxrotorRespLceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends LceMviActivity<VB, IxrotorResp<T>, STATE, EFFECT, EVENT, VM> {
}
