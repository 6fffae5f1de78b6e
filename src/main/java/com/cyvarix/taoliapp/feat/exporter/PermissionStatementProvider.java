package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 权限申请接口
 */
public interface PermissionStatementProvider extends IProvider {

    /**
     * 请求指定权限
     *
     * @param permissions 权限列表
     * @param onResult 结果回调，返回权限列表
     * @param onDeny 用户拒绝时回调
     */
    void requestPermissions(
        @NotNull List<String> permissions,
        @NotNull Function1<? super List<String>, Unit> onResult,
        @NotNull Function0<Unit> onDeny
    );
}
