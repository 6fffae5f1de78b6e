/*
 * Binds one weekly-study summary card: the count of words studied, plus three coloured lines for
 * not-mastered, generally-mastered and mastered words. bind() works out whether the UI language is
 * Chinese, then walks wordStatusList and sends each status to its handler. Each handler joins the
 * tag values of its list with getTagValueContent and colours the label apart from the values. Each
 * handler writes its own TextView.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyWordWrap
import com.cyvarix.taoliapp.databinding.ItemCourseWeeklyStudyWordBinding
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyMastery

import app.locale.LocaleUtils

import app.strings.StringResources

class CourseWeeklyStudyWordHolder(
    private val binding: ItemCourseWeeklyStudyWordBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    @SuppressLint("SetTextI18n", "UseKtx")
    fun bind(bean: WeeklyStudyWordWrap) {
        // A null word sum is shown as "0".
        val studySum = bean.studyWordSum ?: 0
        
        binding.wordTitleTv.text = StringResources.getString(R.string.vocabulary_mastery_status)
        binding.newWordTitleTv.text = StringResources.getString(R.string.new_vocabulary)
        
        // If no language code is reported, this falls back to "zh", so the hard-coded Chinese
        // labels are used. Any code starting with "zh" in any case, such as "zh-TW", counts as
        // Chinese.
        val language = LocaleUtils.getLanguageCode() ?: "zh"
        val isZh = language.startsWith("zh", ignoreCase = true)
        
        // Dispatches each status index to its handler in wordStatusList order. Every handler sets
        // a different view, so the order does not change what is shown.
        wordStatusList.forEach {
            when (it) {
                INDEX_MASTERED -> {
                    handleMastered(bean.masteredList, isZh)
                }
                
                INDEX_GENERAL_MASTERY -> {
                    handleGeneralMastery(bean.generalMasteryList, isZh)
                }
                
                INDEX_NOT_MASTERED -> {
                    handleNotMastered(bean.notMasteredList, isZh)
                }
            }
        }
        
        binding.newWordNumberTv.text = studySum.toString()
    }
    
    /**
     * Builds "label: values". The label gets one colour and the rest, from the colon onward, gets
     * the dark text colour. For label "未掌握" (length 3) and values "a、b", the first span covers
     * 0..3 and the second covers 3..content.length.
     */
    private fun handleNotMastered(list: List<VocabularyMastery>?, isCn: Boolean) {
        val tag = if (isCn) "未掌握" else StringResources.getString(R.string.wordbook_strange)
        val desc = getTagValueContent(list)
        val content = "${tag}: ${desc}"
        val spanText = SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFC5F5F")),
                0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF1A1A32")),
                tag.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.notMasteredTv.text = spanText
    }
    
    /**
     * Same layout as handleNotMastered, but with the general-mastery label and its own label
     * colour, written to generalMasteryTv.
     */
    private fun handleGeneralMastery(list: List<VocabularyMastery>?, isCn: Boolean) {
        val desc = getTagValueContent(list)
        val tag = if (isCn) "一般掌握" else StringResources.getString(R.string.lesson_appraise_dialog_rating_star_desc_3)
        val content = "${tag}: ${desc}"
        val spanText = SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFA34A")),
                0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF1A1A32")),
                tag.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.generalMasteryTv.text = spanText
    }
    
    /**
     * Same layout again, with the mastered label and a green label colour, written to
     * proficientTv.
     */
    private fun handleMastered(list: List<VocabularyMastery>?, isCn: Boolean) {
        val desc = getTagValueContent(list)
        val tag = if (isCn) "熟练掌握" else StringResources.getString(R.string.wordbook_know)
        val content = "${tag}: ${desc}"
        
        val spanText = SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF24C752")),
                0, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF1A1A32")),
                tag.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.proficientTv.text = spanText
    }
    
    /**
     * Joins the non-empty tagValue of each entry with "、". Entries whose tagValue is null or empty
     * are skipped.
     */
    private fun getTagValueContent(list: List<VocabularyMastery>?): String {
        val sb = StringBuilder()
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, tagMastery ->
                val tagValue = tagMastery.tagValue
                if (!tagValue.isNullOrEmpty()) {
                    // The separator goes only between non-empty entries, so skipped empty entries
                    // leave no stray "、". For ["a", "b", ""] the result is "a、b".
                    if (sb.isNotEmpty()) {
                        sb.append("、")
                    }
                    sb.append(tagValue)
                }
            }
        }
        // A null or empty list, or one whose tagValues are all null or empty, yields "—", so a
        // label is never followed by nothing.
        return sb.toString().ifEmpty {
            "—"
        }
    }
    
    /**
     * Sets the order in which bind() handles the three statuses. This instance property is set at
     * construction, before any bind() call can read it.
     */
    private val wordStatusList = listOf(
        INDEX_NOT_MASTERED, // 未掌握
        INDEX_GENERAL_MASTERY, // 一般掌握
        INDEX_MASTERED, // 熟练掌握
    )
    
    companion object {
        private const val TAG = "CourseWeeklyStudyWordHolder"
        
        // These values serve only as the when keys in bind(), to tell the three statuses apart.
        private const val INDEX_NOT_MASTERED = 0
        private const val INDEX_GENERAL_MASTERY = 1
        private const val INDEX_MASTERED = 2
        
        // Inflates the item layout without attaching it (false), because RecyclerView attaches
        // item views itself.
        fun from(parent: ViewGroup): CourseWeeklyStudyWordHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemCourseWeeklyStudyWordBinding.inflate(inflater, parent, false)
            return CourseWeeklyStudyWordHolder(binding)
        }
    }
}
