/*
 * A bottom-sheet dialog that asks the view model to translate the given word, fills its views from
 * the returned WordTranslateInfo, and wires the copy, audio and collect buttons. bindingView sends
 * the request and observes two LiveData streams: a translation result goes to processData and
 * processEvent, and a collect result goes to processCollect. The collectStatus in
 * wordTranslateInfo is shared state: collect clicks read it, and processCollect flips it between 1
 * and 2. Audio is stopped and released before each play and again on dismiss, and dismissal also
 * calls isDissmiss with true.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog

import android.app.Application
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordTranslateInfo
import com.cyvarix.taoliapp.course.thailandspecial.util.ClipboardUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.DialogSentenceExplainBinding
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setInvisible
import com.ixrotor.library.mvvm.ktx.setVisible
import app.audio.AudioPlayerListener
import app.prefs.UserCenter
import app.strings.ResourceStrings

/**
 * 句子解释
 */
class SentenceExplainDialog(var word: String? = "",var isDissmiss:((Boolean)->Unit)? = null) :
    ViewBindingBottomDialogFragment<DialogSentenceExplainBinding>("WordListSettingDialog"){
    private val viewModel: SpecialExerciseViewModel by viewModels()
    private val mContext: Application by lazy { Utils.getApp() }
    /**
     * Holds the latest accepted translation; the collect click handler reads collectStatus from
     * this field, and processCollect updates it in place.
     */
    private var wordTranslateInfo : WordTranslateInfo?  = null
    override fun getBindingInflater(): (LayoutInflater) -> DialogSentenceExplainBinding {
        return DialogSentenceExplainBinding::inflate
    }

    override fun isUseDefaultHeight(): Boolean {
        return true
    }

    override fun provideWindowHeight(): Int {
        return dpToPx(256)
    }

    override fun bindingView() {

        binding.closeIv.setDebouncingClick {
            dismissAllowingStateLoss()
        }

        // The key "wordStr" carries word, which may be null or empty; the unchecked cast to
        // Map<String, Any> does not remove a null value.
        val params = arrayMapOf<String, Any?>("wordStr" to word)
        @Suppress("UNCHECKED_CAST")
        viewModel.wordTranslate(params as Map<String, Any>)
        viewModel.wordTranslateInfo.observe(this) {
            // Emissions equal to a default-constructed WordTranslateInfo are ignored. Each
            // accepted emission redraws the views and registers the click listeners again with the
            // new data.
            if (it != WordTranslateInfo()) {
                wordTranslateInfo = it
                processData(wordTranslateInfo)
                processEvent(wordTranslateInfo)
            }
        }

        viewModel.wordCollect.observe(this) {
            if (it != Any()) {
                // The emitted value is passed on but processCollect does not read it; the view
                // only toggles from the locally held collectStatus.
                processCollect(it)
            }
        }

    }

    private fun playAudio(url:String?) {
        AudioPlayerManager.apply {
            // Stopping and releasing first means only one clip plays at a time; with a null url
            // this only stops the current playback.
            stop()
            release()
        }
        if (url != null) {
            AudioPlayerManager.playUriString(url, object : AudioPlayerListener {
                override fun onPlay() {
                    binding.audioAnimalView.setVisible()
                    binding.audioAnimalView.playAnimation()
                }

                override fun onStop() {
                    binding.audioAnimalView.cancelAnimation()
                    // Setting progress to 1f leaves the animation on its last frame after playback
                    // stops.
                    binding.audioAnimalView.progress = 1f
                }
            })
        }
    }

    /**
     * Any status other than 2, including null, falls into the else branch. Example: collectStatus
     * is 1, the click requests operationType 2, the response arrives, and the else branch shows
     * "collect" and stores 2.
     */
    private fun processCollect(status: Any?) {
        if (wordTranslateInfo != null && wordTranslateInfo?.collectStatus == 2) {
            //未收藏
            binding.collectionIv.setImageResource(R.mipmap.read_collect_icon)
            binding.collectsTv.text = ResourceStrings.getString(R.string.has_collected)
            binding.collectsTv.setTextColor(ColorUtils.getColor(R.color.color_FEBA0F))
            wordTranslateInfo?.collectStatus = 1
        } else {
            binding.collectionIv.setImageResource(R.mipmap.read_uncollect_icon)
            binding.collectsTv.text = ResourceStrings.getString(R.string.collect)
            binding.collectsTv.setTextColor(ColorUtils.getColor(R.color.color_737A86))
            wordTranslateInfo?.collectStatus = 2
        }
    }

    private fun processData(data: WordTranslateInfo?) {
        binding.apply {
            // Applies 10 dp of padding on every side of the play button.
            playAudioIv.setPadding(dpToPxFloat(10).toInt(),dpToPxFloat(10).toInt(),dpToPxFloat(10).toInt(),dpToPxFloat(10).toInt())
            wordTv.text = data?.originalText
            //HSK等级
            if (!data?.hskGrade.isNullOrEmpty()) {
                atLessonTv.text = data?.hskGrade
                atLessonTv.setVisible()
            } else {
                atLessonTv.setGone()
            }
            //收藏
            when (data?.collectStatus) {
                // 1 means collected and 2 means not collected; any other value leaves the collect
                // views unchanged.
                1 -> {
                    //收藏
                    collectionIv.setImageResource(R.mipmap.read_collect_icon)
                    collectsTv.text = "已收藏"
                    collectsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FEBA0F))
                }

                2 -> {
                    //未收藏
                    collectionIv.setImageResource(R.mipmap.read_uncollect_icon)
                    collectsTv.text = "收藏"
                    collectsTv.setTextColor(ColorUtils.getColor(R.color.color_737A86))
                }

                else -> {
                    //不用处理
                }
            }
            //拼音
            pinyinTv.text = data?.pinyin
            //解释
            explainTv.text = data?.translationText
            //词典解释
            if(!data?.basicExplain.isNullOrEmpty()){
                dictionaryExplainTv.text = data?.basicExplain
                dictionaryExplainGroup.setVisible()
            }else{
                dictionaryExplainGroup.setGone()
            }
            //网络解释
            if(!data?.webExplain.isNullOrEmpty()){
                netExplainTv.text = data?.webExplain
                netExplainGroup.setVisible()
            }else{
                netExplainGroup.setGone()
            }
            if (!data?.imgList.isNullOrEmpty() && data?.imgList?.size!! >= 0) {
                imageExplainGroup.setVisible()
                // Only the first image in the list is shown. Glide is tied to the activity while
                // attached and to the application context otherwise.
                Glide.with(activity ?: mContext)
                    .load(data?.imgList!![0])

                    .placeholder(UxResources.loadingPlaceholderDrawable)
                    .into(imageBgIv)

            } else {
                // Unlike the explanation groups above, which are set to gone, the image group
                // stays invisible and keeps its layout space.
                imageExplainGroup.setInvisible()
            }
        }
    }

    private fun processEvent(data: WordTranslateInfo?) {
        binding.apply {

            explainCopyIv.setDebouncingClick(200) {
                // This copies the original text, not the translation, and does nothing when
                // originalText is null.
                data?.originalText?.let { it -> ClipboardUtil.copyToClipboard(mContext, it) }
            }

            playAudioIv.setDebouncingClick(200) {
                playAudio(data?.speakUrl)
            }

            collectLl.setDebouncingClick(200) {
                // Requests the opposite operation, so 1 sends 2 and 2 sends 1. The UI changes only
                // after the view model emits on wordCollect.
                when (wordTranslateInfo?.collectStatus) {
                    1 -> {
                        wordCollect(2)
                    }

                    2 -> {
                        wordCollect(1)
                    }

                    else -> {
                        //不用处理
                    }
                }
            }


        }

    }

    // operationType: 1 收藏, 2 取消收藏
    private fun wordCollect(status:Int) {
        // mid comes from UserCenter.userIdOrEmpty, so it may be empty when no user id is
        // available.
        val params = arrayMapOf<String, Any?>("wordStr" to word, "mid" to UserCenter.userIdOrEmpty,"operationType" to status)
        // operationType carries the requested status, and mid may be empty; the cast is unchecked
        // as in bindingView.
        @Suppress("UNCHECKED_CAST")
        viewModel.wordCollect(params as Map<String, Any>)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true on every dismissal, whether it comes from the close button or elsewhere.
        isDissmiss?.invoke(true)
        // Releases the player so audio started in this dialog does not keep playing after it
        // closes.
        AudioPlayerManager.apply {
            stop()
            release()
        }
    }

}
