/*
 * A Runnable that, when run, cancels any toast shown through ToastUtils.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 取消Toast任务
 */
public final class CancelToastTask implements Runnable {
    @Override
    public void run() {
        ToastUtils.cancel();
    }
}
