/*
 * Shows the picture for a look-at-the-picture question stem. crateView binds the layout and calls
 * bindingView, which loads imageUrl into stemTopIv with Glide, using the shared placeholder and
 * error images. Nothing is loaded when the binding, the bean or the URL is null, or when the URL
 * is empty. destroy only clears the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.lookpicture

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.LayoutLookPictureStemBinding
import com.teldara.practise.ui.viewholder.basicsquestion.oral.BaseOralStemViewHolder

/**
 *描述：看图说话 / 图片描述
 */
class LookPictureStemViewHolder(private val practiseBean: PractiseBean?, val yourAnswerInfo: YourAnswerInfo?) : BaseOralStemViewHolder() {

    /**
     * Null before crateView and after destroy.
     */
    private var binding: LayoutLookPictureStemBinding? = null


    override fun crateView(view: View) {
        binding = LayoutLookPictureStemBinding.bind(view)
        bindingView()
        initListener()
    }


    override fun bindingView() {

        binding?.let { bdg ->

            practiseBean?.let { bean ->

                bean.imageUrl?.let { url ->
                    // 设置图片
                    if (url.isEmpty()) {
                        // Leaves bindingView entirely, so the ImageView keeps what it already
                        // showed.
                        return
                    }
                    Glide.with(bdg.stemTopIv.context).load(url).apply(RequestOptions().placeholder(ImageDefaults.placeholder).error(ImageDefaults.error))
                        .into(bdg.stemTopIv)
                }

            }

        }

    }


    override fun initListener() {

    }

    override fun destroy() {
        binding = null
    }
}
