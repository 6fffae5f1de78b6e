/*
 * Fills the weekly summary header: avatar, display name, study days, this week's total minutes
 * with the number highlighted, and the daily average. Each nullable field in the bean falls back
 * to a default before it is shown, so a sparse bean still renders without blanks.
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
import com.cyvarix.taoliapp.course.thailandspecial.bean.WeeklyStudyInfoWrap
import com.cyvarix.taoliapp.databinding.ItemCourseWeeklyStudyInfoBinding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.ux.ImageDefaults

import app.common2.UserManager

import app.strings.StringResources

import image.ImageLoader

class CourseWeeklyStudyInfoHolder(
    private val binding: ItemCourseWeeklyStudyInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bean: WeeklyStudyInfoWrap) {
        // The avatar source falls through three levels: the bean's URL if not null or empty, else
        // the signed-in user's URL, else the bundled default avatar resource.
        val avatarUrl = UserManager.currentUser()?.avatarUrl ?: ""
        val url = bean.avatarUrl.takeIf { !it.isNullOrEmpty() } ?: avatarUrl
        val builder = ImageLoader.with(binding.avatarIv)
        if (url.isNotBlank()) {
            builder.url(url)
        } else {
            builder.resource(ImageDefaults.defaultAvatar())
        }
        // A large 99dp corner radius rounds the avatar image; the default avatar also serves as
        // placeholder and error image.
        builder.radius(DensityUtil.dip2px(99))
            .placeholder(ImageDefaults.defaultAvatar())
            .error(ImageDefaults.defaultAvatar())
            .into(binding.avatarIv)

        val username = bean.username ?: ""
        val nickname = bean.nickname ?: ""
        // Username wins; nickname is shown only when the username is null or empty.
        val name = if (username.isEmpty()) nickname else username
        binding.usernameTv.text = name

        val studyDays = bean.studyDays ?: 0
        binding.studyDaysTitleTv.text = StringResources.get(R.string.wordbook_study_days)
        binding.studyDaysTv.text = studyDays.toString()
        binding.studyDaysDescTv.text = " day"

        val studySumTimes = bean.studySumTimes ?: 0.0
        // A missing or non-positive total shows "0"; otherwise the Double's own toString is used,
        // so 30.0 shows "30.0" and 12.5 shows "12.5".
        val studySumTimesText = if (studySumTimes <= 0.0) "0" else studySumTimes.toString()
        val weekMinutes = StringResources.format(R.string.minutes_to_study_this_week, studySumTimesText)
        val spannableStringBuilder = SpannableString(weekMinutes).apply {
            // The span colors the first place where the number text appears in the localized
            // sentence; if the sentence does not contain it, indexOf gives -1 and the text stays
            // uncolored.
            val start = weekMinutes.indexOf(studySumTimesText)
            val end = start + studySumTimesText.length
            if (start != -1) {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFA34A")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.totalTimeTv.text = spannableStringBuilder

        val studyAvgTimes = bean.studyAvgTimes ?: 0.0
        binding.averageTimeTitleTv.text = StringResources.get(R.string.average_daily_study)
        // Same rule as the weekly total: a missing or zero value shows "0", and other values print
        // via Double.toString.
        binding.averageTimeTv.text = if (studyAvgTimes <= 0.0) "0" else studyAvgTimes.toString()
        binding.averageTimeDescTv.text = " min"
    }

    companion object {
        private const val TAG = "CourseWeeklyStudyInfoHolder"

        fun from(parent: ViewGroup): CourseWeeklyStudyInfoHolder {
            val binding = ItemCourseWeeklyStudyInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CourseWeeklyStudyInfoHolder(binding)
        }
    }
}
