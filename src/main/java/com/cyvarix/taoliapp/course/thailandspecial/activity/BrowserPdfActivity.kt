/*
 * Routed activity that receives a URL, either plain or Base64-encoded, and opens it in an external
 * app with an ACTION_VIEW intent, then closes itself. Route injection must run before the URL is
 * read, because the fields start empty. A blank value, a failed decode or any value that does not
 * start with "http" only closes the screen.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import app.route.RouterExt
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.ActivityBrowserPdfBinding
import com.cyvarix.taoliapp.fx.common.util.isBase64
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import okio.ByteString.Companion.decodeBase64
import app.async.Logger2

@Route(path = "/app/pdf")
class BrowserPdfActivity : BaseActivity<BaseViewModel, ActivityBrowserPdfBinding>() {
    @JvmField
    @Autowired(name = "title")
    var title = ""

    @JvmField
    @Autowired(name = "url")
    var urlBase64 = ""

    /**
     * Finishes right after starting the viewer, so this screen is never left on the back stack.
     */
    private fun enterBrowser(url:String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
        finish()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Fills title and urlBase64 from the route extras; without it both stay empty and the
        // first branch finishes at once.
        RouterExt.injectActivity(this)
        Logger2.log("$TAG urlBase64:$urlBase64")
        when {
            urlBase64.isEmpty() || urlBase64.isBlank() -> {
                finish()
            }
            // The Base64 check runs before the plain-http check, so an encoded value is decoded
            // and its UTF-8 text must itself start with "http".
            urlBase64.isBase64() -> {
                val decodeBase64 = urlBase64.decodeBase64()?.utf8()
                Logger2.log("$TAG decodeBase64:$decodeBase64")
                if (decodeBase64.isNullOrEmpty() || !decodeBase64.startsWith("http")) {
                    finish()
                } else {
                    enterBrowser(decodeBase64)
                }
            }
            !urlBase64.startsWith("http") -> {
                finish()
            }
            else -> {
                enterBrowser(urlBase64)
            }
        }
        // Reached on every branch, even after finish() was requested, so the toolbar is still
        // configured.
        binding.materialToolbar.title = title
        binding.materialToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        private const val TAG = "BrowserPdfActivity"
    }

}
