package com.cyvarix.taoliapp.fx.mvi.lce;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * L、C、E三个状态下的页面基类（列表实体）
 *
 */
public abstract class ListLceMviFragment<VB extends ViewBinding
        , T
        , STATE, EFFECT, EVENT, VM extends ListLceMviViewModel<T, STATE, EFFECT, EVENT>>
        extends LceMviFragment<VB, List<? extends T>, STATE, EFFECT, EVENT, VM> {
}
