/*
 * Bottom-sheet dialog for choosing a language from a list of LocaleEntity items. setData is called
 * first to store the locales and the codes available for translation. onViewCreated hands the
 * locales to the adapter, and bindingView attaches the adapter and wires the row and close clicks.
 * Picking a row updates the shared TranslationLanguageHelper settings, notifies
 * onItemClickListener and closes the dialog.
 */
package com.cyvarix.taoliapp.translation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.databinding.DialogTranslationLanguageBinding
import com.cyvarix.taoliapp.fx.common.util.onIntervalClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import com.cyvarix.taoliapp.translation.adapter.TranslationLanguageAdapter
import translate.util.TranslationLanguageHelper

class TouchPickLanguageDialogFragment :
    ViewBindingBottomDialogFragment<DialogTranslationLanguageBinding>(TouchPickLanguageFactory.TAG) {

    private val locales = mutableListOf<LocaleEntity>()
    /**
     * Used only to decide whether the picked language may also become the source language.
     */
    private val translations = mutableListOf<String>()
    private val languageAdapter = TranslationLanguageAdapter()
    /**
     * Called with the picked entry and its row index after the helper settings are updated.
     */
    var onItemClickListener: ((LocaleEntity, position: Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        languageAdapter.update(locales)
    }

    fun setData(list: List<LocaleEntity>, translationList: List<String>) {
        locales.clear()
        locales.addAll(list)

        translations.clear()
        translations.addAll(translationList)
    }

    override fun bindingView() {
        binding.translationRv.adapter = languageAdapter
        languageAdapter.setOnItemClickListener { _, _, position ->
            val item = languageAdapter.getItem(position)
            if (item is LocaleEntity) {
                val language = item.locale?.language ?: ""
                // A locale without a language code leaves both helper settings unchanged but still
                // reaches the listener.
                if (language.isNotEmpty()) {
                    TranslationLanguageHelper.targetLanguage = language
                    val normalizeLanguage =
                        TranslationLanguageHelper.normalizeLanguage(language)
                    // With translations ["en", "fr"], a pick whose normalized code is "fr" sets
                    // the target from the raw code and the source to "fr". A pick normalizing to
                    // "de" sets only the target, since find returns null.
                    val find = translations.find { it == normalizeLanguage }
                    if (!find.isNullOrEmpty()) {
                        TranslationLanguageHelper.sourceLanguage = normalizeLanguage
                    }
                }

                onItemClickListener?.invoke(item, position)
            }
            // Dismisses on every row tap, including when the item is not a LocaleEntity.
            dismissAllowingStateLoss()
        }
        binding.titleCloseFl.onIntervalClick() {
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogTranslationLanguageBinding {
        return LanguageBindingInflater
    }

    private object LanguageBindingInflater : (LayoutInflater) -> DialogTranslationLanguageBinding {
        override fun invoke(inflater: LayoutInflater): DialogTranslationLanguageBinding {
            return DialogTranslationLanguageBinding.inflate(inflater)
        }
    }

    /**
     * 伴生对象
     */
    companion object TouchPickLanguageFactory {
        const val TAG = "TouchPickLanguageDialogFragment"

        fun create(): TouchPickLanguageDialogFragment {
            return TouchPickLanguageDialogFragment()
        }
    }
}
