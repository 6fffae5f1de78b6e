/*
 * Binds the user header row, view type 10, from UserCenter: avatar, nickname, displayed ID and a
 * membership label. Each field reads UserCenter again rather than holding one user object. A
 * missing avatar URL, ID or VIP name falls back to an empty string.
 */
package app.vip

import android.widget.ImageView
import app.mapper.isMemberActive
import app.mapper.isMemberNotActive
import app.prefs.UserCenter
import app.vip.ui.VipUiRender
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import image.ImageLoader

class VipUserProvider : BaseItemProvider<VipIntroItem>() {

    override val itemViewType: Int = 10
    override val layoutId: Int = R.layout.vip_intro_item_user

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        // Without a current user the URL is empty; the avatar placeholder drawable is passed in
        // either case.
        ImageLoader.with(context).loadUrl(UserCenter.currentUser()?.avatarUrl ?: "")
                .placeholder(R.drawable.ip_yoyo_ic_avatar)
                .into(helper.getView<ImageView>(R.id.userAvatar))

        helper.setText(R.id.userNickname, UserCenter.nickname)
        // With no current user this shows ID: with nothing after it.
        helper.setText(R.id.userId, "ID: ${UserCenter.currentUser()?.displayUserId ?: ""}")





        // The text is chosen by membership state, and the line below shows the view in
        // both cases.
        helper.setText(R.id.userVipState, if (UserCenter.currentUser().isMemberActive())
            VipUiRender.getVipNameByType(UserCenter.currentUser()?.memberVipTag, UserCenter.currentUser()?.memberVipName ?: "")
        else StringResUtils.getStringResource(R.string.user_vip_intro_not_open_vip)

        )


        helper.setVisible(R.id.userVipState, true)

    }
}
