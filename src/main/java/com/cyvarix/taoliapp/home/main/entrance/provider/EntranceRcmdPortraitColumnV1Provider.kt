/*
 * Renders one home entrance row: a recommended column's name, a grade label for the current user,
 * and a nested list of portrait course cards. When a row holder is created, `onViewHolderCreated`
 * attaches a new course adapter to its nested `RecyclerView`. `convert` then finds that adapter
 * through the view and hands it the column's course list. Each card shows study progress and, when
 * a resume lesson exists, its cover, text and up to three learner avatars. Card clicks go straight
 * to the shared listener. Start-button clicks are rerouted through `lessonAdapter` so the listener
 * receives `EntranceRcmdLessonItem` data.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.HomeMainEntranceItemRcmdPortraitCourseV1Binding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setInvisibleOrVisible
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceRcmdCourseItem
import com.cyvarix.taoliapp.home.main.entrance.EntranceRcmdLessonItem
import image.ImageLoader
import app.mapper.GradeUtils
import com.cyvarix.taoliapp.feat.domain.entity.getIxrotorGradeCodeCompat
import app.prefs.UserCenter
import home.entrance.provider.BaseEntranceProvider

/**
 * `itemClickListener` is passed to the base class, and its `clickListener` receives both
 * course-card clicks and lesson start-button clicks.
 */
class EntranceRcmdPortraitColumnV1Provider(itemClickListener: OnItemClickListener) : BaseEntranceProvider<EntranceItem>(
    itemClickListener
) {
    /**
     * Each read builds a new course adapter, so every holder this provider creates shows its own
     * column's courses.
     */
    private val courseAdapter get() = run {
        object : ViewBindingQuickAdapter<HomeMainEntranceItemRcmdPortraitCourseV1Binding, EntranceRcmdCourseItem>() {
            init {
                // Registering both start views is what makes the `setOnItemChildClickListener`
                // below fire; a tap on any other child falls through to the ordinary item click.
                addChildClickViewIds(R.id.rcmdPortraitCourseLessonStart, R.id.rcmdPortraitCourseLessonStartBound)
            }

            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> HomeMainEntranceItemRcmdPortraitCourseV1Binding {
                // `ViewBindingQuickAdapter` calls this to inflate each course card, so the
                // holder's `binding` is always this layout's binding type.
                return HomeMainEntranceItemRcmdPortraitCourseV1Binding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<HomeMainEntranceItemRcmdPortraitCourseV1Binding>, item: EntranceRcmdCourseItem
            ) {
                with(holder.binding) {
                    rcmdPortraitCourseName.text = item.name
                    rcmdPortraitCourseIntro.text = item.intro

                    // ======================
                    // 学习进度
                    // ======================
                    val totalLessonCount = item.totalLessonCount
                    // A total of zero or less means there is no meaningful "studied/total" text,
                    // so the progress view is hidden and its text is left untouched.
                    val haveTotal = totalLessonCount > 0

                    setInvisibleOrVisible(!haveTotal, rcmdPortraitCourseStudyProgress)
                    if (haveTotal) {
                        // With 3 studied of 10 the text is "3/10". The span runs from 0 to
                        // `indexOf("/")`, which is 1, so only "3" is highlighted. With 12 of 20,
                        // indices 0 to 2 colour "12".
                        var sequence: CharSequence = "${item.studiedLessonCount}/${item.totalLessonCount}"
                        rcmdPortraitCourseStudyProgress.text = sequence.let {
                            if (item.studiedLessonCount > 0) {
                                SpannableStringBuilder(it).also { builder ->
                                    builder.setSpan(
                                        ForegroundColorSpan(UxResources.textColorHighlight),
                                        0,
                                        it.indexOf("/"),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            } else {
                                // A studied count of 0 keeps the plain string, so "0/10" gets no
                                // highlight.
                                it
                            }
                        }
                    }
                    // ======================
                    // 待续的课程
                    // ======================
                    val haveLesson = item.lesson != null
                    // When `lesson` is null only the group is hidden. The child views keep
                    // whatever a recycled holder last showed, so hiding the group is what keeps
                    // stale lesson data off screen.
                    rcmdPortraitCourseLessonGroup.isVisible = haveLesson
                    item.lesson?.let { lesson ->
                        // 类型为 163 的课程使用带背景的封面样式
                        val isVideo = lesson.courseType == 163
                        // `isVideo` decides which image view receives the cover:
                        // `rcmdPortraitLessonCoverFg` for type 163, `rcmdPortraitLessonCover`
                        // otherwise.
                        setInvisibleOrVisible(isVideo, rcmdPortraitLessonCover)
                        setInvisibleOrVisible(!isVideo, rcmdPortraitLessonCoverFg)
                        setInvisibleOrVisible(!isVideo, rcmdPortraitLessonCoverBg)
                        // 学段
                        if (isVideo) {
                            // A new background drawable is built on every bind of a type-163
                            // lesson, so a recycled card never keeps another grade's colours.
                            rcmdPortraitLessonCoverBg.background = buildTagBackground(lesson.gradeCode)
                        }
                        // 封面
                        ImageLoader.with(context)
                            .load(lesson.coverUrl)
                            .into(if (isVideo) rcmdPortraitLessonCoverFg else rcmdPortraitLessonCover)
                        rcmdPortraitLessonName.text = lesson.lessonName
                        rcmdPortraitLessonDesc.text = lesson.desc
                        // `toString()` matters here. Passing the `Int` directly would call
                        // `TextView.setText(int)`, which treats the number as a string resource
                        // id.
                        rcmdPortraitLessonStudyingCount.text = lesson.studyingCount.toString()
                        // Every one of the three avatar slots is loaded on each bind. If
                        // `studyingAvatarUrls` has fewer than three entries, `getOrNull` plus
                        // `orEmpty` passes an empty URL for the missing slots instead of skipping
                        // the call. Those slots use the `ip_yoyo_ic_avatar` placeholder.
                        ImageLoader.with(context)
                            .load(lesson.studyingAvatarUrls.getOrNull(0).orEmpty())
                            .placeholder(R.drawable.ip_yoyo_ic_avatar)
                            .into(rcmdPortraitCourseStudyingAvatar1)
                        ImageLoader.with(context)
                            .load(lesson.studyingAvatarUrls.getOrNull(1).orEmpty())
                            .placeholder(R.drawable.ip_yoyo_ic_avatar)
                            .into(rcmdPortraitCourseStudyingAvatar2)
                        ImageLoader.with(context)
                            .load(lesson.studyingAvatarUrls.getOrNull(2).orEmpty())
                            .placeholder(R.drawable.ip_yoyo_ic_avatar)
                            .into(rcmdPortraitCourseStudyingAvatar3)
                    }
                }
            }
        }.apply {
            setOnItemClickListener(clickListener)
            // Child clicks on the start buttons are forwarded with lessonAdapter as the adapter
            // argument, not courseAdapter, so the shared listener cannot tell a course-row child
            // click by adapter identity; position still indexes into courseAdapter's list.
            // lessonAdapter is given this row's lessons (null entries dropped) at each click.
            setOnItemChildClickListener { _, view, position ->
                lessonAdapter.setList(data.mapNotNull { it.lesson })
                clickListener.onItemClick(lessonAdapter, view, position)
            }
        }
    }

    /**
     * Created once per provider, with layout 0 and an empty `convert`. It is never attached to a
     * view and only carries the lesson list handed to the click listener. Every row's child clicks
     * overwrite its list.
     */
    private val lessonAdapter by lazy {
        object : BaseQuickAdapter<EntranceRcmdLessonItem, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: EntranceRcmdLessonItem) {
            }
        }
    }

    /**
     * Layout for the whole row. It must contain `rcmdPortraitColumnName`, `rcmdPortraitColumnInd`
     * and the `rcmdPortraitCourses` `RecyclerView` used below.
     */
    override val layoutId: Int
        get() = R.layout.home_main_entrance_item_rcmd_portrait_column_v1

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // The course list's size does not depend on its contents, so `setHasFixedSize` lets layout
        // skip re-measuring the nested list when its data changes.
        viewHolder.getView<RecyclerView>(R.id.rcmdPortraitCourses).run {
            setHasFixedSize(true)
            // The adapter is attached only here, once per holder. `convert` relies on reading it
            // back from `RecyclerView.adapter` rather than keeping its own reference.
            adapter = courseAdapter
        }
    }

    /**
     * The adapter lookup uses a safe cast, so if the nested list has no adapter of that type the
     * course list is not updated. A null `rcmdColumn` or `courseList` sets an empty list, which
     * clears cards left from a recycled row.
     */
    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        // A null or blank column name clears the previous text on the view.
        helper.setText(R.id.rcmdPortraitColumnName, item.rcmdColumn?.columnName?.takeIf { !it.isBlank() } ?: "")
        // A grade code above 0 shows that grade's name from `GradeUtils`. A code of 0 or a
        // negative code shows the generic `home_main_entrance_course_rcmd_menu` string instead.
        val userInfo = UserCenter.currentUser.getIxrotorGradeCodeCompat()
        helper.setText(
            R.id.rcmdPortraitColumnInd,
            if (userInfo > 0) GradeUtils.getGradeName(userInfo) else getFormattedString(R.string.home_main_entrance_course_rcmd_menu)
        )

        (helper.getView<RecyclerView>(R.id.rcmdPortraitCourses).adapter
            as? ViewBindingQuickAdapter<*, EntranceRcmdCourseItem>)?.setList(item.rcmdColumn?.courseList ?: emptyList())
    }

    /**
     * 按学段生成视频课封面的背景：8dp 圆角，按学段取填充色与描边色
     */
    private fun buildTagBackground(gradeCode: Int): Drawable {
        // Grade codes 1 to 4 each get their own fill and stroke pair. Any other value, including
        // 0, falls to the shared `else` pair; for example, code 3 gives fill #D5F6E3 with stroke
        // #5DBF8F. The 8dp radius and 1.5dp stroke are converted to pixels at build time.
        return DrawableCreator.Builder()
            .setCornersRadius(dpToPxFloat(8))
            .setSolidColor(
                Color.parseColor(
                    when (gradeCode) {
                        1 -> "#FFE6D1"
                        2 -> "#FFE1DD"
                        3 -> "#D5F6E3"
                        4 -> "#F7D9CE"
                        else -> "#E1F0FF"
                    }
                )
            )
            .setStrokeColor(
                Color.parseColor(
                    when (gradeCode) {
                        1 -> "#FFAA63"
                        2 -> "#FF9587"
                        3 -> "#5DBF8F"
                        4 -> "#E3986F"
                        else -> "#8CC6FF"
                    }
                )
            )
            .setStrokeWidth(dpToPxFloat(1.5f))
            .build()
    }

    /**
     * The multi-type adapter matches items to this provider by this value, so it must differ from
     * every other provider's type registered in the same adapter.
     */
    override val itemViewType: Int
        get() = 341
}
