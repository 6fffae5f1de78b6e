/*
 * Holds the outcome of one question inside an exam report, with Gson mapping keys such as
 * "correctAnswer" and "userAnswer" onto answerText and replyText. questionId, sort and isCorrect
 * have no @SerializedName and use their own names. The parcel layout is ten values in a fixed
 * order, which createFromParcel reads back by position. ExamReportEntity embeds these records in
 * its own parcel, so a change to this layout shifts every value that follows in the report.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import hugo.weaving.DebugLog

@DebugLog
data class ExamReportResultEntity(
    val questionId: String = "",
    @SerializedName("questionCode")
    val questionType: String = "",
    val sort: Int = 0,
    val isCorrect: Boolean = false,
    @SerializedName("correctAnswer")
    val answerText: String = "",
    @SerializedName("userAnswer")
    val replyText: String = "",
    @SerializedName("scoreAnswer")
    val replyScore: String = "",
    @SerializedName("analysisText")
    val explainText: String = "",
    @SerializedName("answerAmount")
    val replyCount: Int = 0,
    @SerializedName("correctRate")
    val replyCorrectPercent: String = "",
) : IProguard, Parcelable {
    /**
     * Equality and hashing depend only on questionId, so answers to the same question compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ExamReportResultEntity::class.java) return false

        other as ExamReportResultEntity

        return questionId == other.questionId
    }

    override fun hashCode(): Int {
        return questionId.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.questionId)
        dest.writeString(this.questionType)
        dest.writeInt(this.sort)
        // Stored as 1 or 0; the reader takes any nonzero value as true.
        dest.writeInt(if (this.isCorrect) 1 else 0)
        dest.writeString(this.answerText)
        dest.writeString(this.replyText)
        dest.writeString(this.replyScore)
        dest.writeString(this.explainText)
        dest.writeInt(this.replyCount)
        dest.writeString(this.replyCorrectPercent)
    }

    companion object CREATOR : Parcelable.Creator<ExamReportResultEntity> {
        override fun createFromParcel(source: Parcel): ExamReportResultEntity {
            // Arguments are positional and follow the write order; swapping two string writes,
            // such as answerText and replyText, would swap those fields silently instead of
            // failing.
            return ExamReportResultEntity(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExamReportResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
