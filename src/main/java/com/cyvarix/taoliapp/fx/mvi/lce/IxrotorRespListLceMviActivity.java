package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;

/**
 * L、C、E三个状态下的页面基类（taoli响应列表实体）
 *
 */
public abstract class IxrotorRespListLceMviActivity<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends IxrotorRespListLceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends LceMviActivity<VB, IxrotorResp<List<? extends T>>, STATE, EFFECT, EVENT, VM> {
}
