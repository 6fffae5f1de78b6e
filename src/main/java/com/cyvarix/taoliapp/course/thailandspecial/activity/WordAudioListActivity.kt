/*
 * Plays a unit's word audios as a list. initViews takes the WordAudiosInfo that the caller left in
 * MemoryStore, shows its title and hands it to WordAudioListViewModel. The view model's
 * sectionData fills the adapter, whose play and slow-play taps go back to operatePlaying, and
 * single-item updates refresh one row at a time. Playback follows the lifecycle: it plays on
 * resume, pauses on pause and is released on destroy. The auto-play switch sets isSerialsPlay.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordAudioListAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.WordAudioListViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordAudioListBinding
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.subject.R
import app.strings.ResourceStrings

class WordAudioListActivity : BaseActivity<WordAudioListViewModel, ActivityWordAudioListBinding>() {
    /**
     * Created along with the activity so processEvents can feed it data and row updates; it is
     * attached to the RecyclerView in initViews.
     */
    private val adapter = WordAudioListAdapter()

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(com.teldara.practise.R.id.tlwl_top_toolbar)
            .statusBarColor(com.teldara.practise.R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.inTlwlTopToolbar.setTitle(ResourceStrings.getString(com.teldara.subject.R.string.play_audio))

        // The launch Intent carries no data, so this MemoryStore entry is the only source. If the
        // entry is missing, the unit title stays unset and setDataSource is never called.
        val audiosInfo = MemoryStore.take(WORD_AUDIOS_ENTITY) as WordAudiosInfo?
        audiosInfo?.let {
            val name = it.unitName
            val sort = it.unitSort

            val vocabularyAudios = ResourceStrings.getString(com.cyvarix.taoliapp.R.string.vocabulary_audio)
            binding.tvUnitName.text = "Unit$sort $name $vocabularyAudios"

            mViewModel.setDataSource(it)
        }
        binding.switchAutoPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.isSerialsPlay = isChecked
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WordAudioListActivity)

            // 最后一项底部留出 30dp 间距
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Compares the view's adapter position with the last index. For example, with
                    // 12 items only position 11 gets the extra bottom offset.
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1)
                        outRect.bottom = 30.dpToPxFloat().toInt()
                }
            })

            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // adapter property.
            adapter = this@WordAudioListActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.audioPlay()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.audioPause()
    }

    override fun onDestroy() {
        // Releases the player before the base class finishes destroying the activity.
        mViewModel.audioRelease()
        super.onDestroy()
    }

    override fun processEvents() {
        super.processEvents()
        // The boolean passed to operatePlaying is false for a row's normal play button and true
        // for that row's turtle button.
        mViewModel.sectionData.observe(this) { it ->
            adapter.setupDatasource(it, onPlayClick = { index ->
                mViewModel.operatePlaying(index, false)
            }, onTurtlePlayClick = { index ->
                mViewModel.operatePlaying(index, true)
            })
        }

        mViewModel.getSingleItemUpdateLiveData().observe(this) {
            adapter.updateItem(it)
        }
    }

    companion object {
        private const val TAG = "WordAudioListActivity"
        const val WORD_AUDIOS_ENTITY = "WORD_AUDIOS_ENTITY"

        /**
         * Starts the screen with an empty Intent, so callers must first put the data in
         * MemoryStore under WORD_AUDIOS_ENTITY.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, WordAudioListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
