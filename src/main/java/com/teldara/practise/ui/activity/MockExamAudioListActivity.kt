/*
 * Shows a scrollable list of mock-exam audio rows and ties their playback to the activity
 * lifecycle. The exam entity goes to the view model, which publishes section data and single-row
 * updates. Both are observed here and pushed into the adapter, and row taps go back to the view
 * model by position. Playback is paused on pause, resumed on resume and released on destroy.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.practise.R
import com.teldara.practise.bean.ExamScanEntity
import com.teldara.practise.databinding.ActivityMockscanAudioListBinding
import com.teldara.practise.ui.adapter.MockScanAudioListAdapter
import com.teldara.practise.viewmodel.MockScanAudioListViewModel
import app.strings.ResourceStrings

class MockExamAudioListActivity : BaseActivity<MockScanAudioListViewModel, ActivityMockscanAudioListBinding>() {
    /**
     * One adapter lives for the whole activity: each sectionData emission replaces its data, and
     * each single-item update patches one row.
     */
    private val adapter = MockScanAudioListAdapter()
    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.inTlwlTopToolbar.setTitle(ResourceStrings.getString(R.string.mock_audio))

        // The entity is read from MemoryStore, not from the intent, so callers must store it under
        // EXTRA_EXAM_SCAN_ENTITY before launch; if nothing is stored there, the view model gets no
        // data source.
        MemoryStore.take<ExamScanEntity?>(EXTRA_EXAM_SCAN_ENTITY)?.let {
            mViewModel.setDataSource(it)
        }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Extra bottom spacing after the last item only
                if (parent.getChildAdapterPosition(view) != state.itemCount - 1) return
                // For example, with 5 rows only position 4 gets the extra space: 30 dp converted
                // to pixels and truncated to an int.
                outRect.bottom = dpToPxFloat(30).toInt()
            }

        })
        recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        mViewModel.audioRelease()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.audioPause()
    }

    override fun onResume() {
        super.onResume()
        // audioPlay runs on every resume, including the first one after creation, and pairs with
        // audioPause in onPause.
        mViewModel.audioPlay()
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.sectionData.observe(this@MockExamAudioListActivity) {
            // The click callback passes the tapped row's position to operatePlaying.
            adapter.setupDatasource(it) { position ->
                mViewModel.operatePlaying(position)
            }
        }
        mViewModel.getSingleItemUpdateLiveData().observe(this@MockExamAudioListActivity) {
            adapter.updateItem(it)
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this@MockExamAudioListActivity).titleBar(R.id.tlwl_top_toolbar).statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    companion object {
        private const val TAG = "MockExamAudioListActivity"
        const val EXTRA_EXAM_SCAN_ENTITY = "EXTRA_EXAM_SCAN_ENTITY"
        fun launch(activity: Activity) {
            val intent = Intent(activity, MockExamAudioListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
