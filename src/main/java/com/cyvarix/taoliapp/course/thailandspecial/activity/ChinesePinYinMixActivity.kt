/*
 * Hosts ChinesePinYinMixMainFragment for one episode. launch packs the episode id, preview and
 * last-element flags, practise-book data and a start time into the Intent. On first creation
 * initViews reads them back, takes the episode out of MemoryStore by id, and sets them as fragment
 * properties. The activity keeps a reference to the fragment so that finish() can check the
 * fragment's isFinish flag and choose whether to play a slide transition.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ChinesePinYinMixMainFragment
import com.cyvarix.taoliapp.databinding.ActivityChinesePinYinMixBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

class ChinesePinYinMixActivity : BaseActivity<BaseViewModel, ActivityChinesePinYinMixBinding>() {

    companion object {
        private const val TAG = "ChinesePinYinMixActivity"

        private const val ID = "id"

        private const val IS_PREVIEW = "isPreview"

        private const val IS_LAST_ELEMENT = "isLastElement"

        private const val HAS_PRACTISE_BOOK = "HAS_PRACTISE_BOOK"

        private const val PRACTISE_BOOK_PARAM_JSON = "practiseBookParamJson"

        private const val CURRENT_TIME = "currentTime"

        /**
         * Only the id goes into the Intent; the caller must already have put the matching
         * RxChannelEpisodeEntity in MemoryStore under that id.
         */
        fun launch(
            activity: Activity,
            id: String,
            isPreview: Boolean,
            isLastElement: Boolean,
            hasPractiseBook: Boolean,
            practiseBookParamJson: String?,
            currentTime: Long?
        ) {
            val bundle = Intent(activity, ChinesePinYinMixActivity::class.java)
            bundle.putExtra(ID, id)
            bundle.putExtra(IS_PREVIEW, isPreview)
            bundle.putExtra(IS_LAST_ELEMENT, isLastElement)
            bundle.putExtra(HAS_PRACTISE_BOOK, hasPractiseBook)
            bundle.putExtra(PRACTISE_BOOK_PARAM_JSON, practiseBookParamJson)
            // currentTime is nullable; on the reading side a null or missing value becomes 0.
            bundle.putExtra(CURRENT_TIME, currentTime)
            activity.startActivity(bundle)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private var isLast = false

    private var chinesePinYinMixMainFragment: ChinesePinYinMixMainFragment? = null

    private var practiseBookParamJson: String = ""

    /**
     * Plays the slide transition only when the fragment reports it is finished and this is not the
     * last element. Both checks fail if the fragment was never created here, and then the default
     * animation is used.
     */
    override fun finish() {
        super.finish()
        if (chinesePinYinMixMainFragment != null && chinesePinYinMixMainFragment!!.isFinish && !isLast) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // isLast and the fragment reference keep their default values.
        if (savedInstanceState == null) {
            val id = intent.getStringExtra(ID) ?: ""
            val isPreview = intent.getBooleanExtra(IS_PREVIEW, false)

            isLast = intent.getBooleanExtra(IS_LAST_ELEMENT, false)
            val hasPractiseBook = intent.getBooleanExtra(HAS_PRACTISE_BOOK, false)

            practiseBookParamJson = intent.getStringExtra(PRACTISE_BOOK_PARAM_JSON) ?: ""

            val currentTime: Long = intent.getLongExtra(CURRENT_TIME, 0L)

            // The cast to a nullable type lets a missing entry reach the fragment as a null
            // episode instead of throwing.
            val entity = MemoryStore.take(id) as RxChannelEpisodeEntity?

            supportFragmentManager.beginTransaction().replace(
                R.id.chinese_pin_yin_mix_fcv, ChinesePinYinMixMainFragment.newInstance().also {
                    it.isPreview = isPreview
                    it.episode = entity
                    it.isLastElement = isLast
                    it.hasPractiseBook = hasPractiseBook
                    // Kept so finish() can read the fragment's isFinish state.
                    this.chinesePinYinMixMainFragment = it
                    it.practiseBookParamContentJson = practiseBookParamJson
                    it.currentTime = currentTime
                }, "ChinesePinYinMixMainFragment"
            ).commitAllowingStateLoss()
        }
    }
}
