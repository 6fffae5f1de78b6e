/*
 * Adapter for a grouped list of answer results: each child shows its question number in green or
 * red by correctness, and each group header shows its tag. The constructor stores the full groups,
 * and applyFilter derives the shown groups and passes them to setGroups. toggleFilter flips the
 * mode and reapplies it.
 */
package unnamed

import android.content.Context
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.GroupRecyclerViewAdapter
import com.cyvarix.taoliapp.fx.widget.groupRecycleview.GroupViewHolder
import com.teldara.practise.bean.AnswerResult

/**
 * Adapter showing grouped exercise answer results, optionally limited to the incorrect ones.
 */
class ExerciseReportAdapter(var mContext: Context, var sourceGroups: List<List<AnswerResult?>?>?) : GroupRecyclerViewAdapter<AnswerResult>(mContext, sourceGroups) {

    var displayedGroups: List<List<AnswerResult?>?>? = null

    var showIncorrectOnly: Boolean = false

    init {
        // At construction showIncorrectOnly is false, so the applyFilter call below hands the
        // unfiltered groups to the base adapter.
        this.displayedGroups = sourceGroups
        applyFilter()
    }
    override fun onBindFooterViewHolder(holder: GroupViewHolder, result: AnswerResult?, groupPosition: Int) {
        holder.setText(R.id._exam_tv,result?.tag)
    }

    override fun onBindHeaderViewHolder(holder: GroupViewHolder, result: AnswerResult?, groupPosition: Int) {
        holder.setText(R.id.header_tv,result?.tag)
        // A tag of "0" hides the header text and shows the emptySpace view instead. Any other tag,
        // including null, shows the text and hides the spacer.
        if(result?.tag == "0"){
            holder.setVisibleOrGone(R.id.header_tv,false)
        }else{
            holder.setVisibleOrGone(R.id.header_tv,true)
        }
        holder.setVisibleOrGone(R.id.emptySpace,result?.tag == "0")
    }

    override fun getChildLayoutId(viewType: Int): Int = R.layout.item_exercise_report_layout

    override fun getFooterLayoutId(viewType: Int): Int = R.layout.item_footer_layout

    override fun getHeaderLayoutId(viewType: Int): Int = R.layout.header_exercise_report_layout

    override fun showHeader(): Boolean = true

    override fun showFooter(): Boolean = false

    fun applyFilter() {
        displayedGroups = if (showIncorrectOnly) {
            sourceGroups
                ?.map { group ->
                    group.orEmpty().filter { result ->
                        // keep wrong answers and entries that carry a tag
                        result?.isCorrect == false || result?.tag != ""
                    }
                }
                ?.filter { it.isNotEmpty() }
        } else {
            sourceGroups
        }
        setGroups(displayedGroups)
    }

    fun toggleFilter() {
        // Each call switches between the full and filtered views and rebuilds the groups.
        showIncorrectOnly = !showIncorrectOnly
        applyFilter()
    }

    override fun onBindChildViewHolder(holder: GroupViewHolder, result: AnswerResult?, groupPosition: Int, childPosition: Int) {
        holder.setText(R.id.question_number_tv,"${result?.sort}")
        // A null result, or any isCorrect value other than true, gets the red style.
        if(result?.isCorrect == true){
            holder.setBackgroundRes(R.id.question_number_tv, R.drawable.green_circle_corners)
            holder.setTextColor(R.id.question_number_tv,mContext.resources.getColor(R.color.btn_color_198e90))
        }else{
            holder.setBackgroundRes(R.id.question_number_tv, R.drawable.red_circle_corners)
            holder.setTextColor(R.id.question_number_tv,mContext.resources.getColor(R.color.btn_color_fc5f5f))
        }
    }

}
