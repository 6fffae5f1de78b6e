/*
 * Collects a feedback form for a practice question and submits it through
 * PracticeFeedbackViewModel. The form has an error type chosen from a label view, a text
 * explanation with a "/500" counter, and up to five pictures. On start, the JSON string that
 * PractiseBeanHelper returns for the routed id and type is parsed into a FeedbackBean and its
 * nested FeedbackContentInfoBean; these choose the error-type labels and prefill the form. On
 * submit, pictures whose paths start with http are kept and local ones are uploaded first; the
 * upload observer then adds the returned URLs to the content and submits. A submit result posts
 * the feedback bean over EventBus, opens the result page and closes this screen.
 */
package com.teldara.practise.ui.activity

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.MediaUtils
import app.route.injectActivity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.cyvarix.taoliapp.fx.common.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.practise.R
import com.teldara.practise.bean.FeedbackErrorTypeBean
import com.teldara.practise.bean.PracticeSubmitFeedbackParamBean
import com.teldara.practise.databinding.ActivityPracticeFeedbackBinding
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.ui.adapter.PracticeFeedbackFileAdapter
import com.teldara.practise.util.ImageToolUtils
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeFeedbackUtil
import com.teldara.practise.viewmodel.PracticeFeedbackViewModel
import ui.model.MessageEvent

@Route(path = "/newPractise/PracticeFeedback")
class PracticeFeedbackActivity : BaseActivity<PracticeFeedbackViewModel, ActivityPracticeFeedbackBinding>() {

    companion object {
        /**
         * Matches the storage permission result in onRequestPermissionsResult to the request made
         * by requestReadStoragePermissions.
         */
        private const val REQUEST_CODE_READ_PERMISSION = 2001
    }

    /**
     * Read in initViews after injectActivity(), together with type, as the key passed to
     * PractiseBeanHelper.removeValue.
     */
    @Autowired(name = "id")
    @JvmField
    var id: String? = null

    @Autowired(name = "type")
    @JvmField
    var type: String? = null

    /**
     * Passed to the adapter as its select max, which openGalleryAllTypeMore then hands to the
     * picker as the maximum count.
     */
    private val MAX_SELECT_NUM = 5
    /**
     * Parsed from the JSON in mFeedbackInfo.content, edited in clickCommit and serialized again
     * into mFeedbackParam.content; while it is null, every ?. assignment to it does nothing.
     */
    private var mFeedbackContentInfo: FeedbackContentInfoBean? = null
    /**
     * The selected error type; while null, checkSubmitState keeps the submit button disabled.
     */
    private var mFeedbackErrorTypeBean: FeedbackErrorTypeBean? = null
    private var mFeedbackInfo: FeedbackBean? = null
    private val errorTypeList = ArrayList<FeedbackErrorTypeBean>()
    /**
     * Maps each error type to its bean so a saved errorType can be turned back into a label
     * position; if two beans share a type, the later one wins.
     */
    private val errorTypeMap: MutableMap<Int, FeedbackErrorTypeBean> = LinkedHashMap()


    private val mAdapter by lazy { PracticeFeedbackFileAdapter() }
    /**
     * Shared by clickCommit and the upload observer, so fields set before an upload are still
     * present when the observer submits.
     */
    private val mFeedbackParam by lazy { PracticeSubmitFeedbackParamBean() }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .titleBar(R.id.ll_practice_feedback_title)  //顶部状态栏沉浸
            .statusBarColor(R.color.color_F6F7F9)     //统一设置状态栏颜色
            .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
            .init()
    }


    /**
     * On each touch-down, the soft keyboard is hidden if PracticeCommonUtil judges that the touch
     * fell outside the focused view; the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (PracticeCommonUtil.isShouldHideInput(v, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initEvents() {
        binding.ivLeft.setDebouncingClick { finish() }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Counts characters only, e.g. 12 typed characters show "(12/500)".
                binding.tvContentNumeral.text = "(" + text.length + "/500" + ")"
                checkSubmitState()
            }
        })

        mAdapter.setOnItemClickListener(object : PracticeFeedbackFileAdapter.OnItemClickListener {

            override fun openPicture() {
                openPhotoAlbum()
            }

            override fun onItemClick(v: View?, position: Int) {
                //item点击事件

            }

            override fun delete(media: LocalMedia?) {
                //删除操作
            }

        })

        binding.btnSubmit.setDebouncingClick {
            //点击提交
            clickCommit()
        }

        // Labels were set from errorTypeList in order, so position indexes the same bean; a
        // deselected label clears the choice and disables submit.
        binding.lvErrorType.setOnLabelClickListener { label, _, position ->
            mFeedbackErrorTypeBean = if (label.isSelected) errorTypeList[position] else null
            checkSubmitState()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        // Parsing and label building happen before setFeedbackInfoDisplay, which needs
        // errorTypeMap filled and the adapter attached to restore the saved state.
        val feedbackInfo = PractiseBeanHelper.removeValue(id, type)
        getFeedbackInfoFromAIDS(feedbackInfo)
        binding.rvPic.setupRecyclerView(GridLayoutManager(this, 5), mAdapter)
        mAdapter.setSelectMax(MAX_SELECT_NUM)
        setFeedbackInfoDisplay()
    }

    override fun processEvents() {
        // A failed upload does not submit; the user is told and can submit again.
        mViewModel.mUploadPicLiveData.observe(this) { uploadPicBean ->
            if (uploadPicBean.isSuccess) {
                // Upload succeeded: URLs are collected in the order the server returned them.
                val urlList = ArrayList<String>()
                uploadPicBean.fileList.forEach { urlList.add(it.fileUrl) }
                val files = mFeedbackContentInfo?.files
                // At this point files holds the http paths kept by clickCommit, or null, so
                // uploaded URLs follow them; e.g. one kept path and two uploads give three
                // entries.
                if (files.isNullOrEmpty()) {
                    mFeedbackContentInfo?.files = urlList
                } else {
                    mFeedbackContentInfo?.files?.addAll(urlList)
                }
                mFeedbackParam.content = GsonUtils.toJson(mFeedbackContentInfo)
                mViewModel.submitFeedback(mFeedbackParam)
            } else {
                ToastUtils.showShort("图片上传失败，请重试")
            }
        }

        // Copies the content just sent back into mFeedbackInfo so the EventBus event carries the
        // updated content.
        mViewModel.mSubmitFeedbackLiveData.observe(this) {
            mFeedbackInfo?.content = mFeedbackParam.content
            gotoPracticeFeedbackResultPage()
        }

    }

    /** 获取到反馈题目信息 */
    private fun getFeedbackInfoFromAIDS(feedbackInfo: String?) {
        // Missing or blank JSON leaves all beans null and builds no labels, so the form starts
        // empty and submit stays disabled.
        if (!feedbackInfo.isNullOrEmpty() && !feedbackInfo.isBlank()) {
            GsonUtils.fromJson(feedbackInfo, FeedbackBean::class.java)?.let {
                mFeedbackInfo = it
                // The bean's content field is itself a JSON string holding the form data.
                mFeedbackContentInfo = GsonUtils.fromJson(it.content, FeedbackContentInfoBean::class.java)
                mFeedbackParam.newsType = it.newsType
            }
            // Runs even when parsing returned null; newsType is then unset and initLabelsView
            // falls back to -1.
            initLabelsView()
        }
    }

    private fun initLabelsView() {
        errorTypeList.clear()
        errorTypeList.addAll(PracticeFeedbackUtil.getFeedbackErrorTypeList(mFeedbackParam.newsType
            ?: -1))
        errorTypeList.forEachIndexed { index, bean ->
            bean.position = index
            errorTypeMap[bean.type] = bean
        }
        binding.lvErrorType.setLabels(errorTypeList) { _: TextView?, _: Int, data: FeedbackErrorTypeBean -> data.name }
    }


    /**
     * Enabled only with an error type chosen and non-blank text; pictures are optional, and text
     * of only spaces keeps it disabled.
     */
    private fun checkSubmitState() {
        val content = binding.etContent.text
        val submit =
            mFeedbackErrorTypeBean != null && content != null && !content.isBlank()
        binding.btnSubmit.isEnabled = submit
    }

    /** 设置反馈信息的内容展示 */
    private fun setFeedbackInfoDisplay() {
        mFeedbackContentInfo?.let {
            //反馈类型
            val errorTypeValue = it.errorType ?: -1
            if (errorTypeValue != -1) {
                if (errorTypeMap.containsKey(errorTypeValue)) {
                    mFeedbackErrorTypeBean = errorTypeMap[errorTypeValue]
                    binding.lvErrorType.setSelects(mFeedbackErrorTypeBean!!.position)
                }
            }
            //反馈内容
            val content = it.problemExplain
            if (content != null && !content.isBlank()) {
                binding.etContent.setText(it.problemExplain)
                binding.tvContentNumeral.text = "(${content.length}/500)"
            }
            //照片
            if (!it.files.isNullOrEmpty()) {
                // Saved URLs become LocalMedia with only path set; those starting with http count
                // as network images in clickCommit and are not uploaded again.
                val medias = ArrayList<LocalMedia>()
                it.files?.forEach { fileUrl ->
                    with(LocalMedia()) {
                        path = fileUrl
                        medias.add(this)
                    }
                }
                mAdapter.getData().addAll(medias)
                // Inserted from index 0, as the adapter data is still empty when initViews calls
                // this.
                mAdapter.notifyItemRangeInserted(0, medias.size)
            }
            checkSubmitState()
        }
    }

    /** 解析选择结果 */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        for (media in result) {
            // Missing dimensions are read from the file for images or videos; other mime types
            // keep 0.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo = MediaUtils.getImageSize(this, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val videoExtraInfo =
                        MediaUtils.getVideoSize(applicationContext, media.path)
                    media.width = videoExtraInfo.width
                    media.height = videoExtraInfo.height
                }
            }
        }
        ThreadUtils.runOnUiThread {
            //选满时多移除一项
            val mediaSize = if (result.size == mAdapter.getSelectMax()) {
                mAdapter.getData().size + 1
            } else {
                mAdapter.getData().size
            }
            mAdapter.notifyItemRangeRemoved(0, mediaSize)
            // The picker received the current list as its preselection, so its result is the full
            // selection and replaces the data.
            mAdapter.getData().clear()
            mAdapter.getData().addAll(result)
            mAdapter.notifyItemRangeInserted(0, result.size)
        }
    }

    /** 选择照片和展示照片 */
    private fun openPhotoAlbum() {
        // Without read permission the gallery is not opened now; it opens from
        // onRequestPermissionsResult only if the first result is granted, and a denial does
        // nothing.
        if (!PermissionUtils.hasReadStoragePermission(applicationContext)) {
            requestReadStoragePermissions()
            return
        }
        openGalleryAllTypeMore()
    }

    private fun requestReadStoragePermissions() {
        PermissionUtils.requestReadStoragePermission(this, REQUEST_CODE_READ_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_PERMISSION) {
            // Only the first grant result is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryAllTypeMore()
            }
        }
    }

    private fun openGalleryAllTypeMore() {
        // If the instance is null, nothing opens; the current adapter data is passed as the
        // preselected list.
        ImageToolUtils.instance?.openGalleryAllTypeMore(this,
            mAdapter.getSelectMax(),
            0,
            0,
            0,
            mAdapter.getData(),
            { result -> result?.let { analyticalSelectResults(it) } },
            {})
    }

    private fun clickCommit() {
        val images: ArrayList<String> = ArrayList()
        val networkImages: ArrayList<String> = ArrayList()
        // Paths are split by a case-insensitive "http" prefix: network ones are kept as they are,
        // and the rest are uploaded.
        for (media in mAdapter.getData()) {
            //http 系列开头的为网络图片
            val path = media.path
            if (path.startsWith("http", true)) {
                networkImages.add(media.path)
            } else {
                // The compressed file is preferred when there is one, otherwise the real path.
                images.add(if (media.isCompressed()) media.getCompressPath() else media.getRealPath())
            }
        }
        // files is replaced by the network paths that remain, or cleared when none remain, so the
        // upload observer then sets it to the uploaded URLs.
        mFeedbackContentInfo?.files = if (networkImages.isNotEmpty()) networkImages else null
        if (images.isEmpty() && networkImages.isEmpty()) {
            mFeedbackContentInfo?.files = null
        }
        mFeedbackContentInfo?.problemExplain = binding.etContent.text.toString()
        mFeedbackContentInfo?.errorType = mFeedbackErrorTypeBean?.type
        // Serialized now for the direct submit; on the upload path the observer serializes again
        // after adding the URLs.
        mFeedbackParam.content = GsonUtils.toJson(mFeedbackContentInfo)
        mFeedbackParam.contentType = 3
        mFeedbackParam.businessType = mFeedbackContentInfo?.businessType
        mFeedbackParam.relatedId = mFeedbackContentInfo?.questionId
        // Upload is asynchronous, and submitFeedback is then called from the mUploadPicLiveData
        // observer.
        if (images.isNotEmpty()) {
            //有需要往服务器上传的图片
            mViewModel.uploadPicFile(images)
        } else {
            mViewModel.submitFeedback(mFeedbackParam)
        }
    }

    private fun gotoPracticeFeedbackResultPage() {
        // No event is posted if no feedback bean was parsed; the result page is still opened and
        // this screen finished.
        mFeedbackInfo?.let { EventBus.getDefault().post(MessageEvent("KEY_PRACTICE_FEEDBACK_RESULT", it)) }
        showActivity(PracticeFeedbackResultActivity::class.java)
        finish()
    }

}
