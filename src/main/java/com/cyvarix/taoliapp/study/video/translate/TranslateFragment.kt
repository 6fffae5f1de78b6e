/*
 * Shows a translation panel for one sentence that arrives as JSON through router arguments:
 * onCreate decodes it and sends it, with the starting index, to the view model, whose state then
 * drives all rendering through mapped observers. The sentence row is built as one clickable
 * TextView per segment. Clicking a segment dispatches its position, and the observers then restyle
 * the row and fill the detail area (pinyin, translation, grade, collect star, dictionary, network
 * and image comments) for the segment at that index. Fetch state switches the stateful view
 * between loading, content and error. A login effect routes to the login screen, and closing calls
 * dismissCallback and then removes the fragment from its parent manager.
 */
package com.cyvarix.taoliapp.study.video.translate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEachIndexed
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.TranslateFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.logW
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader
import app.common2.Formatter
import app.route.AppRoutes
import com.cyvarix.taoliapp.feat.router.injectByRouter
import app.widget.text.setDrawableStart

@Route(path = "/app/study/video/translate")
class TranslateFragment :
    MviFragment2<TranslateFragmentBinding, TranslateState, TranslateEffect, TranslateAction, TranslateViewModel>() {

    /**
     * Set by injectByRouter from the "index" argument and used as the segment selected at start;
     * it stays 0 when the key is absent.
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int = 0

    private val TAG = "TranslateFragment"

    override val viewModel: TranslateViewModel by viewModels()

    /**
     * Holds a SentenceCapEntity as JSON; if it is empty or fails to decode, onCreate only logs a
     * warning and no sentence reaches the view model.
     */
    @Autowired(name = "sentence_json")
    @JvmField
    var sentenceJson: String = ""

    /**
     * Init and Loading share the loading view, while Content shows the normal view, which
     * subscribeViewEvent binds to the comments block.
     */
    private fun renderFetchState(lceFetchState: LceFetchState<*>) {
        when (lceFetchState) {
            LceFetchState.Init, is LceFetchState.Loading -> {
                binding.statefulView.loadingStateful.show()
            }
            is LceFetchState.Content<*> -> {
                binding.statefulView.normalStateful.show()
            }
            is LceFetchState.FetchError -> {
                binding.statefulView.errorStateful.show()
            }
        }
    }

    /**
     * The icon and the animation swap with INVISIBLE rather than GONE, so the layout keeps both
     * slots sized; on stop the animation is paused rather than reset.
     */
    private fun renderVoicePlaying(voicePlaying: Boolean) {
        binding.voice.visibility = if (voicePlaying) View.INVISIBLE else View.VISIBLE
        binding.voiceAnim.visibility = if (voicePlaying) View.VISIBLE else View.INVISIBLE
        if (voicePlaying) {
            binding.voiceAnim.playAnimation()
        } else {
            binding.voiceAnim.pauseAnimation()
        }
    }

    private fun renderSentence(
        sentence: SentenceCapEntity,
        index: Int
    ) {
        if (sentence.isNil) return

        // The container's tag holds the hanzi of the sentence its segment views were built for.
        if (binding.sentenceContainer.tag != sentence.hanzi) {
            binding.sentenceContainer.tag = sentence.hanzi

            // Each view captures its own position i at build time, so a click always sends that
            // fixed position whatever is selected later.
            sentence.segments.forEachIndexed { i, it ->
                binding.sentenceContainer.addView(
                    createSegmentView(
                        i,
                        it.hanzi,
                        selected = (i == index)
                    ))
            }
        } else {
            // When the sentence is unchanged, only the existing children are restyled; with index
            // 2, the third view is highlighted and all the others are cleared.
            binding.sentenceContainer.forEachIndexed { sentenceIndex, view ->
                applySelectedStyle(view as TextView, sentenceIndex == index)
            }
        }
    }

    private fun renderSegment(
        index: Int,
        segments: List<SegmentCapEntity>
    ) {
        // An index outside the list, such as 5 with three segments, changes nothing, so the
        // previous segment's details stay on screen.
        segments.getOrNull(index)?.let {
            binding.segment.text = it.hanzi

            // The menu header and its text are shown or hidden together, so a blank pinyin leaves
            // no empty section.
            binding.pinyinMenu.visibility = if (it.pinyin.isBlank()) View.GONE else View.VISIBLE
            binding.pinyin.visibility = if (it.pinyin.isBlank()) View.GONE else View.VISIBLE
            binding.pinyin.text = it.pinyin

            binding.translatedText.visibility =
                if (it.translatedText.isBlank()) View.GONE else View.VISIBLE
            binding.translatedText.text = it.translatedText

            binding.label.text = it.hskGrade
            binding.label.visibility = if (it.hskGrade.isNullOrBlank()) View.GONE else View.VISIBLE

            binding.collect.setDrawableStart(
                if (it.isCollected) R.drawable.ic_collect_star_selected
                else R.drawable.ic_collect_star_normal_gray
            )

            binding.dictionaryMenu.visibility = if (it.dictionaryComment.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.dictionaryComment.visibility = if (it.dictionaryComment.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.dictionaryComment.text = it.dictionaryComment

            binding.networkMenu.visibility =
                if (it.networkComment.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.networkComment.visibility =
                if (it.networkComment.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.networkComment.text = it.networkComment

            // Only the first image URL is used; a null list or a blank first URL hides the image
            // section.
            val imageUrl = it.imageCommentUrls?.firstOrNull()

            binding.imageMenu.visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.imageComment.visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            ImageLoader.with(this).load(imageUrl).into(binding.imageComment)
        }
    }

    // region Auto Inject
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before decoding, because sentenceJson and index are only filled from the
        // arguments here.
        injectByRouter()

        Formatter.getInstance().decodeOrNull(sentenceJson, SentenceCapEntity::class.java)?.let {
            viewModel.process(TranslateAction.UpdateSentence(it, index))
        } ?: run {
            "onCreate: injectByRouter: sentence is null".logW(TAG)
        }
    }
    // endregion Auto Inject

    // region Lifecycle
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TranslateFragmentBinding =
        TranslateFragmentBinding::inflate

    private fun subscribeViewEvent() {
        // The mask gets a no-op handler so that taps on it are consumed instead of reaching the
        // views below.
        binding.translateMask.setDebouncingClicks { takeOnMaskClick() }
        binding.close.setDebouncingClicks { takeOnCloseClick() }

        // The comments block is registered as the stateful view's content, which is the view shown
        // for the Content state.
        binding.statefulView.setContentView(binding.comments)

        binding.voice.setDebouncingClicks { takeOnVoiceClick() }
        binding.copy.setDebouncingClicks { takeOnCopyClick() }
        binding.collect.setDebouncingClicks { takeOnCollectClick() }
    }

    private fun takeOnMaskClick() {
        // Do nothing and consume user touch.
    }

    private fun takeOnCloseClick() {
        dismissCallback?.invoke()
        // allowStateLoss lets close still remove the fragment after the host has saved its state.
        parentFragmentManager.commit(allowStateLoss = true) {
            remove(this@TranslateFragment)
        }
    }

    private fun takeOnVoiceClick() {
        viewModel.process(TranslateAction.Reset)
    }

    private fun takeOnCopyClick() {
        viewModel.process(TranslateAction.Finished)
    }

    private fun takeOnCollectClick() {
        viewModel.process(TranslateAction.Dismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeViewEvent()
    }

    override fun observeViewStateCustom() {
        // Fetch state, sentence row and segment details are observed separately, so each one
        // re-renders only when its own mapped fields change.
        viewModel.viewState.observeMapped1(viewLifecycleOwner, TranslateState::translateFetchState) {
            renderFetchState(it)
        }
        observeSentence()
        observeVoiceAndSegments()
    }

    private fun observeVoiceAndSegments() {
        viewModel.viewState.observeMapped1(viewLifecycleOwner, TranslateState::voicePlaying) {
            renderVoicePlaying(it)
        }
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            TranslateState::index,
            TranslateState::segments,
            false
        ) { index, segments ->
            renderSegment(index, segments)
        }
    }

    private fun observeSentence() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            TranslateState::sentence,
            TranslateState::index,
            false
        ) { sentence, index ->
            renderSentence(sentence, index)
        }
    }

    override fun renderViewEffect(effect: TranslateEffect) {
        when (effect) {
            TranslateEffect.LoginRequired -> {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }
    }

    private fun createSegmentView(
        index: Int,
        text: String,
        selected: Boolean
    ): TextView {
        // New views start at 16sp and go through applySelectedStyle, the same styling path that
        // later restyles use.
        val view = TextView(context).apply {
            this.text = text
            textSize = 16f
            applySelectedStyle(this, selected)
        }
        view.setDebouncingClicks {
            onSegmentClick(index, it)
        }
        return view
    }

    private fun onSegmentClick(index: Int, view: View) {
        viewModel.process(TranslateAction.UpdateIndex(index))
    }

    /**
     * A selected segment gets the primary fill with text colour -1; an unselected one gets a
     * transparent background and the title-alt text colour.
     */
    private fun applySelectedStyle(view: TextView, selected: Boolean) {
        view.setTextColor(
            if (selected) {
                -1
            } else {
                UxResources.textColorTitleAlt
            }
        )
        view.setBackgroundColor(
            if (selected) {
                UxResources.colorFillPrimary
            } else {
                Color.TRANSPARENT
            }
        )
    }

    /**
     * Set by the host; takeOnCloseClick invokes it before removing the fragment, and nothing is
     * called if it is null.
     */
    var dismissCallback: (() -> Unit)? = null
    // endregion Lifecycle
}
