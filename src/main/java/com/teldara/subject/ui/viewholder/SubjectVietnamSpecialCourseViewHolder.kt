/*
 * Binds one course module to a row held by a BaseViewHolder as soon as the object is built,
 * because the init block calls setView. setView sets the free badge from isFree, loads the cover
 * into iv_pic with a loading placeholder and an error image, cropped to fill, and writes the
 * lesson number and title.
 */
package com.teldara.subject.ui.viewholder

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import image.ImageLoader

class SubjectVietnamSpecialCourseViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: AllCourseModule485
) {
    init {
        setView()
    }
    private  fun loadImage(s: String?, view: ImageView){
        ImageLoader.with( view.context).placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.ixrotorErrorImageDrawable).load(s).scaleType(ScaleType.CENTER_CROP)
            .into(view)
    }
    private fun setView() {
        // A null isFree falls through to the elvis branch and hides the badge just as 0 does,
        // while any other value, such as 1, shows it.
        item.isFree?.let {
            if (it == 0){
                holder.setGone(R.id.fl_free,true)
            }else{
                holder.setGone(R.id.fl_free,false)
            }
        }?: holder.setGone(R.id.fl_free,true)

        loadImage(item.coverImg,holder.getView(R.id.iv_pic))
        holder.setText(R.id.tv_name,"Lesson ${item.sort}")
        holder.setText(R.id.tv_desc,item.title.toString())

    }
}
