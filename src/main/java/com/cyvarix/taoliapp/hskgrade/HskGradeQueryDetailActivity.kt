/*
 * Shows one HSK grade result handed over in an intent extra. start packs a HskGradeModel into
 * EXTRA_HSKGRADE_DETAIL. initViews reads it back, fills the candidate and certificate text views,
 * then calls showScores. showScores turns detailedScores into label/value pairs, adds the total
 * and qualification entries, orders them and inflates one row per entry into scoreContainer. If
 * the extra is missing or of another type, model stays null, so no text is set and no rows are
 * added.
 */
package com.cyvarix.taoliapp.hskgrade

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.databinding.ActivityHskGradequeryDetailBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R

/**
 * HSK成绩查询详情页
 */
class HskGradeQueryDetailActivity : BaseActivity<BaseViewModel, ActivityHskGradequeryDetailBinding>() {

    var model: HskGradeModel? = null

    fun showScores() {
        model?.let {
            val scoreMap = LinkedHashMap<String, String>()
            // detailedScores is read as "label=value" pieces joined by ";". For example
            // "听力=85;阅读=90;" gives two pieces, and the empty piece after the trailing ";" is
            // dropped.
            val scoreList = it.detailedScores.split(";").filter { it.isNotEmpty() }
            scoreList.forEach { score ->
                val split = score.split("=")
                // Pieces without exactly one "=" are skipped. A repeated label overwrites the
                // earlier value but keeps its first insertion position.
                if (split.size == 2) {
                    scoreMap[split[0]] = split[1]
                }
            }
            val total: String = it.totalScore
            // A decimal total is truncated, so "268.5" becomes 268. Text that is not a number maps
            // to -1.
            val totalInt = try {
                total.toDouble().toInt()
            } catch (e: NumberFormatException) {
                println("转换失败：" + e.message)
                -1
            }
            // A negative result, from a failed parse or a negative total, falls back to the raw
            // totalScore string.
            scoreMap["总分"] = totalInt.takeIf { i -> i >= 0 }?.toString() ?: total
            scoreMap["合格情况"] = it.qualificationStatus

            // 排序规则
            val sortOrder = mapOf("听力" to 0, "阅读" to 1, "写作" to 2, "总分" to 10, "合格情况" to 11)
            // Labels not in sortOrder get rank 3, which places them after 写作 and before 总分.
            // sortedBy is stable, so such labels keep their insertion order among themselves.
            val sortedScores = scoreMap.entries.sortedBy { entry -> sortOrder[entry.key] ?: 3 }

            sortedScores.forEachIndexed { index, entry ->
                val label = entry.key
                val value = entry.value
                // Rows are inflated with attachToRoot false and added explicitly below. Nothing
                // clears scoreContainer first, so a second call would append a second set of rows.
                val view = layoutInflater.inflate(R.layout.item_hskgrade_score, binding.scoreContainer, false)
                val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
                val tvScore = view.findViewById<TextView>(R.id.tvScore)
                val bottomLine = view.findViewById<View>(R.id.bottomLine)
                tvLabel?.text = label
                tvScore?.text = value
                // 最后一个Item隐藏底部线条
                if (index == sortedScores.size - 1) {
                    bottomLine?.visibility = View.GONE
                }
                binding.scoreContainer.addView(view)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // API 33 added the typed getSerializableExtra overload. Below that, the untyped call plus
        // the is-check leaves model null when the extra has another type.
        if (Build.VERSION.SDK_INT >= 33) {
            model = intent?.getSerializableExtra(EXTRA_HSKGRADE_DETAIL, HskGradeModel::class.java)
        } else {
            val serializableExtra = intent?.getSerializableExtra(EXTRA_HSKGRADE_DETAIL)
            if (serializableExtra is HskGradeModel) {
                model = serializableExtra
            } else {
                model = null
            }
        }
        model?.let {
            binding.tvCertName.text = it.documentName
            binding.tvChineseName.text = it.chineseName
            binding.tvNationality.text = it.nationality
            binding.tvGender.text = it.gender
            binding.tvExamNumber.text = it.admissionCardNo
            binding.tvExamSubject.text = it.examSubject
            binding.tvCertNumber.text = it.certificateNo
            binding.tvExamTime.text = it.examTime
            binding.tvReportTitle.text = it.certificateName
        }

        showScores()
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun processEvents() {
        super.processEvents()
    }

    // 沉浸式状态栏
    override fun statusBarInit() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }


    companion object {
        const val TAG = "HskGradeQueryDetailActivity"

        const val EXTRA_HSKGRADE_DETAIL = "EXTRA_HSKGRADE_DETAIL"

        /**
         * Passes the model as an extra under EXTRA_HSKGRADE_DETAIL, which initViews reads back.
         */
        fun start(activity: Activity, resultModel: HskGradeModel) {
            val intent = Intent(activity, HskGradeQueryDetailActivity::class.java)
            intent.putExtra(EXTRA_HSKGRADE_DETAIL, resultModel)
            activity.startActivity(intent)
        }
    }
}
