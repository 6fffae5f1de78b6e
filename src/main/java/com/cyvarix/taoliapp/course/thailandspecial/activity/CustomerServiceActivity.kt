/*
 * Hosts CustomerServiceFragment for a list of CourseProductMedia. Callers start it through launch,
 * which puts the list in the intent as a parcelable extra. initViews reads that list back and
 * hands it to the fragment in the customerServiceFl container.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.course.thailandspecial.fragment.CustomerServiceFragment
import com.cyvarix.taoliapp.databinding.ActivityCustomerServiceBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class CustomerServiceActivity :
    BaseActivity<BaseViewModel, ActivityCustomerServiceBinding>() {

    companion object {
        private const val MEDIA_LIST = "mediaList"

        private const val TAG = "CustomerServiceActivity"

        fun launch(activity: Activity, mediaList: ArrayList<CourseProductMedia>) {
            val intent = Intent(activity, CustomerServiceActivity::class.java)
            // The extra key here must match the key read back in initViews.
            intent.putParcelableArrayListExtra("mediaList", mediaList)
            activity.startActivity(intent)
        }
    }

    private var mediaList: ArrayList<CourseProductMedia>? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // API 33 and above use the typed getter. Older versions fall back to the untyped one,
        // which is deprecated from API 33.
        mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getParcelableArrayListExtra("mediaList", CourseProductMedia::class.java)
        }else{
            intent.getParcelableArrayListExtra("mediaList")
        }

        supportFragmentManager.beginTransaction().apply {
            // A missing extra yields null, so an empty list is put in its place and the fragment
            // always receives a non-null list.
            replace(R.id.customerServiceFl, CustomerServiceFragment.newInstance(mediaList?:ArrayList()))
            commitAllowingStateLoss()
        }

    }
}
