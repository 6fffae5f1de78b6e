/*
 * Copies the route arguments from the fragment's Bundle into catId, isRcmd and tagId, keeping each
 * field's current value when its key is absent.
 */
package com.cyvarix.taoliapp.study.video.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        val substitute = target as VideoListFragment
        // Throws if the fragment has no arguments Bundle.
        substitute.catId = substitute.arguments!!.getInt("cat_id", substitute.catId)
        substitute.isRcmd = substitute.arguments!!.getBoolean("is_rcmd", substitute.isRcmd)
        substitute.tagId = substitute.arguments!!.getString("tag_id", substitute.tagId)
    }

}
