/*
 * Test screen that hosts a player view, attaches controller listeners for fullscreen, caption type
 * and next, then loads a fixed stream. A fullscreen toggle requests landscape or portrait
 * orientation, and the content view is shown only in portrait, both at creation and when a
 * configuration change reaches this activity. The player view is looked up lazily, so its first
 * use must come after setContentView.
 */
package com.cyvarix.taoliapp.feat.player.test

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.feat.player.R
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnFullscreenListener
import com.cyvarix.taoliapp.feat.player.OnNextListener
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.fx.common.util.isPortrait
import com.cyvarix.taoliapp.fx.common.util.logd

/**
 * @Description: 视频播放测试
 */
class VideoTestActivity : AppCompatActivity() {
    /**
     * The first access also binds the player to this activity's lifecycle; touching it before
     * setContentView would make findViewById return null and the !! throw.
     */
    private val playerView by lazy {
        findViewById<IxrotorPlayerView>(R.id.player)!!.apply {
            observeLifecycle(lifecycle)
        }
    }

    private val contentView by lazy { findViewById<View>(R.id.contentText)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_test)


        // 设置横竖屏事件监听
        playerView.controller?.apply {
            // The controller only reports the toggle; the activity turns it into an orientation
            // request, which then arrives as a configuration change.
            onFullscreenListener = object : OnFullscreenListener {
                override fun onChange(isFullscreen: Boolean) {
                    "横竖屏：$isFullscreen".logd("播放视频")
                    requestedOrientation = if (isFullscreen) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }

        // 设置字幕事件监听
        playerView.controller?.apply {
            onCaptionTypeChangeListener = object : OnCaptionTypeChangeListener {
                override fun onChange(type: Int) {
                    "字幕变化：$type".logd("播放视频")
                    // The controller's caption type is only updated by writing the reported type
                    // back here.
                    playerView.controller?.captionType = type
                }
            }
        }

        // 设置下一个监听
        playerView.controller?.apply {
            onNextListener = object : OnNextListener {
                override fun onNext() {
                    "下一个视频".logd("播放视频")
                }
            }
        }

        // 可添加全局播放错误监听
        playerView.player.addOnErrorListener { error ->

        }

        // 设置页面内容在横竖屏幕下的显示
        contentView.isVisible = this.isPortrait()
        playerView.player.loadUrl(videoUrl)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is read from newConfig, the configuration being applied, rather than
        // from the activity as onCreate does.
        contentView.isVisible = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    companion object {
        const val videoUrl =
            "https://cdn.example/hls/sample_540.m3u8"
    }
}
