/*
 * Builds a year-month-day wheel picker for a birthday and reports the chosen date as a yyyy-MM-dd
 * string. Its custom close and confirm buttons reach the live picker through one shared weak
 * reference, which createBirthdayPicker replaces on each call, so the buttons act on the most
 * recently built picker. Confirm asks the picker to return its data, which runs the date callback,
 * and then dismisses it, which runs the dismiss callback.
 */
package com.cyvarix.taoliapp.user.info

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxColorPalette
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

/**
 * 单例生日选择对话框
 */
object BirthdayPickerDialog {
    /**
     * Held weakly so the singleton does not keep a picker and its activity alive; when it is null
     * or cleared, the buttons do nothing.
     */
    private var dialogRef: WeakReference<TimePickerView>? = null

    fun createBirthdayPicker(
        activity: Activity,
        selectedDate: Calendar = Calendar.getInstance(),
        onDismissCallback:  (() -> Unit)? = null,
        onDateSelected: ((String) -> Unit)? = null,
    ): TimePickerView {

        // 清理之前的实例
        clearDialogRef()

        // The range passed to setRangDate runs from endDate (earliest) to startDate (today): with
        // a selected year of 2000 the earliest day that can be chosen is 1900-01-01 and the latest
        // is today.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance().apply {
            set(selectedDate[Calendar.YEAR] - 100, 0, 1)
        }

        val dialog = TimePickerBuilder(activity) { date, view ->
            handleDateSelected(onDateSelected, date, view)
        }.setLayoutRes(R.layout.user_modify_birthday_dialog) { view ->
            bindDialogButtons(view)
        }.setType(
            booleanArrayOf(
                true, // 年
                true, // 月
                true, // 日
                false, // 时
                false, // 分
                false  // 秒
            )
        ).setLabel("", "", "", "", "", "")
            .setDividerColor(UxResources.colorDivider)
            .setContentTextSize(20).setTextColorCenter(UxResources.textColorTitleAlt)
            .setTextColorOut(UxResources.textColorCaptionLight)
            .setDate(selectedDate)
            .setRangDate(endDate, startDate)
            .setOutSideColor(UxColorPalette.INSTANCE.black60)
            .setOutSideCancelable(true)
            .setDividerType(WheelView.DividerType.FILL)
            .build()


        // The back key does not close the picker, but a tap outside does, because of
        // setOutSideCancelable(true) above.
        dialog.setKeyBackCancelable(false)
        dialog.setOnDismissListener { o -> invokeCallback(onDismissCallback, o) }

        // 保存对话框的弱引用
        dialogRef = WeakReference(dialog)
        return dialog
    }

    /** 处理日期选择 */
    private fun handleDateSelected(onDateSelected: ((String) -> Unit)?, date: Date?, view: View?) {
        onDateSelected?.invoke(formatDate(date!!))
    }

    /** 绑定对话框按钮事件 */
    private fun bindDialogButtons(view: View) {
        view.findViewById<View>(R.id.close)?.setDebouncingClick { dismissDialog(it) }
        view.findViewById<View>(R.id.confirm)?.setDebouncingClick { confirmDialog(it) }
    }

    /** 关闭对话框 */
    private fun dismissDialog(view: View) {
        dialogRef?.get()?.dismiss()
    }

    /** 确认选择并关闭对话框 */
    private fun confirmDialog(view: View) {
        // returnData passes the wheels' current date to the listener given to TimePickerBuilder,
        // so onDateSelected runs before dismiss triggers onDismissCallback.
        dialogRef?.get()?.run {
            returnData()
            dismiss()

        }
    }

    /** 安全地调用回调 */
    private fun invokeCallback(callback: (() -> Unit)?, any: Any?) {
        callback?.invoke()
    }

    /** 格式化日期 */
    fun formatDate(date: Date): String {
        // For example, 5 March 2000 becomes 2000-03-05.
        return TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date)
    }

    /** 清理对话框引用 */
    fun clearDialogRef() {
        // Only drops the reference; a picker that is already shown stays open.
        dialogRef = null
    }
}
