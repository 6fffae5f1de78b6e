/*
 * Binds each ThirdPartEntryEntity to a feedback row showing its icon, ID, name and an invite
 * label. The label comes from a string resource with "WhatsApp" swapped for the entry's social
 * name. Copy and invite taps are not handled here but go out through the adapter's child-click
 * callback.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipFeedbackItemSessionBinding
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.bumptech.glide.Glide

class SocialAdapter : ViewBindingQuickAdapter<VipFeedbackItemSessionBinding, ThirdPartEntryEntity>() {

    init {
        // Only these two views report child clicks; taps elsewhere in the row do not.
        addChildClickViewIds(R.id.tv_copy_social_id, R.id.tv_invite_session)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipFeedbackItemSessionBinding =
        VipFeedbackItemSessionBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<VipFeedbackItemSessionBinding>, item: ThirdPartEntryEntity) {
        holder.binding.apply {
            Glide.with(root.context).load(item.iconUrl).into(ivSessionIcon)
            val inviteMsg = R.string.vip_feedback_whatsapp_session.getStringResource()
            // Case-sensitive replace of every match: with socialName "Telegram", each exact
            // "WhatsApp" becomes "Telegram". A resource text without that word is left unchanged.
            tvInviteSession.text = inviteMsg.replace(
                "WhatsApp",
                item.socialName,
                false
            )
            tvSocialId.text = "ID: ${item.socialId}"
            tvSocialName.text = item.socialName
            // Both branches set visibility, so a recycled row never keeps the previous item's
            // state. A whitespace-only link counts as blank and hides the invite.
            tvInviteSession.visibility = if (item.linkUrl.isBlank()) View.GONE else View.VISIBLE
        }
    }
}
