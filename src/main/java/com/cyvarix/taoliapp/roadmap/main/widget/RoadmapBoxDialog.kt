/*
 * Shows a full-height dialog about a roadmap box. A frame animation plays first, and the content
 * group (title, subtitle, description, cover, optional description image and a put-in button)
 * appears only after it finishes. bindingView passes the constructor values to updateContent.
 * updateContent can be called again later to swap text and images, but only while the view binding
 * exists. onDestroy detaches and stops the animation before the base class tears down.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogBoxBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.anim.frame.FrameAnimView
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoadmapBoxDialog @JvmOverloads constructor(
    private var title: String = "",
    private var desc: String = "",
    private var imgUrl: String = "",
    private var descImgUrl: String? = null,
    private var putInText: String? = null,
    var onPutIn: (() -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogBoxBinding>("RoadmapBoxDialog") {

    override fun provideWindowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogBoxBinding =
        RoadmapDialogBoxBinding::inflate

    override fun bindingView() {
        binding.anim.listener = object : FrameAnimView.Listener {
            override fun onDrawable(drawable: BitmapDrawable?) {}
            override fun onFinish() {
                // Reveal the content shortly after the opening animation ends
                viewLifecycleOwner.lifecycleScope.launch {
                    // Waits 100 ms after the animation ends before hiding it and showing the
                    // content.
                    delay(100)
                    binding.anim.isInvisible = true
                    binding.contentGroup.isInvisible = false

                    // Reads the constructor field, not the value from a later updateContent call.
                    // updateContent never writes its arguments back into the fields.
                    binding.descImg.isVisible = descImgUrl.isNullOrBlank().not()
                }
            }
        }
        binding.anim.start()
        // The top background is sized to the app screen width by 140 dp with 16 dp rounded
        // corners. It shows white while loading and on error.
        ImageLoader.with(this)
            .loadRes(R.drawable.bg_top_end_gray)
            .radius(dpToPx(16))
            .size(ScreenUtils.getAppScreenWidth(), dpToPx(140))
            .placeholder(R.color.white)
            .error(R.color.white)
            .into(binding.topBg)

        // The click only forwards to onPutIn and leaves the dialog open. Any dismissal is up to
        // the callback.
        binding.putIn.setDebouncingClick {
            onPutIn?.invoke()
        }

        updateContent(
            title = title,
            desc = desc,
            imgUrl = imgUrl,
            descImgUrl = descImgUrl,
            putInText = putInText
        )
    }

    override fun onDestroy() {
        // Clearing the listener before stopping means this dialog no longer receives the
        // animation's callbacks once it is destroyed.
        binding.anim.listener = null
        binding.anim.stop()
        super.onDestroy()
    }

    fun updateContent(title: String, desc: String, imgUrl: String, descImgUrl: String? = null, putInText: String? = null) {
        binding.title.text = title
        // The subtitle fills the title into a string resource template. For example, title "Box A"
        // fills the template's format placeholder.
        binding.subtitle.text = getFormattedString(R.string.roadmap_box_subtitle, title)
        binding.desc.text = desc

        // A null or empty putInText keeps whatever text the button already has.
        if (!putInText.isNullOrEmpty()) {
            binding.putIn.text = putInText
        }

        ImageLoader.with(this).scaleType(ScaleType.CENTER_CROP).load(imgUrl).placeholder(R.color.white).into(binding.cover)

        // A blank URL hides the description image and skips loading it.
        binding.descImg.isVisible = descImgUrl.isNullOrBlank().not()
        if (!descImgUrl.isNullOrBlank()) {
            ImageLoader.with(this).scaleType(ScaleType.CENTER_CROP).load(descImgUrl).placeholder(R.color.white).into(binding.descImg)
        }
    }

}
