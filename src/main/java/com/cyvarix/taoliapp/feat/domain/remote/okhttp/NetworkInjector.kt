package com.cyvarix.taoliapp.feat.domain.remote.okhttp

import android.content.Context
import api.ReportApi
import app.data.RsaEncryptor
import app.net.RetrofitBox
import app.prefs.IxrotorUuid
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.domain.entity.ReportDataEntity
import com.cyvarix.taoliapp.feat.exporter.RouteNetworkProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.io.IOException

/**
 * Callers look this provider up through the router by this exact path, so changing the string
 * breaks the lookup.
 */
@Route(path = "/featdomain/exporter/network-interceptor")
class NetworkInjector : RouteNetworkProvider {
    override fun init(context: Context?) {
        LogHelper.log("NetworkExporter: init", "Router > Provider")
    }

    @Throws(IOException::class)
    override fun fetchStatusCode(data: String): Int {
        // The encrypted output has every CRLF pair removed so each value is sent as one line; a
        // lone newline stays.
        val deviceId = RsaEncryptor.encrypt(IxrotorUuid.ensureAndGetDeviceId()).replace(Regex("\r\n"), "")
        val encData = RsaEncryptor.encrypt(data).replace(Regex("\r\n"), "")
        val result: IxrotorResp<Any>? = RetrofitBox
            .createApi(ReportApi::class.java)
            .reportData(ReportDataEntity(deviceId, encData))
            .execute()
            .a()

        // Gives 1 only when a body came back and reports an ok code. A missing body or a bad code
        // gives 0, while IO failures are thrown.
        if (result != null && result.isCodeOk()) {
            return 1
        }
        return 0
    }
}
