/*
 * Binds the heading row of a vocabulary entry in a list: the word, an optional HSK grade label, a
 * favorite icon, and an audio button whose animation follows the play state. While a favorite
 * request runs, a spinning loading icon replaces the favorite icon. convert records each bound
 * title by layout position, and the click handlers set up once per holder read it back to drop
 * favorite taps during loading. Spinner animators are kept in a map keyed by the loading view. A
 * detach cancels and removes that row's entry, and an attach while the row is loading builds and
 * starts a new one.
 */
package feat.vocabulary

import android.animation.ObjectAnimator
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.translation.model.VocabularyTitle

class VocabularyTitleProvider(
    val onItemAudioPlayClickListener: (parentView: View, layoutPosition: Int) -> Unit,
    val onItemFavoriteClickListener: (parentView: View, layoutPosition: Int) -> Unit
) : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyTitleProvider"
    }

    val itemType = 1001
    val layoutRes = R.layout.item_vocabulary_title
    /**
     * Holds the animator last prepared. convert and onViewAttachedToWindow start it right after
     * preparing, and a detach clears it only when it belongs to the detached row.
     */
    var rotationAnimator: ObjectAnimator? = null
    /**
     * Each entry is created the first time a view is prepared and removed when that row's holder
     * detaches.
     */
    private val loadingAnimators = HashMap<View, ObjectAnimator>()

    // 按位置缓存已绑定的标题，供点击回调读取
    val titlesByPosition = SparseArray<VocabularyTitle>()

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    private fun prepareLoadingAnimation(view: ImageView) {
        // Each loading view keeps its own animator; an existing one is only cancelled.
        val animator = loadingAnimators.getOrPut(view) {
                ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                    duration = 1000L
                    repeatMode = ObjectAnimator.RESTART
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                }
        }
        // Cancelling resets any running spin, so the caller alone decides whether to start it; on
        // a newly created animator it has no effect.
        animator.cancel()
        rotationAnimator = animator
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is VocabularyTitle) {
            return
        }

        // Stored before any view work, so a later tap at this position sees the latest favorite
        // and loading state.
        titlesByPosition.put(helper.layoutPosition, item)
        val soundUrl = item.soundUrl
        val hskGrade = item.hskGrade

        val favoriteIv = helper.getView<ImageView>(R.id.favoriteIv)
        val favoriteLoadingIv = helper.getView<ImageView>(R.id.favoriteLoadingIv)
        val vocabularyTitleTv = helper.getView<TextView>(R.id.vocabularyTitleTv)
        vocabularyTitleTv.text = item.word
        val audioPlayAnim = helper.getView<LottieAnimationView>(R.id.audioPlayAnim)

        val vocabularyHskTv = helper.getView<TextView>(R.id.vocabularyHskTv)
        vocabularyHskTv.text = hskGrade
        // A null or empty grade removes the label entirely (GONE) instead of leaving an empty gap.
        vocabularyHskTv.visibility = if (!hskGrade.isNullOrEmpty()) View.VISIBLE else View.GONE

        favoriteIv.setImageResource(
            if (item.isFavorite) {
                R.mipmap.read_collect_icon
            } else {
                R.mipmap.read_uncollect_icon
            }
        )

        val favoriteLoading = item.isFavoriteLoading
        val wrappedDrawable = DrawableCompat.wrap(favoriteLoadingIv.drawable)
        DrawableCompat.setTint(wrappedDrawable, UxResources.textColorCaptionMid)
        favoriteLoadingIv.setImageDrawable(wrappedDrawable)
        prepareLoadingAnimation(favoriteLoadingIv)
        if (favoriteLoading) {
            // INVISIBLE keeps the favorite icon's space reserved while the loading icon is shown
            // in its place.
            favoriteIv.visibility = View.INVISIBLE
            favoriteLoadingIv.visibility = View.VISIBLE
            rotationAnimator?.start()
        } else {
            favoriteIv.visibility = View.VISIBLE
            favoriteLoadingIv.visibility = View.GONE
        }

        audioPlayAnim.visibility =
            if (!soundUrl.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Play and stop are both guarded, so a running animation is never restarted. Stopping also
        // jumps to progress 1f, so the icon rests on its last frame rather than wherever it was
        // paused.
        if (item.isPlaying) {
            if (!audioPlayAnim.isAnimating) {
                audioPlayAnim.playAnimation()
            }
        } else {
            if (audioPlayAnim.isAnimating) {
                audioPlayAnim.pauseAnimation()
                audioPlayAnim.progress = 1f
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val loadingIv = holder.getView<ImageView>(R.id.favoriteLoadingIv)
        // A loading row attached again after a detach has no map entry, so `null != true` holds
        // and a new animator is built and started. A row whose animator is already running is
        // skipped.
        if (loadingIv.visibility == View.VISIBLE && loadingAnimators[loadingIv]?.isStarted != true) {
            prepareLoadingAnimation(loadingIv)
            rotationAnimator?.start()
        }
    }

    /**
     * A detach cancels and drops the spinner of that row; a row attached again while loading
     * spins again.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val lottiePlayerView = holder.getView<LottieAnimationView>(R.id.audioPlayAnim)
        if (lottiePlayerView.isAnimating) {
            lottiePlayerView.pauseAnimation()
            lottiePlayerView.progress = 1f
        }
        // Removing the entry makes the next prepare for this view build a fresh animator. The
        // shared reference is cleared only when it points at this row's animator, so another row's
        // animator stays reachable.
        loadingAnimators.remove(holder.getView<ImageView>(R.id.favoriteLoadingIv))?.let {
            it.cancel()
            if (rotationAnimator === it) rotationAnimator = null
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Taps go through setDebouncingClick(500). A favorite tap is dropped when no title was
        // bound at the holder's current position or when that title is still loading, so a second
        // request cannot start on the same row.
        viewHolder.getView<View>(R.id.favoriteFl).setDebouncingClick(500) {
            val vocabularyTitle = titlesByPosition.get(viewHolder.layoutPosition)
            if (vocabularyTitle != null && !vocabularyTitle.isFavoriteLoading) {
                onItemFavoriteClickListener(it, viewHolder.layoutPosition)
            }
        }
        // The audio tap is forwarded with no state check; the callback decides what to do with the
        // position.
        viewHolder.getView<View>(R.id.audioPlayAnimFl).setDebouncingClick (500) {
            onItemAudioPlayClickListener(it, viewHolder.layoutPosition)
        }
    }
}
