/*
 * Builds one settings row from XML attributes. The constructor reads every sl_ attribute into
 * fields, recycles the TypedArray, then calls buildLayout once to create the child views.
 * buildLayout adds children in a fixed order and uses Space views as fixed gaps, so the center
 * text takes the spare room by weight. The public setters afterwards only change text on views
 * that already exist. They never add or remove children, so the attributes given at inflation fix
 * which pieces appear.
 */
package com.github.pelsania.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.github.pelsania.alib.R
import com.github.pelsania.ui.widget.graph.SwitchButton
import com.github.pelsania.ui.widget.twidget.TLinearLayout
import com.cyvarix.taoliapp.fx.common.util.DensityUtil.dpToPx

class SettingItemLayout @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	@AttrRes defStyle: Int = R.attr.settingItemLayoutStyle,
	@StyleRes styleRes: Int = 0
) : TLinearLayout(context, attributeSet, defStyle, styleRes) {
	/**
	 * These stay null when buildLayout skips them. leftTextView exists only when sl_left_text was
	 * non-empty, and subTextView also needs sl_sub_text; centerTextView and rightTextView are
	 * always created.
	 */
	private var leftTextView: TextView? = null
	private var subTextView: TextView? = null
	private var centerTextView: TextView? = null
	private var rightTextView: TextView? = null
	private var switchButton: SwitchButton? = null

	/**
	 * Sizes are pixels and are applied with COMPLEX_UNIT_PX. The init block always overwrites
	 * these starting values with the attribute value, or 0 when the attribute is absent.
	 */
	private var leftTextSize: Int = 18
	private var subTextSize: Int = 15
	private var centerTextSize: Int = 15
	private var rightTextSize: Int = 15

	private var leftImage: Drawable? = null
	private var leftText: String? = null
	private var leftTextColor: Int = 0

	private var subText: String? = null
	private var subTextColor: Int = 0

	private var centerText: String? = null
	private var centerTextColor: Int = 0

	private var rightText: String? = null
	private var rightTextColor: Int = 0

	/**
	 * 0 means no arrow, since 0 is never a valid Android resource id.
	 */
	private var rightArrowResId: Int = 0
	private var rightSwitchVisible = false
	private var rightImage: Drawable? = null

	init {
		// Values resolve from the XML attributes first, then from the defStyle theme attribute,
		// then from styleRes. The array must be recycled once it has been read.
		val typedArray = context.obtainStyledAttributes(
			attributeSet, R.styleable.SettingItemLayout, defStyle, styleRes
		)

		leftImage = typedArray.getDrawable(R.styleable.SettingItemLayout_sl_left_image)
		leftText = typedArray.getString(R.styleable.SettingItemLayout_sl_left_text)
		leftTextColor = typedArray.getColor(R.styleable.SettingItemLayout_sl_left_text_color, 0)
		leftTextSize =
			typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_sl_left_text_size, 0)

		subText = typedArray.getString(R.styleable.SettingItemLayout_sl_sub_text)
		subTextColor = typedArray.getColor(R.styleable.SettingItemLayout_sl_sub_text_color, 0)
		subTextSize =
			typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_sl_sub_text_size, 0)

		centerText = typedArray.getString(R.styleable.SettingItemLayout_sl_center_text)
		centerTextColor = typedArray.getColor(R.styleable.SettingItemLayout_sl_center_text_color, 0)
		centerTextSize =
			typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_sl_center_text_size, 0)

		rightText = typedArray.getString(R.styleable.SettingItemLayout_sl_right_text)
		rightTextColor = typedArray.getColor(R.styleable.SettingItemLayout_sl_right_text_color, 0)
		rightTextSize =
			typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_sl_right_text_size, 0)

		rightArrowResId = typedArray.getResourceId(R.styleable.SettingItemLayout_sl_right_arrow, 0)
		rightSwitchVisible =
			typedArray.getBoolean(R.styleable.SettingItemLayout_sl_right_switch, false)

		rightImage = typedArray.getDrawable(R.styleable.SettingItemLayout_sl_right_image)
		typedArray.recycle()

		// This has to run after every field is read, because buildLayout decides which views to
		// add from those fields.
		buildLayout()
	}

	/**
	 * Space draws nothing, so a Space of fixed width and 1 px height works purely as a gap.
	 */
	private fun addSpace(spaceWidth: Int) {
		addView(Space(context), LinearLayout.LayoutParams(spaceWidth, 1))
	}

	private fun buildLayout() {
		addSpace(dpToPx(12))

		if (leftImage != null) {
			val imageView = ImageView(context)
			imageView.setImageDrawable(leftImage)
			addView(imageView)
			addSpace(dpToPx(8))
		}

		// isEmpty treats null and "" alike. Either value drops the left text and its sub text
		// entirely.
		if (!TextUtils.isEmpty(leftText)) {
			leftTextView = TextView(context)
			leftTextView!!.text = leftText
			leftTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize.toFloat())
			leftTextView!!.setTextColor(leftTextColor)

			// Only null is checked here, so an empty sl_sub_text still adds an empty second line
			// under the left text.
			if (subText != null) {
				subTextView = TextView(context)
				subTextView!!.text = subText
				subTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize.toFloat())
				subTextView!!.setTextColor(subTextColor)

				// This nested vertical container stacks the left text above the sub text as one
				// child of the row.
				val linearLayout = LinearLayout(context)
				linearLayout.orientation = LinearLayout.VERTICAL
				val layoutParams = LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT
				)

				linearLayout.addView(leftTextView)
				linearLayout.addView(subTextView)
				addView(linearLayout, layoutParams)
			} else {
				val layoutParams = LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT
				)
				addView(leftTextView, layoutParams)
			}
		}

		addSpace(dpToPx(20))

		// The view is created even when centerText is null, so setCenterText can fill it in later.
		val centerTextView = TextView(context)
		this.centerTextView = centerTextView
		centerTextView.text = centerText
		centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize.toFloat())
		centerTextView.setTextColor(centerTextColor)

		val layoutParams = LinearLayout.LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		)
		// A weight of 1 lets the center text take all leftover space, which pushes the right-hand
		// items to the far end.
		layoutParams.weight = 1.0f
		addView(centerTextView, layoutParams)

		addSpace(dpToPx(12))

		val rightTextView = TextView(context)
		this.rightTextView = rightTextView
		rightTextView.text = rightText
		rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize.toFloat())
		rightTextView.setTextColor(rightTextColor)
		addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

		if (rightImage != null) {
			val imageView = ImageView(context)
			imageView.setImageDrawable(rightImage)
			addView(imageView)
		}

		// The switch and the arrow can both appear. The switch comes first, and each gets its own
		// 6 dp gap.
		if (rightSwitchVisible) {
			addSpace(dpToPx(6))
			switchButton = SwitchButton(context)
			val switchWidth = dpToPx(64)
			val switchHeight = dpToPx(30)
			val params = LinearLayout.LayoutParams(switchWidth, switchHeight)
			addView(switchButton, params)
		}

		if (rightArrowResId != 0) {
			addSpace(dpToPx(6))
			val imageView = ImageView(context)
			imageView.setImageResource(rightArrowResId)
			addView(imageView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
		}

		addSpace(dpToPx(12))
	}

	fun getSubText(): String? {
		return subText
	}

	/**
	 * Returns null unless sl_right_switch was true at inflation.
	 */
	fun getSwitch(): SwitchButton? {
		return switchButton
	}

	/**
	 * If the left text was empty at inflation, no view exists, and only the field changes; nothing
	 * appears on screen.
	 */
	fun setLeftText(leftText: String?) {
		this.leftText = leftText
		leftTextView?.text = leftText
	}

	fun setSubText(subText: String?) {
		this.subText = subText
		subTextView?.text = subText
	}

	fun setCenterText(centerText: String?) {
		this.centerText = centerText
		centerTextView?.text = centerText
	}

	fun setRightText(rightText: String?) {
		this.rightText = rightText
		rightTextView?.text = rightText
	}
}
