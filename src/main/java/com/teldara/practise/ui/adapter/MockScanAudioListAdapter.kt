/*
 * Shows a sectioned list of mock-exam audio tracks: large titles, smaller subtitles, and audio
 * rows with a play/pause button and a circular progress ring. setupDatasource must be called first
 * to supply the items and the play callback. It then rebinds the whole list. Each audio row's
 * holder is recorded by position as it binds, so updateItem can later refresh the icon and
 * progress of a visible row without notifying the adapter.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import com.teldara.practise.databinding.ItemListSectionTitleBinding
import com.teldara.practise.databinding.ItemMockAudioBinding
import com.teldara.practise.ui.activity.MockExamAudioListItem

class MockScanAudioListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var innerItems: List<MockExamAudioListItem> = arrayListOf()
    private var onPlayClick: ((Int) -> Unit)? = null

    /**
     * Maps an adapter position to the audio holder last bound there; the code here only adds or
     * overwrites entries, so a holder may stay mapped after it is recycled, which updateItem
     * checks for.
     */
    val viewHolderMap = linkedMapOf<Int, AudioViewHolder>()

    // 类型定义
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_SUBTITLE = 1
        private const val TYPE_AUDIO = 2
    }

    // 标题
    class TitleViewHolder(val binding: ItemListSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 音频
    class AudioViewHolder(val binding: ItemMockAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Repeats the icon and progress steps of onBindViewHolder, so a playback update can change
         * one row without a full rebind.
         */
        fun updateWithItem(item: MockExamAudioListItem.AudioItem) {
            // 2：播放中
            if (item.playState == 2) {
                binding.playPauseButton.setImageResource(R.drawable.ic_audio_pause)
            } else {
                binding.playPauseButton.setImageResource(R.drawable.ic_audio_play)
            }
            binding.circleProgress.setProgress(item.progress * 100)
        }
    }

    override fun getItemCount(): Int {
        return innerItems.size
    }

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * MockExamAudioListItem subtype.
     */
    override fun getItemViewType(position: Int): Int {
        val item = innerItems[position]
        return when (item) {
            is MockExamAudioListItem.Title -> TYPE_TITLE
            is MockExamAudioListItem.SubTitle -> TYPE_SUBTITLE
            is MockExamAudioListItem.AudioItem -> TYPE_AUDIO
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Titles and subtitles share one layout and differ only in text size, 22 and 16 dip,
            // which is set once when the view is inflated.
            TYPE_TITLE -> {
                // 大标题
                val binding = ItemListSectionTitleBinding.inflate(layoutInflater, parent, false)
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22F)
                TitleViewHolder(binding)
            }

            TYPE_SUBTITLE -> {
                // 小标题
                val binding = ItemListSectionTitleBinding.inflate(layoutInflater, parent, false)
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                TitleViewHolder(binding)
            }

            else -> {
                // 音频
                val binding = ItemMockAudioBinding.inflate(layoutInflater, parent, false)
                AudioViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = innerItems[position]
        when (item) {
            is MockExamAudioListItem.Title -> {
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.binding.titleText.text = item.text
            }

            is MockExamAudioListItem.SubTitle -> {
                val titleViewHolder = holder as TitleViewHolder
                titleViewHolder.binding.titleText.apply {
                    text = item.text
                    // RecyclerView reuses holders only within a view type, so these margins stay
                    // on TYPE_SUBTITLE holders and never reach title rows.
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = UxResources.margin16.toInt()
                        bottomMargin = 0
                    }
                }
            }

            is MockExamAudioListItem.AudioItem -> {
                // The safe cast skips binding if the holder is not an audio holder; this holds
                // only while view types stay in step with item classes.
                val audioViewHolder = holder as? AudioViewHolder ?: return
                viewHolderMap[position] = audioViewHolder

                audioViewHolder.binding.tvIndex.text = item.index
                val playState = item.playState
                // 2：播放中
                if (playState == 2) {
                    audioViewHolder.binding.playPauseButton.setImageResource(R.drawable.ic_audio_pause)
                } else {
                    audioViewHolder.binding.playPauseButton.setImageResource(R.drawable.ic_audio_play)
                }
                audioViewHolder.binding.circleProgress.setProgress(item.progress * 100)
                audioViewHolder.binding.playPauseButton.setOnClickListener {
                    onPlayClick?.invoke(position)
                }
                // The divider is hidden only for the last row of a group that is not the last
                // group; the last row of the last group keeps it.
                audioViewHolder.binding.bottomLine.isVisible =
                    !(item.isLastPosition && !item.isLastGroup)

                audioViewHolder.binding.mockAudioLl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // A row whose audioPosition is 0 gets margin14 on the left; every other row
                    // gets margin16 on all four sides.
                    if (item.audioPosition == 0) {
                        leftMargin = UxResources.margin14.toInt()
                        topMargin = UxResources.margin16.toInt()
                        rightMargin = UxResources.margin16.toInt()
                        bottomMargin = UxResources.margin16.toInt()
                    } else {
                        leftMargin = UxResources.margin16.toInt()
                        topMargin = UxResources.margin16.toInt()
                        rightMargin = UxResources.margin16.toInt()
                        bottomMargin = UxResources.margin16.toInt()
                    }
                }
            }
        }
    }

    fun setupDatasource(
        items: List<MockExamAudioListItem>,
        onPlayClick: (Int) -> Unit
    ) {
        // The items are copied into a new list, so later changes to the caller's list reach the
        // adapter only through another call.
        innerItems = items.toMutableList()
        this.onPlayClick = onPlayClick
        notifyDataSetChanged()
    }

    fun updateItem(item: MockExamAudioListItem) {
        // indexOf uses equals, so the item must equal one held in innerItems; if none does, the
        // index is -1, no holder is found and nothing changes.
        val itemIndex = innerItems.indexOf(item)
        when (item) {
            is MockExamAudioListItem.Title -> {
                // 标题不需要更新
            }

            is MockExamAudioListItem.SubTitle -> {
                // 副标题不需要更新
            }

            is MockExamAudioListItem.AudioItem -> {
                val viewHolder = viewHolderMap[itemIndex]
                if (viewHolder == null) return
                // A recycled holder may now show another row, so the update runs only while its
                // layout position still equals the item's index.
                if (viewHolder.layoutPosition != itemIndex) return
                viewHolder.updateWithItem(item)
            }
        }
    }
}
