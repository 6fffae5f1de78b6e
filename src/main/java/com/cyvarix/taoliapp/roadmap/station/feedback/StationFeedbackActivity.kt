/*
 * A routed activity whose only visible content is a non-cancelable LessonAppraiseDialog. When the
 * dialog submits, the star, score and feedback values go to the roadmap API's submitEvaluation
 * along with the injected chapterId. A successful call switches the dialog to its result state.
 * The activity finishes whenever the dialog disappears.
 */
package com.cyvarix.taoliapp.roadmap.station.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.widget.LessonAppraiseDialog
import container.AppContainer
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import app.route.RouterExt

/**
 * 站点学习反馈弹窗页面。
 *
 * 由课程评价弹窗承载反馈提交，弹窗消失时关闭页面。
 */
@Route(path = "/app/roadmap/station/feedback", extras = 1)
class StationFeedbackActivity : AppCompatActivity() {

    @Autowired(name = "station_id")
    @kotlin.jvm.JvmField
    var stationId: String = ""

    @Autowired(name = "chapter_id")
    @kotlin.jvm.JvmField
    var chapterId: String = ""

    private var dialog: LessonAppraiseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the dialog is built and shown, so chapterId holds the routed value
        // rather than the empty default when a submit happens.
        RouterExt.injectActivity(this)
        dialog = LessonAppraiseDialog(onSubmitListener = { star, score, feedback ->
            CoroutineLauncher.fetchApi(
                AppCoroutineScope.get(),
                { AppContainer.roadmapApi().submitEvaluation(chapterId, star, score, feedback) }
            ) {
                // 提交反馈成功后通知弹窗展示成功态。
                onSuccess {
                    // The result state is shown only on success; a failed request leaves the
                    // dialog as it was.
                    dialog?.showFeedbackResult(true)
                }
            }
        })
        // Back presses and outside taps cannot dismiss the dialog, so onDisappear is the single
        // path by which the page closes.
        dialog?.setCancelable(false)
        // Without this, the activity would stay open on screen after the dialog goes away.
        dialog?.onDisappear = { finish() }

        dialog?.show(this)
    }
}
