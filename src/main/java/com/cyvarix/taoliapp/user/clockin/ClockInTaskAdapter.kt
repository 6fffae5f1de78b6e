/*
 * A RecyclerView adapter that shows TaskEntity items as clock-in task rows. The base adapter
 * inflates ClockInItemTaskBinding through the function getBindingInflater returns. It then calls
 * convert for each item to fill the icon, title, finished markers, coin reward and duration.
 */
package com.cyvarix.taoliapp.user.clockin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ClockInItemTaskBinding
import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader
import app.widget.text.setDrawableStartRes
import app.course2.formatMinute

class ClockInTaskAdapter : ViewBindingQuickAdapter<ClockInItemTaskBinding, TaskEntity>() {
    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ) -> ClockInItemTaskBinding = ClockInItemTaskBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ClockInItemTaskBinding>, item: TaskEntity) {
        // The task icon is loaded from imgUrl through the app's ImageLoader, tied to the adapter's
        // context.
        ImageLoader.with(context)
            .load(item.imgUrl)
            .into(holder.binding.taskIcon)
        holder.binding.taskName.text = item.title

        // show the "go" markers until finished, then the "completed" markers
        val finish = item.isFinished
        // Safe calls skip markers that the inflated layout lacks; INVISIBLE rather than GONE keeps
        // their space, so rows do not shift when the state flips.
        holder.binding.goStroke?.visibility = if (!finish) View.VISIBLE else View.INVISIBLE
        holder.binding.goIcon?.visibility = if (!finish) View.VISIBLE else View.INVISIBLE
        holder.binding.completedStroke?.visibility = if (finish) View.VISIBLE else View.INVISIBLE
        holder.binding.completedIcon?.visibility = if (finish) View.VISIBLE else View.INVISIBLE

        // A task with coinCount 5 shows "+5".
        holder.binding.coinCount.text = "+${item.coinCount}"
        holder.binding.duration.apply {
            // The clock icon is drawn as a 16dp square at the start of the text.
            setDrawableStartRes(R.drawable.ic_clock, dpToPx(16), dpToPx(16))
            // The raw duration number is followed directly by whatever formatMinute returns for
            // it.
            this.text = "${item.duration}${
                item.duration.formatMinute(
                    false,
                    true
                )

            }"
        }

    }
}
