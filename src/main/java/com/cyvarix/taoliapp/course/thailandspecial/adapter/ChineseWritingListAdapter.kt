/*
 * A RecyclerView adapter for the writing list, with one row per WordInfoItem. It also tracks each
 * bound row holder by position, which lets it pause every row, close them all when detached, or
 * change the audio state of one row. Each row gets pauseCallback, so any row can pause all the
 * others. updateAudioPlay finds an item's position, pauses every tracked holder and then updates
 * the matching holder directly. If that row is not bound, it sets the item's flag and rebinds the
 * row instead.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.ChineseWritingListHolder
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem
import com.cyvarix.taoliapp.fx.common.base.NormalEmptyHolder
import com.cyvarix.taoliapp.fx.common.base.NormalSpaceHolder

class ChineseWritingListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any so that getItemViewType can choose a row kind by class. update() itself only
     * adds WordInfoItem entries.
     */
    private val dataList = ArrayList<Any>()
    private val sparseArray = SparseArray<ChineseWritingListHolder>()
    var onItemClickListener: ((View, Int, WordInfoItem?) -> Unit)? = null
    var onItemAudioClickListener: ((View, Int, WordInfoItem?) -> Unit)? = null

    private val pauseCallback = {
        pauseAll()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A WordInfoItem gives a writing row and a Long gives a spacer row. Anything else falls
        // back to an empty holder.
        return when (val item = dataList[position]) {
            is WordInfoItem -> {
                TYPE_ITEM_CHINESE_WRITING
            }

            is Long -> {
                TYPE_ITEM_SPACE
            }

            else -> {
                TYPE_ITEM_DEFAULT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val type = getItemViewType(position)) {
            TYPE_ITEM_CHINESE_WRITING -> {
                val normalHolder = holder as ChineseWritingListHolder
                normalHolder.bind(
                    dataList[position] as WordInfoItem, onItemClickListener,
                    onItemAudioClickListener,
                    pauseCallback
                )
                // Holders are stored by the position they are bound to now; a recycled holder
                // leaves its old position.
                val oldIndex = sparseArray.indexOfValue(normalHolder)
                if (oldIndex >= 0) {
                    sparseArray.removeAt(oldIndex)
                }
                sparseArray.put(position, normalHolder)
            }

            TYPE_ITEM_SPACE -> {
                val spaceHolder = holder as NormalSpaceHolder
                // The Long list entry is itself the spacer height.
                spaceHolder.setSpaceHeight(dataList[position] as Long)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM_CHINESE_WRITING -> {
                ChineseWritingListHolder.from(parent)
            }

            TYPE_ITEM_SPACE -> {
                NormalSpaceHolder.create(parent)
            }

            else -> {
                NormalEmptyHolder.create(parent)
            }
        }
    }

    /**
     * Closes every holder still tracked, so that rows release what they hold when the list leaves
     * the RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val size = sparseArray.size()
        for (index in 0 until size) {
            sparseArray.keyAt(index)
            sparseArray.valueAt(index).close()
        }
    }

    /**
     * Also runs as pauseCallback, so a row can call it before it starts its own playback.
     */
    fun pauseAll() {
        val size = sparseArray.size()
        for (index in 0 until size) {
            sparseArray.keyAt(index)
            sparseArray.valueAt(index).pause()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<WordInfoItem>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun updateAudioPlay(wordInfoItem: WordInfoItem?, playing: Boolean) {
        if (dataList.isNullOrEmpty() || wordInfoItem == null) {
            return
        }
        // Both lookups use equality, so with duplicate items the first equal entry decides the
        // position.
        val findItem = dataList.firstOrNull { it == wordInfoItem }
        if (findItem !is WordInfoItem) {
            return
        }
        val position = dataList.indexOf(findItem)

        // The holder is looked up by the exact position it was bound to.
        val holder = sparseArray[position]
        // Every tracked holder is paused first, so that after this call the target row alone gets
        // the new state.
        pauseAll()
        if (holder != null) {
            holder.topWordIsPlaying(playing)
        } else {
            // With no holder bound at that position, the state is kept on the item and the row is
            // rebound through notifyItemChanged.
            findItem.isPlaying = playing
            notifyItemChanged(position)
        }
    }

    companion object {
        private const val TAG = "ChineseWritingListAdapter"
        /**
         * Gives view types 2000 (empty), 2001 (writing row) and 3001 (spacer), which keeps all
         * three distinct.
         */
        const val TYPE_ITEM_DEFAULT = 2000
        const val TYPE_ITEM_CHINESE_WRITING = TYPE_ITEM_DEFAULT + 1
        const val TYPE_ITEM_SPACE: Int = 3000 + 1
    }

}
