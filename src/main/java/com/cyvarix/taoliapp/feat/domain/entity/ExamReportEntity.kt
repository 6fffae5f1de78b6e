/*
 * Holds one exam report as Gson builds it from JSON, with the @SerializedName keys mapped onto
 * differently named properties, and lets it travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The results
 * list goes into the parcel as a count followed by each ExamReportResultEntity's own layout, so
 * the two classes share one byte stream. Equality and hashing use reportId alone. examId is the
 * only mutable property and has no @SerializedName, so Gson matches it by its own name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import android.os.Parcel
import android.os.Parcelable


import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import hugo.weaving.DebugLog

import app.config.isIntegerOne

@DebugLog
data class ExamReportEntity(
    @SerializedName("id")
    val reportId: String = "",
    @SerializedName("rating")
    val replyGrade: Int = 0,
    @SerializedName("feedback")
    val feedbackToggleState: Int = 0,
    @SerializedName("duration")
    val durationOfMin: Int = 0,
    @SerializedName("coins")
    val coinCount: Int = 0,
    @SerializedName("combo")
    val comboCount: Int = 0,
    @SerializedName("comboCoins")
    val comboCoinCount: Int = 0,
    @SerializedName("doubleReward")
    val isComboDoubleReward: Boolean = false,
    @SerializedName("answerResults")
    val results: List<ExamReportResultEntity> = emptyList(),
    var examId: String = "",
) : IProguard, Parcelable {
    /**
     * Two reports with the same reportId are equal even when their scores or results differ; the
     * javaClass check also makes subclasses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ExamReportEntity::class.java) return false

        other as ExamReportEntity

        return reportId == other.reportId
    }

    override fun hashCode(): Int {
        return reportId.hashCode()
    }

    /**
     * Derived from feedbackToggleState on every read, so it is never stored or parcelled
     * separately.
     */
    val isFeedbackToggleOn get() = feedbackToggleState.isIntegerOne()

    /**
     * Prints only three fields; the results list and scores are left out.
     */
    override fun toString(): String {
        return "ExamReportEntity(reportId='$reportId', coinCount=$coinCount, examId=$examId)"
    }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the layout createFromParcel reads back, so a reorder on one side
     * alone corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reportId)
        dest.writeInt(replyGrade)
        dest.writeInt(feedbackToggleState)
        dest.writeInt(durationOfMin)
        dest.writeInt(coinCount)
        dest.writeInt(comboCount)
        dest.writeInt(comboCoinCount)
        // A Boolean is stored as an int, 1 or 0.
        dest.writeInt(if (isComboDoubleReward) 1 else 0)
        // The count comes first so the reader knows how many nested results to read before examId.
        dest.writeInt(results.size)
        results.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(examId)
    }

    companion object CREATOR : Parcelable.Creator<ExamReportEntity> {
        override fun createFromParcel(source: Parcel): ExamReportEntity {
            // The writer always writes a non-null String, so the !! holds for parcels this class
            // wrote.
            val reportId = source.readString()!!
            val replyGrade = source.readInt()
            val feedbackToggleState = source.readInt()
            val durationOfMin = source.readInt()
            val coinCount = source.readInt()
            val comboCount = source.readInt()
            val comboCoinCount = source.readInt()
            // Any nonzero value reads as true, which matches the 1 written for true.
            val isComboDoubleReward = source.readInt() != 0
            val resultSize = source.readInt()
            val results = ArrayList<ExamReportResultEntity>(resultSize)
            repeat(resultSize) {
                // Each nested read consumes exactly what that result's writeToParcel wrote, which
                // leaves the stream positioned at examId.
                val result = ExamReportResultEntity.CREATOR.createFromParcel(source)
                results.add(result)
            }
            val examId = source.readString()!!
            return ExamReportEntity(
                reportId,
                replyGrade,
                feedbackToggleState,
                durationOfMin,
                coinCount,
                comboCount,
                comboCoinCount,
                isComboDoubleReward,
                results,
                examId
            )
        }

        override fun newArray(size: Int): Array<ExamReportEntity?> {
            return arrayOfNulls(size)
        }
    }
}
