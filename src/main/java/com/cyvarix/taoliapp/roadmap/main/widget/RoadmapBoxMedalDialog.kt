package com.cyvarix.taoliapp.roadmap.main.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogBoxMedalBinding
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader

/**
 * The entity is passed straight to onGet, so the callback receives the same instance the dialog
 * showed.
 */
class RoadmapBoxMedalDialog @JvmOverloads constructor(
    private val boxCoins: BoxCoinsEntity,
    var onGet: ((BoxCoinsEntity) -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogBoxMedalBinding>("RoadmapBoxMedalDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(BoxCoinsEntity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its medal and callback with the old screen, so it
        // closes instead of taking a claim that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun provideWindowHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun provideGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogBoxMedalBinding =
        RoadmapDialogBoxMedalBinding::inflate

    override fun bindingView() {
        // The callback runs before dismissal; state-loss dismissal lets the tap close the dialog
        // even after state has been saved.
        binding.tvGet.setDebouncingClick {
            onGet?.invoke(boxCoins)
            dismissAllowingStateLoss()
        }

        binding.tvCoins.text = R.string.roadmap_box_get_medal.getStringResource()
        // Loaded with the context rather than the fragment, unlike the other dialogs here.
        ImageLoader.with(requireContext()).load(boxCoins.medalUrl).into(binding.ivCoins)
    }

}
