/*
 * Binds a live-stream card in a multi-type discover list. It loads the cover, sets text and
 * visibility from liveState, and fills the right-hand counter, icon and booking button per state.
 * Its countdown runs on endTime minus the current time: convert starts it, onViewAttachedToWindow
 * recomputes and restarts it, and onViewDetachedFromWindow stops it. An Int payload of 3 restyles
 * only the booking button, without a full rebind. The one endListener passed in is shared by every
 * card, and convert attaches it only in states 0 and 3.
 */
package app.live

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.iwgang.countdownview.CountdownView

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper
import com.cyvarix.taoliapp.discover.main.DiscoverTracker
import com.cyvarix.taoliapp.fx.common.util.DateTimeConverter
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource

import image.ImageLoader


/**
 * endListener is attached to a card's countdown only when liveState is 0 or 3 and cleared
 * otherwise, so a recycled view never keeps a listener from its previous item.
 */
class LiveCardProvider(val endListener: CountdownView.OnCountdownEndListener) : BaseProvider(null) {

    /**
     * The adapter uses view type 6 to route items to this provider and layout.
     */
    override val itemViewType: Int get() = 6
    override val layoutId: Int get() = R.layout.discover_item_live

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        val ivCover = helper.getView<ShapeableImageView>(R.id.siv_live_cover)
        val live = item.liveWrapper
        // 封面图加载
        ImageLoader.with(context)
            .load(live.liveCover)
            .into(ivCover)

        // The visibility rules all key off liveState: 1 shows the animation and the living row, 0
        // and 3 show the booking group, and 2 shows the end label only when streamVideoUrl is null
        // or blank.
        val liveState = live.liveState

        helper.setText(R.id.tv_live_desc, live.liveDesc)
            .setText(R.id.tv_time, DateTimeConverter.convertToLocalMinute(live.startTime))
            .setVisible(R.id.tv_live_end,
                liveState == 2 && live.streamVideoUrl.isNullOrBlank())
            .setVisible(R.id.lav_living, liveState == 1)
            .setVisible(R.id.ll_living, liveState == 1)
            .setVisible(R.id.group_book_live, isBookingState(liveState))

        val tvRight = helper.getView<TextView>(R.id.tv_right)
        val tvBookLive = helper.getView<TextView>(R.id.tv_book_live)
        val ivRight = helper.getView<ImageView>(R.id.iv_right)
        val lavLiving = helper.getView<LottieAnimationView>(R.id.lav_living)
        // Because holders are recycled, the animation is cancelled for every state other than 1,
        // so a reused card does not keep playing it.
        lavLiving.visibility = if (liveState == 1) View.VISIBLE else View.GONE
        if (liveState == 1) {
            lavLiving.playAnimation()
        } else {
            lavLiving.cancelAnimation()
        }

        val viewCountDown = helper.getView<CountdownView>(R.id.view_count_down)
        // When liveState is not 0 or 3, the listener is cleared, so a recycled countdown cannot
        // call endListener for an item outside the booking states.
        if (isBookingState(liveState)) {
            viewCountDown.setOnCountdownEndListener(endListener)
        } else {
            viewCountDown.setOnCountdownEndListener(null)
        }

        // Every branch sets ivRight's visibility, because a recycled view may still hold the
        // previous item's setting; the else branch does not write tvRight.
        when (liveState) {
            0 -> {
                tvRight.text = getFormattedString(R.string.live_reservations, live.bookCount)
                ivRight.visibility = View.GONE

                tvBookLive.text = R.string.live_reserve_card.getStringResource()
                tvBookLive.background = DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#FF6B7C"), Color.parseColor("#FF4257"))
                    .setCornersRadius(dpToPxFloat(8))
                    .build()

                viewCountDown.setOnCountdownEndListener(endListener)
                // The remaining time is endTime minus now: an endTime 60000 ms ahead starts a
                // one-minute countdown, while zero or less shows all zeros.
                bindCountdown(viewCountDown, live.endTime - System.currentTimeMillis())
            }

            3 -> {
                tvRight.text = getFormattedString(R.string.live_reservations, live.bookCount)
                ivRight.visibility = View.GONE

                tvBookLive.text = R.string.live_reserved.getStringResource()
                tvBookLive.background = DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#F3D8D8"), Color.parseColor("#F3D8D8"))
                    .setCornersRadius(dpToPxFloat(8))
                    .build()

                viewCountDown.setOnCountdownEndListener(endListener)
                bindCountdown(viewCountDown, live.endTime - System.currentTimeMillis())
            }

            1 -> {
                tvRight.text = getFormattedString(R.string.live_viewers, live.viewCount)

                ivRight.visibility = View.VISIBLE
                ivRight.setImageResource(R.drawable.live_ic_hot)
            }

            2 -> {
                ivRight.visibility = View.VISIBLE

                tvRight.text = getFormattedString(R.string.live_views_count, live.viewCount)

                ivRight.setImageResource(R.drawable.live_ic_hot)
            }

            4 -> {
                ivRight.visibility = View.VISIBLE

                ivRight.setImageResource(R.drawable.live_ic_play)
                // playCount is shown as a raw number, with no string resource.
                tvRight.text = live.playCount.toString()
            }

            else -> {
                ivRight.visibility = View.GONE
            }
        }
    }

    /**
     * Only Int payloads are read, and only 3 acts on the card: it gives tv_book_live the same
     * reserved text and background as state 3 in the full convert, leaving the countdown and
     * counters untouched.
     */
    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper, payloads: List<Any>) {
        payloads.forEach {
            if (it is Int) {
                when (it) {
                    3 -> {
                        // A missing view skips just this payload via return@forEach, not the rest
                        // of the list.
                        val tvBookLive = helper.getViewOrNull<TextView>(R.id.tv_book_live) ?: return@forEach
                        tvBookLive.text = R.string.live_reserved.getStringResource()
                        tvBookLive.background = DrawableCreator.Builder()
                            .setGradientColor(Color.parseColor("#F3D8D8"), Color.parseColor("#F3D8D8"))
                            .setCornersRadius(dpToPxFloat(8))
                            .build()
                    }

                }
            }
        }
    }

    // States that show the booking group and run the countdown
    private fun isBookingState(liveState: Int): Boolean =
        liveState == 0 || liveState == 3

    /**
     * A positive remaining time starts the view. Otherwise it is stopped and then zeroed, so it
     * does not keep showing a stale value.
     */
    private fun bindCountdown(view: CountdownView, remainMillis: Long) {
        if (remainMillis > 0) {
            view.start(remainMillis)
        } else {
            view.stop()
            view.allShowZero()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If there is no adapter or no item at bindingAdapterPosition, nothing happens, and no
        // exposure is tracked either.
        getAdapter()?.getItemOrNull(holder.bindingAdapterPosition)?.liveWrapper?.let { live ->
            if (isBookingState(live.liveState)) {
                holder.getViewOrNull<CountdownView>(R.id.view_count_down)?.let { countDownView ->
                    bindCountdown(countDownView, live.endTime - System.currentTimeMillis())
                }
            }
            // The exposure is reported on every attach, so scrolling the card back into view
            // reports it again.
            DiscoverTracker.trackLiveExposure(live.liveId)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The countdown stops while the card is off screen; the next attach restarts it from the
        // current time.
        holder.getViewOrNull<CountdownView>(R.id.view_count_down)?.stop()
    }
}
