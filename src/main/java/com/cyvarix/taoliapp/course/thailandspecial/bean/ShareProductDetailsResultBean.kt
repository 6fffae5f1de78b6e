/*
 * Mutable result holding a success flag and a message, both required.
 */
package com.cyvarix.taoliapp.course.thailandspecial.bean

data class ShareProductDetailsResultBean(
    var isSuccess: Boolean,
    var msg: String
)
