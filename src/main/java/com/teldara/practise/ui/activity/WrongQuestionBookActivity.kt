/*
 * Runs the wrong-question-book screen for one course. It shows solved and total counts with a
 * progress ring, and lets the user pick the questions per round, the answer mode and the subject.
 * initViews injects courseId and builds the three option lists, and onResume and retryRequest
 * fetch the page through the view model. Each dialog choice updates its label and index and posts
 * a config change, and the result of that change triggers a quiet reload. Each page result updates
 * the progress, enables submit while questions remain, and maps the stored settings back onto the
 * option lists by key.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.bean.WrongQuestionBookSettingOptionBean
import com.teldara.practise.databinding.ActivityWrongQuestionBookBinding
import com.teldara.practise.dialog.WrongQuestionBookAnsweringSettingsDialog
import com.teldara.practise.viewmodel.WrongQuestionBookViewModel
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.RouterExt

/**
 * @desc      : 错题本
 */
@Route(path = "/newPractise/WrongQuestionBook")
class WrongQuestionBookActivity :
    BaseActivity<WrongQuestionBookViewModel, ActivityWrongQuestionBookBinding>() {


    /**
     * Filled from the route extra by RouterExt.injectActivity. While it is null or blank, no page
     * is requested.
     */
    @JvmField
    @Autowired(name = "courseId")
    var courseId: String? = null

    /**
     * These option lists are shared by the dialogs and the getSelect methods. Each bean's position
     * equals its index, so the select indexes below point straight into them.
     */
    private var everyList: MutableList<WrongQuestionBookSettingOptionBean> = mutableListOf()
    private var setModeList: MutableList<WrongQuestionBookSettingOptionBean> = mutableListOf()
    private var subjectList: MutableList<WrongQuestionBookSettingOptionBean> = mutableListOf()
    // 选中的索引
    private var selectEveryIndex = -1
    /**
     * All three indexes stay -1, which marks nothing in the dialog, until a page result or a
     * dialog click matches an option.
     */
    private var selectModeIndex = -1
    private var selectSubjectIndex = -1


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Sets courseId, which every request, config change and navigation in this class reads.
        RouterExt.injectActivity(this)
        initSettingOptionData()
    }

    /**
     * Despite the parameter name, this matches answer-mode keys. For example, a stored setMode of
     * 2 gives key "2", the option at position 1. Only the first match is used, and no match leaves
     * the label and index as they were.
     */
    private fun getSelectMode(everyNum: String) {
        val selectItem = setModeList.filter { it.key == everyNum }
        if (selectItem.isNotEmpty()) {
            val item = selectItem[0]
            binding.tvMode.text = item.contentText
            selectModeIndex = item.position
        }
    }

    /**
     * A stored everyNum of 15 matches key "15" and sets position 2. A value outside 5, 10, 15 and
     * 20 changes nothing.
     */
    private fun getSelectQuestionsNum(everyNum: String) {
        val selectItem = everyList.filter { it.key == everyNum }
        if (selectItem.isNotEmpty()) {
            val item = selectItem[0]
            binding.tvEveryNum.text = item.contentText
            selectEveryIndex = item.position
        }
    }

    /**
     * Receives "all" for an empty stored code, so the catch-all option is marked instead of none.
     */
    private fun getSelectSubject(subjectCode: String?) {
        val selectItem = subjectList.filter { it.key == subjectCode }
        if (selectItem.isNotEmpty()) {
            val item = selectItem[0]
            binding.tvSubjectName.text = item.contentText
            selectSubjectIndex = item.position
        }
    }

    /**
     * 设置选项数据
     */
    private fun initSettingOptionData() {
        // Clearing first keeps a repeated call from doubling the options.
        everyList.clear()
        setModeList.clear()
        subjectList.clear()
        // everyNum
        val arr1 = arrayOf(5, 10, 15, 20)
        arr1.forEachIndexed { index, item ->
            everyList.add(
                WrongQuestionBookSettingOptionBean(
                    key = item.toString(),
                    contentText = ResourceStrings.getString(R.string.practise_home_question_num, item.toString()),
                    position = index
                )
            )
        }
        // setMode
        val arr2 = arrayOf(1, 2)
        // Labels come from string resources named by suffix; for example, mode 1 reads
        // practise_question_setting_mode_option_1.
        arr2.forEachIndexed { index, item ->
            setModeList.add(
                WrongQuestionBookSettingOptionBean(
                    key = item.toString(),
                    contentText = ResourceStrings.getString(
                        ResourceUtils.getStringIdByName("practise_question_setting_mode_option_$item")
                    ),
                    position = index
                )
            )
        }
        // 专项分类 hear 听力 read 阅读 oral 口语 write 写作
        val arr3 = arrayOf("hear", "read", "write", "oral", "all")
        // Keys are the codes that are sent and stored, except "all", which is sent as an empty
        // code.
        arr3.forEachIndexed { index, item ->
            subjectList.add(
                WrongQuestionBookSettingOptionBean(
                    key = item,
                    contentText = ResourceStrings.getString(
                        ResourceUtils.getStringIdByName("practise_question_subject_option_$item")
                    ),
                    position = index
                )
            )
        }
    }

    override fun initEvents() {

        binding.ivLeft.setDebouncingClicks {
            finish()
        }
        binding.tvRight.setDebouncingClicks {
            // Opens the record screen for the same course.
            WrongQuestionRecordActivity.launch(this, courseId)
        }
        binding.llQuestionNumber.setDebouncingClicks {
            showQuestionsNumSettingsDialog()
        }
        binding.llQuestionMode.setDebouncingClicks {
            showModeSettingsDialog()
        }
        binding.llSubject.setDebouncingClicks {
            showSubjectSettingsDialog()
        }
        binding.btnSubmit.setDebouncingClicks {
            // This can only be tapped while the button is enabled, which the page observer ties to
            // hasMoreQuestions.
            AppRoutes.PractiseRoutes.navigateToWrongQuestionBook(courseId = courseId)
        }
    }

    /**
     * 显示答题设置 答题顺模式设置弹窗
     */
    private fun showModeSettingsDialog() {
        // Picking an option updates the label at once and sends courseId with only the setMode
        // field. The reload happens when mWrongQuestionConfig emits.
        WrongQuestionBookAnsweringSettingsDialog(
            dataList = setModeList,
            titleStr = ResourceStrings.getString(R.string.practise_question_setting_mode),
            selectIndex = selectModeIndex,
            onItemClick = { position, item ->
                selectModeIndex = position
                binding.tvMode.text = item.contentText
                val params = ArrayMap<String, String?>()
                params["courseId"] = courseId
                params["setMode"] = item.key
                mViewModel.setWrongQuestionConfig(params)
            }
        ).show(this)
    }

    /**
     * 答题数量设置弹窗
     */
    private fun showQuestionsNumSettingsDialog() {
        // Same flow as the mode dialog, but this one sends everyNum.
        WrongQuestionBookAnsweringSettingsDialog(
            dataList = everyList,
            titleStr = ResourceStrings.getString(R.string.practise_question_number),
            selectIndex = selectEveryIndex,
            onItemClick = { position, item ->
                selectEveryIndex = position
                binding.tvEveryNum.text = item.contentText
                val params = ArrayMap<String, String?>()
                params["courseId"] = courseId
                params["everyNum"] = item.key
                mViewModel.setWrongQuestionConfig(params)
            }
        ).show(this)
    }

    /**
     * 专项分类设置弹窗
     */
    private fun showSubjectSettingsDialog() {
        // Same flow again, except that choosing "all" sends an empty subjectCode, which
        // setViewDisplay reads back as "all".
        WrongQuestionBookAnsweringSettingsDialog(
            dataList = subjectList,
            titleStr = ResourceStrings.getString(R.string.practise_subject),
            selectIndex = selectSubjectIndex,
            onItemClick = { position, item ->
                selectSubjectIndex = position
                binding.tvSubjectName.text = item.contentText
                val params = ArrayMap<String, String?>()
                params["courseId"] = courseId
                params["subjectCode"] = if (item.key == "all") {
                    ""
                } else {
                    item.key
                }
                mViewModel.setWrongQuestionConfig(params)
            }
        ).show(this)
    }

    /**
     * 加载数据
     */
    private fun loadData(isShowLoading: Boolean = true) {
        // A null or blank courseId skips the request entirely, so the screen keeps its last
        // content.
        if (!courseId.isNullOrBlank()) {
            mViewModel.getWrongQuestionBookPage(courseId.toString(), isShowLoading)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes each time the screen resumes, with the loading indicator shown.
        loadData()
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_wrong_question_title)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun provideStatefulContent(): View? = binding.llContentContainer

    override fun retryRequest() {
        loadData()
    }

    override fun processEvents() {
        mViewModel.mWrongQuestionBookPage.observe(this) {
            // Submit stays disabled once the course has no questions left.
            binding.btnSubmit.isEnabled = it.hasMoreQuestions
            setViewDisplay(it)
        }
        mViewModel.mWrongQuestionConfig.observe(this) {
            // Saving a config reloads with isShowLoading false, so a setting change refreshes
            // quietly.
            loadData(false)
        }
    }

    /**
     * A total that is null or not above zero, or a solvedNum that is null or negative, leaves the
     * old text and progress in place. This also keeps the !! below from running on null.
     */
    private fun setViewDisplay(it: WrongQuestionBookBean) {
        if ((it.total?:-1) > 0) {
            binding.tvTotalNum.text = "/${it.total}"
            binding.cpProgress.setMax(it.total!!)
        }
        if ((it.solvedNum?:-1) >= 0) {
            binding.tvSolvedNum.text = "${it.solvedNum}"
            binding.cpProgress.setProgress(it.solvedNum!!)
        }
        // Turns the stored settings back into labels and indexes. Values are compared as text, so
        // a stored number must print exactly like its key to match.
        getSelectQuestionsNum(it.everyNum.toString())
        getSelectMode(it.setMode.toString())
        // A null or blank subjectCode maps to "all", mirroring the empty code sent when "all" is
        // picked.
        getSelectSubject(it.subjectCode.let { subjectCode ->
            if (subjectCode.isNullOrBlank()) {
                "all"
            } else {
                it.subjectCode
            }
        })
    }

}
