/*
 * Shows the details of a single purchase order. startActivity puts the order into the intent as a
 * Serializable extra under EXTRA_BEAN. initViews reads the extra back as a PurchaseOrderEntry and
 * hands it to a new PurchasedDetailsFragment in the purchasedDetailsFl container. The order is
 * null when the extra is missing or of another type.
 */
package com.cyvarix.taoliapp.course.purchased

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.purchased.fragment.PurchasedDetailsFragment
import com.cyvarix.taoliapp.databinding.ActivityPurchasedDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.PurchaseOrderEntry
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import java.io.Serializable

class PurchasedDetailsActivity : BaseActivity<BaseViewModel, ActivityPurchasedDetailsBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // From Android 13 the typed overload is used. Older versions use the untyped call with a
        // safe cast, so a value of the wrong type gives null instead of throwing.
        purchaseOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_BEAN, PurchaseOrderEntry::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_BEAN) as? PurchaseOrderEntry
        }

        // The order is set as a fragment property, not as a fragment argument, so it is available
        // only to this freshly created instance.
        val fragment = PurchasedDetailsFragment.newInstance().apply {
            this.purchaseOrder = this@PurchasedDetailsActivity.purchaseOrder
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        transaction.add(
            R.id.purchasedDetailsFl,
            fragment,
            "PurchasedDetailsFragment"
        )
        transaction.commitAllowingStateLoss()
    }

    private var purchaseOrder: PurchaseOrderEntry? = null

    companion object {
        /**
         * Both startActivity and initViews use this key, so both sides must use the same constant.
         */
        const val EXTRA_BEAN = "bean"

        /**
         * 启动界面
         *
         * @param activity 当前页面的Activity
         * @param entry 携带的参数
         */
        fun startActivity(
            activity: Activity, entry: Serializable?,
        ) {
            // The entry may be null or any Serializable. The details screen keeps only a
            // PurchaseOrderEntry and treats anything else as null.
            val intent = Intent(activity, PurchasedDetailsActivity::class.java)
            intent.putExtra(EXTRA_BEAN, entry)
            activity.startActivity(intent)
        }
    }
}
