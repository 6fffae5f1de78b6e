package com.cyvarix.taoliapp.feat.exporter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * 序列化提供者
 * 提供 JSON 序列化和反序列化能力
 */
public interface SerializationProvider extends IProvider {

    /**
     * 对象转 JSON 字符串
     *
     * @param obj 待序列化对象
     * @return JSON 字符串
     */
    @NotNull
    <T> String serialize(T obj);

    /**
     * JSON 字符串转指定类型对象（支持泛型类型）
     *
     * @param json JSON 字符串
     * @param type 目标类型
     * @return 反序列化后的对象
     */
    <T> T deserialize(@NotNull String json, @NotNull Type type);

    /**
     * JSON 字符串转指定类型对象（简单类型）
     *
     * @param json JSON 字符串
     * @param cls  目标类型 Class
     * @return 反序列化后的对象
     */
    <T> T deserializeAs(@NotNull String json, @NotNull Class<T> cls);
}
