/*
 * A RecyclerView adapter that shows one row per HanziClassifyBean, each row created and filled by
 * ClassifyFootAnswerDisplayHanziHolder. Callers push data through update, which replaces the whole
 * backing list and redraws every row; RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder to build the rows.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.holder.ClassifyFootAnswerDisplayHanziHolder

/**
 *
 * 分类题目-脚部答案显示
 */
class ClassifyFootAnswerDisplayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val dataList = ArrayList<HanziClassifyBean>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val classifyFootAnswerDisplayHanziHolder = holder as ClassifyFootAnswerDisplayHanziHolder
        classifyFootAnswerDisplayHanziHolder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ClassifyFootAnswerDisplayHanziHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<HanziClassifyBean>?) {
        dataList.clear()
        // A null or empty list leaves the adapter with zero rows instead of failing, so
        // update(null) clears the whole display.
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    companion object{
        const val TAG = "ClassifyFootAnswerDisplayAdapter"
    }
}
