/*
 * Hosts a video player inside an inflated layout, swapping layout placeholders for a render view
 * and a landscape controller, and creates the player lazily on first read of the player property.
 * Surface events from the render view reach the player through the IRenderCallback methods; player
 * events come back through one shared PlayerListener that toggles the cover and loading views and
 * reloads on some states. Once observeLifecycle is called, the lifecycle callbacks pause the
 * player on pause, restart it on resume only if it was playing, and release it on destroy. After
 * releasePlayer, the next read of player builds a fresh player.
 */
package com.cyvarix.taoliapp.feat.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.TrackInfo
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import image.ImageLoader
import app.player.PlayerFactory

/**
 * self: 自身在重建时，不能保留其先前的状态，控制器、监听器需要重复创建
 */
open class IxrotorPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver,
    IRenderCallback {

    /**
     * Created lazily by the player property and reset to null by releasePlayer(), so null means no player
     * is live.
     */
    private var playerOrNull: IxrotorPlayer? = null
    /**
     * True when pausePlayer() sees the player started; onResume() restarts only in that case, then
     * clears it.
     */
    private var resumeOnResume = false
    /**
     * Read by the player getter and refreshPlayState; changed only through setUseController, which
     * compares against it.
     */
    private var useController = true
    var controller: LandscapePlayerControllerView? = null
        private set
    private var renderView: IRenderView? = null
    private val coverView: ImageView by lazy { findCoverView() }
    private val loadingView: ProgressBar by lazy { findLoadingView() }
    /**
     * One lazily created instance, so removePlayerListeners detaches exactly the object
     * addPlayerListeners registered.
     */
    private val mergedPlayerListener: PlayerListener by lazy { createPlayerListener() }
    private val mergedClickListener: OnClickListener by lazy { createClickListener() }

    /**
     * 0 selects a texture-based render view and any other value a surface-based one, both here and
     * in changeSurfaceView.
     */
    var surfaceType: Int = 0
        set(value) {
            if (surfaceType == value) return

            field = value
            // Rebuilds the render view only when it is attached to a parent; otherwise it returns
            // early.
            changeSurfaceView(value)
        }
    /**
     * Every assignment reloads the cover, even when the value is unchanged.
     */
    var coverUrl: String? = null
        set(value) {
            field = value
            loadCover()
        }
    /**
     * Last state passed to onStateChanged; refreshPlayState hands it to applyPlayerState.
     */
    private var playerState: Int = 0
    /**
     * Read by updateLoadingVisibility only, so hideLoading still hides the spinner when this is
     * false.
     */
    var userLoading = true

    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.player_ixrotor_player_view, this)

            // With no attrs the array is null and the else branch uses true, true and 0.
            val array = attrs?.let {
                context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.IxrotorPlayerView,
                    defStyleAttr,
                    0
                )
            }

            val useController: Boolean
            val useLoading: Boolean
            val surfaceType: Int
            if (array != null) {
                useController =
                    array.getBoolean(R.styleable.IxrotorPlayerView_tpv_useController, true)
                useLoading = array.getBoolean(R.styleable.IxrotorPlayerView_tpv_useLoading, true)
                surfaceType = array.getInt(R.styleable.IxrotorPlayerView_tpv_surfaceType, 0)
            } else {
                useController = true
                useLoading = true
                surfaceType = 0
            }

            /*
            播放器视图
             */
            val surfaceViewHolder = requireViewById<View>(R.id.surfacePlaceholder)
            // Inserting at the placeholder's index keeps the render view in the layout's stacking
            // position.
            val surfaceParent = surfaceViewHolder.parent as ViewGroup
            val playerViewIndex = surfaceParent.indexOfChild(surfaceViewHolder)

            renderView =
                if (surfaceType == 0) IxrotorTextureRenderView(context)
                else IxrotorSurfaceRenderView(context)
            renderView?.setRenderCallback(this)

            surfaceParent.removeView(surfaceViewHolder)
            surfaceParent.addView(renderView?.view, playerViewIndex)
            // The backing field starts at 0, so a nonzero value passes the setter's equality check
            // and changeSurfaceView replaces the view just added with a new one of the same kind.
            this.surfaceType = surfaceType

            /*
            控制器视图
             */
            val controllerViewHolder = requireViewById<View>(R.id.controllerPlaceholder)
            val controllerParent = controllerViewHolder.parent as ViewGroup
            controller = LandscapePlayerControllerView(context, attrs, defStyleAttr)
            val controllerViewIndex = controllerParent.indexOfChild(controllerViewHolder)

            controllerParent.removeView(controllerViewHolder)
            controllerParent.addView(controller, controllerViewIndex)

            val enableController = useController && controller != null
            if (enableController) controller?.player = playerOrNull
            else {
                controller?.updateBarVisibility("biz", false, false, false)
                controller?.player = null
            }
            // The flag starts true, so passing false here runs the disable branch again and flips
            // the flag.
            setUseController(enableController)

            userLoading = useLoading
            setOnClickListener(mergedClickListener)
        }
    }

    /**
     * Assigns playerOrNull before returning, so later reads reuse it. If the render view already
     * has a surface it is attached now; otherwise onSurfaceCreate attaches it later.
     */
    val player: IxrotorPlayer
        get() = playerOrNull ?: PlayerFactory.createPlayer(context).apply {
            addPlayerListeners(this)
            playerOrNull = this
            if (useController) controller?.player = this
            renderView?.getSurface()?.let {
                this.setSurface(it)
            }
        }

    /**
     * Listeners are removed before release, so the released player no longer calls back into this
     * view.
     */
    open fun releasePlayer() {
        removePlayerListeners(playerOrNull)
        playerOrNull?.release()
        playerOrNull = null
    }

    fun stopPlayer() {
        playerOrNull?.stop()
    }

    fun pausePlayer() {
        // Records whether the player was started before pausing it; no player leaves the flag
        // false.
        resumeOnResume = playerOrNull?.isStarted() == true
        playerOrNull?.pause()
    }

    /**
     * Marks the play/pause button's tag true, then hands the last recorded state to
     * applyPlayerState, only while the controller is in use.
     */
    fun refreshPlayState() {
        if (useController) {
            controller?.mIvPlayOrPause?.tag = true
            playerOrNull.applyPlayerState(playerState)
        }
    }

    /**
     * With no player yet this does nothing; the player getter picks the surface up from
     * getSurface() instead.
     */
    override fun onSurfaceCreate(surface: Surface) {
        playerOrNull?.setSurface(surface)
    }

    override fun onSurfaceChanged(width: Int, height: Int) {
        playerOrNull?.surfaceChanged()
    }

    override fun onSurfaceDestroyed() {
        playerOrNull?.setSurface(null)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    /**
     * Removes the current render view and inserts a new one at the same index, keeping this view
     * as its render callback. The player gets the new surface through onSurfaceCreate once it
     * exists.
     */
    private fun changeSurfaceView(surfaceViewType: Int) {
        "$this#changeSurfaceView".logView()
        var renderViewImpl = renderView ?: return
        val view: View = renderViewImpl.view ?: return

        if (view.parent !is ViewGroup) return
        val parent = view.parent as ViewGroup

        val playerIndex = parent.indexOfChild(view)

        parent.removeView(view)

        if (playerIndex < 0) return

        // 创建独立的页面承载
        renderViewImpl =
            if (surfaceViewType == 0) IxrotorTextureRenderView(context)
            else IxrotorSurfaceRenderView(context)
        renderView = renderViewImpl
        renderViewImpl.setRenderCallback(this)

        // 添加到页面
        parent.addView(renderViewImpl.view, playerIndex)
    }

    private fun loadCover() {
        ImageLoader.with(context)
            .scaleType(ScaleType.FIT_CENTER)
            .placeholder(0)
            .error(0)
            .load(coverUrl)
            .into(coverView)
    }

    /**
     * Clickability is updated before the early return, so it refreshes even when the flag is
     * unchanged. Disabling hides the controller bars and detaches the player from the controller.
     */
    fun setUseController(enabled: Boolean) {
        isClickable = enabled || hasOnClickListeners()

        if (useController == enabled) return

        if (enabled) {
            controller?.player = playerOrNull
        } else {
            controller?.updateBarVisibility("biz", false, false, false)
            controller?.player = null
        }
        useController = enabled
    }

    fun isUseController() = useController

    private fun findCoverView() = requireViewById<ImageView>(R.id.cover)

    private fun findLoadingView() = requireViewById<ProgressBar>(R.id.loading)

    private fun createPlayerListener() = PlayerListener(this)

    private fun createClickListener() = OnClickListener(::onMergedClick)

    /**
     * Each tap on the view restarts the controller's auto-hide timer.
     */
    private fun onMergedClick(v: View?) {
        controller?.scheduleAutoHide()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The player is released first, then the render view stops reporting surface events here.
        releasePlayer()
        renderView?.setRenderCallback(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pausePlayer()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Cleared before starting, so a later resume without a matching pause does not restart
        // playback.
        if (resumeOnResume) {
            resumeOnResume = false
            playerOrNull?.start()
        }
    }

    /**
     * Registered under five listener interfaces, so one object receives info, state, track, error
     * and loading events for this view.
     */
    class PlayerListener(private val view: IxrotorPlayerView) :
        IPlayer.OnInfoListener,
        IPlayer.OnStateChangedListener,
        IPlayer.OnTrackChangedListener,
        IPlayer.OnErrorListener,
        IPlayer.OnLoadingStatusListener {

        override fun onChangedSuccess(trackInfo: TrackInfo) {
            "$this#onChangedSuccess：$trackInfo".logView()
        }

        override fun onChangedFail(trackInfo: TrackInfo, errorInfo: ErrorInfo) {
            "$this#onChangedFail：${errorInfo.code} - ${errorInfo.msg}".logView()
        }

        override fun onLoadingProgress(percent: Int, netSpeed: Float) {
        }

        override fun onLoadingBegin() {
            "$this#onLoadingBegin：${view.userLoading}".logView()
            view.updateLoadingVisibility()
        }

        override fun onLoadingEnd() {
            "$this#onLoadingEnd".logView()
            // Hides the spinner regardless of userLoading.
            view.hideLoading()
        }

        override fun onError(errorInfo: ErrorInfo?) {
            "$this#onError：${errorInfo?.code} - ${errorInfo?.msg}".logView()
        }

        override fun onInfo(infoBean: InfoBean) {
            // 尝试重试
            if (infoBean.code == InfoCode.NetworkRetry) {
                view.playerOrNull?.reload()
            }
        }

        /**
         * The state is dispatched before being stored, so dispatchStateChange runs while
         * playerState still holds the previous value.
         */
        override fun onStateChanged(newState: Int) {
            "$this#onStateChanged：$newState".logView()
            view.dispatchStateChange(newState)
            view.playerState = newState
        }
    }

    /**
     * State 1 shows the spinner per userLoading, 3 hides cover and spinner, 6 pauses only when
     * looping is on, 7 reloads; other values do nothing.
     */
    private fun dispatchStateChange(newState: Int) {
        when (newState) {
            1 -> updateLoadingVisibility()

            3 -> {
                hideCover()
                hideLoading()
            }

            6 -> if (playerOrNull?.isLoop() == true) {
                playerOrNull?.pause()
            }

            7 -> playerOrNull?.reload()
        }
    }

    private fun removePlayerListeners(player: IxrotorPlayer?) {
        player?.apply {
            removeOnInfoListener(mergedPlayerListener)
            removeOnStateChangedListener(mergedPlayerListener)
            removeOnTrackChangedListener(mergedPlayerListener)
            removeOnErrorListener(mergedPlayerListener)
            removeOnLoadingStatusListener(mergedPlayerListener)
        }
    }

    private fun addPlayerListeners(player: IxrotorPlayer?) {
        player?.apply {
            addOnInfoListener(mergedPlayerListener)
            addOnStateChangedListener(mergedPlayerListener)
            addOnTrackChangedListener(mergedPlayerListener)
            addOnErrorListener(mergedPlayerListener)
            addOnLoadingStatusListener(mergedPlayerListener)
        }
    }

    fun hideCover() {
        coverView.isInvisible = true
    }

    fun showCover() {
        coverView.isInvisible = false
    }

    private fun hideLoading() {
        loadingView.isVisible = false
    }

    private fun updateLoadingVisibility() {
        loadingView.isVisible = userLoading
    }
}
