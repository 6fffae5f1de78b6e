/*
 * Keeps push-registration data in the MMKV store named by STORAGE_NAME: one device-wide push ID,
 * per-user push IDs, and a descending counter of alias sequence numbers. The device ID and the
 * counter are properties read and written through PreferenceDelegate. Per-user values are read and
 * written directly through MmkvWrapper. allocateAliasSequence records a number under the user ID,
 * and consumeAliasSequence later takes it back and resets that entry to the placeholder.
 */
package app.push

import app.common.MmkvWrapper
import app.common.PreferenceDelegate

object JPushStorage {
    
    private const val STORAGE_NAME = "ixrotor_push"

    /** 没有保存 sequence 时的占位值 */
    private const val MIN_SEQUENCE = Int.MIN_VALUE

    /** sequence 的初始值，每次分配时递减 */
    private const val MAX_SEQUENCE = Int.MAX_VALUE
    
    
    /** 当前设备保存的推送ID */
    var jpushId: String by PreferenceDelegate("jpush_id", "", STORAGE_NAME)
    
    /** 最近一次分配的别名 sequence */
    var aliasSequenceIndex: Int by PreferenceDelegate(
        "jpush_alias_sequence_index",
        MAX_SEQUENCE,
        STORAGE_NAME,
    )
    
    fun getJpushIdForUser(userId: String): String =
        MmkvWrapper.getValue("jpush_id_" + userId, "", STORAGE_NAME)
    
    fun saveJpushIdForUser(userId: String, jpushId: String) {
        MmkvWrapper.setValue("jpush_id_" + userId, jpushId, STORAGE_NAME)
    }
    
    /**
     * A sequence is valid exactly when it is not the MIN_SEQUENCE placeholder.
     */
    fun isValidAliasSequence(index: Int): Boolean = !isMinSequence(index)
    
    fun isMinSequence(index: Int): Boolean = index == MIN_SEQUENCE
    
    /**
     * 分配下一个 sequence（在上一次的基础上减一），并按 userId 保存。
     */
    fun allocateAliasSequence(userId: String): Int {
        // The counter starts at MAX_SEQUENCE, so the first allocation returns 2147483646 and each
        // later one returns one less.
        val index = aliasSequenceIndex - 1
        aliasSequenceIndex = index
        // The user's sequence is stored under the bare userId key, separate from the "jpush_id_"
        // prefixed key.
        MmkvWrapper.setValue(userId, index, STORAGE_NAME)
        return index
    }
    
    /** 取出并清除 userId 保存的 sequence，没有保存时返回 [MIN_SEQUENCE] */
    fun consumeAliasSequence(userId: String): Int {
        val value = MmkvWrapper.getValue(userId, MIN_SEQUENCE, STORAGE_NAME)
        // The entry is overwritten with the placeholder, so a second consume for the same user
        // returns MIN_SEQUENCE.
        MmkvWrapper.setValue(userId, MIN_SEQUENCE, STORAGE_NAME)
        return value
    }
}
