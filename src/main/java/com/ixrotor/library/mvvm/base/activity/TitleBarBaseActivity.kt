/*
 * Provides a base activity whose status bar is styled through ImmersionBar and whose top toolbar
 * is filled from a TitleBarConfig by setToolbar. setToolbar works through the toolbar binding in a
 * fixed order: overall visibility, background, title side icons, title click, left slot, middle
 * title, right slot, more slot and bottom divider. The left, middle, right and more slots each
 * read an untyped config value: an Int shows an image, with zero meaning the default back arrow,
 * and a String shows text. Any other value leaves that slot untouched.
 */
package com.ixrotor.library.mvvm.base.activity

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixrotor.library.mvvm.R
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import ui.model.TitleBarConfig
import androidx.viewbinding.ViewBinding

/**
 * 说明：带顶部toolbar的页面基类，通过配置类TitleBarConfig设置toolbar的图标、文字与点击事件
 */
abstract class TitleBarBaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * Used as the left slot's click action, for both icon and text, whenever leftItem is null;
     * subclasses override it to do more than close the page.
     */
    open fun onBackClick() {
        finish()
    }

    // 懒加载创建默认的toolbar配置
    val customToolBarBean: TitleBarConfig by lazy {
        // The same instance is returned on every access, so edits to it stay in place until it is
        // passed to setToolbar.
        TitleBarConfig()
    }

    /**
     * 状态栏初始化
     */
    override fun statusBarInit() {
        //初始化通用顶部装饰的toolbar
        ImmersionBar.with(this)
                .titleBar(R.id.tlwl_top_toolbar)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    /**
     * 初始化Toolbar显示与设置
     */
    fun setToolbar(toolbarBinding: IncludeTopToolbarBinding, mCustomToolBarBean: TitleBarConfig) {
        //判断toolbar是否显示
        toolbarBinding.tlwlTopToolbar.visibility = if (mCustomToolBarBean.visible) View.VISIBLE else View.GONE
        // A hidden toolbar returns here, so none of the settings below are applied and the child
        // views keep their previous state.
        if (!mCustomToolBarBean.visible) {
            return
        }
        //初始化toolbar背景色
        if (mCustomToolBarBean.textColor != 0) {
            // A non-zero textColor is read as a color resource id for the background. When it is
            // zero, icon becomes the background drawable if set; otherwise the layout's background
            // stays.
            toolbarBinding.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(mCustomToolBarBean.textColor))
        } else {
            //未设置背景色时使用背景图
            if (mCustomToolBarBean.icon != null) {
                toolbarBinding.tlwlTopToolbar.background = mCustomToolBarBean.icon
            }
        }

        //初始化标题文字左侧（宽）的图标
        if (mCustomToolBarBean.minWidth != 0) {
            // minWidth is read as a drawable resource id for the title's left icon.
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            val drawLeft = ResourceUtils.getDrawable(mCustomToolBarBean.minWidth)
            drawLeft!!.setBounds(0, 0, drawLeft.minimumWidth, drawLeft.minimumHeight)
            toolbarBinding.tvTitle.setCompoundDrawables(drawLeft, null, null, null)
            //图片文字之间间距
            if (mCustomToolBarBean.maxWidth > 0) {
                // maxWidth is a gap in dp; for example, 8 becomes about 24 px at density 3.0. Zero
                // or negative values keep the current padding.
                toolbarBinding.tvTitle.compoundDrawablePadding = SizeUtils.dp2px(mCustomToolBarBean.maxWidth.toFloat())
            }
        }

        //初始化标题文字右侧（高）的图标
        if (mCustomToolBarBean.minHeight != 0) {
            // setCompoundDrawables replaces all four sides, so the left icon set above is passed
            // again when minWidth is set.
            val rankVisibility = ResourceUtils.getDrawable(mCustomToolBarBean.minHeight)
            rankVisibility!!.setBounds(0, 0, rankVisibility.minimumWidth, rankVisibility.minimumHeight)
            // Index 0 of compoundDrawables is the left slot, read back only when the branch above
            // filled it, so an unset left side stays empty.
            val keptLeft = if (mCustomToolBarBean.minWidth != 0) toolbarBinding.tvTitle.compoundDrawables[0] else null
            toolbarBinding.tvTitle.setCompoundDrawables(keptLeft, null, rankVisibility, null)
            if (mCustomToolBarBean.maxWidth > 0) {
                // TextView has a single compoundDrawablePadding, so the same maxWidth gap applies
                // to both icons.
                toolbarBinding.tvTitle.compoundDrawablePadding = SizeUtils.dp2px(mCustomToolBarBean.maxWidth.toFloat())
            }
        }

        //标题事件
        if (mCustomToolBarBean.clickListener != null) {
            // The listener covers the whole rlTitle area; when clickListener is null, any listener
            // set earlier stays.
            toolbarBinding.rlTitle.setOnClickListener(mCustomToolBarBean.clickListener)
        }

        //判断是否可以点击
        if (mCustomToolBarBean.clickable) {
            //判断toolbar左侧标题类型，是文字还是图标
            if (mCustomToolBarBean.leftResource is Int) {
                if (mCustomToolBarBean.leftResource == 0) {
                    //返回箭头默认
                    toolbarBinding.ivLeft?.setImageResource(R.drawable.ic_back_arrow)
                } else {
                    toolbarBinding.ivLeft?.setImageResource(mCustomToolBarBean.leftResource as Int)
                }
                //左侧图标事件
                if (mCustomToolBarBean.leftItem == null) {
                    // Without leftItem, the left icon calls onBackClick, which finishes the
                    // activity unless it is overridden.
                    toolbarBinding.ivLeft?.setOnClickListener {
                        onBackClick()
                    }
                } else {
                    toolbarBinding.ivLeft?.setOnClickListener(mCustomToolBarBean.leftItem)
                }
                toolbarBinding.ivLeft?.setVisibility(View.VISIBLE)
                //左侧文字隐藏
                toolbarBinding.tvLeft?.setVisibility(View.GONE)
            } else {
                // A String shows as text. A leftResource of any other type, including null, leaves
                // both left views as they were, with no listener attached.
                if (mCustomToolBarBean.leftResource is String) {
                    val left = mCustomToolBarBean.leftResource
                    toolbarBinding.tvLeft?.text = left.toString()
                    //文字字体大小
                    toolbarBinding.tvLeft?.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            mCustomToolBarBean.titleSize.toFloat())
                    // titleSize is the left text size in sp, and titleGravity is read as its color
                    // resource id; zero keeps the layout's color.
                    if (mCustomToolBarBean.titleGravity != 0) {
                        toolbarBinding.tvLeft?.setTextColor(
                                ColorUtils.getColor(mCustomToolBarBean.titleGravity)
                        )
                    }
                    //左侧图标事件
                    if (mCustomToolBarBean.leftItem == null) {
                        toolbarBinding.tvLeft?.setOnClickListener {
                            onBackClick()
                        }
                    } else {
                        toolbarBinding.tvLeft?.setOnClickListener(mCustomToolBarBean.leftItem)
                    }
                    //左侧图标隐藏
                    toolbarBinding.ivLeft?.visibility = View.GONE
                    //左侧文字显示
                    toolbarBinding.tvLeft?.visibility = View.VISIBLE
                }
            }
        } else {
            //左侧图标和文字的显示状态都设置为隐藏
            toolbarBinding.ivLeft?.visibility = View.GONE
            // When the toolbar is not clickable, both left views are hidden and no back listener
            // is attached.
            toolbarBinding.tvLeft?.visibility = View.GONE
        }
        //以下内容定制显示
        //toolbar中间文字显示内容
        if (mCustomToolBarBean.title is Int) {
            if (mCustomToolBarBean.title == 0) {
                toolbarBinding.ivTitle?.setImageResource(R.drawable.ic_back_arrow)
            } else {
                toolbarBinding.ivTitle?.setImageResource(mCustomToolBarBean.title as Int)
            }
            //文字隐藏
            toolbarBinding.tvTitle?.visibility = View.GONE
            //图标显示
            toolbarBinding.ivTitle?.visibility = View.VISIBLE
        } else {
            if (mCustomToolBarBean.title is String) {
                val title = mCustomToolBarBean.title
                // The title size comes from subtitleRes in dip units, while the other text sizes
                // here use sp, so the title does not follow the user's font scale.
                toolbarBinding.tvTitle?.text = title.toString()
                //标题字体大小
                toolbarBinding.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mCustomToolBarBean.subtitleRes.toFloat())

                // rightIconRes is read as the title's color resource id; zero keeps the layout's
                // color.
                if (mCustomToolBarBean.rightIconRes != 0) {
                    toolbarBinding.tvTitle?.setTextColor(
                            ColorUtils.getColor(
                                    mCustomToolBarBean.rightIconRes))
                }
                //中间的文字显示
                toolbarBinding.tvTitle?.visibility = View.VISIBLE
                //图标隐藏
                toolbarBinding.ivTitle?.visibility = View.GONE
            }
        }
        //toolbar右侧文字内容
        if (mCustomToolBarBean.rightText is Int) {
            // The right slot takes centerItem as its click listener in both branches; a null
            // centerItem removes any earlier listener.
            if (mCustomToolBarBean.rightText == 0) {
                toolbarBinding.ivRight?.setImageResource(R.drawable.ic_back_arrow)
            } else {
                toolbarBinding.ivRight?.setImageResource(mCustomToolBarBean.rightText as Int)
            }
            val viewClickListener = mCustomToolBarBean.centerItem
            toolbarBinding.ivRight?.setOnClickListener(viewClickListener)
            //右侧图片显示
            toolbarBinding.ivRight?.visibility = View.VISIBLE
            //右侧文字隐藏
            toolbarBinding.tvRight?.visibility = View.GONE
        } else {
            if (mCustomToolBarBean.rightText is String) {
                val rightText = mCustomToolBarBean.rightText
                toolbarBinding.tvRight?.text = rightText.toString()
                //右侧文字字体大小
                toolbarBinding.tvRight?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, mCustomToolBarBean.rightTextColor.toFloat())

                //设置右键的文字颜色
                if (mCustomToolBarBean.rightTextSize != 0) {
                    toolbarBinding.tvRight?.setTextColor(
                            ColorUtils.getColor(mCustomToolBarBean.rightTextSize))
                }
                val viewClickListener = mCustomToolBarBean.centerItem
                toolbarBinding.tvRight?.setOnClickListener(viewClickListener)

                //右侧图标隐藏
                toolbarBinding.ivRight?.visibility = View.GONE
                //右侧文字显示
                toolbarBinding.tvRight?.visibility = View.VISIBLE
            }
        }

        //toolbar右侧更多按钮
        if (mCustomToolBarBean.menu is Int) {
            // The more slot repeats the same Int or String choice using menu, with rightItem as
            // its listener.
            if (mCustomToolBarBean.menu == 0) {
                toolbarBinding.ivRightMore?.setImageResource(R.drawable.ic_back_arrow)
            } else {
                toolbarBinding.ivRightMore?.setImageResource((mCustomToolBarBean.menu as Int?)!!)
            }
            //右侧更多按钮点击事件
            val viewClickListener = mCustomToolBarBean.rightItem
            toolbarBinding.ivRightMore?.setOnClickListener(viewClickListener)
            //右侧图标显示
            toolbarBinding.ivRightMore?.visibility = View.VISIBLE
            //右侧文字隐藏
            toolbarBinding.tvRightMore?.visibility = View.GONE
        } else {
            if (mCustomToolBarBean.menu is String) {
                val menu = mCustomToolBarBean.menu
                toolbarBinding.tvRightMore?.text = menu.toString()
                //右侧文字字体大小
                toolbarBinding.tvRightMore?.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        mCustomToolBarBean.menuIconSize.toFloat())
                // menuIconSize is the text size in sp, and menuIconRes is the color resource id,
                // with zero keeping the layout's color.
                if (mCustomToolBarBean.menuIconRes != 0) {
                    toolbarBinding.tvRightMore?.setTextColor(
                            ColorUtils.getColor(
                                    mCustomToolBarBean.menuIconRes))
                }

                //右侧更多按钮点击事件
                val viewClickListener = mCustomToolBarBean.rightItem
                toolbarBinding.tvRightMore?.setOnClickListener(viewClickListener)
                //右侧图标隐藏
                toolbarBinding.ivRightMore?.visibility = View.GONE
                //右侧文字显示
                toolbarBinding.tvRightMore?.visibility = View.VISIBLE
            }
        }

        //toolbar底部分割线
        if (mCustomToolBarBean.showDivider) {
            // dividerHeight is read as the divider's color resource id; zero falls back to
            // R.color.color_D2D2D2.
            if (mCustomToolBarBean.dividerHeight == 0) {
                toolbarBinding.vLine?.setBackgroundColor(ColorUtils.getColor(R.color.color_D2D2D2))
            } else {
                toolbarBinding.vLine?.setBackgroundColor(ColorUtils.getColor(mCustomToolBarBean.dividerHeight))
            }
            // dividerColor is used as the height, converted by SizeUtils.dp2px before being written
            // to the layout params; zero keeps the layout's height.
            if (mCustomToolBarBean.dividerColor != 0) {
                //分割线高度初始化
                val params = toolbarBinding.vLine.layoutParams as ViewGroup.LayoutParams
                // For example, a dividerColor of 1 gives a divider about 3 px tall at density 3.0.
                params.height = SizeUtils.dp2px(mCustomToolBarBean.dividerColor.toFloat())
                toolbarBinding.vLine?.layoutParams = params
            }
            // The divider is shown only after its color and height are set. When showDivider is
            // false, it is hidden and its color and size stay as before.
            toolbarBinding.vLine?.visibility = View.VISIBLE
        } else {
            toolbarBinding.vLine?.visibility = View.GONE
        }
    }
}
