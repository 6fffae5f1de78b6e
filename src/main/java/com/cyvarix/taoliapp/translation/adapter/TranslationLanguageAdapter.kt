/*
 * Shows LocaleEntity rows with an icon and a name for choosing a translation language. convert
 * loads each icon resource through the loadResImage extension. update copies the input into items
 * and moves a fixed set of languages to sit right after the first entry before the list goes to
 * setList.
 */
package com.cyvarix.taoliapp.translation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.databinding.ItemTranslationLanguageBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.settings.locale.LocaleEntity
import image.ImageLoader

class TranslationLanguageAdapter : ViewBindingQuickAdapter<ItemTranslationLanguageBinding, LocaleEntity>() {

    val items = arrayListOf<LocaleEntity>()

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ItemTranslationLanguageBinding> {
        return ItemTranslationLanguageBinding::inflate;
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemTranslationLanguageBinding>, item: LocaleEntity
    ) {
        item.iconRes.loadResImage(holder.binding.languageIv)
        holder.binding.languageTv.text = item.name ?: ""
    }

    /**
     * 通过图片加载组件加载资源图片
     */
    fun Int.loadResImage(view: ImageView) {
        view.context.let {
            ImageLoader.with(it)
                .load(ContextCompat.getDrawable(it, this))
                .scaleType(ScaleType.CENTER_CROP)
                .into(view)
        }
    }

    fun update(list: List<LocaleEntity>) {
        items.clear()
        items.addAll(list)

        // 依次把 id/in、ar、vi、th 移到第二位，最后移动的排在最前
        var entity = items.firstOrNull { it.locale?.language == "id" || it.locale?.language == "in" }
        entity?.let {
            // Adding at index 1 needs at least one other entry left after this removal.
            items.remove(it)
            items.add(1, it)
        }
        entity = items.firstOrNull { it.locale?.language == "ar" }
        entity?.let {
            items.remove(it)
            items.add(1, it)
        }
        entity = items.firstOrNull { it.locale?.language == "vi" }
        entity?.let {
            items.remove(it)
            items.add(1, it)
        }
        entity = items.firstOrNull { it.locale?.language == "th" }
        entity?.let {
            items.remove(it)
            items.add(1, it)
        }

        setList(items)
    }
}
