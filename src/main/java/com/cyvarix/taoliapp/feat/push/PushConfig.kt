/*
 * Keeps push state under FILE_NAME: the registration ID and a counter that hands out a distinct
 * alias sequence for each bind, stored against the user ID so that unbinding can read it back and
 * clear it.
 */
package com.cyvarix.taoliapp.feat.push

import app.common.PreferenceDelegate
import app.common.MmkvWrapper

object PushConfig {

    private const val ALIAS_SEQUENCE_INDEX_MAX = Int.MAX_VALUE
    private const val ALIAS_SEQUENCE_UNFOUNDED = Int.MIN_VALUE

    const val FILE_NAME = "ixrotor_push"

    @JvmStatic
    var jpushId by PreferenceDelegate("jpush_id", "", FILE_NAME)

    @JvmStatic
    private var aliasSequenceIndex by PreferenceDelegate("jpush_alias_sequence_index", ALIAS_SEQUENCE_INDEX_MAX, FILE_NAME)

    fun addAliasSequence(userId: String): Int {
        // Pre-decrement, so the first call returns Int.MAX_VALUE - 1 and stores that as the new
        // counter.
        val aliasSequence = --aliasSequenceIndex

        MmkvWrapper.setValue(userId, aliasSequence, FILE_NAME)

        return aliasSequence
    }

    fun deleteAliasSequence(userId: String): Int {
        // Gives the sentinel when no sequence was stored, or when it was already cleared.
        val aliasSequence = MmkvWrapper.getValue(userId, ALIAS_SEQUENCE_UNFOUNDED, FILE_NAME)

        MmkvWrapper.setValue(userId, ALIAS_SEQUENCE_UNFOUNDED, FILE_NAME)

        return aliasSequence
    }

    fun isAliasSequenceUnfounded(aliasSequence: Int): Boolean {
        return aliasSequence == ALIAS_SEQUENCE_UNFOUNDED
    }

    fun isAliasSequenceLegal(aliasSequence: Int): Boolean {
        return !isAliasSequenceUnfounded(aliasSequence)
    }

}
