/*
 * Opens the word-audio entry page for one unit. The unit_id and pdf_id route extras go to
 * WordAudioBeginViewModel.getAudiosInfo. Its wordAudiosData sets the title, and its stateLiveData
 * switches between the state container and the detail layout. Tapping the audio item puts the
 * loaded data into MemoryStore under WORD_AUDIOS_ENTITY and then starts WordAudioListActivity, so
 * the list screen depends on that put happening first. A retry from the state page reloads with
 * the same two ids.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.WordAudioBeginViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordAudiosBinding
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import app.strings.ResourceStrings

@Route(path = "/app/systemcourse/word_audio")
class WordAudioBeginActivity : BaseActivity<WordAudioBeginViewModel, ActivityWordAudiosBinding>() {
    /**
     * Route extra unit_id, set by injectActivity in initViews; it is paired with pdfId in every
     * getAudiosInfo call, including retries.
     */
    @Autowired(name = "unit_id")
    @JvmField
    var unitId: String = ""

    @Autowired(name = "pdf_id")
    @JvmField
    var pdfId: String = ""

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(com.teldara.practise.R.id.tlwl_top_toolbar)
            .statusBarColor(com.teldara.practise.R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(com.teldara.practise.R.color.color_F6F7F9)
            .init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }

        // Taps do nothing until wordAudiosData holds a value, so taps before the first load are
        // ignored. The data is stored before launch because WordAudioListActivity reads it from
        // MemoryStore, not from the Intent.
        binding.itemAudio.setDebouncedClickListener {
            val wordAudiosInfo = mViewModel.wordAudiosData.value
            wordAudiosInfo?.let {
                MemoryStore.put(WordAudioListActivity.WORD_AUDIOS_ENTITY, it)
                WordAudioListActivity.launch(this@WordAudioBeginActivity)
            }
        }
    }

    override fun initDatas() {
        mViewModel.getAudiosInfo(unitId, pdfId)
    }

    @SuppressLint("SetTextI18n")
    override fun processEvents() {
        super.processEvents()
        mViewModel.wordAudiosData.observe(this) {
            val name = it.unitName
            val sort = it.unitSort

            val vocabularyAudios = ResourceStrings.getString(R.string.vocabulary_audio)
            // No space follows Unit, so unitSort 3 and unitName Greetings give "Unit3 Greetings"
            // followed by the vocabulary_audio text.
            binding.titleTv.text = "Unit$sort $name $vocabularyAudios"
        }

        mViewModel.stateLiveData.observe(this) {
            // 状态为 2 时显示详情，其余显示状态页
            when (it.stateful) {
                1 -> {
                    isStatefulContentView(true)
                }

                2 -> {
                    isStatefulContentView(false)
                }

                3 -> {
                    isStatefulContentView(true)
                }

                4 -> {
                    isStatefulContentView(true)
                }

                5 -> {
                    isStatefulContentView(true)
                }

                else -> {
                    isStatefulContentView(true)

                }

            }
        }
    }

    /**
     * Fetches again with the same unitId and pdfId, and the page updates through stateLiveData as
     * before.
     */
    override fun retryRequest() {
        super.retryRequest()
        initDatas()
    }

    override fun provideStatefulContent(): View {
        return binding.emptyContentFl
    }

    /**
     * Passing true shows emptyContentFl and hides detailContentLl, and false does the reverse, so
     * exactly one of the two is visible at a time.
     */
    private fun isStatefulContentView(isStatefulContentView: Boolean) {
        binding.emptyContentFl.isVisible = isStatefulContentView
        binding.detailContentLl.isVisible = !isStatefulContentView
    }
}
