/*
 * Binds grouped lists of Unit entries into a RecyclerView through GroupRecyclerViewAdapter: each
 * group gets a header with its unit number, name and optional unlock time, and each child is drawn
 * as a special, exam, live or plain lesson row. Child binding runs a fixed sequence: title and
 * unlock label, colors from status, status icon, free tag, then a switch on type that chooses
 * which of the cl, mock_exam_cl and liveAreaFl areas is visible. Holders are recycled, so each
 * branch sets the visibility of every area it touches instead of relying on layout defaults. isBuy
 * is read only by the free-tag logic.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.GroupRecyclerViewAdapter
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.GroupViewHolder

@Deprecated("see NewUnitCourseListAdapter")
class UnitCourseListAdapter(
    var mContext: Context,
    list: List<List<Unit>>?
) : GroupRecyclerViewAdapter<Unit>(mContext, list) {

    //课程是否购买
    var isBuy = false

    //使用情景
    var usageScenarios = 0

    //天数是否已经占用
    var dayConsumed = 0

    override fun getHeaderLayoutId(viewType: Int): Int {
        return R.layout.item_header_layout
    }

    override fun getFooterLayoutId(viewType: Int): Int {
        return R.layout.item_footer_layout
    }

    override fun getChildLayoutId(groupPosition: Int): Int {
        return R.layout.item_child_layout
    }

    override fun showHeader(): Boolean {
        return true
    }

    /**
     * Footers are turned off here, so the footer layout and the empty onBindFooterViewHolder have
     * no visible effect.
     */
    override fun showFooter(): Boolean {
        return false
    }

    override fun onBindHeaderViewHolder(holder: GroupViewHolder, group: Unit?, groupPosition: Int) {
        // A unitSort of 3 and a name "Basics" give "Unit3 Basics"; a null group renders the
        // template's nulls as the text "null".
        holder.setText(R.id.tv_title, "Unit${group?.unitSort} ${group?.name}")
        // isNullOrEmpty already rules out length 0, so the second test never changes the outcome;
        // the unlock label and bottom_view are always toggled as opposites.
        if (!group?.unlockTime.isNullOrEmpty() && (group?.unlockTime?.length ?: 0) > 0) {
            holder.setVisibility(R.id.header_unlock_time_tv, View.VISIBLE)
            holder.setVisibility(R.id.bottom_view, View.GONE)
            // The unlock time string is passed as the format argument of R.string.unlock_time.
            holder.setText(
                R.id.header_unlock_time_tv, mContext.resources.getString(
                    R.string.unlock_time, group?.unlockTime
                )
            )
        } else {
            holder.setVisibility(R.id.header_unlock_time_tv, View.GONE)
            holder.setVisibility(R.id.bottom_view, View.VISIBLE)
        }
    }

    override fun onBindFooterViewHolder(holder: GroupViewHolder, group: Unit?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(
        holder: GroupViewHolder, child: Unit?, groupPosition: Int, childPosition: Int
    ) {

        mViewHolder = holder
        holder.setText(R.id.title_tv, child?.name)

        // This must run before the type switch, because the live handler later hides
        // unlock_time_tv and overwrites Lesson_tv and title_tv with live-record text.
        handleUnlock(holder, child)
        // Status 2 highlights the title, lesson label and unlock time together; any other status,
        // including a null child, uses the default colors.
        val titleColorId = if (child?.status == 2) R.color.color_FFB433 else R.color.color_1A1A32
        var unlockTimeColorId = if (child?.status == 2) R.color.color_FFB433 else R.color.color_91A0B6

        holder.setTextColor(R.id.Lesson_tv, ContextCompat.getColor(mContext, titleColorId))
        holder.setTextColor(R.id.title_tv, ContextCompat.getColor(mContext, titleColorId))

        holder.setTextColor(R.id.unlock_time_tv, ContextCompat.getColor(mContext, unlockTimeColorId))

        // Status values outside 0–3 leave the icon's visibility and image as the previous binding
        // of this holder left them.
        handleStudyStatus(holder, child)

        // The free tag is set for every type here; live rows hide it again in handleTypeLive.
        handleFreebies(holder, child)
        when (child?.type) {
            Unit.TYPE_SPECIAL -> {
                holder.setVisibility(R.id.cl, View.VISIBLE)
                holder.setVisibility(R.id.mock_exam_cl, View.GONE)
                // The type matched a non-null constant, so child is non-null here; bottomView
                // appears only under the last element of a special group.
                holder.setVisibility(R.id.bottomView, if (child!!.isLastElement) View.VISIBLE else View.GONE)
                holder.setVisibility(R.id.liveAreaFl, View.GONE)
            }

            Unit.TYPE_EXAM -> {
                handleTypeExam(holder, child!!)
            }

            Unit.TYPE_LIVE -> {
                handleTypeLive(holder, child!!)
            }

            else -> {
                holder.setVisibility(R.id.cl, View.VISIBLE)
                holder.setVisibility(R.id.mock_exam_cl, View.GONE)
                holder.setVisibility(R.id.bottomView, View.GONE)
                holder.setVisibility(R.id.liveAreaFl, View.GONE)
            }

        }
    }

    private var mViewHolder: GroupViewHolder? = null

    /**
     * 处理学习状态
     */
    private fun handleStudyStatus(holder: GroupViewHolder, child: Unit?) {
        // Status 0 shows a lock icon, 1 hides the icon, 2 shows the learning icon and 3 shows the
        // finished icon.
        when (child?.status) {
            0 -> {
                holder.setVisibility(R.id.stuty_status_iv, View.VISIBLE)
                holder.setImageRes(R.id.stuty_status_iv, R.mipmap.course_lock_icon)
            }

            1 -> {
                //未学习
                holder.setVisibility(R.id.stuty_status_iv, View.GONE)
            }

            2 -> {
                //学习中
                holder.setVisibility(R.id.stuty_status_iv, View.VISIBLE)
                holder.setImageRes(R.id.stuty_status_iv, R.mipmap.course_learning)

            }

            3 -> {
                //学习结束
                holder.setVisibility(R.id.stuty_status_iv, View.VISIBLE)
                holder.setImageRes(R.id.stuty_status_iv, R.mipmap.course_finish)

            }
        }
    }

    /**
     * 处理是否显示免费
     */
    private fun handleFreebies(holder: GroupViewHolder, child: Unit?) {
        // The tag shows only when the course is not bought, isFree is 1 and type is not 1; e.g.
        // isBuy false, isFree 1, type 2 shows it, while type 1 or a null child hides it.
        if (isBuy || (child?.isFree != 1 || child?.type == 1)) {
            holder.setVisibility(R.id.freebiesTv, View.GONE)
            holder.setVisibility(R.id.freebiesSpace, View.GONE)
        } else {
            holder.setVisibility(R.id.freebiesTv, View.VISIBLE)
            holder.setVisibility(R.id.freebiesSpace, View.VISIBLE)
        }
    }


    private fun handleUnlock(holder: GroupViewHolder, child: Unit?) {
        // Non-special rows get "Lesson <typeSort>" plus an optional unlock label; special rows get
        // "Unit <unitSort>" with the unlock label hidden.
        if (child?.type != Unit.TYPE_SPECIAL) {
            //lesson
            holder.setText(R.id.Lesson_tv, "Lesson ${child?.typeSort}")
            if (child?.unlockTime.isNullOrEmpty() || (child?.unlockTime?.length ?: 0) <= 0) {
                holder.setVisibility(R.id.unlock_time_tv, View.GONE)
            } else {
                holder.setVisibility(R.id.unlock_time_tv, View.VISIBLE)
                holder.setText(
                    R.id.unlock_time_tv, mContext.resources.getString(
                        R.string.unlock_time, child?.unlockTime
                    )
                )
            }
        } else {
            //unit
            holder.setVisibility(R.id.unlock_time_tv, View.GONE)
            // Reaching this branch means type equalled TYPE_SPECIAL, so child is smart-cast to
            // non-null.
            holder.setText(R.id.Lesson_tv, "Unit ${child.unitSort}")
        }
    }

    /**
     * Every shared area is reset before the record is read, so a recycled holder shows no stale
     * free tag, status icon or exam panel.
     */
    private fun handleTypeLive(holder: GroupViewHolder, child: Unit) {
        holder.setVisibility(R.id.unlock_time_tv, View.GONE)
        holder.setVisibility(R.id.freebiesTv, View.GONE)
        holder.setVisibility(R.id.freebiesSpace, View.GONE)
        holder.setVisibility(R.id.mock_exam_cl, View.GONE)
        holder.setVisibility(R.id.stuty_status_iv, View.GONE)
        holder.setVisibility(R.id.cl, View.VISIBLE)
        holder.setVisibility(R.id.bottomView, View.VISIBLE)
        holder.setVisibility(R.id.liveAreaFl, View.VISIBLE)

        // Without a live record the row keeps the lesson label and name set earlier, and
        // liveAreaCl and the tag keep their previous state.
        val liveRecord = child.liveRecord ?: return
        holder.setText(R.id.Lesson_tv, liveRecord.moduleName ?: "")
        holder.setText(R.id.title_tv, liveRecord.title ?: "")

        // An explicit liveState takes precedence; liveRecordState is used only when it is null.
        val liveState = liveRecord.liveState ?: liveRecord.liveRecordState
        when (liveState) {
            // While live, the panel replaces the tag, and the tag's text and background are
            // cleared so a recycled holder carries no old label.
            LiveRecordState.LIVE -> {
                //直播中
                holder.setVisibility(R.id.liveAreaCl, View.VISIBLE)
                holder.setVisibility(R.id.liveAreaTagTv, View.GONE)
                holder.setText(R.id.liveAreaTagTv, "")
                holder.findView<TextView>(R.id.liveAreaTagTv).background = null
            }

            // Not-started, playback and finished rows show a text tag instead of the live panel;
            // playback uses a different background drawable from the other two.
            LiveRecordState.NOT_START -> {
                holder.setVisibility(R.id.liveAreaCl, View.GONE)
                holder.setVisibility(R.id.liveAreaTagTv, View.VISIBLE)
                holder.setText(R.id.liveAreaTagTv, R.string.course_live_stream_not_start.getStringResource())
                holder.findView<TextView>(R.id.liveAreaTagTv).background = ContextCompat.getDrawable(mContext, R.drawable.shape_radius_4dp_f2f2f8)
            }

            LiveRecordState.PLAYBACK -> {
                holder.setVisibility(R.id.liveAreaCl, View.GONE)
                holder.setVisibility(R.id.liveAreaTagTv, View.VISIBLE)
                holder.setText(R.id.liveAreaTagTv, R.string.course_live_stream_replay.getStringResource())
                holder.findView<TextView>(R.id.liveAreaTagTv).background = ContextCompat.getDrawable(mContext, R.drawable.shape_radius_4dp_e3e3e5)
            }

            LiveRecordState.FINISHED -> {
                holder.setVisibility(R.id.liveAreaCl, View.GONE)
                holder.setVisibility(R.id.liveAreaTagTv, View.VISIBLE)
                holder.setText(R.id.liveAreaTagTv, R.string.course_live_stream_finish.getStringResource())
                holder.findView<TextView>(R.id.liveAreaTagTv).background = ContextCompat.getDrawable(mContext, R.drawable.shape_radius_4dp_f2f2f8)
            }

            else -> {
                // A null or unlisted state hides both the live panel and the tag.
                holder.setVisibility(R.id.liveAreaCl, View.GONE)
                holder.setVisibility(R.id.liveAreaTagTv, View.GONE)
                holder.setText(R.id.liveAreaTagTv, "")
                holder.findView<TextView>(R.id.liveAreaTagTv).background = null
            }
        }
    }

    private fun handleTypeExam(holder: GroupViewHolder, child: Unit) {
        // Exam rows replace the standard area with the mock-exam panel and always show the bottom
        // divider.
        holder.setVisibleOrGone(R.id.cl, false)
        holder.setVisibleOrGone(R.id.mock_exam_cl, true)
        holder.setVisibleOrGone(R.id.bottomView, true)
        holder.setVisibleOrGone(R.id.liveAreaFl, false)
        holder.setText(R.id.mock_exam_tv, child.name)

        // A non-empty unlock time shows the label only for status 0; an empty one always hides it.
        if (child.unlockTime?.isNotEmpty() == true && (child.unlockTime?.length ?: 0) > 0) {
            handleTypeExamUnlockTime(holder, child)
        } else {
            holder.setVisibility(R.id.mock_unlock_times_tv, View.GONE)
        }
        handleExamMockUnlock(holder, child)
    }

    private fun handleTypeExamUnlockTime(holder: GroupViewHolder, child: Unit) {
        val status = child.status
        // Statuses other than 0–3 leave the label's visibility unchanged.
        when (status) {
            0 -> {
                holder.setVisibility(R.id.mock_unlock_times_tv, View.VISIBLE)
                holder.setText(
                    R.id.mock_unlock_times_tv,
                    mContext.resources.getString(R.string.unlock_time, child.unlockTime)
                )
            }

            1, 2, 3 -> {
                holder.setVisibility(R.id.mock_unlock_times_tv, View.GONE)
            }
        }
    }

    private fun handleExamMockUnlock(holder: GroupViewHolder, child: Unit) {
        val status = child.status
        // Statuses 0 and 3 show the text and hide the lock image; 1 and 2 show the lock image and
        // set text that stays hidden; other values set text only, leaving visibility as it was.
        when (status) {
            0 -> {
                holder.setVisibleOrGone(R.id.mock_unlock_tv, true)
                holder.setVisibleOrGone(R.id.mock_locked_iv, false)
                holder.setText(R.id.mock_unlock_tv, mContext.resources.getString(R.string.has_not_unlock))
            }

            1 -> {
                holder.setVisibleOrGone(R.id.mock_unlock_tv, false)
                holder.setVisibleOrGone(R.id.mock_locked_iv, true)
                holder.setText(R.id.mock_unlock_tv, mContext.resources.getString(R.string.has_not_study))
            }

            2 -> {
                holder.setVisibleOrGone(R.id.mock_unlock_tv, false)
                holder.setVisibleOrGone(R.id.mock_locked_iv, true)
                holder.setText(R.id.mock_unlock_tv, mContext.resources.getString(R.string.has_studying))
            }

            3 -> {
                holder.setVisibleOrGone(R.id.mock_unlock_tv, true)
                holder.setVisibleOrGone(R.id.mock_locked_iv, false)
                holder.setText(R.id.mock_unlock_tv, mContext.resources.getString(R.string.has_finished))
            }

            else -> {
                holder.setText(R.id.mock_unlock_tv, mContext.resources.getString(R.string.has_not_unlock))
            }
        }
    }
}
