/*
 * Loads an image from a URL string into one list row and reports taps and successful loads through
 * callbacks. bind stores the ready callback in a field because one listener object per holder is
 * reused across binds, so each rebind replaces the earlier callback. Glide loads the item as a
 * bitmap, and the listener reports on the image view once the bitmap is ready. create inflates the
 * row without attaching it to the parent.
 */
package com.cyvarix.taoliapp.ui.viewholder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.cyvarix.taoliapp.databinding.ItemCourseReviewPdfBinding
import com.cyvarix.taoliapp.fx.common.util.setOnClick

import com.bumptech.glide.request.RequestListener

class CourseReviewPdfHolder(
    private val binding: ItemCourseReviewPdfBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var readyCallback: ((View, Int, Boolean) -> Unit)? = null

    private val loadListener = object : RequestListener<Bitmap?> {

        // Returning false lets Glide go on with its own failure handling. No ready callback runs,
        // so callers hear only about successful loads.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap?>,
            isFirstResource: Boolean
        ): Boolean {
            //no-op
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The position is read when the load finishes, so it is the row's position at that
            // moment, not at bind time.
            readyCallback?.invoke(binding.normalPdfIv, layoutPosition, true)
            // Returning false still lets Glide place the bitmap into the image view.
            return false
        }

    }

    fun bind(
        item: String,
        callback: ((View, Int, Any?) -> Unit)? = null,
        readyCallback: ((View, Int, Boolean) -> Unit)? = null
    ) {
        this.readyCallback = readyCallback
        binding.root.setOnClick {
            callback?.invoke(it, layoutPosition, item)
        }
        Glide.with(binding.normalPdfIv.context)
            .asBitmap()
            .load(item)
            .placeholder(0)
            .error(0)
            .listener(loadListener)
            .into(binding.normalPdfIv)
    }

    companion object {
        const val TAG = "CourseReviewPdfHolder"
        fun create(parent: ViewGroup): CourseReviewPdfHolder {
            return CourseReviewPdfHolder(
                ItemCourseReviewPdfBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
