/*
 * Shows the course's HTML description in a web layout. convert wraps the description in a page
 * whose head fixes a non-zoomable viewport and adds a style block, then passes the string to
 * loadHtmlStr.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductDetailsModel
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout

class CourseProductDetailsProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1005

    override val layoutId: Int
        get() = R.layout.item_course_product_details

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is CourseProductDetailsModel) return
        val ixroTorWebLayout = helper.getView<IxrotorWebLayout>(R.id.ixroTorWebLayout)
        val description = item.description
        // A null description gives an empty body, so only the styled blank page loads.
        ixroTorWebLayout.loadHtmlStr(createHtml(description ?: ""))
    }

    private fun createHtml(description: String): String {
        val sb = StringBuilder()
        // The body has 16px side margins, while images are 32px wider with -16px margins, so they
        // run edge to edge.
        sb.append("<head><meta name='viewport' content='width=device-width,initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{width: calc(100% + 32px) !important;height: auto !important;margin: 0 -16px !important;}body{background-color: rgb(246, 247, 249); word-wrap:break-word;margin: 0 16px;word-wrap: break-word;}</style></head><body>")
        sb.append(description)
        sb.append("</body>")
        return sb.toString()
    }
}
