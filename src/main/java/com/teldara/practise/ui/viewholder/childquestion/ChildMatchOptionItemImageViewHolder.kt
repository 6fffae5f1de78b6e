/*
 * Fills the row of an image option in a matching child question. It sets the option number, loads
 * the option image with a Glide listener and shows a mask when the option is selected. Once the
 * bitmap is ready, the listener posts to the main thread and resizes the image container's height
 * from the bitmap's aspect ratio.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.ui.viewholder.BaseMatchOptionItemViewHolder
import com.teldara.practise.util.PracticeCommonUtil

class ChildMatchOptionItemImageViewHolder(private val mContext: Context,
                                          private val holder: BaseViewHolder,
                                          private val item: ParentStemPractiseOption,
                                          private val listSize: Int) : BaseMatchOptionItemViewHolder() {

    companion object {
        /**
         * One main-thread handler is shared by every instance, so resizing always runs on the UI
         * thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    init {
        setView()
    }

    //设置视图
    private fun setView() {
        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide handle the failure in its usual way.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The resize is posted, so it reads the measured size after pending main-thread
                // work has run.
                mainHandler.post {
                    val view: View? = holder.getView(R.id.cl_option_image)
                    if (view != null) {
                        val intrinsicWidth = resource.width
                        val intrinsicHeight = resource.height
                        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                            val targetWidth: Int = view.measuredWidth
                            val targetHeight = view.measuredHeight
                            var ratio = 1.0f * intrinsicWidth / intrinsicHeight
                            // Any ratio outside 1.2 to 1.5 is replaced by 1.3. For example, an
                            // 800x500 bitmap gives 1.6, which becomes 1.3.
                            if (ratio > 1.5f || ratio < 1.2f) {
                                ratio = 1.3f
                            }
                            // The height comes from the measured width divided by the ratio. For
                            // example, width 390 with ratio 1.3 gives 300.
                            val width = (targetWidth * 1.0f / ratio).toInt()
                            // This skips an unmeasured view (width 0) and a height that already
                            // matches, so no extra requestLayout happens.
                            if (width > 0 && targetHeight != width) {
                                view.layoutParams.height = width
                                view.requestLayout()
                            }
                        }
                    }
                }
                // Returning false lets Glide still put the bitmap into the ImageView target.
                return false
            }
        }
        // The URL comes from imgUrl, contentText and content. The listener above then adapts the
        // container's height.
        item.run {
            holder.setText(R.id.tv_option_number, optionKey.toString())
            // 自适应比例
            loadImage2(PracticeCommonUtil.getOptionImageUrl(imgUrl, contentText,
                content), holder.getView<ImageView>(R.id.iv_option_pic), listener)
            // The mask is hidden for unselected options and shown for selected ones.
            holder.setGone(R.id.fl_option_image_mask, !item.isSelect)
        }
    }
}
