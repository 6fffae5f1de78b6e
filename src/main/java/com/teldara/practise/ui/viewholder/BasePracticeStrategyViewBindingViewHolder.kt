/*
 * Defines the steps a practice view holder must supply: crateView to set up views, bindingView to
 * fill them and initListener for listeners, plus optional initData and destroy hooks whose base
 * bodies are empty. The audio playback callbacks are implemented as no-ops, so subclasses override
 * only the ones they need. The options-complete listener is stored here for subclasses to notify.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import android.widget.ImageView

import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.inter.IOptionsCompleteListener
import com.teldara.practise.inter.IPracticeAudioPlayListener

import image.ImageLoader

/**
 * 抽象基类
 */
abstract class BasePracticeStrategyViewBindingViewHolder : IPracticeAudioPlayListener{

    /**
     * Null until setOptionsCompleteListener runs, so subclasses must null-check it before calling.
     */
    var mOptionsCompleteListener: IOptionsCompleteListener? = null

    /**
     * 初始化view
     */
    abstract fun crateView(view: View)

    /**
     * 绑定数据
     */
    abstract fun bindingView()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    open fun initData(){

    }

    /**
     * 销毁方法
     */
    open fun destroy(){

    }
    /**
     * 加载图片
     */
    fun loadImage(url: String?, imageView: ImageView) {
        // There is no scale type or corner radius here, unlike the match option helper.
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .into(imageView)
    }

    override fun onPlay() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onBuffering() {
    }

    override fun onComplete() {
    }

    override fun onStop() {
    }

    open fun setOptionsCompleteListener(mOptionsCompleteListener: IOptionsCompleteListener){
        this.mOptionsCompleteListener = mOptionsCompleteListener
    }
}
