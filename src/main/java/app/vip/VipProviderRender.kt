/*
 * Holds the formatting and binding helpers shared by the VIP product providers. Both price
 * formatters follow the same two paths, chosen by isDotGroupingLanguage, and differ only in where
 * the language code comes from. discountPromoText builds the promo label, and bindSelectedImage
 * sets or clears the check image.
 */
package app.vip

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.LanguageUtils
import com.cyvarix.taoliapp.R
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import app.common2.I18nManager
import image.ImageLoader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object VipProviderRender {


    fun formatPrice(price: Double): String {
        val language: String = LocaleUtils.getLanguageCode()
        val format: String

        // For id, in and vi the price is rounded to a whole number with '.' grouping, because the
        // pattern 0 allows no fraction digits, so 15000.0 becomes 15.000.
        if (isDotGroupingLanguage(language)) {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(LanguageUtils.getSystemLanguage())
            decimalFormatSymbols.groupingSeparator = '.'

            val decimalFormat = DecimalFormat("0", decimalFormatSymbols)
            decimalFormat.minimumFractionDigits = 0
            decimalFormat.isGroupingUsed = true
            decimalFormat.groupingSize = 3
            decimalFormat.isDecimalSeparatorAlwaysShown = false

            format = decimalFormat.format(price)
        } else {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            decimalFormatSymbols.groupingSeparator = ','

            // Other languages always get two decimals with ',' grouping: 1234.5 gives 1,234.50,
            // and 0.5 gives .50 because the pattern requires no integer digit.
            val decimalFormat = DecimalFormat("###,###.00", decimalFormatSymbols)
            decimalFormat.isGroupingUsed = true
            decimalFormat.groupingSize = 3

            format = decimalFormat.format(price)
        }

        return format
    }

    /**
     * Same output rules as formatPrice, but the language comes from the saved app locale, else the
     * first supported locale matching the device language, else Locale.US.
     */
    fun formatPriceByLocale(price: Double): String {
        val locale = I18nManager.savedLocale ?: I18nManager.supportedLocales.firstOrNull {
            it.language == Locale.getDefault().language
        } ?: Locale.US
        val language: String = locale.language ?: LocaleUtils.getLanguageCode()
        val format: String

        if (this.isDotGroupingLanguage(language)) {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(LanguageUtils.getSystemLanguage())
            decimalFormatSymbols.groupingSeparator = '.'

            val decimalFormat = DecimalFormat("0", decimalFormatSymbols)
            decimalFormat.minimumFractionDigits = 0
            decimalFormat.isGroupingUsed = true
            decimalFormat.groupingSize = 3
            decimalFormat.isDecimalSeparatorAlwaysShown = false

            format = decimalFormat.format(price)
        } else {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            decimalFormatSymbols.groupingSeparator = ','

            val decimalFormat = DecimalFormat("###,###.00", decimalFormatSymbols)
            decimalFormat.isGroupingUsed = true
            decimalFormat.groupingSize = 3

            format = decimalFormat.format(price)
        }

        return format
    }



    /**
     * With discountRateInt 30 and a deadline, the result is the discount string, a space, then the
     * end-date string; a null or blank deadline gives the discount string alone.
     */
    fun discountPromoText(discountRateInt: Int, deadline: String?): String {
        val discount = StringResUtils.getFormattedString(R.string.vip_intro_member_discount, "${discountRateInt}%")
        return if (deadline.isNullOrBlank()) {
            discount
        } else {
            "$discount ${StringResUtils.getFormattedString(R.string.vip_intro_member_discount_end, deadline)}"
        }
    }

    /**
     * Indonesian is checked as both id and in because Java's Locale may report it under the older
     * in code.
     */
    fun isDotGroupingLanguage(language: String?): Boolean {
        return language == "id" || language == "in" || language == "vi"
    }

    /**
     * Unselected views have their drawable cleared so a recycled holder never keeps the check
     * image.
     */
    fun bindSelectedImage(context: Context, selectedImg: ImageView, selected: Boolean) {
        if (selected) {
            ImageLoader.with(context)
                .loadRes(R.drawable.vip_intro_img_product_selected)
                .into(selectedImg)
        } else {
            selectedImg.setImageDrawable(null)
        }
    }
}
