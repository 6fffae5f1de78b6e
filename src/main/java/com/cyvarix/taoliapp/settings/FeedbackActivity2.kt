/*
 * Shows a feedback screen with the support email as its contact. initViews writes the title with a
 * trailing colon and shows the address underlined. initEvents wires three handlers: the toolbar
 * back button, a debounced tap that opens a mail-app chooser, and a long press that copies the
 * address and shows a toast. The handlers live in the companion and receive the activity as a
 * parameter, so they can reach its private sendEmail.
 */
package com.cyvarix.taoliapp.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityFeedback2Binding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.cyvarix.taoliapp.fx.common.util.onDebounceClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.StringResources

class FeedbackActivity2 : BaseActivity<BaseViewModel, ActivityFeedback2Binding>() {

    companion object Launcher {
        const val TAG = "FeedbackActivity2"

        const val SUPPORT_EMAIL = "support@mail.example"

        fun start(activity: Activity) {
            val starter = Intent(activity, FeedbackActivity2::class.java)
            activity.startActivity(starter)
        }

        fun onBackClick(activity: FeedbackActivity2, view: View) {
            activity.finish()
        }

        fun onEmailClick(activity: FeedbackActivity2, view: View) {
            activity.sendEmail()
        }

        /**
         * Returning true consumes the long press, so the tap handler does not also fire.
         */
        fun onEmailLongClick(view: View): Boolean {
            ClipboardUtils.copyText(SUPPORT_EMAIL)
            ToastUtils2.show(DensityUtil.getString(R.string.copyed))
            return true
        }

    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // Using ACTION_SENDTO with a mailto URI limits the matches to email apps, and the
            // recipient is supplied through EXTRA_EMAIL.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, "")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // If no installed app handles the intent, nothing starts and the user sees no message.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, ""))
        }
    }

    override fun initEvents() {
        super.initEvents()

        binding.materialToolbar.setNavigationOnClickListener {
            onBackClick(this, it)
        }

        binding.emailTv.onDebounceClick {
            onEmailClick(this, it)
        }

        binding.emailTv.setOnLongClickListener {
            onEmailLongClick(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.emailTitleTv.text = "${StringResources.getString(R.string.vip_feedback_email_ind)}:"

        val emailSpanString = SpannableString(SUPPORT_EMAIL)
        // The span covers the whole text, from index 0 to its length.
        emailSpanString.setSpan(UnderlineSpan(), 0, emailSpanString.length, 0)
        binding.emailTv.text = emailSpanString
    }

}
