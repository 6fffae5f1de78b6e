/*
 * Shows a flat list of Explanation entries in a RecyclerView. Every row is bound by
 * WordStudyExplanationsChildHolder, which also gets the currently selected explanation and the
 * shared click listener. Callers replace the whole list through update, which records the current
 * explanation and redraws every row.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.adapter.holder.WordStudyExplanationsChildHolder
import com.cyvarix.taoliapp.feat.domain.entity.Explanation

class WordStudyExplanationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any but filled only by update with Explanation values; onBindViewHolder casts each
     * entry back, so any other element type would throw ClassCastException.
     */
    private val dataList = mutableListOf<Any>()

    private var currentExplanation: Explanation? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WordStudyExplanationsChildHolder).bind(
            dataList[position] as Explanation,
            currentExplanation,
            onItemExplanationsChildClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WordStudyExplanationsChildHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<Explanation>?, currentExplanation: Explanation?) {
        dataList.clear()
        this.currentExplanation = currentExplanation
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Read at bind time, so rows already on screen pick up a newly set listener only after they
     * are rebound.
     */
    var onItemExplanationsChildClickListener: ((view: View, position: Int, explanation: Explanation) -> Unit)? =
        null

    companion object {
        private const val TAG = "WordStudyExplanationsAdapter"
    }

}
