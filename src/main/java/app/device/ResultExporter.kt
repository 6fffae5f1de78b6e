/*
 * Puts payment details into an Intent's extras under fixed keys and sets that Intent as the
 * activity's result with RESULT_OK, whatever the code value is.
 */
package app.device

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf

object ResultExporter {
    fun setPaymentResult(
        activity: Activity, ixrotorProductId: String,
        orderNum: String, payType: Int, code: Int, message: String = ""
    ) {
        val bundle = bundleOf(
            "id" to ixrotorProductId,
            "order_num" to orderNum,
            "pay_type" to payType,
            "code" to code,
            "message" to message
        )
        val intent = Intent()
        intent.putExtras(bundle)
        // This takes effect only when the activity later finishes.
        activity.setResult(Activity.RESULT_OK, intent)
    }
}
