/*
 * Lays out a line-wrapped sentence in which each '{' in the text becomes a fill-in cell, with its
 * pinyin drawn above and an EditText placed inside it, and checks what the user types against the
 * expected answers. bindData stores the lists and runs calcText, which measures every character
 * into a LayoutCell and adds one EditText per placeholder in placeholder order. onLayout places
 * those children by their placeholder index, and dispatchDraw paints the plain characters and the
 * pinyin on top of them. Each EditText reports back through afterTextChanged, which updates result
 * and calls the changed callback; applyResultStyle then colours the inputs by that result.
 */
package com.cyvarix.taoliapp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.view.children

import app.thread.AppUtils

import com.github.pelsania.common.DrawableUtils

import app.async.Logger2

import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import ui.view.ext.setHeight

import kotlin.math.ceil
import kotlin.math.max

class PinyinInputTextView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextWatcher {

    data class DataEntiy(
        var text: String = "",
        var pyList: MutableList<String> = mutableListOf(),
        var answerList: MutableList<String> = mutableListOf()
    )

    /**
     * Only set by bindData; reading data before the first bindData throws Kotlin's
     * uninitialized-property exception.
     */
    private lateinit var mData: DataEntiy

    val data: DataEntiy
        get() = mData

    private val inputBgColor = 0xFFEEEEF2.toInt()

    private val correctBgColor = 0xFFD1F2EB.toInt()
    private val wrongBgColor = 0xFFFEDFDF.toInt()
    private val textColor = 0xFF1A1A32.toInt()

    private val horizontalGap = DensityUtil.dp2px(5)

    private val inputTextSize = 20
    private val pinyinTextSize = 14
    private val minCellWidth = DensityUtil.dp2px(58)
    private val cellPadding = DensityUtil.dp2px(12)
    private val lineSpacing = DensityUtil.dp2px(8)

    /**
     * One measured position in the text: kind 1 is a '{' placeholder that owns an EditText, kind 0
     * is a plain character that is only drawn.
     */
    class LayoutCell {
        var kind = 0
        var text = ""
        var charIndex = 0
        var left = 0f
        var right = 0f
        // Used as the text baseline for drawText, not as a top edge: for placeholders it is the
        // pinyin baseline, and for plain characters it is the character baseline.
        var top = 0f
        var pinyinIndex = 0
        // Start and end of the pinyin when it is centred inside a cell wider than the pinyin;
        // otherwise they equal left and right.
        var textX = 0f
        var textEnd = 0f

        val isPinyin: Boolean
            get() = kind == 1
    }

    private var text = ""

    private var pyList: List<String> = listOf("")
    private var answerList: List<String> = listOf("")

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = DensityUtil.dp2px(inputTextSize).toFloat()
    }
    private val pinyinPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = DensityUtil.dp2px(pinyinTextSize).toFloat()
    }

    private val cells = ArrayList<LayoutCell>()

    private var showAnswer = false

    private var totalHeight = 0

    private var pinyinHeight = 0f
    private var charHeight = 0f

    /**
     * Set by bindData and on detach, and cleared only after a layout pass succeeds, so calcText
     * runs at most once per change.
     */
    private var needsCalc = false

    /**
     * Receives (every field filled, every field matches its answer).
     */
    private var changedCallback: (Boolean, Boolean) -> Unit = { _, _ ->
        Unit
    }

    var result = false
        private set

    fun setChangedCallback(cb: (Boolean, Boolean) -> Unit) {
        changedCallback = cb
    }

    override fun afterTextChanged(s: Editable?) {
        var allOk = true // 是否都输入了
        var isResult = true // 输入的是否正确
        val userInput = ArrayList<String>()
        // Children are assumed to be only the EditTexts from addInputCell, in placeholder order,
        // so index i lines up with answerList[i].
        for ((index, childView) in children.withIndex()) {
            val et = childView as EditText
            if (et.text.isEmpty()) {
                allOk = false
            } else {
                userInput.add(et.text.toString())
            }
        }
        // With answers ["ma","hao"] and inputs "ma" and "", allOk is false and the result is
        // false; inputs "ma" and "hao" give (true, true).
        if (allOk) {
            for ((index, it) in answerList.withIndex()) {
                if (userInput[index] != it) {
                    isResult = false
                    break
                }
            }
        } else {
            isResult = false
        }
        Logger2.d("allOk: $allOk")
        result = isResult
        changedCallback(allOk, isResult)
    }


    // 预计每行需要多高
    private fun calcText() {
        // Rebuilds every cell and input from scratch, so the text typed into the old EditTexts is
        // dropped on every recalculation.
        if (!needsCalc) return
        Logger2.d("calcText")
        try {
            resetViews()
            val time = System.currentTimeMillis()
            var centerTop = paddingTop.toFloat()

            val textMetrics = textPaint.fontMetrics
            val chineseTextHeight = ceil(textMetrics.descent - textMetrics.ascent)

            val pinyinMetrics = pinyinPaint.fontMetrics
            val pinyinTextHeight = ceil(pinyinMetrics.descent - pinyinMetrics.ascent)
            charHeight = chineseTextHeight
            pinyinHeight = pinyinTextHeight

            // Reserves one pinyin row above the first line; centerTop is then the pinyin baseline
            // of the current line.
            centerTop += pinyinTextHeight
            var offsetX = paddingLeft.toFloat()

            Logger2.d("calcText: 1")
            var pinyinCount = 0
            for (charCount in text.indices) {
                var cellWidth = textPaint.measureText(text[charCount].toString(), 0, 1)
                var isPinyin = false
                var gap = 0f
                var pinyinWithPx = 0f
                // Only '{' marks a placeholder; pinyinCount advances once per placeholder and
                // indexes both pyList and answerList.
                if (text[charCount] == '{') {
                    isPinyin = true
                    val pinyinString = pyList[pinyinCount]
                    val answerString =
                        if (showAnswer) "(${answerList[pinyinCount]})" else answerList[pinyinCount]
                    pinyinWithPx = pinyinPaint.measureText(pinyinString, 0, pinyinString.length)
                    val chinesePx = textPaint.measureText(answerString, 0, answerString.length)
                    val chinesePxLast = chinesePx + cellPadding * 2 // 自带两个padding

                    // For example, an answer 30px wide plus two 12px paddings gives 54; with
                    // pinyin at 40px and minCellWidth at 58px, the cell is 58px wide. The answer
                    // is measured with parentheses when showAnswer is set.
                    cellWidth = listOf(chinesePxLast, pinyinWithPx, minCellWidth.toFloat()).max()
                    gap = horizontalGap.toFloat()
                }
                // A cell that does not fit in the remaining width starts a new line
                if (offsetX + cellWidth + gap > AppUtils.getScreenWidth() - paddingLeft - paddingRight) {
                    // Wrapping is measured against the screen width, not this view's width, and
                    // each new line moves down by one character row, one pinyin row and
                    // lineSpacing.
                    centerTop += (chineseTextHeight + pinyinTextHeight + lineSpacing)
                    offsetX = paddingLeft.toFloat()
                }
                val cell = LayoutCell().apply {
                    kind = if (isPinyin) 1 else 0
                    charIndex = charCount
                    pinyinIndex = pinyinCount
                    text = this@PinyinInputTextView.text[charCount].toString()
                    // A placeholder has gap on both sides: left is offset by gap here, and offsetX
                    // later advances by cellWidth + 2*gap.
                    left = offsetX + gap
                    right = left + cellWidth
                    textX = left
                    textEnd = right
                }
                if (!isPinyin) {
                    // With paddingTop 0, pinyin 19px, characters 27px and lineSpacing 8px, pinyin
                    // sits on baseline 19, plain characters on baseline 46, and the EditText spans
                    // 27 to 54.
                    cell.top = centerTop + pinyinTextHeight + lineSpacing
                } else {
                    cell.top = centerTop
                    if (pinyinWithPx < cellWidth) {
                        val offsetPinyinX = (cellWidth - pinyinWithPx) / 2
                        cell.textX = cell.left + offsetPinyinX
                        cell.textEnd = cell.right - offsetPinyinX
                    }
                    // Called in text order, so child index equals pinyinIndex, which onLayout
                    // relies on.
                    addInputCell(cell, pinyinCount)
                }
                cells.add(cell)
                offsetX += (cellWidth + gap * 2)
                if (isPinyin) {
                    pinyinCount++
                }
            }
            val useTime = System.currentTimeMillis() - time
            // Last line's baseline, plus one character height, plus half a pinyin row as bottom
            // margin: for one line, 19 + 27 + 9.5 becomes 55.
            totalHeight = (centerTop + chineseTextHeight + pinyinTextHeight / 2).toInt()
            Logger2.d("calcText use time: $useTime, mTotalHeight = $totalHeight")
            setHeight(totalHeight)
            needsCalc = false
        } catch (e: Exception) {
            Logger2.d("calc err: $e")
        }
    }

    /**
     * Sized to the cell width and one character height, the same box that onLayout later gives it.
     */
    private fun addInputCell(cell: LayoutCell, pinyinCount: Int) {
        val editText = EditText(context)
        editText.setMaxWidth((cell.right - cell.left).toInt())
        editText.setMaxHeight(charHeight.toInt())
        if (showAnswer) {
            editText.background =
                DrawableUtils.createRoundRect(inputBgColor, DensityUtil.dp2px(8))
            editText.setTextColor(textColor)
            // Limits typing to the length of the expected answer.
            editText.filters =
                arrayOf(InputFilter.LengthFilter(answerList[pinyinCount].length))
        } else {
            // The read-only mode shows the answer in parentheses in a disabled, transparent field,
            // and bindData also paints the surrounding text white.
            editText.background = DrawableUtils.createRect(Color.TRANSPARENT)
            editText.isEnabled = false
            editText.setTextColor(Color.WHITE)
            editText.setText("(${answerList[pinyinCount]})")
        }
        editText.gravity = Gravity.CENTER
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, inputTextSize.toFloat())
        editText.setPadding(0, 0, 0, 0)
        editText.setSingleLine()
        editText.inputType = InputType.TYPE_CLASS_TEXT
        // Every field but the last offers "next" on the keyboard, and the last offers "done".
        if (pinyinCount < answerList.size - 1) {
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        addView(
            editText, LayoutParams(
                (cell.right - cell.left).toInt(),
                charHeight.toInt()
            )
        )
        editText.addTextChangedListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        calcText()
    }

    /**
     * Drops the children and listeners and flags a rebuild, which onAttachedToWindow performs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetViews()
        needsCalc = true
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        for (value in cells) {
            if (value.isPinyin) {
                val child = getChildAt(value.pinyinIndex)
                val x = value.left.toInt()
                // Shifted down by lineSpacing from the pinyin baseline, so the field starts below
                // the pinyin row.
                val y = (value.top + lineSpacing).toInt()
                child.layout(
                    x, y, value.right.toInt(), y + charHeight.toInt()
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height =
            max(totalHeight.toDouble(), suggestedMinimumHeight.toDouble())
                .toInt()
        // The measured width is only the padding, so under wrap_content the view is as narrow as
        // its padding and needs an exact or match_parent width to show the text.
        val width =
            max((paddingLeft + paddingRight).toDouble(), suggestedMinimumWidth.toDouble())
                .toInt()
        setMeasuredDimension(
            resolveSizeAndState(
                width,
                widthMeasureSpec,
                0
            ),
            resolveSizeAndState(
                height,
                heightMeasureSpec,
                0
            )
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw first, so the characters and pinyin are painted over the EditTexts.
        super.dispatchDraw(canvas)
        for (value in cells) {
            if (value.kind == 0) {
                // Plain cells hold a single character, so exactly one char is drawn at left on its
                // baseline.
                canvas.drawText(
                    value.text,
                    0,
                    1,
                    value.left,
                    value.top,
                    textPaint
                )
            } else {
                val pinYinValue = pyList[value.pinyinIndex]
                canvas.drawText(
                    pinYinValue,
                    0,
                    pinYinValue.length,
                    value.textX,
                    value.top,
                    pinyinPaint
                )
            }
        }
    }

    /**
     * Listeners come off before removal so that removing the fields cannot trigger
     * afterTextChanged.
     */
    private fun resetViews() {
        cells.clear()
        for (child in children) {
            if (child is EditText) {
                child.clearFocus()
                child.removeTextChangedListener(this)
            }
        }
        removeAllViews()
    }

    /**
     * showAnswer true builds editable inputs in dark text; false builds disabled fields that show
     * the answers, with all text painted white.
     */
    fun bindData(data: DataEntiy, showAnswer: Boolean = true) {
        mData = data
        text = data.text
        pyList = data.pyList
        answerList = data.answerList
        this.showAnswer = showAnswer
        if (!showAnswer) {
            textPaint.color = Color.WHITE
            pinyinPaint.color = Color.WHITE
        } else {
            textPaint.color = textColor
            pinyinPaint.color = textColor
        }
        // Forces a rebuild even when a layout was already calculated.
        needsCalc = true
        calcText()
        invalidate()
    }

    // 展示结果
    fun applyResultStyle() {
        // Locks every input, and colours all of them green-tinted or red-tinted together based on
        // the single overall result.
        for (child in children) {
            child as EditText
            child.isEnabled = false
            if (result) {
                child.background =
                    DrawableUtils.createRoundRect(correctBgColor, DensityUtil.dp2px(8))
            } else {
                child.background =
                    DrawableUtils.createRoundRect(wrongBgColor, DensityUtil.dp2px(8))
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
