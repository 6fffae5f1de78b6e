/*
 * Hosts a PdfPreviewContentFragment. After the routed fields are injected, it builds the fragment
 * from them, puts it in the pdfPreviewContentFl container, and passes activity results on to it.
 * The fragment reference is kept for that result forwarding. Injection must come before
 * newInstance, or the fragment receives only the defaults.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.content.Intent
import android.os.Bundle
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.PdfPreviewContentFragment
import com.cyvarix.taoliapp.databinding.ActivityPdfPreviewContentBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Suppress("DEPRECATION")
@Route(path = "/app/pdf-preview-content")
class PdfPreviewContentActivity : BaseActivity<BaseViewModel, ActivityPdfPreviewContentBinding>() {

  @Autowired(name = "product_id")
  @JvmField
  var productId: String = ""

  @Autowired(name = "product_tag")
  @JvmField
  var productTag: String = ""

  @Autowired(name = "isBuy")
  @JvmField
  var isBuy = false

  @Autowired(name = "title")
  @JvmField
  var title: String = ""

  @Autowired(name = "jumpPdfBusinessType")
  @JvmField
  var jumpPdfBusinessType: Int = JumpProductDetailsBusinessType.TYPE_UNKNOWN.type

  @Autowired(name = "imageList")
  @JvmField
  var pdfImageList: ArrayList<String> = arrayListOf()

  /**
   * Assigned in initViews. While it is null, the safe call in onActivityResult skips forwarding.
   */
  private var pdfPreviewContentFragment: PdfPreviewContentFragment? = null

  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)
    RouterExt.injectActivity(this)
    // All six injected values are passed to the fragment in this order.
    pdfPreviewContentFragment = PdfPreviewContentFragment.newInstance(productId, productTag, isBuy, title, pdfImageList, jumpPdfBusinessType)
    // replace removes any fragment already in the container. commitAllowingStateLoss commits even
    // after state was saved, though the change may then be lost on restore.
    supportFragmentManager.beginTransaction()
      .replace(R.id.pdfPreviewContentFl, pdfPreviewContentFragment!!)
      .commitAllowingStateLoss()
  }


  @Deprecated("Deprecated in Java")
  override fun onActivityResult(req: Int, res: Int, data: Intent?) {
    super.onActivityResult(req, res, data)
    // The superclass handles the result first. The fragment then gets the same request code,
    // result code and data unchanged.
    pdfPreviewContentFragment?.handleActivityResult(req, res, data)
  }

  companion object {
    private const val TAG = "PdfPreviewContentActivity"
  }
}
