/*
 * Shows a list of dubbing works with draft and published tabs, plus a manage mode for
 * multi-selection. Every click becomes a DubberPageState passed to the view model's process. State
 * comes back through observeViewStateCustom and one-off effects through renderViewEffect. Three
 * state slices are watched separately: type styles the tabs, managing shows the select-all and
 * delete controls and row checkboxes, and selectNum colors the delete button and syncs select-all.
 * List content arrives in onContent and goes into the nested adapter, whose managing flag decides
 * how each row is bound.
 */
package com.cyvarix.taoliapp.user.dubber

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.activity.viewModels
import com.aitsuki.swipe.SwipeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.device.I18nExporter
import app.route.AppRoutes.StudyRoutes.VideoRoutes.DubberRoutes.DubRoute
import app.route.AppRoutes.StudyRoutes.VideoRoutes.DubberRoutes.DubberDetailRoute
import app.route.injectActivity
import image.ImageLoader
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DubberWorkListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.study.main.VideoDifficultyKt.getDifficultyLabel

/**
 * DubberListActivity
 * <p>
 * 配音作品列表页面，展示用户的配音作品，支持草稿和已发布的作品管理，
 * 以及批量删除功能。通过MVI架构模式实现状态管理，继承自ListLceMviActivity2。
 */
@Route(path = "/app/user/dubber-list", extras = 1)
class DubberListActivity :
  ListLceMviActivity2<DubberWorkListActivityBinding, DubberEntity, DubberListState, DubberEffect, DubberPageState, DubberListViewModel>() {
  /**
   * 路由参数：作品类型（草稿或已发布）
   * <p>
   * 通过路由传递的作品类型参数。
   * </p>
   */
  @Autowired(name = "type")
  @JvmField
  var type: String = "type_publish"

  /**
   * 视图模型实例
   * <p>
   * 使用MVI架构模式管理页面状态，处理用户交互和数据加载。
   * 通过viewModels()委托懒加载ViewModel实例。
   * </p>
   */
  override val viewModel: DubberListViewModel by viewModels()

  /**
   * 作品列表适配器（懒加载）
   * <p>
   * 作品列表的RecyclerView适配器，用于展示作品项列表。
   * 使用lazy委托懒加载，确保在需要时才创建实例。
   * </p>
   */
  private val adapter: DubberAdapter by lazy {
    // Built on first access; onCreate, onContent and the managing and selectNum observers all
    // share this one instance.
    return@lazy createAdapter(this)
  }

  /**
   * 全选监听标志
   * <p>
   * 用于控制全选复选框的监听状态，避免在程序设置选中状态时触发回调。
   * </p>
   */
  private var selectAllListening: Boolean = true

  /**
   * 视图绑定的创建函数
   */
  override val bindingInflater: (LayoutInflater) -> DubberWorkListActivityBinding
    get() = DubberWorkListActivityBinding::inflate


  /**
   * 渲染视图效果
   * <p>
   * 处理来自MVI框架的单一事件，如导航到配音页面或关闭页面。
   * </p>
   *
   * @param effect 视图效果对象
   */
  override fun renderViewEffect(effect: DubberEffect) {
    // An unpublished work opens the dubbing screen for its videoId with "dubber-list" as the
    // source, a published one opens its detail by id, and Dismiss finishes the activity.
    when (effect) {
      is DubberEffect.DubberUnpublished -> {
        DubRoute.openDub("dubber-list", effect.dubber.videoId)
      }
      is DubberEffect.DubberPublished -> {
        DubberDetailRoute.openDubberDetail(effect.dubber.id)
      }
      DubberEffect.Dismiss -> {
        finish()
      }
    }
  }

  /**
   * 观察视图状态自定义设置
   * <p>
   * 监听视图状态的变化，并作出相应的处理。
   * </p>
   */
  @SuppressLint("NotifyDataSetChanged")
  override fun observeViewStateCustom() {
    viewModel.viewState.observeState(this, DubberListState::type) {
      // The tab matching type is marked selected and gets the title color, and the other gets the
      // caption color. So "type_draft" or "type_publish" highlights exactly one tab, and any other
      // value highlights neither.
      binding.draft.isSelected = it == "type_draft"
      binding.draft.setTextColor(
        if (it == "type_draft") {
          UxResources.textColorTitleAlt
        } else {
          UxResources.textColorCaptionLight
        }
      )

      binding.publish.isSelected = it == "type_publish"
      binding.publish.setTextColor(
        if (it == "type_publish") {
          UxResources.textColorTitleAlt
        } else {
          UxResources.textColorCaptionLight
        }
      )
    }

    viewModel.viewState.observeState(this, DubberListState::managing) {
      // In manage mode the button reads cancel and select-all and batch delete are shown; leaving
      // the mode hides both.
      binding.manager.text = (if (it) R.string.cancel else R.string.action_manager).getStringResource()
      binding.selectAll.setVisibility(if (it) View.VISIBLE else View.GONE)
      binding.deletes.setVisibility(if (it) View.VISIBLE else View.GONE)

      // 管理模式结束
      if (!it) {
        // Unchecking goes through setSelectAllChecked so it does not send a ManageToggleState back
        // to the view model.
        setSelectAllChecked(false)
      }

      // 更新管理模式状态
      adapter.managing = it
      adapter.notifyDataSetChanged()
    }

    viewModel.viewState.observeState(this, DubberListState::selectNum) {
      // The delete button is red only while at least one item is selected.
      binding.deletes.setBackgroundColor(if (it > 0) Color.parseColor("#EB4D3D") else UxResources.textColorCaptionLight)
      // Select-all is checked only for a full selection. With 3 rows, selectNum 3 checks it and 2
      // does not, and an empty list with selectNum 0 stays unchecked because of the it > 0 guard.
      setSelectAllChecked(it > 0 && it == adapter.data.size)
    }
  }

  /**
   * 创建Activity
   * <p>
   * 初始化Activity的基本配置，包括隐藏标题栏、注入依赖、设置点击事件监听器、
   * 配置适配器等。
   * </p>
   *
   * @param savedInstanceState 保存的实例状态
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideTitleBar()

    // Fills the autowired type field from the launching intent's "type" extra.
    injectActivity()

    binding.back.setOnSingleClickListener {
      // Back sends EmptyState instead of finishing directly; any exit comes back as an effect.
      viewModel.process(DubberPageState.EmptyState)
    }

    binding.draft.setOnSingleClickListener {
      viewModel.process(DubberPageState.TypeChangedState(type = "type_draft"))
    }
    binding.publish.setOnSingleClickListener {
      viewModel.process(DubberPageState.TypeChangedState(type = "type_publish"))
    }
    binding.manager.setOnSingleClickListener {
      // The manage button only sends IdleState; the managing observer updates the UI.
      viewModel.process(DubberPageState.IdleState)
    }

    binding.list.apply {
      setHasFixedSize(true)
      // Qualified so the RecyclerView's own adapter property receives the activity's lazily built
      // DubberAdapter.
      adapter = this@DubberListActivity.adapter
    }

    binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
      if (selectAllListening) {
        viewModel.process(DubberPageState.ManageToggleState(managing = isChecked))
      }
    }

    binding.deletes.setOnSingleClickListener {
      // The batch delete button dispatches LoadingState.
      viewModel.process(DubberPageState.LoadingState)
    }
  }

  /**
   * 暂停Activity
   * <p>
   * 处理Activity暂停时的操作，如记录统计数据。
   * </p>
   */
  override fun onPause() {
    // Leave tracking runs before super.onPause and pairs with trackView in onResume, so each
    // visible stretch is bracketed by the two calls.
    DubberListStat.trackLeaveStay()
    super.onPause()
  }

  /**
   * 重启Activity
   * <p>
   * 处理Activity重启时的操作，如重新加载数据等。
   * </p>
   */
  override fun onRestart() {
    super.onRestart()
    // Returning to this activity after it was stopped starts a fresh load through the LCE
    // pipeline.
    viewModel.processLce(LceEvent.emptyLoad)
  }

  /**
   * 恢复Activity
   * <p>
   * 处理Activity恢复时的操作，如记录统计数据。
   * </p>
   */
  override fun onResume() {
    super.onResume()
    DubberListStat.trackView()
  }

  /**
   * 提供状态内容
   * <p>
   * 返回用于显示状态的视图，如加载中、空列表、错误等状态。
   * </p>
   *
   * @return 用于显示状态的视图
   */
  override fun provideStatefulContent(): View {
    return binding.statusAnchor
  }

  /**
   * 设置列表数据
   * <p>
   * 将新的数据设置到列表适配器中，并更新UI状态。
   * </p>
   *
   * @param mergedData 要设置到列表中的数据
   */
  override fun onContent(mergedData: List<DubberEntity>, state: List<DubberEntity>?, shouldScroll: Boolean) {
    // The whole list is replaced. An empty result switches the status anchor to the empty state;
    // otherwise normal content is shown.
    adapter.setList(mergedData)

    if (mergedData.isEmpty()) {
      showEmptyState()
    } else {
      showNormalState()
    }
  }

  /**
   * 创建适配器
   * <p>
   * 创建并配置作品列表的数据适配器。
   * </p>
   *
   * @param activity DubberListActivity实例
   * @return DubberAdapter实例
   */
  private fun createAdapter(activity: DubberListActivity): DubberAdapter {
    val adapter = DubberAdapter(activity, R.layout.dubber_work_item)
    // Only views registered in the adapter's init block report here. The branch is picked by view
    // id, and the entity is read from the adapter's current data at that position.
    adapter.setOnItemChildClickListener { _, view, position ->
      when {
        // 处理选择框点击事件
        view.id == R.id.select && view is CheckBox -> {
          // A CheckBox toggles before its click listener runs, so isChecked is already the new
          // value sent for this row.
          viewModel.process(
            DubberPageState.DubberCheckedState(
              dubber = adapter.data[position],
              managing = view.isChecked
            )
          )
        }
        // 处理删除按钮点击事件
        view.id == R.id.delete -> {
          // The delete child view dispatches DetailState carrying the row's entity.
          viewModel.process(
            DubberPageState.DetailState(
              dubber = adapter.data[position]
            )
          )
        }
        // 处理内容点击事件
        view.id == R.id.content -> {
          viewModel.process(
            DubberPageState.EditState(
              dubber = adapter.data[position]
            )
          )
        }
      }
    }
    return adapter
  }

  /**
   * 设置全选复选框的选中状态
   * <p>
   * 临时禁用全选复选框的监听，设置选中状态后重新启用监听，
   * 避免在程序设置选中状态时触发回调。
   * </p>
   *
   * @param checked 是否选中全选复选框
   */
  private fun setSelectAllChecked(checked: Boolean) {
    // Setting isChecked fires the change listener synchronously when the value changes, so the
    // flag must be off around the assignment and restored afterwards.
    selectAllListening = false
    binding.selectAll.isChecked = checked
    selectAllListening = true
  }

  /**
   * 配音作品列表适配器
   * <p>
   * 用于展示配音作品列表的适配器类，继承自BaseQuickAdapter。
   * 处理作品项的数据绑定和用户交互事件。
   * </p>
   *
   * @property activity 关联的Activity实例
   * @param layoutResId 布局资源ID
   */
  private class DubberAdapter(
    private val activity: DubberListActivity,
    layoutResId: Int
  ) : BaseQuickAdapter<DubberEntity, BaseViewHolder>(layoutResId) {

    init {
      // Each id listed here becomes clickable through the child click listener set in
      // createAdapter.
      addChildClickViewIds(R.id.select)
      addChildClickViewIds(R.id.delete)
      addChildClickViewIds(R.id.content)
    }

    /**
     * 管理模式标志
     * <p>
     * 标识当前是否处于批量管理模式，当发生变化时自动刷新列表。
     * 使用 @SuppressLint("NotifyDataSetChanged") 因为需要刷新整个列表以更新所有项
     * </p>
     */
    var managing: Boolean = false
      /**
       * Each row's checkbox visibility and swipe flags depend on this value, so every change
       * rebinds all rows.
       */
      @SuppressLint("NotifyDataSetChanged")
      set(value) {
        field = value
        notifyDataSetChanged()
      }

    /**
     * 转换数据到视图
     * <p>
     * 将DubberEntity数据转换为视图显示，包括封面、状态、标题等信息。
     * </p>
     *
     * @param holder 视图持有者
     * @param item 作品实体对象
     */
    override fun convert(holder: BaseViewHolder, item: DubberEntity) {
      val activity = activity

      // 设置滑动布局：管理模式下禁止滑动
      holder.getView<SwipeLayout>(R.id.swipe).apply {
        // Swiping is allowed outside manage mode and switched off inside it, so rows cannot be
        // swiped open while checkboxes are shown.
        setSwipeFlags(if (!managing) 1 else 0)
      }

      // 设置选择框
      val select = holder.getView<CheckBox>(R.id.select)
      select.visibility = if (managing) View.VISIBLE else View.GONE
      // A null isSelect counts as unchecked. Rows are recycled, so the checked state is set on
      // every bind.
      select.isChecked = item.isSelect ?: false

      // 加载封面图片
      val cover = holder.getView<ImageView>(R.id.cover)
      ImageLoader.with(activity).load(item.videoCoverUrl).radius(dpToPx(4)).into(cover)


      // 设置状态文本
      holder.setText(R.id.state, when {
        // Published takes precedence over complete. A published item shows its publish date (empty
        // if null); otherwise the text shows dubbed and total sentence counts, for example 5 and
        // 12, with nulls read as 0.
        item.publish -> getFormattedString(R.string.dubber_state_publish, item.publishDate ?: "")
        item.complete -> getFormattedString(R.string.dubber_state_complete, item.dubSentenceNum ?: 0, item.sentenceNum ?: 0)
        else -> getFormattedString(R.string.dubber_state_un_complete, item.dubSentenceNum ?: 0, item.sentenceNum ?: 0)
      })

      // 设置标题（根据语言显示）
      holder.setText(R.id.name, if (I18nExporter.isFlagEnabled()) item.chTitle else item.enTitle)

      // 设置难度级别
      holder.setText(R.id.diffLevel, getFormattedString(R.string.video_diff_level, getDifficultyLabel(item.videoDifficulty ?: 0.0)))

      // 设置时长
      holder.setText(R.id.duration, item.videoDuration ?: "00:00")
    }
  }

}
