/*
 * Shows the word list for a lesson. The injected lesson parameters are turned into a map and sent
 * to the view model. Its mWordInfo result fills a RecyclerView adapter whose header shows the word
 * count. The loaded words are kept in wordStudyList, which the start button copies and passes to
 * the word study route together with the practise-book and preview flags. retryRequest reuses the
 * stored map, so it depends on initDatas having run first, and the adapter's audio is stopped when
 * the activity is destroyed.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AppRoutes
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordListAdapter
import com.cyvarix.taoliapp.course.thailandspecial.dialog.WordListSettingDialog
import com.cyvarix.taoliapp.course.thailandspecial.extension.beanToMap
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordListBinding
import com.cyvarix.taoliapp.databinding.ViewWordListHeadBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.ux.UxColorPalette
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import app.strings.ResourceStrings

/**
 * Thailand 课程单词列表
 */
@Route(path = "/app/word_list")
class WordListActivity : BaseActivity<SpecialExerciseViewModel, ActivityWordListBinding>() {

    @Autowired(name = "word_list_params")
    @kotlin.jvm.JvmField var lessonInfoParam: LessonInfoParam? = null

    @Autowired(name = "name")
    @kotlin.jvm.JvmField var name: String? = ""

    @Autowired(name = "practiseBookParamJson")
    @kotlin.jvm.JvmField var practiseBookParamJson: String? = ""

    @Autowired(name = "haspratisebook")
    @kotlin.jvm.JvmField var haspractiseBook: Boolean = false

    @Autowired(name = "isPreview")
    @kotlin.jvm.JvmField var isPreview: Boolean = false

    /**
     * Inflated lazily, once. initDatas adds its root to the adapter as a header, and processModels
     * later writes the coloured word count into it.
     */
    private val wordHead: ViewWordListHeadBinding by lazy {
        ViewWordListHeadBinding.inflate(getLayoutInflater())
    }
    /**
     * Built from lessonInfoParam in initDatas and reused by retryRequest. Both callers assert that
     * it is non-null.
     */
    var param: Map<String, Any>? = null

    private lateinit var wordListAdapter: WordListAdapter

    /**
     * injectActivity is called before any Autowired field, such as name or lessonInfoParam, is
     * read here.
     */
    override fun initDatas() {
        injectActivity()
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        binding.titleInclude.titleTv.text = name

        param = lessonInfoParam.beanToMap()

        // The result of this request comes back through mWordInfo, which registerEvent observes.
        this.mViewModel.getHskCourseWorldList(param!!)

        binding.wordListRecycleview.layoutManager = LinearLayoutManager(this)
        wordListAdapter = WordListAdapter()
        wordListAdapter.addHeaderView(wordHead.root)
        binding.wordListRecycleview.adapter = wordListAdapter
    }


    override fun initEvents() {
        binding.titleInclude.backIv.setOnSafeClickListener {
            finish()
        }

        // The dialog gets the same adapter instance that the RecyclerView displays, not a copy of
        // its data.
        binding.titleInclude.moreIv.setOnSafeClickListener {
            WordListSettingDialog(
                wordListAdapter = wordListAdapter
            ).show(this@WordListActivity)
        }

        binding.startStudyTv.setOnSafeClickListener {
            // Does nothing until the observer has stored a non-empty list. Otherwise the words are
            // copied into an ArrayList of the type the route's words argument takes.
            if (!wordStudyList.isNullOrEmpty()) {
                val texts: ArrayList<WordInfoItem> = ArrayList(wordStudyList!!)
                AppRoutes.CourseRoutes.SpecialRoutes.UnitRoutes.WordStudysRoutes.open(
                    words = texts, practiseBookParamJson = practiseBookParamJson,
                    hasPractiseBook = haspractiseBook, isPreview = isPreview, from = "WordListActivity"
                )
            }
        }
    }

    override fun processEvents() {
        registerEvent()
    }

    private fun registerEvent() {
        mViewModel.mWordInfo.observe(this) {
            // an empty list is ignored
            if (it != ArrayList<WordInfoItem>()) {
                processModels(models = it)
            }
        }
    }

    var wordStudyList: List<WordInfoItem>? = ArrayList()
    /**
     * A null list is ignored. Otherwise it replaces both wordStudyList and list, goes to the
     * adapter, and the header count is rebuilt.
     */
    private fun processModels(models: ArrayList<WordInfoItem>?) {
        if (models == null) return

        wordStudyList = models
        list = wordStudyList
        wordListAdapter.setList(wordStudyList)

        val wordCount = models.size.toString()
        val format = ResourceStrings.getString(R.string.total_words)
        // For 25 words, the count "25" is wrapped in a six-per-em space on each side and inserted
        // into the total_words format string.
        val totalStr = String.format(format, "\u2006${wordCount}\u2006")
        val ssb = SpannableString(totalStr)
        // The colour span covers the first occurrence of the count digits. For "25" found at index
        // i, it runs from i to i+2, so the padding spaces stay uncoloured.
        val wordCountIndexOf = totalStr.indexOf(wordCount)
        val wordCountLastIndex = wordCountIndexOf + wordCount.length
        ssb.setSpan(
            ForegroundColorSpan(UxColorPalette.INSTANCE.titleColor), wordCountIndexOf,
            wordCountLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        wordHead.totalWordTv.text = ssb
    }

    /**
     * 重写使用不同状态视图的父容器
     */
    override fun provideStatefulContent(): View? {
        return binding.wordListRecycleview
    }

    /**
     * 重试使用不同状态的方法
     */
    override fun retryRequest() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Sends the same map stored by initDatas again, so the request is identical to the first
        // one.
        mViewModel.getHskCourseWorldList(param!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so that any playback the adapter started does not outlive
        // the screen.
        wordListAdapter.stopAudio()
    }

    /**
     * Assigned the same list as wordStudyList in processModels.
     */
    var list: List<WordInfoItem>? = ArrayList()
}
