/*
 * Holds one grade as read by Gson, with null-tolerant accessors that derive a display name, a
 * rounded progress percentage and status flags from the raw fields; equality and hashing depend
 * only on the parsed grade code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.StringParser
import kotlin.math.roundToInt

data class IxrotorGradeEntity(
    val id: String = "1639499136650010626",
    @SerializedName("code") val _code: Int = 1,
    @SerializedName("grade") val _grade: String? = "",
    val _sort: Int? = 0,
    @SerializedName("name") val _name: String = "Pre L1",
    @SerializedName("galias") val _alias: String? = "",
    val title: String? = "",
    @SerializedName("remark") val desc: String? = "",
    @SerializedName("introImg") val introImgUrl: String? = "",
    @SerializedName("schedule") val progress: Int? = 0,
    @SerializedName("quantity") val total: Int? = 0,
    val status: Int? = STATUS_LOCKED
) : IProguard {

    /**
     * Falls back to the name when the alias is null, empty or only whitespace.
     */
    val nameCompat: String
        get() = _alias?.takeIf { it.isNotBlank() } ?: _name

    /**
     * Alias "A" with title "B" yields "A— B"; a null or blank title leaves just the name.
     */
    val nameAndTile: String
        get() = "${this.nameCompat}${if (this.title.isNullOrBlank()) "" else "— ${this.title}"}"

    val totalCompat: Int
        get() = total ?: 0

    val progressCompat: Int
        get() = progress ?: 0

    val progressPercentInt: Int
        get() {
            val total = totalCompat
            val current = progressCompat
            // Progress 3 of 7 gives 300f/7 = 42.86, which rounds to 43; a zero total returns 0
            // instead of dividing, and the result is not clamped to 100.
            return if (total == 0) 0 else (current * 100f / total).roundToInt()
        }

    // Parsed from the grade string, falling back to the numeric code
    val codeCompat: Int
        get() = StringParser.parseIntOrDefault(_grade, _code)

    /**
     * A null status counts as 0, so it reads as locked.
     */
    val isLocked: Boolean get() = (this.status ?: 0) == STATUS_LOCKED
    val isUnlocked: Boolean get() = isUnlockedOnly || isStudying || isStudied
    val isUnlockedOnly: Boolean get() = (this.status ?: 0) == STATUS_UNLOCKED
    val isStudying: Boolean get() = (this.status ?: 0) == STATUS_STUDYING
    val isStudied: Boolean get() = (this.status ?: 0) == STATUS_STUDIED

    /**
     * Only codeCompat is compared, so entries with different ids or names but the same parsed code
     * are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val that = other as IxrotorGradeEntity
        if (this.codeCompat != that.codeCompat) return false
        return true
    }

    override fun hashCode(): Int {
        return codeCompat.hashCode()
    }

    companion object {
        const val STATUS_LOCKED = 0
        const val STATUS_STUDYING = 1
        const val STATUS_UNLOCKED = 2
        const val STATUS_STUDIED = 3
    }
}
