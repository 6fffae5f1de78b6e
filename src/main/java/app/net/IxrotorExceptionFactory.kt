/*
 * Converts any Throwable from networking or parsing into an IxrotorException. A single when
 * expression matches the Throwable's type and calls the matching create helper, passing the
 * original as cause. For HTTP errors it also tries to read the error body as an IxrotorResp, using
 * a SerializationProvider found through ARouter, so that createFromResponse can use the server's
 * own error data. Connection failures check NetworkUtils.isConnected to choose between a network
 * exception and a data-parse exception.
 */
package app.net

import android.annotation.SuppressLint
import android.net.ParseException
import app.config.createBusinessException
import app.config.createDataParseException
import app.config.createFromResponse
import app.config.createNetworkException
import app.config.createServerException
import app.config.createUnexpectedException
import app.config.createUnknownException
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * @description: 业务自定义的异常处理
 */
object IxrotorExceptionFactory {

    /**
     * Suppressed because NetworkUtils.isConnected below queries connectivity state, which lint
     * ties to a permission.
     */
    @SuppressLint("MissingPermission")
    fun toIxrotorException(exception: Throwable): IxrotorException {
        with(exception) {
            // Branches are checked top to bottom, so an IxrotorException is returned unchanged and
            // never wrapped twice. Any type not listed falls through to createUnknownException.
            return when (this) {
                is IxrotorException -> this
                is HttpException -> {
                    // Both the status 504 and this exact message must match; any other 504 goes
                    // through the error-body path below.
                    if (code() == 504 && message() == "Unsatisfiable Request (only-if-cached)") {
                        // 504错误在网络不可用时可在缓存拦截器中抛出
                        createNetworkException(cause = this)
                    } else {
                        // Any failure while finding the provider, reading the body or
                        // deserializing it yields null, so createFromResponse gets null instead of
                        // a second exception.
                        val baseResponse: IxrotorResp<Void>? = try {
                            val serializationProvider = ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider
                            // OkHttp's ResponseBody.string() consumes the stream, so the body can
                            // be read only once here.
                            val errorBodyStr = response()?.errorBody()?.string()
                            if (serializationProvider != null && errorBodyStr != null) {
                                serializationProvider.deserialize<IxrotorResp<Void>>(
                                        errorBodyStr,
                                        object : TypeToken<IxrotorResp<Void>>() {}.type) as IxrotorResp<Void>
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            null
                        }
                        createFromResponse(baseResponse, cause = this)
                    }
                }
                is TimeoutException -> {
                    // TimeoutException and SocketTimeoutException both map to a business
                    // exception.
                    createBusinessException(cause = this)
                }
                is ConnectException -> {
                    // ConnectException and UnknownHostException follow the same rule: a data-parse
                    // exception when a connection is reported, otherwise a network exception.
                    if (NetworkUtils.isConnected()) {
                        createDataParseException(cause = this)
                    } else {
                        createNetworkException(cause = this)
                    }
                }
                is UnknownHostException -> {
                    if (NetworkUtils.isConnected()) {
                        createDataParseException(cause = this)
                    } else {
                        createNetworkException(cause = this)
                    }
                }
                is SocketTimeoutException -> {
                    createBusinessException(cause = this)
                }
                is JsonParseException,
                is JSONException,
                is ParseException,
                is SSLHandshakeException -> createServerException(cause = this)
                is CancellationException -> {
                    // kotlinx.coroutines' CancellationException is an alias of this class, so
                    // coroutine cancellation also ends up as an unexpected exception.
                    createUnexpectedException(cause = this)
                }
                else -> {
                    createUnknownException(cause = this)
                }
            }
        }
    }

}
