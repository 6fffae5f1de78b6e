/*
 * Copies launch extras from a VideoDetailActivity's intent into its fields when ARouter calls
 * inject. Each field passes its current value as the default, so a missing key or a missing extras
 * bundle leaves that field unchanged.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by its class name
class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other target type, and a null target also fails
        // here.
        val substitute = target as VideoDetailActivity
        // String fields are read only when an extras bundle exists; with no extras videoId keeps
        // its value, and with extras lacking video_id, getString returns the passed videoId.
        substitute.videoId =
            if (null == substitute.intent.extras) substitute.videoId else substitute.intent.extras!!.getString(
                "video_id",
                substitute.videoId
            )
        substitute.videoUrl =
            if (null == substitute.intent.extras) substitute.videoUrl else substitute.intent.extras!!.getString(
                "video_url",
                substitute.videoUrl
            )
        substitute.title =
            if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString(
                "title",
                substitute.title
            )
        substitute.describe =
            if (null == substitute.intent.extras) substitute.describe else substitute.intent.extras!!.getString(
                "describe",
                substitute.describe
            )
        // getIntExtra and getBooleanExtra take the default themselves, so these lines need no
        // extras null check.
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        substitute.listJson =
            if (null == substitute.intent.extras) substitute.listJson else substitute.intent.extras!!.getString(
                "list_json",
                substitute.listJson
            )
        substitute.pageIndex = substitute.intent.getIntExtra("page_index", substitute.pageIndex)
        substitute.isSubPlaylist =
            substitute.intent.getBooleanExtra("is_sub_playlist", substitute.isSubPlaylist)
    }

}
