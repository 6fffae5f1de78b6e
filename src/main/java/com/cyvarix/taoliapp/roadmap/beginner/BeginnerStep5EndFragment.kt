/*
 * Final step of the beginner guide. It inflates its own binding and asks the view model to load as
 * soon as the view exists. A tap on the start button records guide completion and then sends
 * StartClicked. The view model is shared with the host activity, so the effect it emits comes from
 * the same instance the earlier steps use.
 */
package com.cyvarix.taoliapp.roadmap.beginner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyvarix.taoliapp.databinding.BeginnerStep5EndFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.setOnThrottledClickListener
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2

/**
 * 步骤：5
 * 步骤名称：完成步骤
 */
class BeginnerStep5EndFragment :
    WrapperFragment2<BeginnerStep5EndFragmentBinding>() {

    // 使用 activityViewModels() 共享 ViewModel
    override val viewModel: BeginnerViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BeginnerStep5EndFragmentBinding {
        // Method reference to the generated inflate, matching the (inflater, parent, attach) shape
        // the base class expects.
        return BeginnerStep5EndFragmentBinding::inflate
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.start.setOnThrottledClickListener {
            // 埋点（引导完成）
            BeginnerGuideTracker.trackGuideComplete()
            
            viewModel.process(
                BeginnerEvent.StartClicked
            )
        }

        // Runs on every view creation, so a recreated view triggers the wordbook status check
        // again.
        viewModel.process(BeginnerEvent.Load)
    }


}
