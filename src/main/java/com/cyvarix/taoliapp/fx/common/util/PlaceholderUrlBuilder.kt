package com.cyvarix.taoliapp.fx.common.util

import java.net.URLEncoder

/**
 * 占位图片链接生成器
 */
object PlaceholderUrlBuilder {

    /**
     * 生成占位图片链接
     *
     * @param text 图片文字
     * @param imageWidth 图片宽度
     * @param imageHeight 图片高度
     * @param backgroundColorStr 图片背景色
     * @param foregroundColorStr 图片文字颜色
     * @param format 图片格式，如 png、jpg
     *
     * @return 占位图片链接
     */
    fun imageUrl(
        text: String,
        imageWidth: Int = 200,
        imageHeight: Int = 200,
        backgroundColorStr: String = "f9485c",
        foregroundColorStr: String = "ffffff",
        format: String = "png"
    ): String {
        return "http://dummyimage.com/${imageWidth}x${imageHeight}/${backgroundColorStr}/${foregroundColorStr}.${format}&text=${URLEncoder.encode(text, "UTF-8").replace("+", "%20")}"
    }

    /**
     * 生成横向占位图片链接
     *
     * @param width 图片宽度
     * @param height 图片高度
     * @param backgroundColorStr 图片颜色
     *
     * @return 横向占位图片链接
     */
    fun landscapeUrl(
        width: Int = 400,
        height: Int = 300,
        backgroundColorStr: String = "f9485c"
    ): String {
        // The text and foreground colour are fixed; only the size and background vary.
        return "http://dummyimage.com/${width}x${height}/${backgroundColorStr}/ffffff.png&text=landscape"
    }

    /**
     * 生成纵向占位图片链接
     *
     * @param width 图片宽度
     * @param height 图片高度
     *
     * @return 纵向占位图片链接
     */
    fun portraitUrl(
        width: Int = 300,
        height: Int = 400
    ): String {
        return "http://dummyimage.com/${width}x${height}/f9485c/ffffff.png&text=portrait"
    }

    /**
     * 生成头像占位图片链接
     *
     * @param size 图片尺寸
     * @param backgroundColorStr 背景颜色
     *
     * @return 头像占位图片链接
     */
    fun avatarUrl(
        size: Int = 100,
        backgroundColorStr: String = "f9485c"
    ): String {
        // Width and height both come from size, so the image is always square.
        return "http://dummyimage.com/${size}x${size}/${backgroundColorStr}/ffffff.png&text=avatar"
    }
}
