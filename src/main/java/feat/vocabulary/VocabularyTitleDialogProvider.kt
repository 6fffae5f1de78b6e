/*
 * Binds the heading row of a vocabulary entry in a dialog: the word, an optional HSK grade label,
 * a favorite icon, and an audio button whose animation follows the play state. While a favorite
 * request runs, a spinning loading icon replaces the favorite icon. convert records each bound
 * title by layout position, and the click handlers set up once per holder read it back to drop
 * favorite taps during loading. The spinner's animator is kept in a tag on the view. Attach
 * restarts a visible spinner and detach cancels it, while the audio animation is parked on its
 * last frame.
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

class VocabularyTitleDialogProvider(
    val onItemAudioPlayClickListener: (parentView: View, layoutPosition: Int) -> Unit,
    val onItemFavoriteClickListener: (parentView: View, layoutPosition: Int) -> Unit
) : BaseItemProvider<Any>() {

    companion object {
        const val TAG = "VocabularyTitleDialogProvider"
    }

    val itemType = 1001
    val layoutRes = R.layout.item_dialog_vocabulary_title
    /**
     * Holds the animator last prepared by prepareLoadingAnimation. convert starts it right after
     * preparing, and any detach clears it.
     */
    var rotationAnimator: ObjectAnimator? = null

    // 按位置缓存已绑定的标题，供点击回调读取
    val titlesByPosition = SparseArray<VocabularyTitle>()

    override val itemViewType: Int get() = itemType

    override val layoutId: Int get() = layoutRes

    fun prepareLoadingAnimation(view: ImageView) {
        // Each view keeps its own animator in a tag; an existing one is cancelled and reused, and
        // a new one is created only when the view has none yet.
        rotationAnimator = (view.getTag(R.id.favoriteLoadingIv) as? ObjectAnimator)?.apply { cancel() }
            ?: ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                // One full turn per second, repeated without end at a steady speed until
                // cancelled.
                duration = 1000L
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }.also { view.setTag(R.id.favoriteLoadingIv, it) }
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
                R.drawable.ic_translation_word_favorited
            } else {
                R.drawable.ic_translation_word_favorite
            }
        )

        val favoriteLoading = item.isFavoriteLoading
        val wrappedDrawable = DrawableCompat.wrap(favoriteLoadingIv.drawable)
        DrawableCompat.setTint(wrappedDrawable, UxResources.textColorCaptionMid)
        favoriteLoadingIv.setImageDrawable(wrappedDrawable)
        // Cancels this row's running spin first, so only a row still in loading state restarts it below.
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
        // Only a row that convert left in loading state has a visible spinner. Its tagged animator
        // is restarted if a detach cancelled it, and one that is already running is left alone.
        if (loadingIv.visibility == View.VISIBLE) {
            (loadingIv.getTag(R.id.favoriteLoadingIv) as? ObjectAnimator)
                ?.takeIf { !it.isStarted }?.start()
        }
    }

    /**
     * Detaching a row stops only that row's spinner; it starts again when the row is attached.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val lottiePlayerView = holder.getView<LottieAnimationView>(R.id.audioPlayAnim)
        if (lottiePlayerView.isAnimating) {
            lottiePlayerView.pauseAnimation()
            lottiePlayerView.progress = 1f
        }
        (holder.getView<ImageView>(R.id.favoriteLoadingIv).getTag(R.id.favoriteLoadingIv) as? ObjectAnimator)?.cancel()
        // Attach restarts the spinner from the view tag, not from this field, so dropping the
        // reference here does not stop a reattached row from spinning.
        rotationAnimator = null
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
