/*
 * Shows the study home screen: a header with avatar, evaluation and search entries, a
 * pull-to-refresh layout, and a pager that users cannot swipe, holding one video list per
 * category. Clicks and lifecycle changes become StudyEvent values sent to StudyViewModel. Observed
 * state slices load the avatar, show or dismiss two popups, and refill the category list behind
 * the pager adapter. StudyEffect values become navigation. Pull-to-refresh goes through the
 * activity-scoped StudyBridgeViewModel, and its refresh flag turning false ends the refresh
 * animation.
 */
package com.cyvarix.taoliapp.study.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentStudyBinding
import com.cyvarix.taoliapp.feat.domain.entity.RcmdNicknameEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.feat.router.navFragment
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.resDmInt
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.manager.EventCenter
import com.cyvarix.taoliapp.study.StudyBridgeEvent
import com.cyvarix.taoliapp.study.StudyBridgeState
import com.cyvarix.taoliapp.study.StudyBridgeViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudyFragment : MviFragment2<FragmentStudyBinding, StudyState, StudyEffect, StudyEvent, StudyViewModel>() {

    override val viewModel: StudyViewModel by viewModels()
    /**
     * Scoped to the activity, so the same instance is returned to any other fragment of that
     * activity that asks for it.
     */
    private val bridgeViewModel: StudyBridgeViewModel by activityViewModels()


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudyBinding =
        FragmentStudyBinding::inflate


    /**
     * Adds the stateful-view and event-bus flags on top of the incoming bits, so flags set by the
     * caller are kept.
     */
    override fun provideFeatFlags(featFlags: Int) {
        super.provideFeatFlags(
            featFlags or
                    FEAT_FLAG_STATEFUL_VIEW or
                    FEAT_FLAG_EVENT_BUS
        )
    }


    override fun refreshClick() {
        viewModel.process(StudyEvent.Retry)
    }


    /**
     * EventBus delivers this on the main thread, so the view model is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventCenter.USER_LOGOUT) {
        viewModel.process(StudyEvent.Logout)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it when
        // it drops below. Study data and user info are therefore requested again on every resume,
        // with the data fetch sent first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.process(StudyEvent.FetchStudyData)
                viewModel.process(StudyEvent.UserInfoChanged)
            }
        }
        setupHeader()
        binding.avatar.setOnClickListener { viewModel.process(StudyEvent.ModifyNicknameClicked) }
        binding.evaluation.setOnClickListener { viewModel.process(StudyEvent.EvaluationClicked) }
        binding.search.setOnClickListener { viewModel.process(StudyEvent.SearchClicked) }
        // Sends the refresh to the shared bridge view model, not this fragment's own. The
        // animation is stopped by the refresh-state observer in observeViewStateCustom.
        binding.refreshLayout.setOnRefreshListener{ bridgeViewModel.process(StudyBridgeEvent.Refresh(true)) }
        setupCatPager()
    }

    /**
     * Only a repeat visibility sends Active; the first visibility sends nothing extra here.
     */
    override fun  visibleIfNeed(isFirstVisible: Boolean, isReVisible: Boolean) {
        super.visibleIfNeed(isFirstVisible, isReVisible)
        if (isReVisible) {
            viewModel.process(StudyEvent.Active)
        }
    }

    override fun invisibleIfNeed(isReInvisible: Boolean) {
        super.invisibleIfNeed(isReInvisible)
        if (isReInvisible) {
            viewModel.process(StudyEvent.Inactive)
        }
    }

    private fun setupHeader() {
        updateHeaderHeight()
        // Top padding equals the status bar height, matching the status bar part added to the
        // container height in updateHeaderHeight.
        binding.headerContainer.setPaddingRelative(
            Ux.margin16.toInt(),
            BarUtils.getStatusBarHeight(),
            Ux.margin16.toInt(),
            0
        )
    }


    private fun setupCatPager() {
        binding.catPager.adapter = catsPagerAdapter
        // Swipe gestures are disabled, so user input cannot change the page.
        binding.catPager.setUserInputEnabled(false)
    }


    /**
     * The adapter reads cats on every call, so it always reflects the list that the cats observer
     * rewrites.
     */
    private val catsPagerAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = cats.size

            /**
             * Ids come from category ids rather than positions. FragmentStateAdapter uses
             * getItemId and containsItem to decide which fragments to keep after
             * notifyDataSetChanged. If cats changes from ids [5, 7] to [7], the fragment for 7 is
             * kept and the one for 5 is removed.
             */
            override fun getItemId(position: Int): Long = cats[position].id.toLong()

            override fun containsItem(itemId: Long): Boolean =
                cats.any { it.id.toLong() == itemId }

            /**
             * Each page is a routed fragment that gets its category id, and a flag that is true
             * only for the first position.
             */
            override fun createFragment(position: Int): Fragment =
                "/app/study/video/list".mark()
                    .withInt("cat_id", cats[position].id)
                    .withBoolean("is_rcmd", position == 0) //position == 0 为推荐
                    .navFragment()
        }
    }

    private val catNames = mutableListOf<String>()
    /**
     * Backing list for catsPagerAdapter, replaced in place by the cats observer.
     */
    private val cats = mutableListOf<VideoCategoryEntity>()

    private fun updateHeaderHeight() {
        binding.headerContainer.minimumHeight = getHeaderMinHeight()
        // Height is status bar height plus the info-bar dimension. For example, 24 px plus 56 px
        // gives 80 px.
        binding.headerContainer.layoutParams.height =
            BarUtils.getStatusBarHeight() + R.dimen.study_list_info_bar_height.resDmInt()
    }

    private fun getHeaderMinHeight(): Int = R.dimen.study_list_title_height.resDmInt()


    override fun observeViewStateCustom() {
        viewModel.viewState.observeState(viewLifecycleOwner, StudyState::userAvatarUrl) {
            ImageLoader.with(this)
                .load(it)
                .override(getDp(34))
                .radius(getDp(99))
                .error(R.drawable.panda_ic_small)
                .placeholder(R.drawable.panda_ic_small)
                .into(binding.avatar)
        }

        // The popup is shown only when the show flag is true and an entity is present. Any other
        // combination dismisses an existing popup.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            StudyState::modifyNicknamePopupShow,
            StudyState::rcmdNicknameEntity
        ) { show, rcmdNicknameEntity ->
            if (show && rcmdNicknameEntity != null) {
                showModifyNicknamePopup(rcmdNicknameEntity)
            } else {
                modifyNicknamePopup?.dismiss()
            }
        }

        // If show is true but studyData is null, nothing happens. A null gradeDescribe is passed
        // as an empty string.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            StudyState::evaluatePopupShow,
            StudyState::studyData,
        ) { show, method ->
            if (show) {
                method?.run { showEvaluatedPopup(ixrotorGradeCode, gradeDescribe ?: "") }
            } else {
                evaluatedPopup?.dismiss()
            }
        }

        // Pushes new URL and grade data into the popup whenever either changes. This does nothing
        // until the popup has been created, and it is skipped while data is null.
        viewModel.viewState.observeState(
            viewLifecycleOwner,
            StudyState::evaluateUrl,
            StudyState::studyData
        ) { evaluateUrl, data ->
            data?.also {
                evaluatedPopup?.update(evaluateUrl,
                    it.ixrotorGradeCode, it.gradeDescribe)
            }
        }

        bridgeViewModel.viewState.observeState(viewLifecycleOwner, StudyBridgeState::refresh) {
            if (!it) {
                binding.refreshLayout.finishRefresh()
            }
        }

        // The old contents are replaced, not appended to. Names that are null or empty are
        // dropped, so catNames can be shorter than cats.
        viewModel.viewState.observeState(viewLifecycleOwner, StudyState::cats) {
            cats.clear()
            cats.addAll(it)
            catNames.clear()
            catNames.addAll(it.filter { c -> !c.name.isNullOrEmpty() }.map { c -> c.name!! })
            catsPagerAdapter.notifyDataSetChanged()
        }
    }


    private var modifyNicknamePopup: ModifyNicknamePopup? = null

    /**
     * The popup is created and wired on first use, then reused. It is stored before show, so later
     * calls take the reuse branch.
     */
    private fun showModifyNicknamePopup(rcmdNicknameEntity: RcmdNicknameEntity) {
        modifyNicknamePopup?.run {
            show(this@StudyFragment.binding.infoBar, rcmdNicknameEntity)
        } ?: ModifyNicknamePopup(requireContext()).run {
            modifyListener = { viewModel.process(StudyEvent.ModifyNickname) }
            setOnDismissListener {
                // Reports every dismissal to the view model, including dismissals started by the
                // user.
                viewModel.process(StudyEvent.CloseModifyNicknamePopup)
            }
            modifyNicknamePopup = this
            show(this@StudyFragment.binding.infoBar, rcmdNicknameEntity)
        }
    }


    private var evaluatedPopup: EvaluatePopup? = null
    /**
     * The share listener is created only once, so it reads these fields at click time. Storing
     * them on each show makes share send the latest grade, not the one from first creation.
     */
    private var evaluatedGradeCode: Int = 0
    private var evaluatedGradeDesc: String = ""

    private fun showEvaluatedPopup(gradeCode: Int, gradeDesc: String) {
        evaluatedGradeCode = gradeCode
        evaluatedGradeDesc = gradeDesc
        evaluatedPopup?.run {
            show(this@StudyFragment.binding.infoBar)
        } ?: EvaluatePopup(requireContext()).run {
            listener = object : OnEvaluateListener {
                override fun onShare() = viewModel
                    .process(StudyEvent.ShareGradeClicked(evaluatedGradeCode, evaluatedGradeDesc))

                override fun onAgain() = viewModel
                    .process(StudyEvent.EvaluationAgain)
            }
            setOnDismissListener {
                viewModel.process(StudyEvent.CloseEvaluationPopup)
            }
            evaluatedPopup = this
            show(this@StudyFragment.binding.infoBar)
        }
    }



    override fun renderViewEffect(effect: StudyEffect) {
        when (effect) {
            // Each effect maps to exactly one navigation call.
            StudyEffect.NavToEvaluation -> Router.Evaluation.navToEvaluation(0)
            StudyEffect.NavToLogin -> "/app/user/login".nav()
            StudyEffect.NavToSearch -> "/app/study/video/search".nav()
            is StudyEffect.NavToShareGradePicture -> effect.run {
                Router.Share.navToPicture(
                    gradeCode,
                    gradeDesc,
                    UserCenter.getNickOrUsernameOrNull()
                )
            }
            StudyEffect.NavToUserInfo -> "/app/user/info".nav()
            StudyEffect.NavigateToVideo -> "/app/user/dubber-list".nav()
        }
    }
}
