/*
 * Activity base that registers itself with the default EventBus after the parent onCreate and
 * unregisters in onDestroy before the parent's, each only when isFeatOn reports the EventBus
 * feature flag on.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.common.util.LogHelper;

import com.cyvarix.taoliapp.fx.mvi.internal.FeatFlagSwitcherKt;
import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.Nullable;

/**
 * 按特性开关在创建时注册、销毁时注销EventBus的Activity基类
 */
public abstract class N8EventBusActivity<VB extends ViewBinding> extends N7StatefulViewActivity<VB> {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 256: EventBus特性开关
        if (isFeatOn(FeatFlagSwitcherKt.FEAT_FLAG_EVENT_BUS)) {
            LogHelper.logDebug(this + ".EventBus is ON");
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The flag is checked again here, so it must give the same answer as in onCreate for
        // register and unregister to stay paired.
        if (isFeatOn(FeatFlagSwitcherKt.FEAT_FLAG_EVENT_BUS)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
