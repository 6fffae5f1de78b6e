/*
 * Builds a date-only wheel picker dialog for choosing a birthday and reports the chosen day as a
 * "yyyy-MM-dd" string through a callback. generate first clears the stored picker reference, then
 * configures the picker with a custom layout. The close and confirm views in that layout reach the
 * picker through a weak reference, which is stored only at the end of generate. The click handlers
 * therefore act only after generate has returned, and release drops the reference.
 */
package com.cyvarix.taoliapp.user.info

import android.app.Activity
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.ux.UxColor
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

object BirthdayPicker {
    private var pickerViewRef: WeakReference<TimePickerView>? = null

    fun generate(
        activity: Activity,
        selectedDate: Calendar = Calendar.getInstance(),
        onDisappear: (() -> Unit)? = null,
        callback: ((String) -> Unit)? = null
    ): TimePickerView {
        BirthdayPicker.release()

        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.set((selectedDate.get(Calendar.YEAR) - 100), Calendar.JANUARY, 1)

        val listener = OnTimeSelectListener { date, _ -> callback?.invoke(getTime(date)) }
        val builder = TimePickerBuilder(activity, listener)
            .setLayoutRes(R.layout.dialog_modify_birthday) { view ->
                val closeGenderDialogIv = view.findViewById<View>(R.id.close)
                closeGenderDialogIv?.setOnClickListener { pickerViewRef?.get()?.dismiss() }
                val confirmIv = view.findViewById<View>(R.id.confirm)
                confirmIv?.setOnClickListener {
                    pickerViewRef?.get()?.apply {
                        // returnData fires the OnTimeSelectListener, which formats the wheel date
                        // through getTime and hands it to callback.
                        returnData()
                        dismiss()
                    }
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setDividerColor(Ux.colorDividerF1F4F8)
            .setContentTextSize(20)
            .setTextColorCenter(Ux.textColorTitle2F3543)
            .setTextColorOut(Ux.textColorCaptionA3AEBF)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideColor(UxColor.black60)
            .setOutSideCancelable(true)
            .setDividerType(WheelView.DividerType.FILL)

        val pickerView = builder.build()

        // The back key does not close the dialog, so only the close view, confirm or an outside
        // tap dismisses it and triggers onDisappear.
        pickerView.setKeyBackCancelable(false)
        pickerView.setOnDismissListener { onDisappear?.invoke() }

        pickerViewRef = WeakReference(pickerView)
        return pickerView
    }

    private fun getTime(date: Date): String {
        val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    fun release() {
        pickerViewRef = null
    }
}
