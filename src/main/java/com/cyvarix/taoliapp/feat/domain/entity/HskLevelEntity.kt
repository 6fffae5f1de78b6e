/*
 * Describes an HSK level read from the gradeId, gradeCode and gradeName JSON keys. Two levels are
 * equal when their id or their code matches, and a missing name is built from the code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class HskLevelEntity(
    @SerializedName("gradeId")
    val id: String = "",
    @SerializedName("gradeCode")
    val code: Int = 0,
    @SerializedName("gradeName")
    val name: String = ""
) : IProguard {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HskLevelEntity
        if (id != other.id && code != other.code) return false
        return true
    }

    // Equality can rest on either field alone, so all levels share one hash value.
    override fun hashCode(): Int = 0

    /**
     * A blank name falls back to the code plus one, so code 2 gives "HSK 3".
     */
    fun getNameCompat(): String { return if (this.name.isBlank()) "HSK ${getNum()}" else this.name }
    fun getNum(): Int = code+1
    fun isLegal(): Boolean = !id.isBlank()
}
