/*
 * Shows a user's past evaluations as a list and opens the matching report when a row is tapped.
 * The base list class delivers loaded pages to onContent, which hands the merged list to a lazily
 * built adapter. A tap sends an OpenReport event to the view model, and renderViewEffect opens the
 * report route when a ShowReportEffect arrives. The activity passes itself into the companion's
 * adapter factory so that item clicks can reach its view model.
 */
package com.cyvarix.taoliapp.evaluate.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.route.AppRoutes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateHistoryListActivityBinding
import com.cyvarix.taoliapp.databinding.EvaluateHistoryListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class EvaluateHistoryListActivity :
  ListLceMviActivity2<EvaluateHistoryListActivityBinding, EvaluateHistoryEntity, EvaluateHistoryState, EvaluateHistoryListEffect, EvaluateHistoryEffect, EvaluateHistoryListViewModel>() {
  override val viewModel: EvaluateHistoryListViewModel by viewModels()

  /**
   * Built only on first access, which happens when onCreate attaches it to the list.
   */
  private val adapterDelegate = lazy { createAdapter(this) }

  val adapter: ViewBindingQuickAdapter<EvaluateHistoryListItemBinding, EvaluateHistoryEntity>
    get() = adapterDelegate.value

  override val bindingInflater: (LayoutInflater) -> EvaluateHistoryListActivityBinding
    get() = EvaluateHistoryListActivityBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setTitleBarTitle(R.string.evaluate_history)

    // The adapter reference here is qualified so that it names the activity's property rather than
    // the RecyclerView's own adapter field.
    binding.list.apply {
      setHasFixedSize(true)
      adapter = this@EvaluateHistoryListActivity.adapter
    }
  }

  override fun renderViewEffect(viewEffect: EvaluateHistoryListEffect) {
    when (viewEffect) {
      is EvaluateHistoryListEffect.ShowReportEffect ->
        AppRoutes.EvaluationRoutes.EvaluationReportRoute.open("evaluate-history", viewEffect.reportId, 0L)
    }
  }

  override fun observeViewStateCustom() {}

  override fun onContent(
    mergedData: List<EvaluateHistoryEntity>,
    data: List<EvaluateHistoryEntity>?,
    pullToRefresh: Boolean,
  ) {
    // setList replaces all rows with mergedData rather than appending the new page in data, so the
    // adapter always mirrors the full merged list.
    super.onContent(mergedData, data, pullToRefresh)
    adapter.setList(mergedData)
  }

  companion object {
    fun createAdapter(
        activity: EvaluateHistoryListActivity
    ): ViewBindingQuickAdapter<EvaluateHistoryListItemBinding, EvaluateHistoryEntity> {
      return object :
          ViewBindingQuickAdapter<EvaluateHistoryListItemBinding, EvaluateHistoryEntity>() {
            override fun getBindingInflater():
                (
                  LayoutInflater,
                  ViewGroup,
                  Boolean,
                ) -> EvaluateHistoryListItemBinding = EvaluateHistoryListItemBinding::inflate

            override fun convert(
              holder: ViewBindingViewHolder<EvaluateHistoryListItemBinding>,
              item: EvaluateHistoryEntity,
            ) {
              holder.binding.apply {
                // Shows gradeNum as the level without any range check, unlike
                // EvaluateHistoryListAdapter, which caps the level it parses from gradeCode.
                gradeName.text =
                  getFormattedString(R.string.evaluate_level_prefix, item.gradeNum)
                // A null evaluateTime is formatted as an empty string, so the row keeps its label
                // instead of printing "null".
                evaluateTime.text =
                  getFormattedString(R.string.evaluate_time, item.evaluateTime ?: "")
              }
            }
          }
          .apply {
            setOnItemClickListener { adapter, view, position ->
              onItemClick(activity, adapter, view, position)
            }
          }
    }

    fun onItemClick(
        activity: EvaluateHistoryListActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
      // getItemOrNull returns null for a position outside the list, and the safe cast skips rows
      // that are not EvaluateHistoryEntity, so a stale click is ignored.
      adapter.getItemOrNull(position).let { it as? EvaluateHistoryEntity }?.apply {
        // A missing id is sent as an empty string rather than dropping the click.
        activity.viewModel.process(EvaluateHistoryEffect.OpenReport(id ?: ""))
      }
    }
  }
}
