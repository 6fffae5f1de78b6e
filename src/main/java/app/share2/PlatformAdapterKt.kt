/*
 * Builds a PlatformAdapter whose share targets come in a fixed order: WeChat, Facebook, WhatsApp,
 * then Zalo if allowed, then More. Item clicks are wired so that tapping an entry makes it the
 * only selected one, redraws the list and passes that entry's platform code to block. WeChat is
 * left out when showWeChat is false.
 */
package app.share2

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.share.PlatformAdapter
import zalo.manager.ZaloManager

@SuppressLint("NotifyDataSetChanged")
fun createPlatformAdapter(
    isSingleSelectable: Boolean = false,
    isShowZalo: Boolean = true,
    showWeChat: Boolean = true,
    block: (Int) -> Unit
): PlatformAdapter {
    return PlatformAdapter().also {
        // Set the available platform list
        val platformList = arrayListOf<PlatformEntity>()
        // Add WeChat
        if (showWeChat) {
            // WeChat is the only entry built with isSelect true, so it starts preselected; the
            // other entries take the default false.
            platformList += PlatformEntity(
                2,
                R.string.share_platform_wechat.getStringResource(),
                R.drawable.ic_platform_wechat_square,
                isSingleSelectable,
                true
            )
        }
        // Add Facebook
        platformList += PlatformEntity(
            3,
            R.string.share_platform_facebook.getStringResource(),
            R.drawable.ic_platform_facebook_square,
            isSingleSelectable
        )
        // Add WhatsApp
        platformList += PlatformEntity(
            5,
            R.string.share_platform_whatsapp.getStringResource(),
            R.drawable.ic_platform_whatsapp_square,
            isSingleSelectable
        )
        // Both conditions must hold, so with isShowZalo true but Zalo unavailable the list has no
        // code 13 entry.
        if (ZaloManager.isAvailable() && isShowZalo) {
            // Add Zalo
            platformList += PlatformEntity(
                13,
                R.string.share_platform_zalo.getStringResource(),
                R.drawable.ic_platform_zalo_square,
                isSingleSelectable
            )
        }
        // Add More
        platformList += PlatformEntity(
            -1,
            R.string.share_platform_more.getStringResource(),
            R.drawable.ic_platform_more_square,
            isSingleSelectable
        )
        // setList runs only once the list is complete, so More, with code -1, is always the last
        // item.
        it.setList(platformList)
        it.setOnItemClickListener { adapter, view, position ->
            onPlatformClicked(it, block, adapter, view, position)
        }
    }
}

private fun onPlatformClicked(
    platformAdapter: PlatformAdapter,
    onPlatformClickListener: (Int) -> Unit,
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
) {
    // Every entry is rewritten, so exactly one row is selected after a click, and this path never
    // checks selectable. For example, clicking position 2 clears the initial WeChat selection at
    // position 0.
    platformAdapter.data.forEachIndexed { index, platform ->
        platform.isSelect = index == position
    }
    // A full refresh redraws both the old and the new selected rows; the lint warning for this is
    // suppressed on createPlatformAdapter.
    platformAdapter.notifyDataSetChanged()
    val item = adapter.getItem(position) as PlatformEntity
    onPlatformClickListener(item.platform)
}
