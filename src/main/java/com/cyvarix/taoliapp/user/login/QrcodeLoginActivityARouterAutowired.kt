package com.cyvarix.taoliapp.user.login

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route extras of /app/user/login-qrcode (the scanned code's id and its one-time token) into the
 * screen's @Autowired fields, as ARouter's injector for the screen does.
 */
class `QrcodeLoginActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(obj: Any) {
        val substitute = obj as QrcodeLoginActivity
        // A missing intent, missing extras or a missing key keep the field's current default.
        substitute.qrcodeId =
            substitute.intent?.extras?.getString("qrcode_id", substitute.qrcodeId) ?: substitute.qrcodeId
        substitute.onceToken =
            substitute.intent?.extras?.getString("once_token", substitute.onceToken) ?: substitute.onceToken
    }
}
