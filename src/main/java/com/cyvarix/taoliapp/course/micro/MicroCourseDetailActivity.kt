/*
 * Shows a micro course's detail screen, where a RecyclerView of comments carries the course
 * description as its header view. A scroll listener reads the header's top offset and switches the
 * title bar and the comment action bar between a transparent style and a white style, calling each
 * switch only when its state flips. Tapping the description area collapses or expands it. Course
 * data arrives through the view model's state, observed on its data field.
 */
package com.cyvarix.taoliapp.course.micro

import android.graphics.Color
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityMicroCourseDetailBinding
import com.cyvarix.taoliapp.databinding.LayoutHeadMicroCourseDetailBinding
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.common.util.StatusBarUtils
import com.cyvarix.taoliapp.fx.common.util.setStatusBarColor
import com.cyvarix.taoliapp.fx.ux.Ux

class MicroCourseDetailActivity : MviActivity2<ActivityMicroCourseDetailBinding, MicroCourseDetailState,
        MicroCourseDetailEffect, MicroCourseDetailEvent, MicroCourseDetailViewModel>() {

    override val viewModel: MicroCourseDetailViewModel by viewModels()
    /**
     * Lazy, so the first use inflates commentHeaderView as well and attaches it as the adapter's
     * header, which puts the header at position 0.
     */
    private val commentAdapter by lazy {
        CommentAdapter(R.layout.layout_item_micro_detail_comment)
            .apply { addHeaderView(commentHeaderView.root) }
    }
    private val commentHeaderView by lazy { LayoutHeadMicroCourseDetailBinding.inflate(layoutInflater) }

    override val bindingInflater: (LayoutInflater) -> ActivityMicroCourseDetailBinding
        get() = ActivityMicroCourseDetailBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val recyclerView = binding.comments
        recyclerView.adapter = commentAdapter

        // If the layout manager is missing or is not a LinearLayoutManager, this is null and
        // onScrolled returns at once, so neither bar ever changes.
        val linearLayoutManager = (binding.comments.layoutManager as? LinearLayoutManager)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // These flags hold the style applied last, so the change methods run only on a
            // transition and not on every scroll frame.
            private var currAppbarChangeState = false
            private var currCommentActionbarChangeState = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = linearLayoutManager ?: return

                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                // With the header scrolled fully away, its offset can't be measured, so both bars
                // are forced into the white style.
                if (firstItemPosition > 0) {
                    if (!currAppbarChangeState) {
                        changeToolbar(true)
                        currAppbarChangeState = true
                    }
                    if (!currCommentActionbarChangeState) {
                        changeCommentActionbar(true)
                        currCommentActionbarChangeState = true
                    }
                } else {
                    // The header view can be detached even at position 0, and then this frame is
                    // skipped with the flags unchanged.
                    val findViewByPosition = layoutManager.findViewByPosition(firstItemPosition) ?: return
                    // The top offset goes negative as the header scrolls up. At -250 the toolbar
                    // switches (≤ -200) but the comment bar doesn't (> -400). At -450 both switch.
                    val itemY = findViewByPosition.top

                    val isChangeAppbar = isChangeToolBar(itemY)
                    if (currAppbarChangeState != isChangeAppbar) {
                        changeToolbar(isChangeAppbar)
                        currAppbarChangeState = isChangeAppbar
                    }
                    val isChangeCommentActionbar = isChangeCommentActionbar(itemY)
                    if (currCommentActionbarChangeState != isChangeCommentActionbar) {
                        changeCommentActionbar(isChangeCommentActionbar)
                        currCommentActionbarChangeState = isChangeCommentActionbar
                    }
                }
            }
        })

        commentHeaderView.rlMicroDescription.setOnClickListener {
            // the tag is true while the description is shrunk
            val unCollapse = (it.tag as Boolean?) ?: false
            if (unCollapse) {
                commentHeaderView.tvMicroDescription.unfold()
                commentHeaderView.ivTextShrinkIcon.setImageResource(R.drawable.ic_arrow_up)
            } else {
                // The 20dp argument is converted to pixels before shrink is called.
                commentHeaderView.tvMicroDescription.shrink(SizeUtils.dp2px(20F))
                commentHeaderView.ivTextShrinkIcon.setImageResource(R.drawable.ic_arrow_down)
            }
            it.tag = !unCollapse
        }
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped1(this, MicroCourseDetailState::data) {

        }
    }

    override fun renderViewEffect(effect: MicroCourseDetailEffect) {

    }

    /**
     * When changed is true, the status bar turns white with dark icons and the title bar turns
     * opaque white with a title, a black back icon and a black share icon. Otherwise everything is
     * transparent with white icons. The back icon is set in both cases.
     */
    private fun changeToolbar(changed: Boolean) {
        if (changed) {
            setStatusBarColor(Color.WHITE)
            StatusBarUtils.setFontIconDark(this, true)
        } else {
            setStatusBarColor(Color.TRANSPARENT)
            StatusBarUtils.setFontIconDark(this, false)
        }

        binding.titleBar.apply {
            val titleStr = if (changed) "标题" else ""
            setTitle(titleStr)
            setBackgroundColor(if (changed) Color.WHITE else Color.TRANSPARENT)
            setLeftIcon(Ux.icBackArrow)
            setLeftIconTint(if (changed) Color.BLACK else Color.WHITE)
            setRightIcon(if (changed) R.drawable.ic_share_black else R.drawable.ic_share_white)
        }
    }

    /**
     * The comment action bar is visible only in the changed state. It is GONE otherwise, so its
     * transparent background is never seen.
     */
    private fun changeCommentActionbar(changed: Boolean) {
        binding.run {
            commentActionBarTranscript.visibility = if (changed) View.VISIBLE else View.GONE
            commentActionBarTranscript.setBackgroundColor(if (changed) Color.WHITE else Color.TRANSPARENT)
        }
    }

    /**
     * A pixel offset of the header's top. This threshold is deeper than the toolbar's, so on
     * scrolling down the toolbar switches first.
     */
    private fun isChangeCommentActionbar(y: Int) = y <= -400

    private fun isChangeToolBar(y: Int) = y <= -200


}
