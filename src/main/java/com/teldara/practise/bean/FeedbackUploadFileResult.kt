/*
 * Holds the outcome of an upload: a success flag, optional error text and a FileEntity list.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity

import java.util.ArrayList

data class FeedbackUploadFileResult(
    var isSuccess: Boolean = false,
    var errorMsg: String? = null,
    var fileList: ArrayList<FileEntity> = arrayListOf()
) {
}
