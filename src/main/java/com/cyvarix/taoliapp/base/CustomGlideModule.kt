package com.cyvarix.taoliapp.base

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import app.net.RetrofitBox

@GlideModule
class CustomGlideModule: AppGlideModule() {
    /**
     * Returning false skips scanning the manifest for legacy Glide modules, so only modules
     * registered in code apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    /**
     * Registration routes GlideUrl loads to an InputStream through a loader built on
     * RetrofitBox's OkHttp client, so image requests share its configuration.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Load GlideUrl images through the app's shared OkHttp client
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(RetrofitBox.buildClient())
        )
    }
}
