/*
 * Lists the characters of a lesson and plays an item's sound when its audio control is tapped. The
 * list is requested from the view model by course id, lesson id and module type. When
 * hanZiListLiveData emits, the items are copied into dataList, a count headline is shown with the
 * number coloured, and the adapter is refreshed. The start button stores dataList in MemoryStore
 * under courseId and opens ChineseWritingDetailsActivity at index 0. The shared player from
 * AudioPlayerHolder is stopped in initDatas and onDestroyView and paused in onPause. Its
 * isPlayingLiveData drives the adapter's play state for the last tapped item. initDatas relies on
 * the id fields that initViews reads from the arguments.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingDetailsActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.ChineseWritingListAdapter
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ChineseWritingListViewModel
import com.cyvarix.taoliapp.databinding.FragmentChineseWritingListBinding
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxColorPalette
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.strings.ResourceStrings
import app.player2.AudioPlayerHolder

class ChineseWritingListFragment :
    BaseFragment<ChineseWritingListViewModel, FragmentChineseWritingListBinding>() {
    private var courseId: String = ""

    private var lessonId: String = ""

    private var moduleType: Int = 0

    private var practiseBookParamJson: String? = ""

    private var haspratisebook: Boolean? = false

    private var isPreview: Boolean = false

    /**
     * The fragment's own copy of the list. Each emission replaces its contents, and this same
     * object is what goes into MemoryStore.
     */
    private val dataList: ArrayList<WordInfoItem> = ArrayList()

    /**
     * isPlaying holds the last state reported by the player. audioWordInfoItem is the item whose
     * sound was last requested, and both are passed to the adapter together.
     */
    private var isPlaying: Boolean = false
    private var audioWordInfoItem: WordInfoItem? = null


    private val chineseWritingListAdapter = ChineseWritingListAdapter()
    /**
     * Fetched from AudioPlayerHolder on first use, without locking.
     */
    private val audioPlayerController: AudioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerHolder.getPlayer()
    }

    /**
     * Records the player state and lets the adapter mark the last tapped item as playing or not.
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        chineseWritingListAdapter.updateAudioPlay(audioWordInfoItem, isPlaying)
    }

    /**
     * The item is stored before playback starts, so the next isPlaying emission is applied to this
     * row.
     */
    private fun handleItemAudioClickListener(item: WordInfoItem) {
        audioWordInfoItem = item
        val audioUrl = item.soundUrl
        audioPlayerController.playUrl(audioUrl, true, true)
    }

    private fun handleItemClickListener(position: Int) {
        MemoryStore.put(courseId, dataList)
        ChineseWritingDetailsActivity.launch(
            mActivity,
            courseId,
            position,
            practiseBookParamJson,
            haspratisebook,
            isPreview
        )
    }

    /**
     * Skipped in preview mode or when no param JSON was passed; otherwise builds the request from
     * the JSON and sends it through the view model.
     */
    private fun lessonProgressUpdate(practiseBookParamJson: String?) {
        if (isPreview || practiseBookParamJson.isNullOrEmpty()) {
            return
        }
        val params =
            LessonStudyStatusParamsUtil.lessonStudyStatus(practiseBookParamJson, 0, 2, 2)
        mViewModel.lessonProgressUpdate(params)
    }


    override fun initDatas() {
        super.initDatas()
        // Written to the companion field, so every instance shares the latest value.
        currentTime = System.currentTimeMillis()
        // Stops whatever the shared player is doing before the list loads.
        audioPlayerController.stop()

        // Hidden until data arrives; INVISIBLE keeps its space in the layout.
        binding.contentTitleTv.visibility = View.INVISIBLE


        binding.recyclerView.adapter = chineseWritingListAdapter
        mViewModel.getHanZiList(courseId, lessonId, moduleType)
        //课程学习进度修改
        lessonProgressUpdate(practiseBookParamJson)

    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            mActivity.finish()
        }

        // The list must be in MemoryStore under courseId before launching, since that key is what
        // the details screen receives.
        binding.startPageBtn.setDebouncingClick {
            MemoryStore.put(courseId, dataList)
            ChineseWritingDetailsActivity.launch(
                mActivity, courseId, 0, practiseBookParamJson, haspratisebook, isPreview
            )
        }

        chineseWritingListAdapter.onItemClickListener = { _, _, _ ->
        }

        // Taps that carry a null item are ignored.
        chineseWritingListAdapter.onItemAudioClickListener = { _, _, item ->
            item?.let { handleItemAudioClickListener(it) }
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        courseId = arguments?.getString(COURSE_ID) ?: ""
        lessonId = arguments?.getString(LESSON_ID) ?: ""
        moduleType = arguments?.getInt(MODULE_TYPE) ?: 0
        practiseBookParamJson = arguments?.getString(PRACTISEBOOKPARAMJSON) ?: ""
        haspratisebook = arguments?.getBoolean(HASPRATISEBOOK) ?: false

        isPreview = arguments?.getBoolean(IS_PREVIEW) ?: false
        // Prepares the shared player that audioPlayerController fetches from AudioPlayerHolder.
        AudioPlayerHolder.initPlayer()
    }

    override fun onDestroyView() {
        audioPlayerController.stop()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        audioPlayerController.pause()
    }

    override fun processEvents() {
        super.processEvents()

        // Observed with the fragment as lifecycle owner; each change refreshes the adapter's play
        // indicator.
        audioPlayerController.isPlayingLiveData
            .observe(this) { isPlaying -> handleIsPlaying(isPlaying) }

        mViewModel.hanZiListLiveData.observe(this) {
            dataList.clear()
            dataList.addAll(it)
            binding.contentTitleTv.visibility = View.VISIBLE

            // For 12 items, allText is " 12 " and is put into the string resource. The span then
            // covers only the two characters "12", at the first place "12" occurs in the result.
            val boldText = it.size.toString()
            val allText =
                " $boldText "
            val stringText = ResourceStrings.getString(R.string.chinese_total_characters, allText)
            val spannableString = SpannableString(stringText)
            val start = stringText.indexOf(boldText)
            val end = start + boldText.length
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the coloured
            // range.
            spannableString.setSpan(
                ForegroundColorSpan(UxColorPalette.INSTANCE.titleColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.contentTitleTv.text = spannableString
            chineseWritingListAdapter.update(it)
        }
    }

    /**
     * Gives the base fragment the container it uses for stateful content.
     */
    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    companion object {
        const val TAG = "ChineseWritingListFragment"
        private const val COURSE_ID = "courseId"
        private const val LESSON_ID = "lessonId"
        private const val MODULE_TYPE = "moduleType"
        private const val PRACTISEBOOKPARAMJSON = "practiseBookParamJson"
        private const val HASPRATISEBOOK = "haspratisebook"

        private const val IS_PREVIEW = "isPreview"


        /**
         * Shared by every instance and reset to the current time on each initDatas.
         */
        var currentTime: Long = 0

        fun newInstance(
            courseId: String?,
            lessonId: String?,
            moduleType: Int = 0,
            practiseBookParamJson: String? = "",
            haspratisebook: Boolean? = false,
            isPreview: Boolean = false
        ): ChineseWritingListFragment {
            val bundle = Bundle().also {
                it.putString(COURSE_ID, courseId)
                it.putString(LESSON_ID, lessonId)
                it.putInt(MODULE_TYPE, moduleType)
                it.putString(PRACTISEBOOKPARAMJSON, practiseBookParamJson)
                // A null haspratisebook is stored as false.
                it.putBoolean(HASPRATISEBOOK, haspratisebook == true)
                it.putBoolean(IS_PREVIEW, isPreview)
            }

            return ChineseWritingListFragment().apply {
                arguments = bundle
            }
        }

    }
}
