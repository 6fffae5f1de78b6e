/*
 * A RecyclerView row that loads the image at a string location into normalPdfIv with Glide, and
 * forwards taps to an optional callback. bind() stores the load listener in a field before it
 * starts the request. The shared requestListener reads that field when the bitmap is ready, so the
 * callback fires with the listener from the latest bind and the row's position at that moment.
 */
package com.teldara.subject.ui.viewholder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.databinding.ItemCourseReviewPdfBinding

class CourseReviewPdfHolder(binding: ItemCourseReviewPdfBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val binding: ItemCourseReviewPdfBinding = binding
    /**
     * Overwritten on every bind. Null means load completions are ignored.
     */
    private var onItemImageLoadListener: ((view: View, position: Int, skipTest: Boolean) -> Unit)? =
        null

    companion object {
        private const val TAG = "CourseReviewPdfHolder"

        fun from(parent: ViewGroup): CourseReviewPdfHolder {
            val mBinding =
                ItemCourseReviewPdfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CourseReviewPdfHolder(mBinding)
        }
    }

    fun bind(
        item: String,
        onItemClick: ((view: View, position: Int, item: Any) -> Unit)? = null,
        onItemImageLoadListener: ((view: View, position: Int, skipTest: Boolean) -> Unit)? = null
    ) {
        // Set before the Glide request starts, so a result that Glide delivers right away from its
        // memory cache still finds the listener.
        this.onItemImageLoadListener = onItemImageLoadListener

        binding.root.setOnSafeClickListener {
            onItemClick?.invoke(this, layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(this)
        }

        // asBitmap() makes the request match requestListener's RequestListener<Bitmap> type.
        Glide.with(binding.normalPdfIv.context)
            .asBitmap()
            .load(item)
            .placeholder(0)
            .error(0)
            .listener(requestListener)
            .into(binding.normalPdfIv)

    }

    /**
     * Created once per holder when it is constructed and reused by every bind, so it must read the
     * listener from the field rather than capture it.
     */
    private val requestListener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide continue its normal failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Always reports skipTest as true. Returning false afterwards still lets Glide put the
            // bitmap into the ImageView.
            onItemImageLoadListener?.invoke(binding.normalPdfIv, layoutPosition, true)
            return false
        }
    }
}
