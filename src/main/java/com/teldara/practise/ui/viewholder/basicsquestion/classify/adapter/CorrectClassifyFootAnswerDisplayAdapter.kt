/*
 * A RecyclerView adapter that lists HanziClassifyBean rows through
 * CorrectClassifyFootAnswerDisplayHanziHolder. update swaps in a new list and triggers a full
 * redraw, after which RecyclerView asks for the row count, creates holders and binds each bean by
 * position.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.holder.CorrectClassifyFootAnswerDisplayHanziHolder

/**
 *
 * 正确分类脚部答案显示
 */
class CorrectClassifyFootAnswerDisplayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val dataList = ArrayList<HanziClassifyBean>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this holder type, whatever
        // viewType it is given.
        val classifyFootAnswerDisplayHanziHolder = holder as CorrectClassifyFootAnswerDisplayHanziHolder
        classifyFootAnswerDisplayHanziHolder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CorrectClassifyFootAnswerDisplayHanziHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<HanziClassifyBean>?) {
        dataList.clear()
        // Null or empty input leaves dataList empty, so the adapter shows no rows.
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    companion object{
        const val TAG = "CorrectClassifyFootAnswerDisplayAdapter"
    }
}
