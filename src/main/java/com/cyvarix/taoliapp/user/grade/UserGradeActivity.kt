/*
 * Shows the user's grade screen: a pager of grade pages, the previous, current and next grade
 * names, a rights list and a task list. Each UI section is redrawn from UserGradeState through the
 * observeMapped helpers in observeViewStateCustom. User actions go back to the view model as
 * UserGradeIntent values through process: page changes, task taps, the rule button and the detail
 * link. The view model answers with UserGradeEffect values, and renderViewEffect turns those into
 * navigation. Tracking calls are made on resume, on pause and on back.
 */
package com.cyvarix.taoliapp.user.grade

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserGradeActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserGradeTaskEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setViewVisible
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.vip.detail.MemberVipBenefitAdapter
import image.ImageLoader
import app.route.AppRoutes
import app.route.navigate

@Route(path = "/app/user/grade", extras = 1)
class UserGradeActivity : MviActivity2<
        UserGradeActivityBinding,
        UserGradeState,
        UserGradeEffect,
        UserGradeIntent,
        UserGradeViewModel
        >() {

    override val viewModel: UserGradeViewModel by viewModels()
    private val rightsAdapter = MemberVipBenefitAdapter()
    // Lazy so that the adapter, which takes the activity, is built on first use in onCreate rather
    // than during field initialization.
    private val gradePagerAdapter by lazy { GradePagerAdapter(this) }
    private val taskAdapter = object : BaseQuickAdapter<UserGradeTaskEntity, BaseViewHolder>(
        R.layout.user_grade_item_task
    ) {
        override fun convert(holder: BaseViewHolder, item: UserGradeTaskEntity) {
            holder.setText(R.id.name, item.name)
                .setText(R.id.detail, getFormattedString(R.string.user_grade_task_coin_value, (item.growth ?: 0).toString()))

            val go = holder.getView<TextView>(R.id.go)
            // Both branches set background, text colour, text and padding because views are
            // recycled. A completed row reusing an uncompleted row's view would otherwise keep the
            // 17dp padding and the filled background.
            if (item.complete) {
                go.background = null
                go.setTextColor(UxResources.textColorBodyAlt)
                go.setText(R.string.state_completed)
                go.setPadding(0, 0, 0, 0)
            } else {
                go.setBackgroundResource(R.drawable.shape_18dp_f88160)
                go.setTextColor(UxResources.colorFillPrimary)
                go.setText(R.string.action_go_up)
                go.setPadding(dpToPx(17), 0, dpToPx(17), 0)
            }
        }
    }.apply {
        // Taps on every row, completed or not, are sent as TaskClicked. getItemOrNull drops taps
        // on a position that no longer holds an item.
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (item is UserGradeTaskEntity) {
                this@UserGradeActivity.viewModel.process(UserGradeIntent.TaskClicked(item))
            }
        }
    }

    override val bindingInflater: (android.view.LayoutInflater) -> UserGradeActivityBinding = UserGradeActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitleBar()
        ImageLoader.with(this).load(R.drawable.user_grade_img_star).into(binding.star)
        binding.pager.adapter = gradePagerAdapter
        // Keeps up to three pages on each side of the current page built, so neighbouring grade
        // pages are ready when swiped to.
        binding.pager.offscreenPageLimit = 3
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires for swipes and also for the programmatic setCurrentItem in the first observer.
            // Both paths feed the state's position, which the second observer reads.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@UserGradeActivity.viewModel.process(UserGradeIntent.PositionChanged(position))
            }
        })
        binding.rightRv.apply {
            adapter = rightsAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val spacing = dpToPx(7.5f)

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Relies on rightRv having a LinearLayoutManager; the cast throws for any
                    // other kind.
                    val manager = layoutManager as LinearLayoutManager
                    val position = manager.getPosition(view)
                    // With spacing s and three items: item 0 gets left 0 and right s, item 1 gets
                    // s and s, and item 2 gets s and 0. Inner gaps are therefore 2s (15dp) and the
                    // outer edges stay flush.
                    outRect.left = if (position == 0) 0 else spacing
                    // The right offset is dropped only where position equals the state's
                    // itemCount minus one.
                    outRect.right = if (position == state.itemCount - 1) 0 else spacing
                }
            })
        }
        binding.coinDetail.setDebouncingClick {
            this@UserGradeActivity.viewModel.process(UserGradeIntent.ClickDetail)
        }
        binding.taskRv.adapter = taskAdapter
    }

    private fun setupTitleBar() {
        setTitleBarTransparent(false)
        titleBarContainer?.setViewVisible(true)
        binding.content.setViewVisible(true)
        setTitleBarTitle(R.string.user_grade_title)
        // 标题栏右侧：等级规则入口
        titleBar?.let {
            it.setRightTitle(R.string.user_grade_regulation)
            it.setRightTitleSize(1, 14f)
            it.setRightTitleColor(UxResources.textColorTitleAlt)
        }
        // The title bar's right text opens the rule page by way of ClickRule and the resulting
        // OpenRulePage effect.
        titleBar?.rightView?.setDebouncingClick {
            viewModel.process(UserGradeIntent.ClickRule)
        }
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // The return event is recorded before the default back handling runs.
        UserGradeTracker.trackReturnClick()
        super.onLeftClick(titleBar)
    }

    override fun onPause() {
        // Stay time is recorded on every pause and a view on every resume, so each resume–pause
        // cycle yields one view and one stay event.
        UserGradeTracker.trackStayTime()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        UserGradeTracker.trackView()
    }

    override fun renderViewEffect(effect: UserGradeEffect) {
        // Both web targets pass a title from string resources and the same "user-grade" source
        // tag. Task routes navigate straight from the effect's URI string.
        when (effect) {
            is UserGradeEffect.OpenRulePage -> AppRoutes.WebRoutes.navigate(effect.url, R.string.user_grade_regulation.getStringResource(), from = "user-grade")
            is UserGradeEffect.OpenDetailPage -> AppRoutes.WebRoutes.navigate(effect.url, R.string.user_grade_grow_detail.getStringResource(), from = "user-grade")
            is UserGradeEffect.OpenTaskRoute -> effect.uriStr.navigate()
        }
    }

    override fun observeViewStateCustom() {
        // 1. 等级、成长值或等级列表发生变化时：刷新 ViewPager2 页面状态
        viewModel.viewState.observeMapped3(
            this,
            UserGradeState::grade,
            UserGradeState::growth,
            UserGradeState::borders,
        ) { grade, growth, borders ->
            gradePagerAdapter.updateGrades(grade, growth, borders)
            // Example: borders with codes [1, 2, 3] and grade 2 give index 1. The jump is made
            // without animation, and if the page changes, onPageSelected sends the new position
            // back into state.
            val index = borders.indexOfFirst { it.gradeCode == grade }
            binding.pager.setCurrentItem(index, false)
        }

        // 2. ViewPager2 位置或等级列表发生变化时：刷新等级展示
        viewModel.viewState.observeMapped2(
            this,
            UserGradeState::position,
            UserGradeState::borders,
        ) { position, borders ->
            fun isValidIndex(idx: Int) = idx in borders.indices
            // An out-of-range position, for instance while borders is still empty, leaves the
            // grade names as they were.
            if (!isValidIndex(position)) return@observeMapped2
            // The neighbours may fall outside borders and then render as empty names. With three
            // borders, position 0 has no previous name and position 2 has no next name.
            val nextIndex = position + 1
            val preIndex = position - 1

            val currentGrade = if (isValidIndex(position)) borders[position].gradeCode else 0
            UserGradeViewRender.renderGradeNames(

                this,
                currentGrade,
                binding.preGradeName,
                binding.gradeName,
                binding.nextGradeName,
                binding.ind,
                if (isValidIndex(position)) borders[position].name else "",
                if (isValidIndex(preIndex)) borders[preIndex].name else "",
                if (isValidIndex(nextIndex)) borders[nextIndex].name else "",
            )
        }

        // 3. 会员权益列表发生变化时：刷新权益列表
        viewModel.viewState.observeMapped1(
            this,
            UserGradeState::rights,
        ) { rights ->
            rightsAdapter.setList(rights)
        }
        // 4. 任务列表发生变化时：刷新任务列表
        viewModel.viewState.observeMapped1(
            this,
            UserGradeState::tasks,
        ) { tasks ->
            taskAdapter.setList(tasks)
        }
    }
}
