/*
 * Acts as the first guide page. It loads three illustrations, records a view with
 * BeginnerGuideTracker, and on tapping start records the start and sends an event to the view
 * model it shares with BeginnerActivity.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.BeginnerStep0IntroFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setSafeClickListener
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import image.loadFragmentImage

class BeginnerStep0IntroFragment : WrapperFragment2<BeginnerStep0IntroFragmentBinding>() {

    /**
     * Scoped to the hosting activity, so this is the same BeginnerViewModel instance whose effects
     * BeginnerActivity renders.
     */
    private val sharedViewModel: BeginnerViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep0IntroFragmentBinding =
        BeginnerStep0IntroFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.start.setSafeClickListener {
            BeginnerGuideTracker.trackGuideStart()
            // This fragment does not change pages itself; any advance comes from the effect the
            // activity renders in response to this event.
            sharedViewModel.process(BeginnerEvent.ErrorCode(1))
        }

        loadFragmentImage(R.drawable.beginner_ic_hanzi_one, binding.ivHanziOne)
        loadFragmentImage(R.drawable.beginner_ic_translate_one, binding.sivTranslateOne)
        loadFragmentImage(R.drawable.beginner_ic_graph_one, binding.ivGraphOne)

        // Called on every view creation, so a recreated view records the page as viewed again.
        BeginnerGuideTracker.trackGuideViewed()
    }
}
