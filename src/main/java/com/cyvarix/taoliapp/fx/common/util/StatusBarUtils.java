/*
 * Adjusts how the status bar looks and makes content views honour window insets. transparent draws
 * the layout under a clear status bar, then runs fitViewChildrenFormActivity. That method stores a
 * list of chosen views as a tag on the android content view, marks each direct child through
 * fitViewChildren, and installs an insets listener that hands insets to every listed view. Icon
 * colour is set through the API 23 light status bar flag or, below that, through vendor fields
 * reached by reflection.
 */
package com.cyvarix.taoliapp.fx.common.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cyvarix.taoliapp.fx.common.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StatusBarUtils {

    public static int getHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the framework has no such dimension, so the height falls
        // back to 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void transparent(Activity activity, boolean fitSystemWindows) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        //注意要清除 FLAG_TRANSLUCENT_STATUS flag
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw system bar backgrounds itself for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        fitViewChildrenFormActivity(activity, fitSystemWindows);
    }

    /**
     * 全屏沉浸，隐藏状态栏和导航栏
     */
    public static void steep(Activity activity) {
        // Replaces all visibility flags rather than adding to them, so a flag set earlier, such as
        // the light status bar, is cleared.
        setSystemUiVisibility(activity,
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 获取状态栏管理
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getSystemUiVisibility(Activity activity) {
        int systemUiVisibility = activity.getWindow()
                .getDecorView()
                .getSystemUiVisibility();
        return systemUiVisibility;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setSystemUiVisibility(Activity activity, int visibility) {
        activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(visibility);
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow()
                .setStatusBarColor(color);
    }

    /**
     * 修复布局属性fitsSystemWindows无效问题
     */
    public static void fitViewChildrenFormActivity(Activity activity, boolean fitSystemWindows) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            //使用tag标识android id，防止高版本覆盖，无效化
            if ((List<?>) contentView.getTag(R.string.app_name) == null) {
                List<View> children = new ArrayList<>();
                contentView.setTag(R.string.app_name, children);
            }
            for (int i = 0; i < contentView.getChildCount(); i++) {
                View childView = contentView.getChildAt(i);
                if (childView != null) {
                    fitViewChildren(activity, childView, fitSystemWindows);
                }
            }
        }
        // Installed last so the listener sees the filled list. It holds the list object itself, so
        // later changes made through fitViewChildren still take effect.
        validChildFitWindowSystemProperty(activity);
    }

    /**
     * 给这个view设置setFitsSystemWindows属性，并记录到content的tag列表中
     */
    public static void fitViewChildren(Activity activity, View view, boolean fitSystemWindows) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            //使用tag标识android id，防止高版本覆盖，无效化
            Object tag = contentView.getTag(R.string.app_name);
            List<View> children = null;
            // A true flag adds the view to the list and false removes it. The view then fits
            // system windows to match, and clip to padding is turned off while fitting so children
            // can draw into the inset padding.
            if (tag instanceof List<?>) {
                children = (List<View>) tag;
                if (fitSystemWindows) {
                    children.add(view);
                } else {
                    children.remove(view);
                }
                view.setFitsSystemWindows(fitSystemWindows);
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).setClipToPadding(!fitSystemWindows);
                }
            }
        }
    }

    private static void validChildFitWindowSystemProperty(Activity activity) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            Object tag = contentView.getTag(R.string.app_name);
            if (tag instanceof List<?>) {
                List<View> children = (List<View>) tag;
                // Setting this listener replaces any earlier one on the content view.
                ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
                    // The content view applies the insets itself first; only insets it leaves
                    // unconsumed go on to the listed children.
                    WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
                    if (defaultInsets.isConsumed()) {
                        return defaultInsets;
                    }
                    boolean consumed = false;
                    // Every listed view receives the same insets, even after a sibling consumes
                    // them. The result counts as consumed if any one of them consumed it.
                    for (View child : children) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, defaultInsets);
                        if (childInsets.isConsumed()) {
                            consumed = true;
                        }
                    }
                    return consumed ? WindowInsetsCompat.CONSUMED : defaultInsets;
                });
            }
        }
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @return boolean 成功执行返回true
     */
    public static boolean setFontIconDark(Activity activity, boolean dark) {
        // From API 23 on, the standard flag is always used. The vendor paths are tried only below
        // that level, and false means nothing was changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StatusBarUtils.setFontIconStyleForAPI23(activity, dark);
        } else if (VendorUtils.isMiui()) {
            return StatusBarUtils.setFontIconStyleForMIUI(activity, dark);
        } else if (VendorUtils.isFlyme()) {
            return StatusBarUtils.setFontIconStyleForFlyme(activity, dark);
        }
        return false;
    }

    /**
     * 让app的字体图标黑色化, api >= 23
     */
    private static boolean setFontIconStyleForAPI23(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            // The light status bar flag gives dark icons, so dark sets it and otherwise it is
            // cleared, with all other flags kept.
            decorView.setSystemUiVisibility(dark
                    ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }
        return false;
    }

    /**
     * 让app的字体图标黑色化, 魅族手机
     */
    private static boolean setFontIconStyleForFlyme(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            //修改魅族winParams的标识为"消除/开启黑暗的状态栏图标特征值"。
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field, hence the null receiver, while the flag word is
            // read from this window's own attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(winParams);
            //修改 value 中的标识位，以标记 winParams 是否支持黑暗的状态栏图标样式，接着作用到 window 中。
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(winParams, value);
            // Writing the field changes only the attributes object; setAttributes pushes it back
            // to the window.
            window.setAttributes(winParams);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MIUI设置状态栏是否为处于深色主题下，从而改变状态栏颜色
     *
     * @return boolean 成功执行返回true
     */
    private static boolean setFontIconStyleForMIUI(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow()
                    .getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlagInt = darkModeFlag.getInt(layoutParams);
            // The method takes a value and a mask. Passing the flag as both sets it, and passing 0
            // with the flag as mask clears only that bit.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //黑色字体
                extraFlagField.invoke(window, darkModeFlagInt, darkModeFlagInt);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlagInt);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
