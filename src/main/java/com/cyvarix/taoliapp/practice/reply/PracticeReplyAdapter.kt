/*
 * Builds the reply area of a practice question as one list. Rows are drawn by providers for empty,
 * text, image and audio choices, true-or-false, oral and rank replies. Each row's itemType picks
 * its provider, and the ids registered here let a child-click listener on this adapter receive
 * taps inside those rows.
 */
package com.cyvarix.taoliapp.practice.reply

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cyvarix.taoliapp.R
import practicereply.AudioDoubleReplyProvider
import practicereply.AudioQuadReplyProvider
import practicereply.AudioSingleReplyProvider
import app.practice.reply.EmptyReplyProvider
import practicereply.ImageDoubleReplyProvider
import practicereply.ImageQuadReplyProvider
import practicereply.ImageSingleReplyProvider
import app.practice.reply.JudgeOptionProvider
import app.practice.reply.OralReplyProvider
import app.practice.reply.PracticeReplyItem
import app.practice.reply.RankReplyProvider
import practicereply.TextDoubleReplyProvider
import practicereply.TextQuadReplyProvider
import practicereply.TextSingleReplyProvider

class PracticeReplyAdapter: BaseProviderMultiAdapter<PracticeReplyItem>() {

    companion object {
        const val FALLBACK_TYPE = 999
    }

    init {
        addItemProvider(EmptyReplyProvider())
        //文本选择类
        addItemProvider(TextSingleReplyProvider())
        addItemProvider(TextDoubleReplyProvider())
        addItemProvider(TextQuadReplyProvider())
        // Registering these ids sends taps on the four text option cards, A to D, to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.textCardA, R.id.textCardB, R.id.textCardC, R.id.textCardD)
        //图片选择类
        addItemProvider(ImageSingleReplyProvider())
        addItemProvider(ImageDoubleReplyProvider())
        addItemProvider(ImageQuadReplyProvider())
        addChildClickViewIds(R.id.imageCardA, R.id.imageCardB, R.id.imageCardC, R.id.imageCardD)
        //音频选择类
        addItemProvider(AudioSingleReplyProvider())
        addItemProvider(AudioDoubleReplyProvider())
        addItemProvider(AudioQuadReplyProvider())
        addChildClickViewIds(R.id.audioCardA, R.id.audioCardB, R.id.audioCardC, R.id.audioCardD)
        // Audio rows register both the card and its animation view, so a tap on either one reaches
        // the listener.
        addChildClickViewIds(R.id.audioAnimA, R.id.audioAnimB, R.id.audioAnimC, R.id.audioAnimD)

        addItemProvider(JudgeOptionProvider())
        addChildClickViewIds(R.id.judgeCardA, R.id.judgeCardB)

        addItemProvider(OralReplyProvider())
        // Oral reply rows expose their record, submit, skip and unknown controls to the same
        // listener.
        addChildClickViewIds(R.id.record, R.id.audioSubmit, R.id.skip, R.id.unknown)

        addItemProvider(RankReplyProvider())
    }

    /**
     * Returns the item's own itemType unchanged, and the adapter draws the row with the provider
     * registered for that type.
     */
    override fun getItemType(data: List<PracticeReplyItem>, position: Int): Int {

        return data[position].itemType
    }
}
