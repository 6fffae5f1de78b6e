/*
 * Shows one real-question type's wrong-question book: solved-of-total progress plus three practice
 * settings (questions per group, answering mode, subject), each picked from a list dialog and sent
 * to the view model. initViews reads the type from the arguments and builds the three option
 * lists. initDatas then requests the book, and the book LiveData observed in processEvents fills
 * the views through handleWrongQuestionBook. A saved setting triggers a refetch through
 * wrongQuestionConfigLiveData. The book also reloads when its page is selected again, when a
 * matching report event arrives, or when the "isPractiseFinished" channel posts a Boolean.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.view.View

import app.stat.PracticeStat

import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.bean.WrongQuestionBookSettingOptionBean
import com.teldara.practise.databinding.PracticeFragmentRealQuestionWrongBookChildBinding
import com.teldara.practise.dialog.WrongQuestionBookAnsweringSettingsDialog
import com.teldara.practise.listener.OnPageSelectedListener
import com.teldara.practise.ui.activity.RealQuestionWrongQuestionPracticeActivity
import com.teldara.practise.viewmodel.RealQuestionWrongBookChildViewModel

import holder.DataHolder
import holder.EventBusHolder

import ui.model.MessageEvent

class RealQuestionWrongBookChildFragment :
    BaseFragment<RealQuestionWrongBookChildViewModel, PracticeFragmentRealQuestionWrongBookChildBinding>(),
    OnPageSelectedListener {
    /**
     * Holds HEARING's value until initViews reads the argument; it is sent with every request and
     * compared with page positions and event types.
     */
    private var realQuestionType = RealQuestionType.HEARING.value

    /**
     * Filled by initSettingOptionData; each entry's key is the value exchanged with the view
     * model, and its position is its index in this list.
     */
    private var everyList = mutableListOf<WrongQuestionBookSettingOptionBean>()

    private var setModeList = mutableListOf<WrongQuestionBookSettingOptionBean>()

    private var subjectList = mutableListOf<WrongQuestionBookSettingOptionBean>()


    /**
     * Index of the current choice in the matching list, passed to the dialog as its preselection;
     * stays -1 until a response key matches or the user picks an option.
     */
    private var selectEveryIndex = -1

    private var selectModeIndex = -1

    private var selectSubjectIndex = -1

    /**
     * Guards onPageSelected so page selections before the initial load do not fire an extra
     * request.
     */
    private var isFirstLoaded = false

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "RealQuestionWrongBookChildFragment"

        private const val REAL_QUESTION_TYPE = "RealQuestionType"

        // The type travels in the arguments bundle so initViews can read it back after the
        // fragment is recreated.
        fun newInstance(realType: Int): RealQuestionWrongBookChildFragment {
            return RealQuestionWrongBookChildFragment().apply {
                val bundle = Bundle()
                bundle.putInt(REAL_QUESTION_TYPE, realType)
                arguments = bundle
            }
        }
    }


    /**
     * Finds the option whose key equals the given value, shows its text and stores its position;
     * an unknown key leaves both unchanged, and if keys repeat the first match wins.
     */
    private fun getSelectMode(key: String) {
        val temp = setModeList.filter {
            it.key == key
        }

        if (temp.isNotEmpty()) {
            val mode = temp[0]
            binding.tvMode.text = mode.contentText
            selectModeIndex = mode.position
        }
    }

    private fun getSelectQuestionsNum(key: String) {
        val temp = everyList.filter {
            it.key == key
        }

        if (temp.isNotEmpty()) {
            val everyNum = temp[0]
            binding.tvEveryNum.text = everyNum.contentText
            selectEveryIndex = everyNum.position
        }
    }

    private fun getSelectSubject(key: String) {
        val temp = subjectList.filter {
            it.key == key
        }

        if (temp.isNotEmpty()) {
            val subject = temp[0]
            binding.tvSubjectName.text = subject.contentText
            selectSubjectIndex = subject.position
        }
    }


    /**
     * A null response is ignored and the views keep their last state; submit is enabled only while
     * hasMoreQuestions is true.
     */
    private fun handleWrongQuestionBook(bean: WrongQuestionBookBean?) {
        bean?.let {
            binding.btnSubmit.isEnabled = bean.hasMoreQuestions
            setViewDisplay(bean)
        }
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. Keys become
     * "5","10","15","20", then "1","2", then the subject words; a label resource is looked up by
     * name, e.g. mode 2 uses practise_question_setting_mode_option_2.
     */
    private fun initSettingOptionData() {
        everyList.clear()
        setModeList.clear()
        subjectList.clear()

        // 每组题目数量
        arrayOf(5, 10, 15, 20).forEachIndexed { index, everyNum ->
            everyList.add(
                WrongQuestionBookSettingOptionBean(
                    everyNum.toString(),
                    getString(R.string.practise_home_question_num, everyNum.toString()),
                    position = index
                )
            )
        }

        // 答题模式
        arrayOf(1, 2).forEachIndexed { index, mode ->
            setModeList.add(
                WrongQuestionBookSettingOptionBean(
                    mode.toString(),
                    getString(
                        ResourceUtils.getStringIdByName("practise_question_setting_mode_option_$mode")
                    ),
                    position = index
                )
            )
        }

        // 科目
        arrayOf("hear", "read", "write", "oral", "all")
            .forEachIndexed { index, subject ->
                subjectList.add(
                    WrongQuestionBookSettingOptionBean(
                        subject,
                        getString(
                            ResourceUtils.getStringIdByName("practise_question_subject_option_$subject")
                        ),
                        position = index
                    )
                )
            }
    }


    @SuppressLint("SetTextI18n")
    private fun setViewDisplay(bean: WrongQuestionBookBean) {
        val total = bean.total
        // A null total maps to -1, so a null or zero total leaves the text and the maximum
        // untouched; total 30 shows "/30" and sets the maximum to 30.
        if ((total ?: -1) > 0) {
            binding.tvTotalNum.text = "/" + bean.total
            binding.cpProgress.setMax(total!!)
        }

        val solvedNum = bean.solvedNum
        // A null solved count leaves the progress view and text untouched; zero is redrawn.
        if ((solvedNum ?: -1) >= 0) {
            binding.tvSolvedNum.text = bean.solvedNum.toString()
            binding.cpProgress.setProgress(solvedNum!!)
        }


        // 每组题目量
        getSelectQuestionsNum(bean.everyNum.toString())

        // 答题模式
        getSelectMode(bean.setMode.toString())

        // 科目
        val subjectCode = bean.subjectCode
        // A null or blank subject code selects the "all" option, matching the dialog, which sends
        // an empty code when "all" is chosen.
        getSelectSubject(if (!subjectCode.isNullOrBlank()) subjectCode else "all")
    }


    private fun showModeSettingsDialog() {
        val title = getString(R.string.practise_question_setting_mode)
        // The index is captured before the dialog opens, so the dialog starts on the choice held
        // at that moment.
        val preSelectModeIndex = selectModeIndex

        WrongQuestionBookAnsweringSettingsDialog(
            setModeList,
            title,
            preSelectModeIndex
        ) { position, itemBean ->
            selectModeIndex = position
            binding.tvMode.text = itemBean.contentText

            // Only the type and the changed field are sent; the config LiveData observer then
            // reloads the book.
            val params = ArrayMap<String, Any?>()
            params["type"] = realQuestionType
            params["setMode"] = itemBean.key
            mViewModel.setWrongQuestionConfig(params)

        }.show(this)
    }

    /**
     * Works like the mode dialog, but over everyList, and sends the chosen key as everyNum.
     */
    private fun showQuestionsNumSettingsDialog() {
        val title = getString(R.string.practise_question_number)

        val preSelectEveryIndex = selectEveryIndex
        WrongQuestionBookAnsweringSettingsDialog(
            everyList,
            title,
            preSelectEveryIndex
        ) { position, itemBean ->
            selectEveryIndex = position
            binding.tvEveryNum.text = itemBean.contentText

            val params = ArrayMap<String, Any?>()
            params["type"] = realQuestionType
            params["everyNum"] = itemBean.key
            mViewModel.setWrongQuestionConfig(params)
        }.show(this)
    }


    private fun showSubjectSettingsDialog() {
        val title = getString(R.string.practise_subject)
        val preSelectModeIndex = selectSubjectIndex

        WrongQuestionBookAnsweringSettingsDialog(
            subjectList,
            title,
            preSelectModeIndex
        ) { position, itemBean ->
            selectSubjectIndex = position
            binding.tvSubjectName.text = itemBean.contentText

            // Choosing "all" sends an empty subjectCode; any other option sends its key, e.g.
            // "read".
            val params = ArrayMap<String, Any?>()
            params["type"] = realQuestionType

            // 是否是全部
            params["subjectCode"] = if (itemBean.key == "all") {
                ""
            } else {
                itemBean.key
            }

            mViewModel.setWrongQuestionConfig(params)
        }.show(this)
    }


    override fun initDatas() {
        super.initDatas()
        // Starts the first load for this fragment's type.
        mViewModel.getRealQuestionWrongBook(realQuestionType)
        // The posted block runs only after the current main-thread work finishes, so isFirstLoaded
        // turns true after initialization has returned.
        mainHandler.post {
            isFirstLoaded = true
        }
    }

    override fun initEvents() {
        super.initEvents()

        // 每组题目数量
        binding.llQuestionNumber.setDebouncingClicks {
            showQuestionsNumSettingsDialog()
        }


        // 答题模式
        binding.llQuestionMode.setDebouncingClicks {
            showModeSettingsDialog()
        }


        // 科目
        binding.llSubject.setDebouncingClicks {
            showSubjectSettingsDialog()
        }


        // 提交
        binding.btnSubmit.setDebouncingClicks {
            // Records the click statistic before launching practice for the same type.
            PracticeStat.clickPracticeMistakeBookListItem(realQuestionType)
            RealQuestionWrongQuestionPracticeActivity.launch(mActivity, realQuestionType)
        }


        // Any Boolean payload on this channel, true or false, triggers a reload; other payloads
        // are ignored.
        EventBusHolder.get().channel("isPractiseFinished")
            .observe(this) { value ->
                if (value is DataHolder) {
                    val data = value.data
                    if (data is Boolean) {
                        retryRequest()
                    }
                }
            }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Missing arguments fall back to HEARING's value.
        realQuestionType = arguments?.getInt(REAL_QUESTION_TYPE)
            ?: RealQuestionType.HEARING.value
        // The option lists must exist before a book response arrives, because setViewDisplay looks
        // its keys up in them.
        initSettingOptionData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The page position is compared directly with the type value, so a reload happens only when
     * the selected position equals this fragment's type.
     */
    override fun onPageSelected(position: Int) {
        if (!isFirstLoaded) {
            return
        }

        // 如果传递过来的position和当前的type相同
        if (position == realQuestionType) {
            mViewModel.getRealQuestionWrongBook(realQuestionType)
        }
    }

    override fun processEvents() {
        super.processEvents()

        mViewModel.wrongQuestionBookLiveData.observe(this) {
            handleWrongQuestionBook(it)
        }

        mViewModel.wrongQuestionConfigLiveData.observe(this) {
            // Every config result triggers a refetch, passing false as the second argument, unlike
            // the other fetch calls here.
            mViewModel.getRealQuestionWrongBook(realQuestionType, false)
        }
    }

    override fun provideStatefulContent(): View {
        // emptyStateFl is the view the base class uses as its stateful content area.
        return binding.emptyStateFl
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Reloads only when the code is "key_exercise_report_status", the data is Boolean true and the
     * event type equals this fragment's type.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        val code = event.code
        val dataValue = event.data
        val typeValue = event.type
        if (code is String && code == "key_exercise_report_status") {
            if (dataValue is Boolean && dataValue) {
                if (realQuestionType == typeValue) {
                    mViewModel.getRealQuestionWrongBook(realQuestionType)
                }
            }
        }
    }

    override fun retryRequest() {
        // Runs the base retry first and then refetches the book; the "isPractiseFinished" observer
        // also calls this method.
        super.retryRequest()
        mViewModel.getRealQuestionWrongBook(realQuestionType)
    }

}
