/*
 * Shows a single achievement in a dialog, with its name, time and lit image, and a close button
 * that dismisses it.
 */
package com.cyvarix.taoliapp.user.achieve.medal

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.UserMedalDetailDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader

class MedalDetailDialog(private var medalEntity: UserAchievementEntity) :
    ViewBindingDialogFragment<UserMedalDetailDialogBinding>("MedalDetailDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> UserMedalDetailDialogBinding =
        UserMedalDetailDialogBinding::inflate


    /**
     * Fills every view from the entity given to the constructor; nothing is fetched here.
     */
    override fun bindingView() = binding.run {
        // Uses dismissAllowingStateLoss, so closing after the host has saved its state does not
        // throw.
        ivClose.setDebouncingClicks { dismissAllowingStateLoss() }
        tvName.text = medalEntity.name
        tvTime.text = medalEntity.time
        // Loads lightImg, not the imgUrl used by the grid, center-cropped and tied to this
        // dialog's lifecycle.
        ImageLoader.with(this@MedalDetailDialog)
            .scaleType(ScaleType.CENTER_CROP)
            .load(medalEntity.lightImg)
            .into(ivMedal)

    }

}
