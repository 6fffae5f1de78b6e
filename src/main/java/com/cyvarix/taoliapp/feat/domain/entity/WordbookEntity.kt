/*
 * Holds one wordbook as Gson parses it from JSON, pairing catalogue data (id, title, cover, tags)
 * with the user's study progress and daily goals, and implements Parcelable so instances can
 * travel between Android components. writeToParcel and ParcelCreator.createFromParcel must handle
 * the 21 constructor fields in exactly the same order and with matching types, because a parcel
 * stores values by position, not by name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import hugo.weaving.DebugLog

@DebugLog
data class WordbookEntity(
    @SerializedName("id") val wordbookId: String = "",
    @SerializedName("title") val bookName: String = "",
    @SerializedName(value = "wordCount", alternate = ["words"]) val wordCount: Int = 0,
    @SerializedName("coverImg") val picUrl: String = "",
    @SerializedName("introduce") val bookDesc: String? = "",
    @SerializedName("avatars") val avatarUrls: List<String>? = listOf("", "", ""),
    @SerializedName("completes") val learningPeople: Int = 0,    //已完成人数
    @SerializedName("type") val type: String = "",
    @SerializedName("canReview") val canReview: Boolean = false,   //是否支持复习
    @SerializedName("tagIds") val tagIds: List<String> = emptyList(),
    val completed: Int = 0,
    val studiedWordCount: Int = 0,   //用户完成进度
    val studyStatus: String? = null, //学习状态，1表示正在学习
    val studyDays: Int = 0,          // 学习天数
    val dayLear: Int = 0,            // 当日学习单词数
    val learned: Int = 0,            // 总共学习词数
    val restDays: Int = 0,           //剩下的天数
    var dayReviewWordsCourse: Int = 0,
    var dayLearWordsGoals: Int = 30,
    var dayReview: Int = 0,
    var dayReviewWordsGoals: Int = 20,
) : Parcelable, IProguard {

    /**
     * Only the first tag id is checked, and an empty list gives false instead of an index error.
     */
    fun isNew(): Boolean = tagIds.isNotEmpty() && tagIds[0] == "170"

    fun isHot(): Boolean = tagIds.isNotEmpty() && tagIds[0] == "169"

    /**
     * The status is compared as a string, so null or any value other than "1" means not studying.
     */
    fun isStudying(): Boolean = studyStatus == "1"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wordbookId)
        dest.writeString(bookName)
        dest.writeInt(wordCount)
        dest.writeString(picUrl)
        dest.writeString(bookDesc)
        // This list may be null; it is read back with createStringArrayList and no !!, so a null
        // value survives the round trip.
        dest.writeStringList(avatarUrls)
        dest.writeInt(learningPeople)
        dest.writeString(type)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with != 0.
        dest.writeInt(if (canReview) 1 else 0)
        dest.writeStringList(tagIds)
        dest.writeInt(completed)
        dest.writeInt(studiedWordCount)
        dest.writeString(studyStatus)
        dest.writeInt(studyDays)
        dest.writeInt(dayLear)
        dest.writeInt(learned)
        dest.writeInt(restDays)
        dest.writeInt(dayReviewWordsCourse)
        dest.writeInt(dayLearWordsGoals)
        dest.writeInt(dayReview)
        dest.writeInt(dayReviewWordsGoals)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordbookEntity> = ParcelCreator()

    }

    class ParcelCreator : Parcelable.Creator<WordbookEntity> {
        override fun createFromParcel(parcel: Parcel): WordbookEntity {
            // Arguments are read positionally in the order writeToParcel wrote them. The !! calls
            // hold because those strings and tagIds were written from non-null properties.
            return WordbookEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<WordbookEntity?> {
            return arrayOfNulls(size)
        }
    }


}
