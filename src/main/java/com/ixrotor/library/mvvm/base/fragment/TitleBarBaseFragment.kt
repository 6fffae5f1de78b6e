/*
 * Builds a fragment's top toolbar from a TitleBarConfig. A subclass takes the shared lazy default
 * from getToolBarBean, edits it, and passes it to applyToolBar together with an inflated
 * IncludeTopToolbarBinding. applyToolBar writes the settings straight onto the views in a fixed
 * order: visibility, background, compound drawables on the title text, the title-row listener,
 * then the left, title, right and far-right slots, and last the divider. A slot given an Int shows
 * an image and hides its text view, and a slot given a String does the reverse. If no leftItem is
 * set, clicks on the left slot call popChildFragment.
 */
package com.ixrotor.library.mvvm.base.fragment

import android.util.TypedValue
import android.view.View

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixrotor.library.mvvm.R
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import ui.model.TitleBarConfig

/**
 * It adds no lifecycle overrides, so none of the toolbar code runs until a subclass calls
 * applyToolBar.
 */
abstract class TitleBarBaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {

    // Default toolbar configuration, built on first access
    private val toolBarBeanLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TitleBarConfig() }

    /**
     * Each call returns the same instance, so edits a subclass makes all land on one config.
     * SYNCHRONIZED ensures that concurrent first calls still create only one.
     */
    fun getToolBarBean(): TitleBarConfig {
        return toolBarBeanLazy.value
    }

    /**
     * This is the left-slot action when leftItem is null. popBackStack is asynchronous and does
     * nothing when the child back stack is empty.
     */
    open fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    /**
     * Neither argument is kept. On a repeat call, a slot whose value is neither an Int nor a
     * String is skipped, so it keeps the text, image and listener from the earlier call.
     */
    fun applyToolBar(
        toolbarBinding: IncludeTopToolbarBinding,
        mCustomToolBarBean: TitleBarConfig,
    ) {
        toolbarBinding.tlwlTopToolbar.visibility =
            if (mCustomToolBarBean.visible) View.VISIBLE else View.GONE
        // A hidden toolbar skips every later step, so its child views keep whatever state they
        // already had.
        if (!mCustomToolBarBean.visible) return
        // textColor is read as a color resource and used for the background. The icon drawable is
        // applied only when textColor is 0, and a null icon leaves the layout's own background.
        if (mCustomToolBarBean.textColor != 0) {
            val colorInt = mCustomToolBarBean.textColor
            toolbarBinding.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(colorInt))
        } else {
            mCustomToolBarBean.icon?.let {
                toolbarBinding.tlwlTopToolbar.background = it
            }
        }

        if (mCustomToolBarBean.minWidth != 0) {
            // minWidth is read as a drawable resource id. setCompoundDrawables draws only within
            // the drawable's bounds, so the bounds are set by hand to its minimum size.
            val leftDrawable = ResourceUtils.getDrawable(mCustomToolBarBean.minWidth)
            leftDrawable.setBounds(
                0,
                0,
                leftDrawable.minimumWidth,
                leftDrawable.minimumHeight
            )
            // setCompoundDrawables replaces all four slots; a right drawable set further down
            // passes this left one again.
            toolbarBinding.tvTitle.setCompoundDrawables(
                leftDrawable,
                null,
                null,
                null
            )
            // maxWidth is a gap in dp, so 8 becomes 24 px at density 3. A value of 0 or less
            // leaves the padding unchanged.
            if (mCustomToolBarBean.maxWidth > 0) {
                toolbarBinding.tvTitle.compoundDrawablePadding =
                    SizeUtils.dp2px(mCustomToolBarBean.maxWidth.toFloat())
            }
        }
        if (mCustomToolBarBean.minHeight != 0) {
            // minHeight is likewise a drawable resource id, placed to the right of the title text.
            val rightDrawable = ResourceUtils.getDrawable(mCustomToolBarBean.minHeight)
            rightDrawable.setBounds(
                0,
                0,
                rightDrawable.minimumWidth,
                rightDrawable.minimumHeight
            )
            // The left drawable applied above is kept when minWidth is set.
            toolbarBinding.tvTitle.setCompoundDrawables(
                if (mCustomToolBarBean.minWidth != 0) toolbarBinding.tvTitle.compoundDrawables[0] else null,
                null,
                rightDrawable,
                null
            )

            // This writes the same value as the left block, so running both blocks gives one
            // padding for both drawables.
            if (mCustomToolBarBean.maxWidth > 0) {
                toolbarBinding.tvTitle.compoundDrawablePadding =
                    SizeUtils.dp2px(mCustomToolBarBean.maxWidth.toFloat())
            }
        }
        // A null listener leaves in place any listener set on the title row earlier.
        mCustomToolBarBean.clickListener?.let {
            toolbarBinding.rlTitle.setOnClickListener(it)
        }

        // When clickable is false, both left views are hidden and their images, texts and
        // listeners are left as they were.
        if (mCustomToolBarBean.clickable) {
            when (mCustomToolBarBean.leftResource) {
                is Int -> {
                    // 0 selects the library back arrow, and any other Int is used as a drawable
                    // resource id.
                    if (mCustomToolBarBean.leftResource == 0) {
                        toolbarBinding.ivLeft?.setImageResource(R.drawable.ic_back_arrow)
                    } else {
                        toolbarBinding.ivLeft?.setImageResource(mCustomToolBarBean.leftResource as Int)
                    }
                    if (mCustomToolBarBean.leftItem == null) {
                        toolbarBinding.ivLeft?.setOnClickListener { popChildFragment() }
                    } else {
                        toolbarBinding.ivLeft?.setOnClickListener(mCustomToolBarBean.leftItem)
                    }

                    toolbarBinding.ivLeft?.visibility = View.VISIBLE
                    toolbarBinding.tvLeft?.visibility = View.GONE
                }
                is String -> {
                    toolbarBinding.tvLeft?.text = (mCustomToolBarBean.leftResource as String)
                    // titleSize gives the size in sp and titleGravity gives a color resource. When
                    // titleGravity is 0, the layout's text color is kept.
                    toolbarBinding.tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCustomToolBarBean.titleSize.toFloat())
                    if (mCustomToolBarBean.titleGravity != 0) {
                        toolbarBinding.tvLeft?.setTextColor(ColorUtils.getColor(mCustomToolBarBean.titleGravity))
                    }
                    if (mCustomToolBarBean.leftItem == null) {
                        toolbarBinding.tvLeft?.setOnClickListener { popChildFragment() }
                    } else {
                        toolbarBinding.tvLeft?.setOnClickListener(mCustomToolBarBean.leftItem)
                    }
                    toolbarBinding.ivLeft?.visibility = View.GONE
                    toolbarBinding.tvLeft?.visibility = View.VISIBLE
                }
            }
        } else {
            toolbarBinding.ivLeft?.visibility = View.GONE
            toolbarBinding.tvLeft?.visibility = View.GONE
        }


        when (mCustomToolBarBean.title) {
            is Int -> {
                // 0 selects the library back arrow here too; a non-zero Int is shown as an image
                // in place of title text.
                if (mCustomToolBarBean.title == 0) {
                    toolbarBinding.ivTitle?.setImageResource(R.drawable.ic_back_arrow)
                } else {
                    toolbarBinding.ivTitle?.setImageResource(mCustomToolBarBean.title as Int)
                }
                toolbarBinding.tvTitle?.visibility = View.GONE
                toolbarBinding.ivTitle?.visibility = View.VISIBLE
            }
            is String -> {
                toolbarBinding.tvTitle?.text = (mCustomToolBarBean.title as String)
                // Unlike the other text slots, this size is in dp, so it does not follow the
                // system font scale. A non-zero rightIconRes supplies the text color resource.
                toolbarBinding.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mCustomToolBarBean.subtitleRes.toFloat())
                if (mCustomToolBarBean.rightIconRes != 0) {
                    toolbarBinding.tvTitle?.setTextColor(ColorUtils.getColor(mCustomToolBarBean.rightIconRes))
                }
                toolbarBinding.tvTitle?.visibility = View.VISIBLE
                toolbarBinding.ivTitle?.visibility = View.GONE
            }
        }
        // The right slot has no fallback listener; centerItem is passed as it is to whichever view
        // is shown.
        when (mCustomToolBarBean.rightText) {
            is Int -> {
                if (mCustomToolBarBean.rightText == 0) {
                    toolbarBinding.ivRight?.setImageResource(R.drawable.ic_back_arrow)
                } else {
                    toolbarBinding.ivRight?.setImageResource(mCustomToolBarBean.rightText as Int)
                }
                toolbarBinding.ivRight?.setOnClickListener(mCustomToolBarBean.centerItem)
                toolbarBinding.ivRight?.visibility = View.VISIBLE
                toolbarBinding.tvRight?.visibility = View.GONE
            }
            is String -> {
                toolbarBinding.tvRight?.text = (mCustomToolBarBean.rightText as String)
                // rightTextColor gives the size in sp and rightTextSize gives the color resource,
                // and a color of 0 keeps the layout color.
                toolbarBinding.tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCustomToolBarBean.rightTextColor.toFloat())
                if (mCustomToolBarBean.rightTextSize != 0) {
                    toolbarBinding.tvRight?.setTextColor(ColorUtils.getColor(mCustomToolBarBean.rightTextSize))
                }
                toolbarBinding.tvRight?.setOnClickListener(mCustomToolBarBean.centerItem)
                toolbarBinding.ivRight?.visibility = View.GONE
                toolbarBinding.tvRight?.visibility = View.VISIBLE
            }
        }
        // The far-right slot follows the same pattern. Its clicks go to rightItem, menuIconSize
        // sets the text size in sp and menuIconRes sets the color resource.
        when (mCustomToolBarBean.menu) {
            is Int -> {
                if (mCustomToolBarBean.menu == 0) {
                    toolbarBinding.ivRightMore?.setImageResource(R.drawable.ic_back_arrow)
                } else {
                    toolbarBinding.ivRightMore?.setImageResource(mCustomToolBarBean.menu as Int)
                }
                toolbarBinding.ivRightMore?.setOnClickListener(mCustomToolBarBean.rightItem)
                toolbarBinding.ivRightMore?.visibility = View.VISIBLE
                toolbarBinding.tvRightMore?.visibility = View.GONE
            }
            is String -> {
                toolbarBinding.tvRightMore?.text = (mCustomToolBarBean.menu as String)
                toolbarBinding.tvRightMore?.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCustomToolBarBean.menuIconSize.toFloat())
                if (mCustomToolBarBean.menuIconRes != 0) {
                    toolbarBinding.tvRightMore?.setTextColor(ColorUtils.getColor(mCustomToolBarBean.menuIconRes))
                }
                toolbarBinding.tvRightMore?.setOnClickListener(mCustomToolBarBean.rightItem)
                toolbarBinding.ivRightMore?.visibility = View.GONE
                toolbarBinding.tvRightMore?.visibility = View.VISIBLE
            }
        }
        if (mCustomToolBarBean.showDivider) {
            // dividerHeight is read as a color resource, and 0 falls back to color_D2D2D2.
            if (mCustomToolBarBean.dividerHeight == 0) {
                toolbarBinding.vLine?.setBackgroundColor(ColorUtils.getColor(R.color.color_D2D2D2))
            } else {
                toolbarBinding.vLine?.setBackgroundColor(ColorUtils.getColor(mCustomToolBarBean.dividerHeight))
            }
            // A non-zero value is converted through SizeUtils.dp2px before becoming the divider
            // height in pixels; zero keeps the layout's height.
            if (mCustomToolBarBean.dividerColor != 0) {
                val ly = toolbarBinding.vLine.layoutParams
                ly.height = SizeUtils.dp2px(mCustomToolBarBean.dividerColor.toFloat())
                // Reassigning the params makes the view request a new layout, so the height change
                // takes effect. For example, 1 dp becomes 3 px at density 3.
                toolbarBinding.vLine?.layoutParams = ly
            }
            toolbarBinding.vLine?.visibility = View.VISIBLE
        } else {
            // The hidden divider keeps the color and height left by earlier calls.
            toolbarBinding.vLine?.visibility = View.GONE
        }
    }
}
