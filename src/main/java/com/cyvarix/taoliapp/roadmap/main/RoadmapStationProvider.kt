/*
 * Binds one roadmap station row in a BaseRecyclerViewAdapter item list. convert first works out
 * whether the station is both on the shelf and learnable: the user is an active member, the
 * station is free, or it is unlocked. Each bind step then loads its image and dims it through
 * applyEnabledState when that is false. The box "open" button is updated in a later main-thread
 * task. A guide marker with a looping pulse is placed only on the last unlocked station that is
 * not yet learned. Subclasses supply isClickable.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.github.florent37.viewanimator.ViewAnimator
import image.ImageLoader
import app.mapper.isMemberActive
import app.prefs.UserCenter

/**
 * 路线站点布局渲染
 */
abstract class RoadmapStationProvider : BaseItemProvider<RoadmapStationEntity>() {

    /**
     * Shared by every row this provider binds; bindGuide cancels the held animator before starting
     * another, so rebinding does not stack pulses.
     */
    var mAnimator: ViewAnimator? = null

    override fun convert(helper: BaseViewHolder, item: RoadmapStationEntity) {
        val holder = helper
        val data = item
        // indexOf uses equals, so an equal duplicate resolves to its first position; -1 when there
        // is no adapter or no match.
        val index = getAdapter()?.data?.indexOf(data) ?: -1
        resolveGradeIndex()

        // 中间关卡图解锁状态，判断是否渲染其它内容
        val canLearn = UserCenter.currentUser().isMemberActive() || data.freeCompat || data.unlocked
        // Example: a non-member on a free, on-shelf station gets une = true; a locked, non-free
        // station gets false even if on the shelf.
        val une = data.isUpShelf() && canLearn

        // 关卡图
        bindStart(holder, data, une)
        // 宝箱
        bindBox(holder, data, une)

        // 指示标志
        bindIndicator(holder, data, une)

        bindStep(holder, R.id.step1, une)
        bindStep(holder, R.id.step2, une)
        bindStep(holder, R.id.step3, une)
        bindStep(holder, R.id.step4, une)
        bindStep(holder, R.id.step5, une)

        // 单元指示器
        bindUnitIndicator(holder, data)

        // 引导标志：最后一个解锁 且 用户未学
        bindGuide(holder, data, index)

        // 开发中（未上架）
        bindDeveloping(holder, data)
    }


    fun bindBox(holder: BaseViewHolder, data: RoadmapStationEntity, une: Boolean) {
        holder.getViewOrNull<AppCompatImageView>(R.id.box)?.let {
            // Only boxState 2 shows the opened chest; every other value shows the closed one.
            val box = if (data.boxState == 2) R.drawable.roadmap_img_box_opened
            else R.drawable.roadmap_img_box_closed
            ImageLoader.with(it.context).load(box).into(it)
            applyEnabledState(it, une)
        }
        // Runs later on the main thread instead of inside this bind.
        MainThreadUtils.delayed { updateOpenable(data, holder) }
    }

    fun bindStart(holder: BaseViewHolder, item: RoadmapStationEntity, une: Boolean) {
        holder.getViewOrNull<AppCompatImageView>(R.id.start)?.let {
            ImageLoader.with(it.context)
                .load(item.coverUrl)
                .placeholder(R.drawable.roadmap_img_station_placeholder)
                .error(R.drawable.roadmap_img_station_placeholder)
                .into(it)
            applyEnabledState(it, une)
        }
    }

    fun bindIndicator(
        holder: BaseViewHolder,
        item: RoadmapStationEntity,
        une: Boolean
    ) {
        holder.getViewOrNull<AppCompatImageView>(R.id.ind)?.let {
            // Row 0 never shows an indicator, and neither does a blank URL; the early return also
            // skips dimming.
            if (item.indUrl.isNullOrBlank() || getAdapter()?.getItemPosition(item) == 0) {
                it.isInvisible = true
                return
            }

            it.isInvisible = false
            ImageLoader.with(it.context)
                .load(item.indUrl)
                .placeholder(-1)
                .error(-1)
                .into(it)
            applyEnabledState(it, une)
        }
    }

    fun bindStep(holder: BaseViewHolder, des: Int, une: Boolean) {
        holder.getViewOrNull<AppCompatImageView>(des)?.let {
            ImageLoader.with(it.context)
                .load(R.drawable.roadmap_img_step)
                .into(it)
            applyEnabledState(it, une)
        }
    }

    /**
     * 更新开箱按钮状态
     */
    private fun updateOpenable(item: RoadmapStationEntity, holder: BaseViewHolder) {
        holder.getViewOrNull<Group>(R.id.openableGroup)?.let {
            // Only boxState 1 shows the open button; for example, 0 and 2 both hide it.
            it.isInvisible = item.boxState != 1 // 未开箱 -> 可以开 -> 显示开箱按钮
        }
    }

    fun bindDeveloping(
        holder: BaseViewHolder,
        item: RoadmapStationEntity
    ) {
        holder.getViewOrNull<View>(R.id.developing)?.let {
            // The "in development" marker shows exactly when the station is off the shelf.
            it.isInvisible = item.isUpShelf()
        }
    }

    fun bindGuide(
        holder: BaseViewHolder,
        item: RoadmapStationEntity,
        curIndex: Int
    ) {
        // Example: with stations 0–3 unlocked and 4 locked, only row 3 gets the guide, and only if
        // not learned. The -1 check stops an unfound row from matching when nothing is unlocked.
        val shouldShow = curIndex != -1 && curIndex == findLastUnlockedIndex() && !item.learned
        val guideImgView = holder.getViewOrNull<ImageView>(R.id.guide)
        guideImgView?.isInvisible = !shouldShow
        if (shouldShow) {
            guideImgView?.let {
                ImageLoader.with(it.context).load(R.drawable.roadmap_img_guide).into(it)
            }
            // 动画
            mAnimator?.cancel()
            guideImgView?.let {
                // One second per cycle, shrinking to 80% and back, repeating until cancelled.
                mAnimator = ViewAnimator.animate(it)
                    .duration(1000L)
                    .scaleX(1.0f, 0.8f, 1.0f)
                    .scaleY(1.0f, 0.8f, 1.0f)
                    .repeatCount(ValueAnimator.INFINITE)
                    .start()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUnitIndicator(
        holder: BaseViewHolder,
        item: RoadmapStationEntity
    ) {
        val index = getAdapter()?.getItemPosition(item) ?: -1
        holder.getViewOrNull<TextView>(R.id.unitInd)?.let { ind ->
            if (item.isUnitInd == true) {
                ind.text = item.unitTitle
                // The cast requires the label's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                val lp = ind.layoutParams as LinearLayout.LayoutParams
                // The first row gets no top gap; every later unit header is pushed down 24dp.
                lp.topMargin = if (index == 0) 0 else 24.dpToPx
                ind.layoutParams = lp
                ind.visibility = View.VISIBLE
            } else {
                ind.visibility = View.GONE
            }
        }
        holder.getViewOrNull<View>(R.id.step1)?.let {
            // INVISIBLE, not GONE, so header rows keep the step slots' space. This runs after
            // bindStep, so it decides final visibility.
            it.visibility = if (item.isUnitInd == true) View.INVISIBLE else View.VISIBLE
        }
        holder.getViewOrNull<View>(R.id.step2)?.let {
            it.visibility = if (item.isUnitInd == true) View.INVISIBLE else View.VISIBLE
        }
    }

    abstract val isClickable: Boolean

    fun findLastUnlockedIndex(): Int {
        // Scans the whole adapter list on every call, so each bind costs O(n). Returns -1 with no
        // adapter or no unlocked station, because indexOf(null) finds nothing.
        val dt = getAdapter()?.data ?: return -1
        val last = dt.lastOrNull { it.unlocked }
        return dt.indexOf(last)
    }

    companion object {
        @JvmStatic
        fun prepare() {
        }

        @JvmStatic
        fun reset() {
        }
    }
}

/**
 * The look of a station part that can't be learned yet (locked, off the shelf): dimmed; it still
 * takes taps (a locked station explains itself); a learnable one is shown plain.
 */
private fun applyEnabledState(view: View, enabled: Boolean) {
    view.alpha = if (enabled) 1f else 0.4f
}
