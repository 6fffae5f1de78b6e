/*
 * Answers ARouter's requests for JSON conversion. Each call first looks up a SerializationProvider
 * through the router at /app/exporter/serialization. Gson is used whenever there is no provider or
 * the provider returns null. Null input, blank text and a null target type all give null without
 * any lookup.
 */
package com.cyvarix.taoliapp.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import java.lang.reflect.Type
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/app/service/serialize")
class RouterSerializeService : SerializationService {

    /**
     * The provider is looked up again on every call. The cast gives null when the route yields
     * something that is not a SerializationProvider.
     */
    private fun serializationProvider(): SerializationProvider? =
        ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider

    override fun init(context: Context?) {
        LogHelper.logDebug("Router#SerializeService#init: context=$context", isEnableLog = false)
    }

    @Deprecated("Deprecated in Java")
    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>?): T? {
        if (text.isNullOrBlank() || clazz == null) return null
        // A null result from the provider falls through to Gson, not to null.
        serializationProvider()?.deserializeAs(text, clazz)?.let { return it }
        return GsonUtils.fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String? {
        if (instance == null) return null
        serializationProvider()?.serialize(instance)?.let { return it }
        return GsonUtils.toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T? {
        if (input.isNullOrBlank() || clazz == null) return null
        serializationProvider()?.deserialize<T>(input, clazz)?.let { return it }
        return GsonUtils.fromJson(input, clazz)
    }
}
