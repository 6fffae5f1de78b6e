/*
 * Shows a sectioned list of mock-exam question numbers. update copies the given items into the
 * backing list and appends a trailing Space, and getItemViewType maps each item's subtype to one
 * of four view types. onCreateViewHolder inflates a matching binding, and onBindViewHolder fills
 * in the text and margins. Title and SubTitle share one layout and differ only in the text size
 * set at creation. Number cells report taps through onItemClickListener, and their margins are
 * adjusted after layout based on their position on screen.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.base.DefaultSpaceViewHolder
import com.cyvarix.taoliapp.fx.widget.databinding.ItemBaseDefaultSpaceBinding
import com.teldara.practise.databinding.ItemListSectionTitleBinding
import com.teldara.practise.databinding.ItemMockQuestionNumberBinding
import com.teldara.practise.ui.activity.MockExamListSectionItem

internal class MockScanQuestionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type keys. onCreateViewHolder checks only TITLE, SUBTITLE and SPACE
     * explicitly, so any other key gets a number cell.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_SUBTITLE = 1
        private const val TYPE_NUMBER = 2
        private const val TYPE_SPACE = 3007
    }

    class TitleViewHolder(val binding: ItemListSectionTitleBinding) : RecyclerView.ViewHolder(binding.root)
    class NumberViewHolder(val binding: ItemMockQuestionNumberBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped view, the holder's layout position at tap time, and the Number item at
     * that position. While it is null, taps do nothing.
     */
    var onItemClickListener: ((View, Int, MockExamListSectionItem.Number) -> Unit)? = null

    /**
     * Backing list owned by the adapter. Only update replaces its contents, so the caller's list
     * object itself is not kept.
     */
    private val items = ArrayList<MockExamListSectionItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these four cases cover every
        // subtype of MockExamListSectionItem. A new subtype needs a type here and a branch in
        // onCreateViewHolder.
        return when (items[position]) {
            is MockExamListSectionItem.Title -> TYPE_TITLE
            is MockExamListSectionItem.SubTitle -> TYPE_SUBTITLE
            is MockExamListSectionItem.Number -> TYPE_NUMBER
            is MockExamListSectionItem.Space -> TYPE_SPACE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                ItemListSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    // Titles and subtitles reuse ItemListSectionTitleBinding. The text size is set
                    // once per holder here, 22dp for titles and 16dp for subtitles, so binding
                    // never has to change it.
                    it.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                }.run {
                    TitleViewHolder(this)
                }
            }
            TYPE_SUBTITLE -> {
                ItemListSectionTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    it.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                }.run {
                    TitleViewHolder(this)
                }
            }
            TYPE_SPACE -> {
                ItemBaseDefaultSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    DefaultSpaceViewHolder(this)
                }
            }
            else -> {
                ItemMockQuestionNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    // The listener is set once per holder and reads holder.layoutPosition at tap
                    // time, so it resolves the item shown now even after rows move. The cast holds
                    // because getItemViewType gives this holder type only to Number items.
                    NumberViewHolder(this).also { holder ->
                        root.setThrottledClickListener {
                            val number = items[holder.layoutPosition]  as MockExamListSectionItem.Number
                            onItemClickListener?.invoke(it, holder.layoutPosition, number)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is MockExamListSectionItem.Title -> {
                (holder as TitleViewHolder).binding.titleText.run {
                    text = item.title
                    // The row at position 0 gets the small 8 top margin so the list starts near
                    // the top, while later titles get margin28 to separate sections. Margins are
                    // written on every bind because a recycled holder keeps its previous item's
                    // values.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        if (position == 0) {
                            topMargin = UxResources.marginSmall8.toInt()
                            bottomMargin = UxResources.marginSmall10.toInt()
                        } else {
                            topMargin = UxResources.margin28.toInt()
                            bottomMargin = UxResources.marginSmall10.toInt()
                        }
                    }
                }
            }
            is MockExamListSectionItem.SubTitle -> {
                (holder as TitleViewHolder).binding.titleText.run {
                    text = item.subTitle
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Spacing depends on subIndex, not adapter position: a subtitle with
                        // subIndex 0 gets an 8 top margin, and any other gets 18.
                        if (item.subIndex == 0) {
                            topMargin = UxResources.marginSmall8.toInt()
                            bottomMargin = UxResources.marginSmall8.toInt()
                        } else {
                            topMargin = UxResources.margin18.toInt()
                            bottomMargin = UxResources.marginSmall8.toInt()
                        }
                    }
                }
            }
            is MockExamListSectionItem.Number -> {
                (holder as NumberViewHolder).run {
                    itemView.also { itemView ->
                        binding.textView.also { textView ->
                            textView.text = item.number
                            // The screen position is only known after layout, so the margin change
                            // is posted. The attach check drops the work if the cell was detached
                            // before the post ran.
                            itemView.post {
                                if (!itemView.isAttachedToWindow) return@post
                                val location = intArrayOf(0, 0)
                                itemView.getLocationOnScreen(location)
                                val left = location[0]
                                textView.layoutParams = (textView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                    // A left of 0 means the cell starts at the screen's left edge,
                                    // so it gets the wider margin12 on the left. Every other cell
                                    // gets marginSmall6 on all four sides. For example, in a row
                                    // starting at x=0, the first cell gets 12/6/6/6 and the rest
                                    // 6/6/6/6.
                                    if (left == 0) {
                                        leftMargin = UxResources.margin12.toInt()
                                        topMargin = UxResources.marginSmall6.toInt()
                                        rightMargin = UxResources.marginSmall6.toInt()
                                        bottomMargin = UxResources.marginSmall6.toInt()
                                    } else {
                                        leftMargin = UxResources.marginSmall6.toInt()
                                        topMargin = UxResources.marginSmall6.toInt()
                                        rightMargin = UxResources.marginSmall6.toInt()
                                        bottomMargin = UxResources.marginSmall6.toInt()
                                    }
                                }
                                // The logged position is the bind-time value captured by the
                                // lambda, which can differ from the holder's position by the time
                                // the post runs.
                                LogUtils.d("MockExamListSectionItem.Number position:$position, left:$left")
                            }
                        }
                    }
                }
            }
            is MockExamListSectionItem.Space -> {
                (holder as DefaultSpaceViewHolder).binding.root.also { root ->
                    if (root.layoutParams.height != item.value) {
                        // Height is written only when it differs, so rebinding the same space does
                        // not request an extra layout pass.
                        root.layoutParams.height = item.value
                        root.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list and appends a Space of margin32, so the item count is list.size + 1,
     * and an empty list leaves only that Space. notifyDataSetChanged rebinds every row, which the
     * lint suppression allows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<MockExamListSectionItem>) {
        items.clear()
        items.addAll(list)
        items.add(MockExamListSectionItem.Space(UxResources.margin32.toInt()))
        notifyDataSetChanged()
    }

}
