/*
 * Wraps the routed serialization provider for reading and writing JSON, handing each call to
 * MainThreadUtils. With no provider, parsing gives null and toJson gives an empty string.
 */
package app.device

import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import java.lang.reflect.Type
import com.alibaba.android.arouter.launcher.ARouter

object SerializationExporter {

    fun getProvider(): SerializationProvider? {
        return ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider
    }

    fun <T> parseJson(json: String, clazz: Class<T>): T? {
        return MainThreadUtils.callOnMainThread(callable = { getProvider()?.deserializeAs(json, clazz) as T })
    }

    fun <T> parseJsonType(json: String, typeOfT: Type): T? {
        return MainThreadUtils.callOnMainThread(callable = { getProvider()?.deserialize(json, typeOfT) as T })
    }

    fun <T> toJson(origin: T): String {
        // An empty string is the answer both when the helper uses its default and when no provider
        // exists.
        return MainThreadUtils.callOnMainThreadOr("", callable = { getProvider()?.serialize(origin) ?: "" })
    }
}
