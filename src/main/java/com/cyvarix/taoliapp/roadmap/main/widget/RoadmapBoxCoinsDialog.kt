package com.cyvarix.taoliapp.roadmap.main.widget

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogBoxCoinsBinding
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.anim.frame.FrameAnimView
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoadmapBoxCoinsDialog @JvmOverloads constructor(
    private val boxCoins: BoxCoinsEntity,
    var onClaimListener: ((BoxCoinsEntity) -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogBoxCoinsBinding>("RoadmapBoxCoinsDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(BoxCoinsEntity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its coins and callback with the old screen, so it
        // closes instead of taking a claim that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun bindingView() {
        binding.anim.listener = object : FrameAnimView.Listener {
            override fun onDrawable(drawable: BitmapDrawable?) {}

            override fun onFinish() {
                // Tied to the view lifecycle, so the delayed reveal is cancelled if the dialog
                // view is torn down first.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The last animation frame stays up for 100 ms before the content replaces it.
                    delay(100)
                    binding.anim.isInvisible = true
                    binding.contentGroup.isVisible = true
                    // The coin sound plays only once the content is shown, after the animation
                    // ends.
                    AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin, null)
                }
            }
        }
        binding.anim.start()
        binding.tvGet.setDebouncingClicks {
            // Claiming does not dismiss the dialog here; a null listener makes the button do
            // nothing.
            onClaimListener?.invoke(boxCoins)
        }
        binding.tvCoins.text = getFormattedString(
            R.string.roadmap_box_get_tl_coins,
            boxCoins.rewardCoin
        )
        ImageLoader.with(context)
            .load(R.drawable.beginner_ic_tl_coin)
            .into(binding.ivCoins)
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogBoxCoinsBinding =
        RoadmapDialogBoxCoinsBinding::inflate

    override fun provideWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onDestroy() {
        // The callback is cleared before stop() so stopping cannot fire onFinish and launch the
        // reveal on a dying fragment. A dialog closed on recreation (see onCreate) has no views.
        if (isBindNotEmpty()) {
            binding.anim.listener = null
            binding.anim.stop()
        }
        // Stops the coin sound if the dialog closes while it is playing.
        AudioPlayerManager.stop()
        super.onDestroy()
    }

}
