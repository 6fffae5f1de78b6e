/*
 * Shows the user's picked media as thumbnails, each with a delete button, followed by one add cell
 * while fewer than selectMax items are held. The backing list alone decides both the item count
 * and the view type: position list.size is the add cell and every lower position is an image. The
 * add cell, a row tap and the delete button report back through OnItemClickListener, so the
 * listener should be set before rows are bound. The delete button and delete() both notify the
 * RecyclerView when they remove an item, while remove() changes the list without any notification.
 */
package com.teldara.practise.ui.adapter

import com.luck.picture.lib.config.PictureMimeType
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.teldara.practise.R
import image.UxImageLoader
import java.io.File

class PracticeFeedbackFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at bind time; rows bound while it is null get no row-tap handler.
     */
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * View type of the trailing add cell; TYPE_PICTURE marks an image row.
     */
    private val TYPE_CAMERA = 1
    private val TYPE_PICTURE = 2
    /**
     * Backing media list; getData hands out this same instance, so outside changes to it need a
     * notify call.
     */
    private val list: ArrayList<LocalMedia> = ArrayList<LocalMedia>()

    /**
     * 最大图片选择数量 int
     */
    private var selectMax = 5

    /**
     * 是否显示添加按钮
     */
    private var hasAddBtn = true

    /**
     * 是否显示添加按钮
     */
    private fun isShowAddItem(position: Int): Boolean {
        if (!hasAddBtn) {
            return false
        }
        // Only the position one past the last image can be the add cell; when the list is full
        // getItemCount never reaches that position, so no add cell appears.
        return position == list.size
    }

    /**
     * Does not notify, so a new cap changes the row count only on the next refresh.
     */
    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun getSelectMax(): Int {
        return selectMax
    }

    private fun loadImage(path: String, imageView: ImageView) {
        UxImageLoader.with(imageView.context)
            .setLoadingDrawable(UxResources.loadingPlaceholderDrawable)
            .setLoadFailedDrawable(UxResources.ixrotorErrorImageDrawable)
            .setLoadPath(path)
            .setScaleType(ScaleType.CENTER_CROP)
            .setCornerRadius(dpToPx(12))
            .load(imageView)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout without iv_photo or iv_delete fail when the holder
         * is created rather than later at bind.
         */
        var mImg: ImageView = view.findViewById<ImageView>(R.id.iv_photo)!!
        var mIvDel: ImageView = view.findViewById<ImageView>(R.id.iv_delete)!!
    }

    class AddFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var addFile: ImageView = view.findViewById<ImageView>(R.id.iv_add_file)!!
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PICTURE) {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_practice_feedback_file, viewGroup, false)
            ImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_practice_feedback_file_add, viewGroup, false)
            AddFileViewHolder(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The add cell only forwards its click to openPicture; choosing and adding media is left
        // to the listener.
        if (getItemViewType(position) == TYPE_CAMERA) {
            (viewHolder as AddFileViewHolder).addFile.setOnClickListener { v: View? ->
                if (mItemClickListener != null) {
                    mItemClickListener!!.openPicture()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else {
            val holder = viewHolder as ImageViewHolder
            holder.mIvDel.visibility = View.VISIBLE
            holder.mIvDel.setOnClickListener { v: View? ->
                val p = viewHolder.getAbsoluteAdapterPosition()
                if (p != RecyclerView.NO_POSITION && list.size > p) {
                    val media = list[p]
                    list.removeAt(p)
                    notifyItemRemoved(p)
                    // Rebinds the rows that slid up, so their images and later clicks match their
                    // new positions.
                    notifyItemRangeChanged(p, list.size)
                    if (mItemClickListener != null) {
                        // The listener receives the media object after it has already been taken
                        // out of the list.
                        mItemClickListener!!.delete(media)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            val media = list[position]
            media.getAvailablePath()
            // Picks the display path. Media that is only cut uses the crop path, media that is
            // neither cut nor compressed uses the real path, and any compressed media uses the
            // compress path. Example: isCut true and isCompressed true fall to the last branch and
            // show the compressed file.
            var path: String?
            var pictureType: String?
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath()
                pictureType = path
            } else if (!media.isCut() && !media.isCompressed()) {
                // 原图
                path = media.getRealPath()
                pictureType = path
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath()
                pictureType = path
            }

            StringBuilder().append("原图地址::").append(media.getRealPath())

            if (media.isCut()) {
                StringBuilder().append("裁剪地址::").append(media.getCutPath())
            }

            if (media.isCompressed()) {
                StringBuilder().append("压缩地址::").append(media.getCompressPath())
                StringBuilder().append("压缩后文件大小::").append(File(media.getCompressPath()).length() / 1024)
                    .append("k")
            }

            if (media.isToSandboxPath()) {
                StringBuilder().append("Android Q特有地址::").append(media.getSandboxPath())
            }

            if (media.isOriginal()) {
                StringBuilder().append("开启原图功能后地址::").append(media.getOriginalPath())
            }

            val isHttp: Boolean = PictureMimeType.isHasHttp(path)
            // A remote address is loaded as a Uri only for untouched media; cut or compressed
            // media are loaded by their path string.
            val isHasHttp = isHttp && !media.isCut() && !media.isCompressed()
            val uri = if (isHasHttp)Uri.parse(path) else null
            val requestBuilder: RequestBuilder<*> = Glide.with(viewHolder.itemView.context)
                .load((if (uri != null) uri else pictureType) as Any?)
            // dontTransform stops Glide from adding a crop or fit based on the ImageView's scale
            // type.
            requestBuilder.dontTransform()
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.ixrotorErrorImageDrawable)
                .into(holder.mImg)
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener { v: View? ->
                    val p = viewHolder.getAbsoluteAdapterPosition()
                    mItemClickListener!!.onItemClick(v, p)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: selectMax 5 with 3 images gives 4 rows, the last being the add cell; with 5
        // images it gives 5 rows and no add cell.
        return if (list.size < selectMax) {
            if (hasAddBtn) (list.size + 1) else list.size
        } else {
            list.size
        }
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    fun getData(): ArrayList<LocalMedia> {
        return list
    }

    /**
     * Does not notify the adapter, so the caller must refresh the view itself.
     */
    fun remove(position: Int) {
        if (position < list.size) {
            list.removeAt(position)
        }
    }

    /**
     * Same bounds checks and notifications as the delete button, but the listener is not called.
     */
    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callbacks for the add cell, a row tap and a deletion.
     */
    interface OnItemClickListener {
        fun openPicture()
        fun onItemClick(v: View?, position: Int)
        fun delete(media: LocalMedia?)
    }
}
