/*
 * Binds a two-level expandable list of a unit's course parts. Each group shows a header row with a
 * type icon, a lock or expand arrow and a timeline dot with connecting lines, and each child row
 * shows study status, a count label and an optional report link. Groups come in through the
 * constructor's mGroups, and the setters supply the LessonInfoParam, the Unit and the module list.
 * updateModuleList must have stored at least one module before any child row binds, because child
 * binding indexes moduleList. A child click is routed by the type of the group's first part (the
 * group mode) and the child's own type to a word, writing, video or countdown screen, carrying a
 * JSON LessonInfoParam built by generaPractiseBookParamJson or turnToStart.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.net.AppCoroutineScope
import app.route.AppRoutes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.lihang.ShadowLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.Module
import com.cyvarix.taoliapp.course.thailandspecial.bean.Part
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.ExpandableGroupRecyclerViewAdapter
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.GroupViewHolder
import com.ixrotor.library.mvvm.ktx.setInvisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * mGroups holds one inner list of parts per group, in display order. isPreview is passed unchanged
 * to every route this adapter opens.
 */
class UnitCourseDetailAdapter(
    private val mContext: Context,
    var mGroups: List<List<Part>>,
    val recyclerView: RecyclerView,
    val isPreview: Boolean
) : ExpandableGroupRecyclerViewAdapter<Part?>(mContext, mGroups) {
    /**
     * Supplies courseId, lessonId and unitId to both parameter builders and to the writing and
     * video routes; while it is null those fields are sent as null.
     */
    var lessonInfoParam: LessonInfoParam? = null
    /**
     * Only its sort is read, and it becomes lessonSort in the serialized practice parameters.
     */
    var unit: Unit? = null;
    /**
     * Always true, so every expand and collapse started from a header click is animated.
     */
    private val withAnim = true
    /**
     * Called with the clicked part, its group and its child index before navigation, and only when
     * the part is not locked (status 0).
     */
    var itemCallback: ((Part?, Int, Int) -> kotlin.Unit)? = null
    /**
     * Called with an empty string on every unlocked child click, right after itemCallback.
     */
    var backCallback: ((String?) -> kotlin.Unit)? = null
    /**
     * Indexed per group in onBindChildViewHolder, with the index clamped to the last module.
     */
    private var moduleList = ArrayList<Module>()
    /**
     * Together with the two fields below, records the selection passed to setCurrentPartItem.
     */
    private var currentPart: Part? = null
    private var currentGroupPosition: Int = 0
    private var currentChildPosition = 1

    /**
     * Stores the selection and then rebinds every row through notifyDataSetChanged.
     */
    fun setCurrentPartItem(part: Part?, groupPosition: Int, childPosition: Int) {
        this.currentPart = part
        this.currentGroupPosition = groupPosition
        this.currentChildPosition = childPosition
        notifyDataSetChanged()
    }


    fun setWordParams(param: LessonInfoParam?) {
        this.lessonInfoParam = param
    }

    fun setUnitParams(param: Unit?) {
        this.unit = param
    }

    /**
     * A null or empty list is ignored, so the previous modules stay in place instead of being
     * cleared.
     */
    fun updateModuleList(list: List<Module>?) {
        if (!list.isNullOrEmpty()) {
            moduleList.clear()
            moduleList.addAll(list)
        }
    }

    /**
     * Counts rows before the target: a header row per earlier group (showHeader is true), then its
     * children from countGroupChildren, with no footer rows. Example: group 0 has 3 children,
     * target (1, 2): 1 + 3 = 4, then +1 for group 1's header = 5, then +2 = 7.
     */
    fun getFlatPosition(groupPosition: Int, childPosition: Int): Int {
        var position = 0
        for (i in 0 until groupPosition) {
            if (showHeader()) position++
            position += countGroupChildren(i)
            if (showFooter()) position++
        }
        if (showHeader()) position++
        position += childPosition
        return position
    }

    /**
     * viewType is ignored, and every header uses the same layout; the child and footer methods
     * below work the same way.
     */
    override fun getHeaderLayoutId(viewType: Int): Int {
        return R.layout.detail_item_header_layout
    }

    override fun getChildLayoutId(viewType: Int): Int {
        return R.layout.detail_item_child_layout
    }

    override fun getFooterLayoutId(viewType: Int): Int {
        return R.layout.item_footer_layout
    }

    /**
     * data is the part shown in the group's header row. Every view is reset on each bind because
     * recycled holders keep the previous group's images and visibility.
     */
    override fun onBindHeaderViewHolder(holder: GroupViewHolder, data: Part?, groupPosition: Int) {
        val type = data?.type
        holder.setVisibleOrGone(R.id.expand_iv, true)
        // Types outside 0 to 3, or a null part, leave icon_iv showing whatever the recycled view
        // held before.
        when (type) {
            0 //单词
            -> holder.setImageRes(R.id.icon_iv, R.mipmap.vocabulary_attack_icon)
            1 // 课文
            -> holder.setImageRes(R.id.icon_iv, R.mipmap.course_learning_icon)
            2 //习字
            -> holder.setImageRes(R.id.icon_iv, R.mipmap.text_learning_icon)

            3 //课后题
            -> {
                holder.setImageRes(R.id.icon_iv, R.mipmap.specific_exercises_icon)
            }
        }
        if (data?.status == 0) {
            holder.setImageRes(R.id.expand_iv, R.mipmap.course_lock_icon)
        }

        holder.setText(R.id.name_tv, data?.name)
        holder.setImageRes(
            R.id.expand_iv,
            if (isExpand(groupPosition)) R.mipmap.up_icon else R.mipmap.down_icon
        );
        // Runs after the arrow is chosen, so a locked group (status 0) ends up showing the lock
        // instead of the up or down arrow.
        if (data?.status == 0) {
            holder.setImageRes(R.id.expand_iv, R.mipmap.course_lock_icon)
        }

        // An expanded header rounds only its top corners and hides its bottom shadow, so it joins
        // the child card below; a collapsed header is a fully rounded card.
        val headerShadowLayout = holder.findView<ShadowLayout>(R.id.header_shadow_layout);
        // ux_margin_mid_12 is used as the corner radius, truncated to whole pixels.
        val defaultMagin = holder.itemView.resources
            .getDimension(com.cyvarix.taoliapp.fx.ux.R.dimen.ux_margin_mid_12).toInt()
        if (isExpand(groupPosition)) {
            headerShadowLayout.setShadowHiddenBottom(true)
            headerShadowLayout.setSpecialCorner(defaultMagin, defaultMagin, 0, 0)
        } else {
            headerShadowLayout.setShadowHiddenBottom(false)
            headerShadowLayout.setSpecialCorner(defaultMagin, defaultMagin, defaultMagin, defaultMagin)
        }
        // Locked groups get the unstarted dot and gray dashed lines; any other status gets the
        // started dot and yellow lines.
        if (data?.status == 0) {
            holder.setImageRes(R.id.header_dot_iv, R.mipmap.course_unstart)

            holder.setImageDrawable(
                R.id.header_up_line_iv,
                mContext.getDrawable(R.drawable.vertical_gray_imaginary_line)
            )
            holder.setImageDrawable(
                R.id.header_down_line_iv,
                mContext.getDrawable(R.drawable.vertical_gray_imaginary_line)
            )
        } else {
            holder.setImageRes(R.id.header_dot_iv, R.mipmap.course_start)
            holder.setImageDrawable(
                R.id.header_up_line_iv,
                mContext.getDrawable(R.drawable.vertical_yellow_imaginary_line)
            )
            holder.setImageDrawable(
                R.id.header_down_line_iv,
                mContext.getDrawable(R.drawable.vertical_yellow_imaginary_line)
            )
        }

        // The first group has nothing above it, so its upper timeline segment is hidden.
        if (groupPosition == 0) {
            holder.setVisibleOrGone(R.id.header_up_line_iv, false)
        } else {
            holder.setVisibleOrGone(R.id.header_up_line_iv, true)
        }
        // The lower segment is hidden only for the last group while it is collapsed. An expanded
        // group keeps it, to connect to its children.
        if (!isExpand(groupPosition)) {
            if (groupPosition == mGroups.size - 1) {
                holder.setVisibleOrGone(R.id.header_down_line_iv, false)
            } else {
                holder.setVisibleOrGone(R.id.header_down_line_iv, true)
            }
        } else {
            holder.setVisibleOrGone(R.id.header_down_line_iv, true)
        }

        // A locked header only shows a toast. Otherwise the group toggles, and the shadow, corners
        // and arrow are updated on the bound views directly. The arrow reads isExpand after the
        // toggle, so it shows the new state.
        holder.setDebouncedClick(R.id.header_shadow_layout) {
            if (data?.status == 0) {
                ToastUtils.showLong(mContext.resources.getString(R.string.please_study_with_order))
            } else {
                if (isExpand(groupPosition)) {
                    collapseGroup(groupPosition, withAnim)
                    headerShadowLayout.setShadowHiddenBottom(false)
                    headerShadowLayout.setSpecialCorner(defaultMagin, defaultMagin, defaultMagin, defaultMagin)

                } else {
                    expandGroup(groupPosition, withAnim)
                    headerShadowLayout.setShadowHiddenBottom(true)
                    headerShadowLayout.setSpecialCorner(defaultMagin, defaultMagin, 0, 0)
                }
                holder.setImageRes(
                    R.id.expand_iv,
                    if (isExpand(groupPosition)) R.mipmap.up_icon else R.mipmap.down_icon
                )
                // Only the last group's lower line depends on the expand state; every other group
                // always shows it, as set during binding.
                if (groupPosition == mGroups.size - 1) {
                    holder.setVisibleOrGone(R.id.header_down_line_iv, isExpand(groupPosition))
                }
            }
        }

    }

    /**
     * data is the child part; groupPosition and childPosition are captured by the click listeners
     * set below.
     */
    override fun onBindChildViewHolder(
        holder: GroupViewHolder,
        data: Part?,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Picks the module for this group, clamped to the last one. With 2 modules, group 0 uses
        // index 0 and group 4 uses index min(1, 4) = 1. An empty moduleList gives index -1.
        val module = moduleList[(moduleList.size - 1).coerceAtMost(groupPosition)]
        // The first part of the group decides the group mode, which selects the count labels and
        // the click routes below.
        val litePart = mGroups.get(groupPosition).getOrNull(0)
        holder.setText(R.id.name_tv, data?.name)
        // Status 0 shows the lock, 1 hides the icon, 2 shows learning and 3 shows finished. Any
        // other value leaves the recycled icon as it was.
        when (data?.status) {
            0 -> {
                holder.setImageRes(R.id.study_status_iv, R.mipmap.course_lock_icon)
                holder.setVisibility(R.id.study_status_iv, View.VISIBLE)
            }
            1 -> {
                holder.setVisibility(R.id.study_status_iv, View.GONE)
            }
            2 -> {
                holder.setImageRes(R.id.study_status_iv, R.mipmap.course_learning)
                holder.setVisibility(R.id.study_status_iv, View.VISIBLE)
            }
            3 -> {
                holder.setImageRes(R.id.study_status_iv, R.mipmap.course_finish)
                holder.setVisibility(R.id.study_status_iv, View.VISIBLE)
            }
        }

        // the rest of the binding depends on the first part of the group
        if (litePart == null) return
        val litePartMode = litePart.type

        // In mode 0, type 0 counts words; in modes 1 and 2, type 0 counts minutes; types 1 and 2
        // count questions with different icons. Mode and type pairs not listed keep the recycled
        // label.
        when (litePartMode) {
            0 -> {
                when (data?.type) {
                    0 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(R.string.words_num, data?.sum)
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.mipmap.course_word_icon
                        )
                    }
                    1 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(R.string.question_num, data?.sum)
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.mipmap.course_subject_icon
                        )
                    }
                    2 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(R.string.question_num, data?.sum)
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.drawable.ic_course_unit_write_han_zi
                        )
                    }
                }
            }
            1, 2 -> {
                when (data?.type) {
                    0 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(R.string.minute_num, data?.sum)
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.mipmap.course_time_icon
                        )
                    }
                    1 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(R.string.question_num, data?.sum)
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.mipmap.course_subject_icon
                        )
                    }
                    // The format string comes from the resources of the com.teldara.practise
                    // package, not this app's R.
                    2 -> {
                        holder.setText(
                            R.id.child_number_tv,
                            mContext.resources?.getString(
                                com.teldara.practise.R.string.practice_question_word_number_tip,
                                data?.sum
                            )
                        )
                        updateDrawableLeft(
                            holder.findView<TextView>(R.id.child_number_tv),
                            R.drawable.ic_course_unit_write_han_zi
                        )
                    }
                }
            }
            // In mode 3 every non-writing type, including type 0, is labelled as a question count
            // with the subject icon.
            3 ->
                if (data?.type == 2) {
                    holder.setText(
                        R.id.child_number_tv,
                        mContext.resources?.getString(R.string.question_num, data?.sum)
                    )
                    updateDrawableLeft(
                        holder.findView<TextView>(R.id.child_number_tv),
                        R.drawable.ic_course_unit_write_han_zi
                    )
                } else {
                    holder.setText(
                        R.id.child_number_tv,
                        mContext.resources?.getString(R.string.question_num, data?.sum)
                    )
                    updateDrawableLeft(
                        holder.findView<TextView>(R.id.child_number_tv),
                        R.mipmap.course_subject_icon
                    )
                }
        }
        // Locked parts only toast. Unlocked parts fire both callbacks, then build the navigation
        // parameters, then open a screen chosen by group mode and part type.
        holder.setDebouncedClick(R.id.constraintLayout) {
            if (data?.status == 0) {
                ToastUtils.showLong(mContext.resources.getString(R.string.please_study_with_order))
                return@setDebouncedClick
            }
            itemCallback?.invoke(data, groupPosition, childPosition)
            backCallback?.invoke("")
            // article parts of this group that have a real article
            val articleParts = mGroups[groupPosition].filter {
                it?.type == 1 && it.articleId != "-1"
            }
            // The type of the next child in the same group, or -1 at the group's last child. Only
            // the video route uses it.
            val nextPartType = getNextPartType(groupPosition, childPosition)
            // Only when exactly one article part exists do its type and practiceBookId go into the
            // parameters. With zero or two article parts, the generic values are sent instead.
            val practiseBookParam = if (articleParts.size == 1) {
                generaPractiseBookParamJson(litePartMode, articleParts[0], childPosition)
            } else {
                generaPractiseBookParamJson(litePartMode, null, childPosition)
            }
            // True whenever at least one article part exists, even when several made the
            // parameters generic above.
            val hasArticle = articleParts.isNotEmpty()
            when (litePartMode) {
                0 -> when (data?.type) {
                    0 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(
                        mContext,
                        lessonInfoParam,
                        data?.name,
                        practiseBookParam,
                        hasArticle,
                        isPreview
                    )
                    // Question parts in modes 0 to 2 use the default childPosition 0, so their
                    // execPartSort is -1. Mode 3 passes the real index.
                    1 -> turnToStart(litePartMode, data)
                    2 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WritingRoutes.open(
                        mContext,
                        lessonInfoParam?.courseId,
                        lessonInfoParam?.lessonId,
                        module.type ?: 0,
                        practiseBookParam,
                        hasArticle,
                        isPreview
                    )
                }
                1 -> when (data?.type) {
                    0 -> {
                        // A video part without videoIds opens nothing, although both callbacks
                        // have already fired.
                        val videoIds = data?.videoIds
                        if (videoIds != null) {
                            // Along with the shared parameters, this passes whether the part is
                            // finished (status 3), the next part's type and the module type, which
                            // falls back to 0.
                            AppRoutes.VideoRoutes.StudyRoutes.PlayerRoutes.play(
                                "from-unit-course-video-study",
                                videoIds,
                                "",
                                "",
                                0,
                                false,
                                0,
                                practiseBookParam,
                                hasArticle,
                                data?.status == 3,
                                isPreview,
                                nextPartType,
                                lessonInfoParam?.courseId,
                                lessonInfoParam?.lessonId,
                                module.type ?: 0
                            )
                        }
                    }
                    1 -> turnToStart(litePartMode, data)
                    2 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WritingRoutes.open(
                        mContext,
                        lessonInfoParam?.courseId,
                        lessonInfoParam?.lessonId,
                        module.type ?: 0,
                        practiseBookParam,
                        hasArticle,
                        isPreview
                    )
                }
                2 -> when (data?.type) {
                    0 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordPartRoutes.open(
                        mContext,
                        lessonInfoParam,
                        data?.name,
                        practiseBookParam,
                        hasArticle,
                        data?.status == 3,
                        isPreview
                    )
                    1 -> turnToStart(litePartMode, data)
                    2 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WritingRoutes.open(
                        mContext,
                        lessonInfoParam?.courseId,
                        lessonInfoParam?.lessonId,
                        module.type ?: 0,
                        practiseBookParam,
                        hasArticle,
                        isPreview
                    )
                }
                // Mode 3 has routes only for types 1 and 2; any other type does nothing after the
                // callbacks.
                3 -> when (data?.type) {
                    // Here execPartSort becomes childPosition - 1; for example, child 3 sends 2.
                    1 -> turnToStart(litePartMode, data, childPosition)
                    2 -> AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WritingRoutes.open(
                        mContext,
                        lessonInfoParam?.courseId,
                        lessonInfoParam?.lessonId,
                        module.type ?: 0,
                        practiseBookParam,
                        hasArticle,
                        isPreview
                    )
                }
            }
        }
        // The report link appears only for a non-blank reportId, and the click re-checks this
        // before opening the report.
        if (!data!!.reportId.isNullOrBlank()) {
            holder.setVisibleOrGone(R.id.study_report_tv, true)
            updateDrawableLeft(
                holder.findView<TextView>(R.id.study_report_tv),
                R.mipmap.course_study_report_icon
            )
        } else {
            holder.setVisibleOrGone(R.id.study_report_tv, false)
        }
        holder.setDebouncedClick(R.id.study_report_tv) {
            if (!data.reportId.isNullOrBlank()) {
                AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.UnitExerciseReportRoutes.open(
                    reportId = data.reportId
                )
            }
        }

        val shadowLayout = holder.findView<ShadowLayout>(R.id.shadowLayout);
        val download_iv = holder.findView<ImageView>(R.id.down_line_iv);


        // Same locked and unlocked timeline coloring as the header, but with the smaller
        // sub-course dots.
        if (data.status == 0) {
            holder.setImageRes(R.id.dot_iv, R.mipmap.sub_course_unstart)
            holder.setImageDrawable(
                R.id.up_line_iv,
                mContext.getDrawable(R.drawable.vertical_gray_imaginary_line)
            )
            holder.setImageDrawable(
                R.id.down_line_iv,
                mContext.getDrawable(R.drawable.vertical_gray_imaginary_line)
            )
        } else {
            holder.setImageRes(R.id.dot_iv, R.mipmap.sub_course_start)
            holder.setImageDrawable(
                R.id.up_line_iv,
                mContext.getDrawable(R.drawable.vertical_yellow_imaginary_line)
            )
            holder.setImageDrawable(
                R.id.down_line_iv,
                mContext.getDrawable(R.drawable.vertical_yellow_imaginary_line)
            )
        }
        // Shadow and line changes are applied only while the group is expanded and the shadow
        // layout exists. Otherwise the recycled settings stay.
        if (isExpand(groupPosition) && shadowLayout != null) {
            val defaultMagin = holder.itemView.resources
                .getDimension(com.cyvarix.taoliapp.fx.ux.R.dimen.ux_margin_mid_12).toInt()
            // The last child rounds its bottom corners and shows its bottom shadow to close the
            // group's card. Earlier children are flat with both edge shadows hidden, so they stack
            // seamlessly.
            if (childPosition == mGroups?.get(groupPosition)?.size!! - 1) {
                shadowLayout.setShadowHiddenBottom(false)
                shadowLayout.setShadowHiddenTop(true)
                shadowLayout.setSpecialCorner(0, 0, defaultMagin, defaultMagin)
            } else {
                shadowLayout.setShadowHiddenBottom(true)
                shadowLayout.setShadowHiddenTop(true)
                shadowLayout.setSpecialCorner(0, 0, 0, 0)
            }
            // The lower line is hidden only on the last child of the last group, where the
            // timeline ends.
            if (groupPosition == (mGroups?.size!! - 1)) {
                if (childPosition == mGroups?.get(groupPosition)?.size!! - 1) {
                    download_iv.visibility = View.GONE;
                } else {
                    download_iv.visibility = View.VISIBLE;
                }
            } else {
                download_iv.visibility = View.VISIBLE;
            }
        }
    }

    /**
     * Left empty; showFooter returns false, so footer rows are not counted by getFlatPosition.
     */
    override fun onBindFooterViewHolder(holder: GroupViewHolder, data: Part?, groupPosition: Int) {

    }

    /**
     * Serializes the practice parameters with Gson and opens the countdown screen with
     * businessType 2. execPartSort is childPosition - 1, so the default 0 sends -1.
     */
    private fun turnToStart(litePartMode: Int?, litePart: Part?, childPosition: Int = 0) {
        val pratiseBookParam = LessonInfoParam(
            courseId = lessonInfoParam?.courseId,
            lessonId = lessonInfoParam?.lessonId,
            unitId = lessonInfoParam?.unitId,
            lessonType = litePart?.type,
            execPartSort = childPosition - 1,
            practiceBookId = litePart?.practiceBookId,
            moduleType = litePartMode,
            lessonSort = unit?.sort,
        )

        // The serialized string is forced non-null with the !! in the navigation call below.
        val practiseBookParam = GsonUtils.toJson(pratiseBookParam)

        AppRoutes.PractiseRoutes.navigateToCountdown(
            mContext,
            practiseBookParam!!,
            businessType = 2,
            isPreview = isPreview
        )
    }

    /**
     * This is the same parameter shape as turnToStart but returned as a string. A null part gives
     * lessonType 0 and an empty practiceBookId instead of nulls.
     */
    private fun generaPractiseBookParamJson(
        litePartMode: Int?,
        litePart: Part?,
        childPosition: Int = 0
    ): String {
        // Fields match turnToStart, with execPartSort also set to childPosition - 1. Click
        // handling passes the clicked index, so child 2 sends execPartSort 1.
        val pratiseBookParam = LessonInfoParam(
            courseId = lessonInfoParam?.courseId,
            lessonId = lessonInfoParam?.lessonId,
            unitId = lessonInfoParam?.unitId,
            lessonType = if (litePart != null) litePart.type else 0,
            execPartSort = childPosition - 1,
            practiceBookId = if (litePart != null) litePart.practiceBookId else "",
            moduleType = litePartMode,
            lessonSort = unit?.sort,
        )

        val practiseBookParam = GsonUtils.toJson(pratiseBookParam)

        return practiseBookParam!!
    }

    /**
     * Returns the next child in the same group. From the group's last child it returns the first
     * part of the next group, and for a larger index it returns null.
     */
    private fun getNextPart(groupPosition: Int, childPosition: Int): Part? {
        val parts = mGroups[groupPosition]
        return when {
            childPosition < parts.size - 1 -> {
                parts[childPosition + 1]
            }

            childPosition == parts.size - 1 -> {
                val part = mGroups[groupPosition + 1].getOrNull(0)
                val mGroup = mGroups[groupPosition + 1]
                if (mGroup != null) {
                    return mGroup.getOrNull(0)
                }
                null
            }
            else -> null
        }
    }

    /**
     * Unlike getNextPart, this never crosses into the next group. An empty group and the group's
     * last child both give -1, as does a next part that is null.
     */
    private fun getNextPartType(groupPosition: Int, childPosition: Int): Int {
        val parts = mGroups[groupPosition]
        return when {
            parts.isNotEmpty() -> {
                if (childPosition < parts.size - 1) {
                    return parts[childPosition + 1]?.type ?: -1
                }
                -1
            }
            else -> -1
        }
    }

    /**
     * After 1600 ms it looks up the row of the next part. If that row is bound, it marks this row
     * finished, stops and hides this row's animation, and starts the next row's animation. That
     * animation is hidden after another 1600 ms.
     */
    @SuppressLint("LongLogTag")
    private fun handleNextItemAnimation(
        groupPosition: Int,
        childPosition: Int,
        animalView: LottieAnimationView,
        aniamlNextView: LottieAnimationView,
        studyStatusIconNextView: ImageView
    ) {
        val next = getNextPart(groupPosition, childPosition)

        val nextChildPosition = childPosition + 1
        // When the child is the last in its group, the target moves to the next group at child 1.
        // For example, a group of 3 parts with childPosition 2 gives nextChildPosition 3, which is
        // not less than 3, so the target is (group + 1, 1).
        val nextGroupPosition =
            if (nextChildPosition >= mGroups[groupPosition].size) groupPosition + 1 else groupPosition;
        val childPositionNext =
            if (nextChildPosition >= mGroups[groupPosition].size) 1 else nextChildPosition;

        if (next != null) {

            // The lookup runs inside the delayed runnable, so it finds the holder bound at that
            // moment rather than when the method was called.
            recyclerView.postDelayed({
                val viewHolder =
                    recyclerView.findViewHolderForAdapterPosition(
                        getAdapterPosition(
                            nextGroupPosition,
                            childPositionNext
                        )
                    )
                // If no GroupViewHolder is found at that position, for instance because the row is
                // not laid out, neither row changes.
                if (viewHolder is GroupViewHolder) {

                    studyStatusIconNextView.setImageResource(R.mipmap.course_finish)
                    animalView.cancelAnimation()

                    animalView.setInvisible()

                    viewHolder.findView<LottieAnimationView>(R.id.learing_animal_view)
                        .visibility = View.VISIBLE
                    viewHolder.findView<LottieAnimationView>(R.id.learing_animal_view)
                        .playAnimation()



                    // Sets the learning icon at once, then after 1600 ms stops and hides the next
                    // row's animation, running on AppCoroutineScope.scope().
                    AppCoroutineScope.scope().launch {

                        viewHolder.findView<ImageView>(R.id.study_status_iv)
                            .setImageResource(R.mipmap.course_learning)

                        delay(1600)

                        viewHolder.findView<LottieAnimationView>(R.id.learing_animal_view)
                            .cancelAnimation()

                        viewHolder.findView<LottieAnimationView>(R.id.learing_animal_view).setInvisible()

                    }

                }
            }, 1600)
        }
    }

    /**
     * Returns the flat position only when it lies in 0 to itemCount - 1, and -1 otherwise.
     */
    private fun getAdapterPosition(groupPosition: Int, childPosition: Int): Int {
        val flatPosition = this.getFlatPosition(groupPosition, childPosition)
        return if (flatPosition in 0 until itemCount) {
            flatPosition
        } else -1
    }

    /**
     * getFlatPosition adds no footer rows because this returns false; it must agree with the
     * footer rows the base adapter builds.
     */
    override fun showFooter(): Boolean {
        return false
    }

    /**
     * Every group gets a header row, which getFlatPosition counts once per group.
     */
    override fun showHeader(): Boolean {
        return true
    }

    companion object {
        /**
         * setCompoundDrawables draws the drawable at its own bounds, so the 12 dp square set here
         * decides the icon's size next to the text.
         */
        fun updateDrawableLeft(
            textView: TextView,
            drawableId: Int
        ) {
            val drawable = ContextCompat.getDrawable(textView.context, drawableId);
            drawable?.setBounds(
                0,
                0,
                12.dpToPxFloat().toInt(),
                12.dpToPxFloat().toInt()
            ); // 设置drawable的宽度和高度
            textView.setCompoundDrawables(drawable, null, null, null); // 将drawable设置到左侧
        }
    }


}
