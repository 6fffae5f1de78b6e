package app.discover

import app.device.I18nExporter
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity

data class DiscoverVideoTabState(
    val tabId: Int = 0,
    val isCatsVisible: Boolean = false,
    val cats: List<VideoCategoryEntity> = emptyList(),
) {
    /**
     * This is false when no category is selected, because null is not equal to "".
     */
    fun isTagEmpty(): Boolean = getSelectedCategory()?.tagId == ""

    fun isFirstTab(): Boolean = tabId == 1

    fun getSelectedCategory(): VideoCategoryEntity? = cats.firstOrNull { it.isSelected }

    /**
     * This falls back to "" both when no category is selected and when the selected category has
     * no tag.
     */
    fun getSelectedTagId(): String = getSelectedCategory()?.tagId ?: ""

    /**
     * The key includes the language, the tab and a chosen tag, so cached lists from different
     * locales, tabs or tags never mix.
     */
    fun getVideoListCacheKey(): String = "discover_video_list_${I18nExporter.getCurrentLanguage()}_tag_${tabId}" +
        getSelectedTagId().let { if (it.isEmpty()) "" else "_$it" }
}
