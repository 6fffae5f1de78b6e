/*
 * Shows the user's prize package as a grid of prizes and drives three dialogs from the view
 * model's state. Taps on grid items and dialog button presses go to the view model as PkgEvent
 * values. New PkgState values come back through three observers that open, update or close the
 * prize detail dialog, the one-tap collection dialog and the unclaimed-prize box dialog. Each
 * dialog reports its dismissal as an event, so the state, not the dialog, decides what is visible.
 * onCreate sets up the status bar, title bar, header image and grid, and onContent then fills the
 * grid.
 */
package com.cyvarix.taoliapp.user.pkg

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityPkgBinding
import com.cyvarix.taoliapp.databinding.ItemPkgBinding
import com.cyvarix.taoliapp.feat.domain.entity.PkgPropEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setLightStatusBars
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxDialog
import image.ImageLoader
import com.cyvarix.taoliapp.fx.widget.binding.isDialogShowing

/**
 * 奖品包界面
 */
@Route(path = "/app/user/pkg", extras = 1)
class PkgActivity : ListLceMviActivity2<ActivityPkgBinding, PkgPropEntity, PkgState, PkgEffect, PkgEvent, PkgViewModel>() {

    /**
     * Obtained through viewModels(), so the view model belongs to this activity and outlives
     * configuration changes.
     */
    override val viewModel: PkgViewModel by viewModels()

    // Adapter --------------------------------------------------------------------------------------

    private val adapter by lazy {
        // Created lazily on first use, and the same instance is reused by initList and onContent.
        object : ViewBindingQuickAdapter<ItemPkgBinding, PkgPropEntity>() {
            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemPkgBinding =
                ItemPkgBinding::inflate

            override fun convert(holder: ViewBindingViewHolder<ItemPkgBinding>, item: PkgPropEntity) {
                holder.setText(R.id.name, item.name)
                // 已领取的奖品正常显示，未领取的半透明显示
                val received = item.receiveCount > 0
                // A prize counts as received when receiveCount is above zero. A count of 3 shows
                // the prefix string formatted with 3 and a fully opaque image. A count of 0 shows
                // the not-received text and an image at half opacity.
                holder.setText(
                    R.id.desc,
                    if (received) getFormattedString(R.string.pkg_get_num_prefix, item.receiveCount)
                    else R.string.pkg_not_get.getStringResource()
                )
                holder.binding.img.alpha = if (received) 1.0f else 0.5f
                ImageLoader.with(context)
                    .loadUrl(item.imgUrl)
                    .into(holder.binding.img)
            }
        }.apply {
            // Only the tapped position is sent. It indexes the list last passed to setList in
            // onContent.
            setOnItemClickListener { _, _, position ->
                viewModel.process(PkgEvent.SelectProp(position))
            }
        }
    }

    // Dialog --------------------------------------------------------------------------------------

    /**
     * 奖品详情弹窗
     */
    private var propDetailDialog: PkgPropDetailDialog? = null

    /**
     * 一键收藏弹窗
     */
    private var quickCollectionDialog: PkgQuickCollectionDialog? = null

    /**
     * 路线图宝箱弹窗
     * 复用此组件
     */
    private var roadmapBoxDialog: RoadmapBoxDialog? = null

    override val bindingInflater: (LayoutInflater) -> ActivityPkgBinding =
        ActivityPkgBinding::inflate

    /**
     * 渲染viewEffect
     */
    override fun renderViewEffect(effect: PkgEffect) {
        when (effect) {
            is PkgEffect.LoadingEffect -> {
                // Any other effect type is ignored here.
                if (effect.loading) showLoadingDialog() else hideLoadingDialog()
            }
        }
    }

    override fun observeViewStateCustom() {
        // 属性详情弹窗
        // 观察奖品包当前状态
        viewModel.viewState.observeMapped2(
            this, PkgState::lookPropShowing, PkgState::lookPropEntity
        ) { visible, item ->
            if (visible) {
                // Later emissions with visible still true would otherwise open a second copy. The
                // check `!= true` also covers a null field.
                if (propDetailDialog?.isVisible != true) {
                    val dlg = PkgPropDetailDialog(item.name, item.notes, item.imgUrl)
                    dlg.isCancelable = false
                    // Non-cancelable, so the dialog closes only through its own controls. Its
                    // dismissal is reported as ClearSelection.
                    dlg.onDisappear = {
                        viewModel.process(PkgEvent.ClearSelection)
                    }
                    dlg.show(this)
                    propDetailDialog = dlg
                }
            } else {
                propDetailDialog?.dismissAllowingStateLoss()
                propDetailDialog = null
            }
        }

        // 观察一键收藏弹窗状态
        viewModel.viewState.observeMapped2(
            this, PkgState::quickCollectionShowing, PkgState::unclaimedTotal
        ) { visible, count ->
            if (visible) {
                // The collection dialog waits while the detail dialog is up. It opens on a later
                // emission with visible still true.
                if (propDetailDialog.isDialogShowing()) {
                    return@observeMapped2
                }
                // This field is cleared only in onDisappear, not in the else branch below. The
                // dialog is therefore not rebuilt until it has really gone away.
                if (quickCollectionDialog != null) {
                    return@observeMapped2
                }
                // The dialog's confirm action sends LoadPrizes.
                val dlg = PkgQuickCollectionDialog(count = count) {
                    viewModel.process(PkgEvent.LoadPrizes)
                }
                dlg.onDisappear = {
                    viewModel.process(PkgEvent.HideDetail)
                    quickCollectionDialog = null
                }
                dlg.show(this)
                quickCollectionDialog = dlg
            } else {
                quickCollectionDialog?.dismissAllowingStateLoss()
            }
        }


        // 观察领取状态
        viewModel.viewState.observeMapped3(
            this, PkgState::unclaimedPropShowing,
            PkgState::isUnclaimedLast, PkgState::unclaimedEntity
        ) { visible, isLastFlag, item ->
            // 显示未领取奖品弹窗
            if (visible) {
                // 首先看弹窗是否存在
                if (roadmapBoxDialog == null) {
                    // The dialog is built once per showing. Its button reads OK on the last
                    // unclaimed prize and "next one" otherwise.
                    roadmapBoxDialog = RoadmapBoxDialog(
                        item.name, item.notes, item.imgUrl,
                        putInText = (
                            if (isLastFlag) R.string.action_ok else R.string.action_next_one
                        ).getStringResource(),
                        onPutIn = {
                            viewModel.process(PkgEvent.ConfirmClick)
                        }
                    )
                    // On dismissal the view model gets ResetState and the field is cleared, so the
                    // next visible state builds a fresh dialog.
                    roadmapBoxDialog?.onDisappear = {
                        viewModel.process(PkgEvent.ResetState)
                        roadmapBoxDialog = null
                    }
                }
                // Keeps the same instance from being shown twice when the state emits again.
                if (!roadmapBoxDialog.isDialogShowing()) {
                    roadmapBoxDialog?.let { it.show(this) }
                }
            } else {
                roadmapBoxDialog?.dismissAllowingStateLoss()
                roadmapBoxDialog = null
            }
            // Dialog已显示
            if (roadmapBoxDialog.isDialogShowing()) {
                roadmapBoxDialog?.updateContent(
                    item.name, item.notes, item.imgUrl,
                    putInText = (
                        if (isLastFlag) R.string.action_ok else R.string.action_next_one
                    ).getStringResource(),
                )
            }
        }
    }

    /**
     * 加载背景
     */
    fun loadHeadBackground() {
        ImageLoader.with(this)
            .loadResource(R.drawable.pkg_bg)
            .into(binding.headBg)
    }

    /**
     * 初始化列表
     */
    fun initList() {
        // The cast below throws unless the list's layout already has a GridLayoutManager.
        binding.list.apply {
            // 显示此View
            showView()

            // 固定内容大小
            setHasFixedSize(true)

            // 设置Adapter
            adapter = this@PkgActivity.adapter

            // 提取GridLayoutManager
            (layoutManager as GridLayoutManager).run {
                // 列数
                spanCount =
                    ((ScreenUtils.getScreenWidth() - UxResources.margin16 * 2) / dpToPx(88)).toInt()
            }
        }
    }

    /**
     * Content is drawn behind the status bar, and its icons are set to the light style for the
     * dark header image.
     */
    fun setupStatusBar() {
        // 全屏显示
        enableFullScreen()
        // 关闭亮色状态栏
        setLightStatusBars(false)
    }

    /**
     * Does nothing when titleBar is null. Every element is made white or transparent so the bar
     * sits on the header image.
     */
    private fun initTitleBar() {
        // 设置标题栏
        titleBar?.run {
            this.showView()
            // 透明背景
            setBackgroundColor(Color.TRANSPARENT)
            // 隐藏底部分割线
            getLineView()?.isInvisible = true
            // 设置为白色
            setLeftIconTint(Color.WHITE)
            // 设置标题
            setTitle(R.string.pkg_title.getStringResource())
            // 设置文字颜色
            getTitleView().setTextColor(Color.WHITE)
        }
    }

    /**
     * super.onCreate runs first. The setup calls after it use binding and titleBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏
        setupStatusBar()

        // 初始化标题栏
        initTitleBar()

        // 背景图片
        loadHeadBackground()

        // 初始化列表
        initList()
    }

    /**
     * Only mergedData is used, and it replaces the whole adapter list. items and forceReload are
     * ignored here.
     */
    override fun onContent(mergedData: List<PkgPropEntity>, items: List<PkgPropEntity>?, forceReload: Boolean) {
        // 调整列表数据
        adapter.setList(mergedData)
    }
}
