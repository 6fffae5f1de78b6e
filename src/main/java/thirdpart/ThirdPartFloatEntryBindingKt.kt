/*
 * Binds the floating third-party entry view: it pushes the view below the status bar, loads its
 * images and wires taps that switch between a collapsed and an expanded group, send tracking
 * events and forward to the caller's callbacks. updateTeacher later replaces the default title,
 * description, avatar and caption with a remote entity, or restores the defaults through
 * bindHeader when the entity is null. The caption's tag carries the social name that both tracking
 * calls read as the channel; until updateTeacher sets it, getLanguageTag supplies that value.
 * setGroupVisibility and setEntryVisible are the two visibility switches the handlers share.
 */
package thirdpart

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.florent37.viewanimator.ViewAnimator
import app.common.BuildTypeManager
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ThirdPartFloatEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getIntTagOr
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.getStringTagOr
import com.cyvarix.taoliapp.fx.common.util.printLog
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.ux.UxColorPalette
import app.device.I18nExporter
import image.ImageLoader
import app.route.AppRoutes

/**
 * ====================================================================================================
 * 第三方跟进悬浮入口 UI 绑定
 *
 * 说明：
 * - 负责 UI 展示、点击埋点与事件转发（关闭/展开/开始由调用方回调处理）。
 * ====================================================================================================
 */

/**
 * 根据语言获取渠道（用于埋点透传）。
 */
private fun getLanguageTag(): String {
    // Vietnamese picks platformName(13), any other language platformName(5); the result is only
    // used as the fallback when tpfeCap has no string tag.
    return AppRoutes.platformName(
        if (I18nExporter.isVietnamese()) 13 else 5
    )
}

/**
 * 绑定默认文案与老师头像。
 *
 * 说明：用于老师资源为空时的兜底展示。
 */
private fun bindHeader(binding: ThirdPartFloatEntryBinding, context: Context) {
    binding.tpfeTitle.setText(R.string.third_part_float_entry_title)
    binding.tpfeDesc.setText(R.string.third_part_float_entry_desc)

    // getTeacherIcon chooses a bundled drawable by language, so the fallback avatar follows the
    // locale.
    val teacherIcon = ThirdPartFloatEntryRender.getTeacherIcon()
    ImageLoader.with(context).load(teacherIcon).into(binding.tpfeCollapsedTeacher)
    ImageLoader.with(context).load(teacherIcon).into(binding.tpfeExpandedTeacher)
}

/**
 * 绑定悬浮入口的文案、图片与点击交互。
 */
@SuppressLint("ClickableViewAccessibility")
fun ThirdPartFloatEntryBinding.bindFloatEntry(
    context: Context,
    tagId: Int,
    courseId: String,
    lessonId: String,
    statusBarHeight: Int,
    hasCloseBtn: Boolean,
    closeBlock: (isRemove: Boolean) -> Unit,
    expandBlock: () -> Unit,
    startBlock: () -> Unit
) {
    // The cast requires the entry's parent to give it MarginLayoutParams; the status bar height is
    // added to the current top margin, so each call shifts the entry again, e.g. top 16 with
    // status bar 24 becomes 40.
    val svTpngLp = thirdPartFloatEntry.layoutParams as ViewGroup.MarginLayoutParams
    svTpngLp.setMargins(
        svTpngLp.leftMargin,
        svTpngLp.topMargin + statusBarHeight,
        svTpngLp.rightMargin,
        svTpngLp.bottomMargin
    )
    // Assigning the layout params back is what applies the new margin, since the setter requests a
    // new layout.
    thirdPartFloatEntry.layoutParams = svTpngLp
    thirdPartFloatEntry.showView()
    // hasCloseBtn true starts in the collapsed group; false starts in the expanded group with the
    // mask shown.
    setGroupVisibility(hasCloseBtn)
    // Debug 模式下给遮罩着色。
    if (BuildTypeManager.isRuntimeDebug) {
        tpfeMask.setBackgroundColor(UxColorPalette.INSTANCE.black30)
    }

    // 展开状态下的遮罩：仅拦截点击，不做处理。
    tpfeMask.setDebouncingClick { }

    // 折叠状态：点击后展开浮层。
    tpfeCollapsedThirdPart.setOnTouchListener(ExpandTouchListener(expand = {
        setGroupVisibility(false)
        ViewAnimator.animate(tpfeExpandedThirdPart)
            .alpha(1f)
            .apply {
                // Left-to-right layouts slide in from one side and Arabic from the other, matching
                // the RTL background chosen further down.
                if (I18nExporter.isNotArabic()) {
                    slideLeft()
                } else {
                    slideRight()
                }
            }
            .duration(200)
            .start()

        // 点击埋点：视图展开
        ThirdPartTracker.trackCommunityClick(
            pageSourceType = root.getIntTagOr(tagId),
            courseId = courseId,
            lessonId = lessonId,
            platformName = tpfeCap.getStringTagOr(getLanguageTag())
        )
        expandBlock()
    }))

    // 折叠状态关闭按钮
    ImageLoader.with(context).load(R.drawable.third_part_float_entry_ic_close)
        .into(tpfeCollapsedClose)
    // Hides the whole entry with INVISIBLE and reports closeBlock(true); the group visibility is
    // left unchanged.
    tpfeCollapsedClose.setDebouncingClick {
        setEntryVisible(false)
        closeBlock(true)
    }

    // 折叠状态老师头像
    ImageLoader.with(context).load(ThirdPartFloatEntryRender.getTeacherIcon())
        .into(tpfeCollapsedTeacher)

    // 展开状态关闭按钮
    ImageLoader.with(context).load(R.drawable.third_part_float_entry_ic_close)
        .into(tpfeExpandedClose)
    // Slides the expanded panel 300 px toward the outer edge (positive for non-Arabic, negative
    // for Arabic) while fading it out, and calls closeBlock(false) only when the animation stops;
    // the groups are not switched here.
    tpfeExpandedClose.setDebouncingClick {
        ViewAnimator.animate(tpfeExpandedThirdPart)
            .translationX(0f, (if (I18nExporter.isNotArabic()) 1f else -1f) * 300f)
            .alpha(1f, 0f)
            .duration(200)
            .onStop { closeBlock(false) }
            .start()
    }
    // 展开状态顶部装饰图
    ImageLoader.with(context).load(R.drawable.third_part_float_entry_img_top)
        .into(tpfeTopIcon)

    // 展开状态背景（按 RTL/LTR 使用不同素材）
    ImageLoader.with(context).load(
        if (I18nExporter.isNotArabic()) {
            R.drawable.third_part_float_entry_bg
        } else {
            R.drawable.third_part_float_entry_bg_rtl
        }
    ).into(tpfeBg)

    // 展开状态开始图与“+”图标
    ImageLoader.with(context).load(R.drawable.third_part_float_entry_img_document)
        .into(tpfeStartIcon)
    ImageLoader.with(context).load(R.drawable.third_part_float_entry_ic_add)
        .into(tpfeMidIcon)

    // 展开状态老师头像
    ImageLoader.with(context).load(ThirdPartFloatEntryRender.getTeacherIcon())
        .into(tpfeExpandedTeacher)

    // 主入口点击：收起浮层并打开通道
    tpfeStart.setDebouncingClick {
        // Returns to the collapsed group before tracking, so the panel closes even if startBlock
        // opens another screen.
        setGroupVisibility(true)

        // 点击埋点：拉起App
        ThirdPartTracker.trackPopupJump(
            pageSourceType = root.getIntTagOr(tagId),
            courseId = courseId,
            lessonId = lessonId,
            platformName = tpfeCap.getStringTagOr(getLanguageTag())
        )
        // Runs last, after the tracking event has been sent.
        startBlock()
    }
    // 底部文案：根据语言选择渠道
    tpfeCap.text = getFormattedString(
        R.string.third_part_float_entry_cap,
        if (I18nExporter.isVietnamese()) {
            // Default caption uses the platform's display name; updateTeacher overwrites this text
            // with the entity's socialName.
            R.string.share_platform_zalo.getStringResource()
        } else {
            R.string.share_platform_whatsapp.getStringResource()
        }
    )
}

/**
 * true shows the collapsed group and hides both the expanded group and the mask; false does the
 * reverse, so the mask is visible exactly when the expanded group is.
 */
fun ThirdPartFloatEntryBinding.setGroupVisibility(expanded: Boolean) {
    tpfeCollapsedGroup.visibility = if (expanded) View.VISIBLE else View.GONE
    tpfeExpandedGroup.visibility = if (expanded) View.GONE else View.VISIBLE
    tpfeMask.visibility = if (expanded) View.GONE else View.VISIBLE
}

/**
 * 用远程老师资源刷新浮层。
 *
 * 说明：文案为空时使用本地默认文案；老师资源为空时回退到默认展示。
 */
fun ThirdPartFloatEntryBinding.updateTeacher(context: Context, entity: ThirdPartEntryEntity?) {
    // A null entity falls back to the local title, description and avatar through bindHeader.
    if (entity != null) {
        val name = entity.name
        // isBlank also treats whitespace-only names as empty, so "  " shows the default title.
        tpfeTitle.text = if (name.isBlank()) R.string.third_part_float_entry_title.getStringResource() else name
        val desc = entity.desc
        tpfeDesc.text = if (desc.isBlank()) R.string.third_part_float_entry_desc.getStringResource() else desc
        val teacherIcon = ThirdPartFloatEntryRender.getTeacherIcon()
        // The locale avatar is both the placeholder while loading and the image shown if the URL
        // fails.
        ImageLoader.with(context).loadUrl(entity.iconUrl).placeholder(teacherIcon).error(teacherIcon)
            .into(tpfeCollapsedTeacher)
        ImageLoader.with(context).loadUrl(entity.iconUrl).placeholder(teacherIcon).error(teacherIcon)
            .into(tpfeExpandedTeacher)
        // The tag feeds getStringTagOr in both click handlers, so tracked channels use the
        // entity's socialName from now on.
        tpfeCap.tag = entity.socialName
        tpfeCap.text = getFormattedString(R.string.third_part_float_entry_cap, entity.socialName)
    } else {
        printLog("updateTeacher: teacher is null!", ThirdPartFloatEntryRender.logTag)
        bindHeader(this, context)
    }
}

fun ThirdPartFloatEntryBinding.setEntryVisible(visible: Boolean) {
    // INVISIBLE keeps the entry's layout space, unlike GONE.
    thirdPartFloatEntry?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
