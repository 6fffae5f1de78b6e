/*
 * Lists word audio rows, each with a normal and a turtle play control that share one state model
 * of progress, playState and isInTurtle. setupDatasource takes a new list, resets every item's
 * playback state, stores the click callbacks and redraws everything. The callbacks receive a row
 * position, and the caller reports later state changes through updateItem, which redraws only the
 * holder currently showing that item. onBindViewHolder records which holder last bound each
 * position so that updateItem can find it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudioFileModel
import com.cyvarix.taoliapp.databinding.ItemWordAudioBinding
import com.teldara.practise.R

class WordAudioListAdapter : RecyclerView.Adapter<WordAudioListAdapter.AudioViewHolder>() {

    private var onPlayClick: ((Int) -> Unit)? = null
    private var onTurtlePlayClick: ((Int) -> Unit)? = null

    private var innerItems = mutableListOf<WordAudioFileModel>()

    /**
     * Maps a position to the holder last bound there; an entry can go stale once that holder is
     * recycled for another row.
     */
    private val viewHolderMap = mutableMapOf<Int, AudioViewHolder>()

    fun setupDatasource(
        items: List<WordAudioFileModel>,
        onPlayClick: (Int) -> Unit,
        onTurtlePlayClick: (Int) -> Unit,
    ) {
        //copy
        //清理状态
        innerItems = items.toMutableList()
        for (item in innerItems) {
            item.progress = 0f
            item.playState = 0
            item.isInTurtle = false
        }
        this.onPlayClick = onPlayClick
        this.onTurtlePlayClick = onTurtlePlayClick
        notifyDataSetChanged()
    }

    fun updateItem(item: WordAudioFileModel) {
        // The item is located with indexOf, so equality decides the match; an item not in the list
        // is ignored.
        val index = innerItems.indexOf(item)
        if (index != -1) {
            val vh = viewHolderMap[index]
            // The layoutPosition check avoids drawing onto a holder now showing another row; rows
            // off screen pick up the state on their next bind.
            if (vh != null && vh.layoutPosition == index) {
                vh.updateWithItem(item)
            }
        }
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = innerItems[position]
        viewHolderMap[position] = holder

        holder.updateWithItem(item)

        // The listeners capture the position at bind time, and notifyDataSetChanged rebinds them
        // when the list is replaced.
        holder.binding.turtlePlayPauseButton.setOnClickListener {
            onTurtlePlayClick?.invoke(position)
        }
        holder.binding.playPauseButton.setOnClickListener {
            onPlayClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return innerItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(ItemWordAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    class AudioViewHolder(val binding: ItemWordAudioBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateWithItem(item: WordAudioFileModel) {
            // Index 3 with text "hello" gives "3. hello".
            binding.tvIndex.text = "${item.index}. ${item.text}"

            // The control for the active mode shows the item's state; the other is reset to its
            // idle icon and zero progress.
            if (item.isInTurtle) {
                updateTurtleUI(item)
                binding.playPauseButton.setImageResource(R.drawable.ic_audio_play)
                binding.circleProgress.setProgress(0f)
            } else {
                updateNormalUI(item)
                binding.turtlePlayPauseButton.setImageResource(com.cyvarix.taoliapp.R.drawable.ic_turtle)
                binding.turtleCircleProgress.setProgress(0f)
            }

            // Every row except the last shows a divider.
            binding.bottomLine.isVisible = !item.isLastPosition
        }
        private fun updateNormalUI(item: WordAudioFileModel) {
            // A playState of 2 shows the pause icon, any other value shows play; progress is
            // scaled by 100, so 0.25 draws as 25.
            val res = if (item.playState == 2) R.drawable.ic_audio_pause else R.drawable.ic_audio_play
            binding.playPauseButton.setImageResource(res)
            binding.circleProgress.setProgress(item.progress * 100)
        }

        private fun updateTurtleUI(item: WordAudioFileModel) {
            // A playState of 2 shows the highlighted turtle icon; progress uses the same ×100
            // scale as the normal control.
            val res = if (item.playState == 2) com.cyvarix.taoliapp.R.drawable.ic_turtle_hl else com.cyvarix.taoliapp.R.drawable.ic_turtle
            binding.turtlePlayPauseButton.setImageResource(res)
            binding.turtleCircleProgress.setProgress(item.progress * 100)
        }
    }
}
