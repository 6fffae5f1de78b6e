/*
 * Binds a row made of a column title, a horizontal list of course cards and a list of lessons.
 * Each created view holder gets its own RcmdCourseAdapter in onViewHolderCreated. convert later
 * finds that adapter by casting the RecyclerView's adapter, so the adapter must be attached before
 * the row is bound. The lesson adapter is different: it is one instance held by the provider and
 * refilled on every convert. RcmdCourseAdapter keeps a reference to the provider so its cards can
 * use levelBackground and levelIcon.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemRcmdPortraitCourseV2Binding
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceRcmdCourseItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceRcmdLessonItem
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import image.ImageLoader
import home.entrance.provider.BaseEntranceProvider

class EntranceRcmdPortraitColumnV2Provider(
    itemClickListener: OnItemClickListener
) : BaseEntranceProvider<EntranceItem>(itemClickListener) {

    override val itemViewType: Int get() = 1010

    override val layoutId: Int get() = R.layout.home_main_entrance_item_rcmd_portrait_column_v2

    /**
     * One instance per provider, built on first use and shared by every row this provider binds;
     * each convert replaces its whole list.
     */
    private val lessonAdapter: RcmdLessonAdapter by lazy { createLessonAdapter() }

    companion object {
        /**
         * This lives in the companion, so the provider is passed in explicitly; the adapter stores
         * it and the child click handler reads it. Item clicks reach itemClickListener with the
         * course adapter itself as the source.
         */
        private fun createCourseAdapter(provider: EntranceRcmdPortraitColumnV2Provider, itemClickListener: OnItemClickListener): RcmdCourseAdapter {
            val adapter = RcmdCourseAdapter(provider)
            adapter.setOnItemClickListener(itemClickListener)
            // Child clicks are forwarded with the lesson adapter as the source adapter
            adapter.setOnItemChildClickListener { _, view, position ->
                itemClickListener.onItemClick(provider.lessonAdapter, view, position)
            }
            return adapter
        }

        private fun createLessonAdapter(): RcmdLessonAdapter {
            return RcmdLessonAdapter()
        }
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        item.rcmdColumn?.let {
            // A blank or missing column name clears the text on a recycled row.
            helper.setText(R.id.rcmdPortraitColumnName, it.columnName?.takeUnless { it.isBlank() } ?: "")
        }
        // The let runs even when rcmdColumn is null, because the safe call yields null, and that
        // null becomes an empty list that clears the cards. If the RecyclerView holds no
        // RcmdCourseAdapter, the cast yields null and nothing is updated.
        item.rcmdColumn?.courseList.let {
            (helper.getView<RecyclerView>(R.id.rcmdPortraitCourses).adapter as? RcmdCourseAdapter)
                ?.setList(it ?: emptyList())
        }
        val lessons = item.rcmdColumn?.lessons
        // Null lessons clear the shared list; otherwise null entries are dropped, so a list of a,
        // null, b shows two lessons.
        if (lessons == null) {
            lessonAdapter.setList(emptyList())
        } else {
            lessonAdapter.setList(lessons.filterNotNull())
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // A course adapter is created and attached once per created view holder, not on each bind.
        viewHolder.getView<RecyclerView>(R.id.rcmdPortraitCourses).apply {
            setHasFixedSize(true)
            adapter = createCourseAdapter(this@EntranceRcmdPortraitColumnV2Provider, clickListener)
        }
    }

    /**
     * Builds a new drawable on each call, with 8 dp corners converted to pixels. Codes 1 to 4 each
     * have their own fill; any other code, 5 and 6 included, uses the last color.
     */
    private fun levelBackground(code: Int): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dpToPxFloat(8))
            .setSolidColor(Color.parseColor(when (code) {
                1 -> "#FFE6D1"
                2 -> "#FFE1DD"
                3 -> "#D5F6E3"
                4 -> "#F7D9CE"
                else ->  "#E1F0FF"
            }))
            .build()
    }

    /**
     * Codes 1 to 6 map to their own icons, and any other code falls back to the first icon. The
     * only caller checks the range 1..6 first.
     */
    private fun levelIcon(code: Int): Int {
        return when (code) {
            1 -> R.mipmap.hsk1_icon
            2 -> R.mipmap.hsk2_icon
            3 -> R.mipmap.hsk3_icon
            4 -> R.mipmap.hsk4_icon
            5 -> R.mipmap.hsk5_icon
            6 -> R.mipmap.hsk6_icon
            else -> R.mipmap.hsk1_icon
        }
    }

    private class RcmdCourseAdapter(
        private val provider: EntranceRcmdPortraitColumnV2Provider
    ) : ViewBindingQuickAdapter<HomeMainEntranceItemRcmdPortraitCourseV2Binding, EntranceRcmdCourseItem>() {

        override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HomeMainEntranceItemRcmdPortraitCourseV2Binding =
            HomeMainEntranceItemRcmdPortraitCourseV2Binding::inflate

        @SuppressLint("SuspiciousIndentation")
        override fun convert(
            holder: ViewBindingViewHolder<HomeMainEntranceItemRcmdPortraitCourseV2Binding>,
            item: EntranceRcmdCourseItem
        ) {
            holder.binding.rcmdPortraitColumnName.setText(item.name)

            // Type 99998 shows the target level text. It also shows the matching level icon when
            // the current grade code is between 1 and 6, so grade 0 or 7 hides the icon. Every
            // other type hides the icon and shows a study description instead.
            if (item.type == 99998) {
                holder.binding.rcmdPortraitColumnDesc.setText(
                    context.resources.getString(R.string.target_level) + ": " + item.endGradeName)

                val grade = item.currStudyGradeCode
                if (grade in 1..6) {
                    holder.binding.hskLevelIv.setVisible()
                    holder.binding.hskLevelIv.setImageResource(provider.levelIcon(item.currStudyGradeCode))
                } else {
                    holder.binding.hskLevelIv.setGone()
                }
            } else {
                holder.binding.hskLevelIv.setGone()
                holder.binding.rcmdPortraitColumnDesc.setText(
                    if (item.currStudyGradeName.isNotEmpty()) {
                        item.currStudyGradeName +
                                "-Unit" + item.currStudyUnitNum +
                                "-Lesson" + item.currStudyLessonNum
                    } else {
                        item.startGradeName +
                                " - " +
                                item.endGradeName +
                                "  " +
                                getFormattedString(R.string.home_main_entrance_lesson_count, item.totalLessonCount.toString())
                    }
                )
            }

            // A negative studied count hides both progress views with INVISIBLE, which keeps their
            // space; their value and text are then left unchanged. With 4 of 12 lessons studied,
            // the label reads 4/12.
            val showProgress = item.studiedLessonCount >= 0
            holder.binding.rcmdPortraitCourseStudyProgressInd?.apply {
                visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
            }
            holder.binding.rcmdPortraitCourseStudyProgress?.apply {
                visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
            }
            if (showProgress) {
                holder.binding.rcmdPortraitCourseStudyProgressInd.setProgress(item.studyProgressPercent)
                holder.binding.rcmdPortraitCourseStudyProgress.setText(
                    item.studiedLessonCount.toString() + "/" + item.totalLessonCount.toString()
                )
            }

            // The plain cover stays hidden, and the card shows the level-colored background with
            // the cover image loaded over it. The background follows currStudyGradeCode whatever
            // the type.
            holder.binding.rcmdPortraitColumnCover?.apply { visibility = View.INVISIBLE }
            holder.binding.rcmdPortraitColumnCoverFg?.apply { visibility = View.VISIBLE }
            holder.binding.rcmdPortraitColumnCoverBg?.apply { visibility = View.VISIBLE }

            holder.binding.rcmdPortraitColumnCoverBg.background = provider.levelBackground(item.currStudyGradeCode)

            ImageLoader.with(context)
                .load(item.coverUrl)
                .into(holder.binding.rcmdPortraitColumnCoverFg)

            // When intro is blank, the divider and the caption both use GONE, so a card without an
            // intro takes no space for them.
            holder.binding.rcmdPortraitColumnDivider.visibility = if (!item.intro.isBlank()) View.VISIBLE else View.GONE
            holder.binding.rcmdPortraitColumnCap.setText(item.intro)
            holder.binding.rcmdPortraitColumnCap.visibility = if (item.intro.isBlank()) View.GONE else View.VISIBLE
        }
    }

    private class RcmdLessonAdapter: BaseQuickAdapter<EntranceRcmdLessonItem, BaseViewHolder>(0) {

        override fun convert(holder: BaseViewHolder, item: EntranceRcmdLessonItem) {

        }
    }
}
