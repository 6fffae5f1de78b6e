/*
 * Binds each CourseType row of the exam-question list: a header styled by type, then up to two
 * child cards from hearings, each showing either learning progress (when haveLearningRecord is 1)
 * or level and question count. convert stores the row's CourseType and shown child items in maps
 * keyed by layout position, and click handlers set once per holder read those maps back to call
 * the public callbacks. While a row is attached, a global layout listener stretches rows shorter
 * than the tallest height seen, so rows match; update clears the per-row height record before
 * replacing the list.
 */
package com.teldara.practise.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R
import com.teldara.practise.bean.CourseType
import com.teldara.practise.bean.CourseTypeItem
import com.teldara.practise.databinding.ModulePracticeItemRealQuestionBinding
import com.teldara.practise.databinding.ModulePracticeItemRealQuestionChildBinding
import app.strings.ResourceStrings
import image.ImageLoader

/**
 * 真题列表数据
 */
internal class RealQuestionContentAdapter :
    ViewBindingQuickAdapter<ModulePracticeItemRealQuestionBinding, CourseType>() {

    /**
     * Tallest row height measured so far; it only grows and is not reset by update.
     */
    private var maxHolderHeight = 0
    private var screenWidth = 0
    /**
     * Position to the height already forced on that row, so a row is resized again only when the
     * maximum has grown past it.
     */
    private val holderHeightMap = HashMap<Int, Int>()
    /**
     * Filled in convert under the holder's layout position and read back by the click handlers
     * with that same position.
     */
    private val courseTypeMap = HashMap<Int, CourseType?>()
    /**
     * Child item shown in the first card per position; null when nothing was recorded for that
     * card.
     */
    private var firstItemMap = HashMap<Int, CourseTypeItem?>()
    private var secondItemMap = HashMap<Int, CourseTypeItem?>()


    /**
     * Called with the clicked card view, row position, the row's CourseType and the card's item;
     * the item is null for a card that was not filled.
     */
    var onFirstItemClickListener: ((View, Int, CourseType?, CourseTypeItem?) -> Unit)? = null
    var onSecondItemClickListener: ((View, Int, CourseType?, CourseTypeItem?) -> Unit)? = null

    /**
     * Clearing the height record lets the new rows be equalized again; maxHolderHeight keeps its
     * earlier value.
     */
    fun update(list: List<CourseType>) {
        holderHeightMap.clear()
        setList(list)
    }

    /**
     * Reads onFirstItemClickListener at click time, so a callback assigned after holders were
     * created is still used.
     */
    private val innerFirstItemClickListener: (View, Int, CourseType?, CourseTypeItem?) -> Unit =
        { view, position, item, courseTypeItem ->
            onFirstItemClickListener?.invoke(view, position, item, courseTypeItem)
        }

    private val innerSecondItemClickListener: (View, Int, CourseType?, CourseTypeItem?) -> Unit =
        { view, position, item, courseTypeItem ->
            onSecondItemClickListener?.invoke(view, position, item, courseTypeItem)
        }


    /**
     * Runs once per holder rather than per bind, so click and layout hooks are set up a single
     * time and look up current data through the position maps.
     */
    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>,
        position: Int,
    ) {
        super.onItemViewHolderCreated(viewHolder, position)
        // The lookup uses the same layout position that convert keyed the maps by.
        viewHolder.binding.itemRealQuestionChildOne.itemRealQuestionChildRootCv.setDebouncingClick { view ->
            val index = viewHolder.layoutPosition
            // layoutPosition is negative when the holder has no current position, in which case
            // the click is dropped.
            if (index >= 0) {
                val courseType = courseTypeMap[index]
                innerFirstItemClickListener.invoke(
                    view,
                    index,
                    courseType,
                    firstItemMap[index]
                )
            }
        }

        viewHolder.binding.itemRealQuestionChildTwo.itemRealQuestionChildRootCv.setDebouncingClick { view ->
            val index = viewHolder.layoutPosition
            // Same lookup as the first card; when the row had only one hearing, secondItemMap
            // holds null here.
            if (index >= 0) {
                val courseType = courseTypeMap[index]
                innerSecondItemClickListener.invoke(
                    view,
                    index,
                    courseType,
                    secondItemMap[index]
                )
            }
        }

        // One listener per holder, kept in a variable so the same instance can be removed on
        // detach.
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            handleOnGlobalLayout(viewHolder)
        }
        // The listener is added on attach and removed on detach, so it only runs while the row is
        // in the window and is added to the current tree observer each time.
        viewHolder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    override fun convert(
        holder: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>,
        item: CourseType
    ) {
        // Both item maps are reset first so a reused position does not keep items from an earlier
        // bind; only the branch below fills them in.
        courseTypeMap[holder.layoutPosition] = item
        firstItemMap[holder.layoutPosition] = null
        secondItemMap[holder.layoutPosition] = null

        // A null hearings list is treated like an empty one.
        val hearings: List<CourseTypeItem> = item.hearings ?: arrayListOf()

        updateCourseType(holder, item)

        // No hearings hides the content area; one fills the first card; two or more use the first
        // two, since size is at least 2 there and the index resolves to 1.
        when (hearings.size) {
            0 -> {
                holder.binding.itemRealQuestionRootCl.setGone()
            }

            1 -> {
                //单个布局显示
                handleHearingsSingle(holder, item, hearings.first())
            }

            else -> {
                //取前两组显示
                handleHearingsMore(
                    holder,
                    item,
                    hearings.first(),
                    hearings[1.coerceAtMost(hearings.size - 1)]
                )
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ModulePracticeItemRealQuestionBinding {
        return ModulePracticeItemRealQuestionBinding::inflate
    }

    /**
     * 设置两组真题 + 学习记录信息
     */
    private fun handleHearingsMore(
        vh: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>,
        item: CourseType,
        firstItem: CourseTypeItem,
        secondItem: CourseTypeItem
    ) {
        firstItemMap[vh.layoutPosition] = firstItem
        secondItemMap[vh.layoutPosition] = secondItem
        val context = vh.itemView.context
        // A null haveLearningRecord counts as 0; only exactly 1 selects the progress layout.
        val hasRecord = item.haveLearningRecord ?: 0

        // Views are made visible explicitly because a reused holder may have hidden them in the
        // empty or single-item case.
        vh.binding.itemRealQuestionRootCl.setVisible()

        vh.binding.itemRealQuestionChildOne.itemRealQuestionChildRootCv.setVisible()
        vh.binding.itemRealQuestionChildTwo.itemRealQuestionChildRootCv.setVisible()

        val itemRealQuestionChildOne = vh.binding.itemRealQuestionChildOne
        val itemRealQuestionChildTwo = vh.binding.itemRealQuestionChildTwo

        if (hasRecord == 1) {
            handleLearningRecord(context, itemRealQuestionChildOne, firstItem)
            handleLearningRecord(context, itemRealQuestionChildTwo, secondItem)
        } else {
            //未学习显示level、背景图、右箭头
            handleNotLearningRecord(context, itemRealQuestionChildOne, firstItem)
            handleNotLearningRecord(context, itemRealQuestionChildTwo, secondItem)
        }
    }

    /**
     * 听力 设置真题 + 学习记录信息
     */
    private fun handleHearingsSingle(
        vh: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>,
        item: CourseType,
        courseTypeItem: CourseTypeItem
    ) {
        firstItemMap[vh.layoutPosition] = courseTypeItem
        val context = vh.itemView.context
        val hasRecord = item.haveLearningRecord ?: 0
        vh.binding.itemRealQuestionRootCl.setVisible()
        vh.binding.itemRealQuestionChildOne.itemRealQuestionChildRootCv.setVisible()
        // The second card is hidden, matching the null left in secondItemMap by convert.
        vh.binding.itemRealQuestionChildTwo.itemRealQuestionChildRootCv.setGone()

        val itemRealQuestionChildOne = vh.binding.itemRealQuestionChildOne

        if (hasRecord == 1) {
            handleLearningRecord(context, itemRealQuestionChildOne, courseTypeItem)
        } else {
            //未学习显示level、背景图、右箭头
            handleNotLearningRecord(context, itemRealQuestionChildOne, courseTypeItem)
        }
    }

    /**
     * 处理学习进度
     */
    private fun handleLearningRecord(
        context: Context, vb: ModulePracticeItemRealQuestionChildBinding, courseTypeItem: CourseTypeItem
    ) {
        // Each path shows its own views and hides the other path's, since a reused card may carry
        // either state.
        vb.itemRealQuestionChildSubtitleTv.setVisible()
        vb.itemRealQuestionChildPb.setVisible()
        vb.itemRealQuestionChildPbSpace.setVisible()

        val title = courseTypeItem.volumeNumber ?: ""
        val learnedQuantity = courseTypeItem.learnedQuantity ?: 0
        val sumQuantity = courseTypeItem.quantity ?: 0
        val progress = "$learnedQuantity/$sumQuantity"
        // Example: 3 of 4 learned gives 75.0; 5 of 4 is capped at 100.0; a quantity of 0 or null
        // gives 0.0 and avoids dividing by zero.
        val percent = if (sumQuantity > 0) {
            val tempDouble = (learnedQuantity * 1.0) / (sumQuantity * 1.0)
            1.0.coerceAtMost(tempDouble).times(100)
        } else {
            0.0
        }

        //学习过记录
        vb.itemRealQuestionChildTitleTv.text = title
        vb.itemRealQuestionChildSubtitleTv.text =
            ResourceStrings.formatString(R.string.practise_home_vocabulary_learned_progress_tip, progress)
        // toInt truncates, so 2 of 3 (66.67) shows as 66.
        vb.itemRealQuestionChildPb.progress = percent.toInt()

        vb.itemRealQuestionChildStateCv.setGone()
        vb.itemRealQuestionChildLevelCv.setGone()
        vb.itemRealQuestionChildStateSpace.setGone()
        vb.itemRealQuestionChildBackIv.setGone()
    }

    /**
     * 处理未学进度
     */
    private fun handleNotLearningRecord(
        context: Context, vb: ModulePracticeItemRealQuestionChildBinding, courseTypeItem: CourseTypeItem
    ) {
        // Inverse of handleLearningRecord: progress views hidden, state, level and arrow views
        // shown.
        vb.itemRealQuestionChildSubtitleTv.setGone()
        vb.itemRealQuestionChildPb.setGone()
        vb.itemRealQuestionChildPbSpace.setGone()
        vb.itemRealQuestionChildStateCv.setVisible()
        vb.itemRealQuestionChildLevelCv.setVisible()
        vb.itemRealQuestionChildStateSpace.setVisible()
        vb.itemRealQuestionChildBackIv.setVisible()

        val quantity = courseTypeItem.quantity ?: 0
        val level = courseTypeItem.level ?: 0
        val title = courseTypeItem.volumeNumber ?: ""

        //未学习
        vb.itemRealQuestionChildTitleTv.text = title
        // A null quantity shows as 0.
        vb.itemRealQuestionChildNumberTv.text =
            ResourceStrings.formatString(R.string.practice_listen_num_set, quantity.toString())
        // Example: level 4 gives "HSK 4"; a null level gives "HSK 0".
        vb.itemRealQuestionChildLevelTv.text = "${HSK} $level"
    }

    /**
     * Makes rows equal height: the first tall row sets the maximum, and any later layout of a
     * shorter row forces it up to that maximum.
     */
    private fun handleOnGlobalLayout(holder: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>) {
        val position = holder.layoutPosition
        val holderHeight = holder.itemView.height
        // Rows without a position or not yet measured are skipped until a later layout pass.
        if (position < 0 || holderHeight <= 0) {
            //不处理
            return
        }

        // A new tallest row only raises the maximum; rows already laid out are stretched on their
        // own next layout pass.
        if (holderHeight > maxHolderHeight) {
            maxHolderHeight = holderHeight
        } else if (holderHeight < maxHolderHeight) {
            // Example: a first row of 300 sets the maximum; a row at 250 with no history is set to
            // 300 and recorded; if the maximum later reaches 320, its recorded 300 is below that,
            // so it is resized again.
            val history = holderHeightMap[position]
            if (history == null || history < maxHolderHeight) {
                holderHeightMap[position] = maxHolderHeight
                // Writes a fixed height into the row's layout params, then requests layout to
                // apply it.
                holder.itemView.layoutParams.height = maxHolderHeight
                holder.itemView.requestLayout()
            }
        }
    }

    /**
     * Loads a drawable resource through ImageLoader, with CENTER_CROP unless another scale type is
     * given.
     */
    private fun loadImageRes(
        resId: Int,
        imageView: ImageView,
        scaleType: ScaleType = ScaleType.CENTER_CROP
    ) {
        ImageLoader.with(imageView.context)
            .placeholder(0)
            .error(0)
            .load(resId)
            .scaleType(scaleType).into(imageView)
    }

    private fun updateCourseType(
        holder: ViewBindingViewHolder<ModulePracticeItemRealQuestionBinding>,
        item: CourseType
    ) {
        val itemRealQuestionTitleTv = holder.binding.itemRealQuestionTitleTv
        val itemRealQuestionCl = holder.binding.itemRealQuestionCl
        val itemRealQuestionTagIv = holder.binding.itemRealQuestionTagIv

        val context = itemRealQuestionTitleTv.context

        // A null type is handled as 0, the listening style; types 1 and 2 select reading and
        // writing.
        when (item.type ?: 0) {
            0 -> {
                itemRealQuestionTitleTv.text = ResourceStrings.getString(R.string.practice_hsk_exam_listen_title)
                itemRealQuestionCl.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_listening_real_questions_list)
                loadImageRes(R.drawable.module_practice_icon_hearing_tag, itemRealQuestionTagIv)
            }

            1 -> {
                itemRealQuestionTitleTv.text = ResourceStrings.getString(R.string.practice_hsk_exam_read_title)
                itemRealQuestionCl.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_read_real_questions_list)
                loadImageRes(R.drawable.module_practice_icon_read_tag, itemRealQuestionTagIv)
            }

            2 -> {
                itemRealQuestionTitleTv.text = ResourceStrings.getString(R.string.practice_hsk_exam_write_title)
                itemRealQuestionCl.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_write_real_questions_list)
                loadImageRes(R.drawable.module_practice_icon_write_tag, itemRealQuestionTagIv)
            }

            else -> {
                // Any other type clears the title and background so a reused holder keeps nothing
                // from an earlier type.
                itemRealQuestionTitleTv.text = ""
                itemRealQuestionCl.background = null
                loadImageRes(0, itemRealQuestionTagIv)
            }
        }
    }

    companion object {
        private const val TAG = "RealQuestionContentAdapter"

        private const val SIZE_EMPTY = 0
        private const val SIZE_SINGLE = 1

        /**
         * Prefix for the level label built in handleNotLearningRecord.
         */
        private const val HSK = "HSK"
    }
}
