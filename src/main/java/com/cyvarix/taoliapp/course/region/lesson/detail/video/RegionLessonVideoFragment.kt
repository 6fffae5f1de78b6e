package com.cyvarix.taoliapp.course.region.lesson.detail.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.PropertyReference1Impl

internal class RegionLessonVideoFragment

// Property references on the state, resolved by name for state observation.
object PlayerStateProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "playerState", "getPlayerState()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).playerState
}

object VideoIdProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoId", "getVideoId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoId
}

/**
 * Each reference reads one field, so observers keyed on it react only when that field changes.
 */
object VideoUrlProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoUrl", "getVideoUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoUrl
}

object PlayerNodesProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "playerNodes", "getPlayerNodes()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).playerNodes
}

object VideoShareCountProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "videoShareCount", "getVideoShareCount()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).videoShareCount
}

/**
 * Boolean getters use the "is" prefix with no "get", so the signature here is isShowPinyin()Z
 * rather than getIsShowPinyin.
 */
object IsShowPinyinProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "isShowPinyin", "isShowPinyin()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).isShowPinyin
}

object LoopNumProperty : PropertyReference1Impl(RegionLessonVideoState::class.java, "loopNum", "getLoopNum()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RegionLessonVideoState).loopNum
}

/**
 * Acts as a lazy factory producer: invoke runs when the ViewModel is first requested, not at
 * construction.
 */
class ViewModelFactory(
    private val thisRef: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    // Uses the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner here, not in the constructor, keeps the owner from being resolved
        // before the fragment can supply it.
        val owner = ownerDelegate.value
        // Owners without a default factory fall back to the fragment's own.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisRef.defaultViewModelProviderFactory
    }
}
