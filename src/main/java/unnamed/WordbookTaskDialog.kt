/*
 * Shows a wordbook task dialog whose texts come from the current TaskAlertStyle: title, subtitle
 * and a button label. bindingView fills the texts, wires the two buttons and sets the body width.
 * In the Partin state the button fetches the join result from the remote data source off the main
 * thread. On success the result goes to resultCallback and the dialog closes; on failure with
 * known surplus coins the same dialog is redrawn as PartinFailed. alertStyle is the one mutable
 * state, read both by refreshTexts and at tap time by the button handler.
 */
package unnamed

import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.databinding.WordbookTaskDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTaskEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue
import com.cyvarix.taoliapp.fx.lib_style_res.R
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import container.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordbookTaskDialog(
    tag: String = "",
    private var alertStyle: TaskAlertStyle? = null,
    private val resultCallback: ((TaskPartinResultModel) -> Unit)? = null
) : ViewBindingDialogFragment<WordbookTaskDialogBinding>(tag) {

    override fun getBindingInflater(): (LayoutInflater) -> WordbookTaskDialogBinding =
        WordbookTaskDialogBinding::inflate

    override fun bindingView() {
        refreshTexts()
        bindListeners()
        // 平板上适配,缩放,调整弹框大小
        val isTablet = DeviceUtils.isTablet()
        binding.wordbookBodyCl.layoutParams.also {
            // The body is 380 dp wide on tablets and 280 dp otherwise.
            it.width = dpToPx(if (isTablet) 380 else 280)
        }.apply {
            // Assigning the params back is what makes the view lay itself out again with the new
            // width.
            binding.wordbookBodyCl.layoutParams = this
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 参与学习任务
     */
    private fun participateTask(taskCode: String) {
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                // Only the fetch runs on the IO dispatcher; getData() and everything after it run
                // back on the main dispatcher, so the view updates below run on the UI thread.
                val taskResult = withContext(Dispatchers.IO) {
                    AppContainer.wordbookRemoteDataSource.fetchTaskPartinResult(taskCode)
                }.getData()
                if (taskResult.joinSuccess) {
                    resultCallback?.invoke(taskResult)
                    // 如果任务激活成功,则直接关闭当前弹框
                    dismiss()
                } else { // 更新激活弹框文本
                    // When surplusCoins is null nothing changes and the dialog stays in Partin.
                    // Example: joinCoins 50 and surplusCoins 20 give PartinFailed(50, 20), whose
                    // button text is wordbook_task_nexttime, so the next tap only dismisses.
                    taskResult.surplusCoins?.also { userCoin ->
                        updateAlertStyle(
                            TaskAlertStyle.PartinFailed(taskResult.joinCoins, userCoin.toInt())
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the fetch or from getData() is logged and the dialog keeps
                // its current state.
                e.printStackTrace()
                LogUtils.e("WordbookTaskDialog", "participateTask: ${e.message}")
            }
        }
    }

    private fun refreshTexts() {
        // A null alertStyle leaves all three texts null and falls through to the default styling
        // below.
        binding.titleTextView.text = alertStyle?.title
        binding.subtitleTextView.text = alertStyle?.subtitle
        binding.nextButton.text = alertStyle?.buttonText
        // TaskCompleteSuccess hides the close button and uses a transparent background with white
        // text. Every other state, including null, shows the close button and the dialog
        // background drawable.
        when (alertStyle) {
            is TaskAlertStyle.TaskCompleteSuccess -> {
                binding.closeButton.visibility = View.GONE
                binding.containerView.setBackgroundColor(ColorUtils.getColor(R.color.ps_color_transparent))
                binding.titleTextView.setTextColor(scaleIntValue(com.teldara.practise.R.color.white))
                binding.subtitleTextView.setTextColor(scaleIntValue(com.teldara.practise.R.color.white))
            }

            else -> {
                binding.closeButton.visibility = View.VISIBLE
                binding.containerView.setBackgroundResource(com.cyvarix.taoliapp.R.drawable.bg_wordbook_task_dialog)
                binding.titleTextView.setTextColor(scaleIntValue(com.teldara.practise.R.color.color_2F3543))
                binding.subtitleTextView.setTextColor(scaleIntValue(com.teldara.practise.R.color.color_6C727F))
            }
        }
    }

    private fun bindListeners() {
        binding.nextButton.setOnClickListener {
            // Copying the property into a local val lets the smart cast to Partin work. Because it
            // is read at tap time, a style switched to PartinFailed makes the same button dismiss.
            when (val alertStyle = this.alertStyle) {
                is TaskAlertStyle.Partin -> {
                    this.participateTask(alertStyle.task.taskCode)
                }

                else -> {
                    dismiss()
                }
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replacing the style and then calling refreshTexts redraws the open dialog without recreating
     * it.
     */
    private fun updateAlertStyle(style: TaskAlertStyle) {
        alertStyle = style
        refreshTexts()
    }

    /**
     * Each state carries only the data its texts need; the three getters below map a state to
     * string resources.
     */
    sealed class TaskAlertStyle {
        data class Partin(val task: WordbookTaskEntity) : TaskAlertStyle()
        data class PartinFailed(val needCoin: Int, val userHasCoin: Int) : TaskAlertStyle()
        data class TaskCompleteSuccess(val receiveCoin: Int) : TaskAlertStyle()

        val buttonText: SpannableString
            get() = when (this) {
                is Partin -> {
                    val partinText =
                        com.cyvarix.taoliapp.R.string.wordbook_task_partin.getStringResource()
                    // If partinText were "Join" and joinCoins 30, totalText is "Join - 30". The
                    // span then covers index 4 to 5, the space right after partinText, which the
                    // 14 dp coin icon replaces.
                    val totalText = partinText + " - " + this.task.joinCoins
                    SpannableString(totalText).let { spannableString ->
                        val coinDrawable = ResourceUtils.getDrawable(com.cyvarix.taoliapp.R.drawable.ic_ixrotor_coin)
                        coinDrawable?.setBounds(0, 0, dpToPx(14), dpToPx(14))
                        // 用金币图标替换文案后的空格
                        spannableString.setSpan(
                            ImageSpan(coinDrawable!!, ImageSpan.ALIGN_BASELINE),
                            partinText.length, partinText.length + 1,
                            0
                        )
                        spannableString
                    }
                }

                is PartinFailed -> SpannableString(com.cyvarix.taoliapp.R.string.wordbook_task_nexttime.getStringResource())
                is TaskCompleteSuccess -> SpannableString(com.cyvarix.taoliapp.R.string.knew.getStringResource())
            }

        val title: String
            get() {
                return when (this) {
                    is Partin -> com.cyvarix.taoliapp.R.string.wordbook_task_reward.getStringResource()
                    is PartinFailed -> com.cyvarix.taoliapp.R.string.wordbook_task_needmorecoin.getStringResource()
                    is TaskCompleteSuccess -> com.cyvarix.taoliapp.R.string.wordbook_task_success.getStringResource()
                }
            }

        /**
         * Each format string must take as many arguments as passed here: two for Partin and
         * PartinFailed, one for TaskCompleteSuccess, all passed as strings.
         */
        val subtitle: String?
            get() {
                return when (this) {
                    is Partin -> String.format(
                        com.cyvarix.taoliapp.R.string.wordbook_task_desc.getStringResource(),
                        this.task.punchDays.toString(),
                        this.task.prizesCoins.toString()
                    )

                    is PartinFailed -> String.format(
                        com.cyvarix.taoliapp.R.string.wordbook_task_needcoin_desc.getStringResource(),
                        this.needCoin.toString(),
                        this.userHasCoin.toString()
                    )

                    is TaskCompleteSuccess -> String.format(
                        com.cyvarix.taoliapp.R.string.wordbook_task_coin_in.getStringResource(),
                        this.receiveCoin.toString()
                    )
                }
            }
    }
}
