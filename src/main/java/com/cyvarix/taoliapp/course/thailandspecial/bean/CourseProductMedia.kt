package com.cyvarix.taoliapp.course.thailandspecial.bean

import android.os.Parcel
import android.os.Parcelable
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * A contact channel of a course product (mediaList / couponMediaList): the customer-service page
 * lists them (the first one's icon and title on top) and the contact-teacher dialog opens one. Parcelable: the list goes to
 * CustomerServiceActivity as a parcelable array list extra.
 */
data class CourseProductMedia(
    var title: String? = null,
    var socialName: String? = null,
    var linkUrl: String? = null,
    var iconUrl: String? = null,
) : IProguard, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(socialName)
        dest.writeString(linkUrl)
        dest.writeString(iconUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CourseProductMedia> {
        override fun createFromParcel(source: Parcel) =
            CourseProductMedia(source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<CourseProductMedia>(size)
    }
}
