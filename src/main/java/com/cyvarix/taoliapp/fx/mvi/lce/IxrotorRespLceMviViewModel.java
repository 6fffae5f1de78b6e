package com.cyvarix.taoliapp.fx.mvi.lce;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

/**
 * L、C、E三个状态下的业务VM基类（taoli响应实体）
 *
 */
public abstract class IxrotorRespLceMviViewModel<T, STATE, EFFECT, EVENT> extends LceMviViewModel<IxrotorResp<T>, STATE, EFFECT, EVENT> {
}
