/*
 * Shows a bottom-sheet list of translation languages built from codes the caller supplies. The
 * caller must call setLanguageCodes before the view is created, because onViewCreated turns the
 * stored codes into locale entities and loads them into the adapter only once. A tap on a row
 * writes the chosen language into the shared TranslationLanguageHelper source and target fields,
 * passes the entity to onItemClickListener, and closes the sheet.
 */
package com.cyvarix.taoliapp.translation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.databinding.DialogTranslationLanguageBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import com.cyvarix.taoliapp.translation.adapter.TranslationLanguageAdapter
import translate.util.TranslationLanguageHelper

class TranslationLanguageDialogFragment :
    ViewBindingBottomDialogFragment<DialogTranslationLanguageBinding>(TAG) {

    /**
     * Read only in onViewCreated, so codes set after the view exists do not refresh the shown
     * list.
     */
    private val languageCodes = mutableListOf<String>()
    private val adapter = TranslationLanguageAdapter()
    var onItemClickListener: ((LocaleEntity, Int) -> Unit)? = null

    companion object {
        const val TAG = "TranslationLanguageDialogFragment"

        fun create(): TranslationLanguageDialogFragment {
            return TranslationLanguageDialogFragment()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogTranslationLanguageBinding {
        return DialogTranslationLanguageBinding::inflate
    }

    override fun bindingView() {
        binding.translationRv.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val entity = adapter.getItem(position)
            if (entity is LocaleEntity) {
                // A null locale yields an empty code, which skips both language updates but still
                // reaches the listener below.
                val language = entity.locale?.language.orEmpty()
                if (language.isNotEmpty()) {
                    // The source language stores the normalized code, while the target stores the
                    // raw code. The target changes only when some supported entity has exactly
                    // that raw language; otherwise the previous target stays.
                    val normalized = TranslationLanguageHelper.normalizeLanguage(language)
                    TranslationLanguageHelper.sourceLanguage = normalized
                    val supported = TranslationLanguageHelper.getSupportedLocaleEntities()
                        .any { it.locale?.language == language }
                    if (supported) {
                        TranslationLanguageHelper.targetLanguage = language
                    }
                }
                onItemClickListener?.invoke(entity, position)
            }
            // Dismissal runs for every tap, including rows whose item is not a LocaleEntity.
            dismissAllowingStateLoss()
        }
        binding.titleCloseFl.setDebouncingClicks {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val locales = TranslationLanguageHelper.toLocaleEntities(languageCodes)
        adapter.update(locales)
    }

    /**
     * Copies the entries, so later changes to the caller's list do not affect this dialog.
     */
    fun setLanguageCodes(list: List<String>) {
        languageCodes.clear()
        languageCodes.addAll(list)
    }
}
