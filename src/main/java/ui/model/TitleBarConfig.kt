/*
 * Gathers mutable title bar settings with defaults: visibility, title text and sizes, background
 * icon, right-side text, menu icon, divider and click handlers. The left, right and center
 * handlers are debounced ClickUtils listeners, while clickListener is a plain View listener.
 */
package ui.model

import android.graphics.drawable.Drawable
import android.view.View

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ClickUtils
import com.ixrotor.library.mvvm.R

/**
 * Unless an icon is passed, the default background drawable is loaded from resources each time an
 * instance is created.
 */
class TitleBarConfig(

    var visible: Boolean = true,//标题栏是否显示
    var textColor: Int = 0,//标题栏字体
    var icon: Drawable? = ResourceUtils.getDrawable(R.drawable.bg_toolbar),//标题栏背景
    var minWidth: Int = 0,
    var minHeight: Int = 0,
    var maxWidth: Int = 0,
    var clickable: Boolean = false,
    var leftResource: Any = 0,
    var titleGravity: Int = 0,
    var titleSize: Int = 16,
    var title: Any? = "标题",
    var subtitleRes: Int = 17,
    var rightIconRes: Int = 0,
    var rightText: Any? = null,
    var rightTextSize: Int = 0,
    var rightTextColor: Int = 16,
    var menu: Any? = null,
    var menuIconRes: Int = 0,
    var menuIconSize: Int = 16,
    var showDivider: Boolean = false,
    var dividerHeight: Int = 0,
    var dividerColor: Int = 3,
    var leftItem: ClickUtils.OnDebouncingClickListener? = null,
    var clickListener: View.OnClickListener? = null,
    var rightItem: ClickUtils.OnDebouncingClickListener? = null,
    var centerItem: ClickUtils.OnDebouncingClickListener? = null,
)
