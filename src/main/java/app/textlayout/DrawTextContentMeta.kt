package app.textlayout

import android.graphics.RectF

/**
 * 绘制内容的元数据
 * @property index Int
 * @property text String
 * @property rect RectF
 * @property fontSize Float
 * @property lineList List<String>
 * @property lineWidthList MutableList<Float>
 * @property lineRectList List<RectF>
 * @property x Float
 * @property y Float
 */
data class DrawTextContentMeta(
    var index: Int = -1,
    var text: String? = null,
    var rect: RectF? = null,
    var fontSize: Float = 0f,
    var lineList: List<String>? = null,
    var lineWidthList: MutableList<Float>? = null,
    var lineRectList: List<RectF>? = null,
    var x: Float? = null,
    var y: Float? = null,
)
