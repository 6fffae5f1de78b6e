/*
 * Shared helpers for match-question option views: two image loaders that draw a URL into an
 * ImageView with a 12dp rounded, center-cropped look and the common loading and error drawables,
 * and a text helper that colors a tips prefix and an answer suffix differently. Subclasses call
 * these from their own setup, as ChildMatchFootQuestionResultOptionItemImageViewHolder does from
 * its init.
 */
package com.teldara.practise.ui.viewholder

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R

import image.ImageLoader

open class BaseMatchOptionItemViewHolder {
    /**
     * 加载图片
     */
    fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .cornerRadius(dpToPx(12))
            .into(imageView)
    }

    /**
     * Unlike loadImage, this goes straight through Glide as a Bitmap and asks for the original
     * source size instead of the view size. CenterCrop runs before RoundedCorners, so the corners
     * are cut on the cropped image. The optional listener, null by default, is passed on to Glide.
     */
    fun loadImage2(url:String?,imageView: ImageView,listener: RequestListener<Bitmap>?=null){
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable)
            .transform(
                CenterCrop(),
                RoundedCorners(dpToPx(12))
            )
            .listener(listener)
            .into(imageView)
    }

    /**
     * The color arguments are resource ids resolved through ColorUtils.getColor. For tips "Answer:
     * " (8 chars) and yourAnswer "B", the spans cover 0..8 and 8..9, so together they tile the
     * whole string without overlap; an empty tips gives an empty first span.
     */
    fun setCorrectAnswer(
        tips: String,
        yourAnswer: String,
        textView: TextView,
        textColor: Int = R.color.color_1A1A32,
        correctAnswerColor: Int = R.color.color_19BE9D,
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        val spanAnswerStr = "$tips$yourAnswer"
        spannableStringBuilder.append(spanAnswerStr)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(textColor)),
            0,
            tips.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(correctAnswerColor)),
            tips.length,
            tips.length + yourAnswer.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableStringBuilder
    }
}
