/*
 * Shows the detail of one HanZiDataItem. start() puts the item into the intent under extraItemKey,
 * and onCreate reads it back and passes it to a StrokeHanZiDetailFragment placed in the container.
 * The item reaches the fragment through setDataItem after newInstance, not through fragment
 * arguments.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeHanZiDetailFragment
import com.cyvarix.taoliapp.databinding.ActivityStrokeHanZiDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class StrokeHanZiDetailActivity: BaseActivity<BaseViewModel, ActivityStrokeHanZiDetailBinding>() {
    companion object{
        const val TAG = "StrokeHanZiDetailActivity"

        fun start(activity: Activity, bean: HanZiDataItem){
            val intent = Intent(activity, StrokeHanZiDetailActivity::class.java)
            // The item is stored under the same key that onCreate reads it from with
            // getSerializableExtra.
            intent.putExtra(extraItemKey, bean)
            activity.startActivity(intent)
        }

        const val extraItemKey = "HAN_ZI_DATA_ITEM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getSerializableExtra overload exists only from API 33. Older versions use the
        // untyped call with as?, so a missing or mistyped extra gives null on both paths.
        val bean: HanZiDataItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //API 33
            intent?.getSerializableExtra(extraItemKey, HanZiDataItem::class.java)
        } else {
            intent?.getSerializableExtra(extraItemKey) as? HanZiDataItem
        }

        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(
                R.id.courseStrokeHanZiDetailFcv,
                StrokeHanZiDetailFragment.newInstance().apply {
                    // bean may be null here, and the fragment receives it unchanged.
                    setDataItem(bean)
                },
                "StrokeHanZiDetailFragment"
            )
        }
    }
}
