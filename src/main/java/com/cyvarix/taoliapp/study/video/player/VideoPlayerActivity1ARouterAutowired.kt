/*
 * Copies navigation arguments from a VideoPlayerActivity1's launching Intent into that activity's
 * fields, implementing ARouter's ISyringe inject contract. Each field passes its current value as
 * the default, so a missing key leaves whatever the field already held. String fields are read
 * through the extras Bundle and are skipped entirely when the Intent has no extras. Int and
 * boolean fields use the Intent's typed getters, which fall back to the supplied default when the
 * key is absent.
 */
package com.cyvarix.taoliapp.study.video.player

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoPlayerActivity1$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a VideoPlayerActivity1.
        val targetActivity = target as VideoPlayerActivity1
        // getString returns the current _from when the "from" key is missing or maps to null, so
        // _from is left unchanged in that case.
        targetActivity._from = if (targetActivity.getIntent().getExtras() == null) targetActivity._from else targetActivity.getIntent().getExtras()!!.getString("from", targetActivity._from)
        targetActivity.videoUrl = if (targetActivity.getIntent().getExtras() == null) targetActivity.videoUrl else targetActivity.getIntent().getExtras()!!.getString("video_url", targetActivity.videoUrl)
        targetActivity.videoId = if (targetActivity.getIntent().getExtras() == null) targetActivity.videoId else targetActivity.getIntent().getExtras()!!.getString("video_id", targetActivity.videoId)
        targetActivity.videoCoverUrl = if (targetActivity.getIntent().getExtras() == null) targetActivity.videoCoverUrl else targetActivity.getIntent().getExtras()!!.getString("video_cover_url", targetActivity.videoCoverUrl)
        // Typed Intent getters already return the default when the key is absent, so these lines
        // need no extras-null check.
        targetActivity.videoShareCount = targetActivity.getIntent().getIntExtra("video_share_count", targetActivity.videoShareCount)
        targetActivity.videoIsLiked = targetActivity.getIntent().getBooleanExtra("video_is_liked", targetActivity.videoIsLiked)
        targetActivity.videoLikeCount = targetActivity.getIntent().getIntExtra("video_like_count", targetActivity.videoLikeCount)
        targetActivity.hasPractiseBook = targetActivity.getIntent().getBooleanExtra("haspratisebook", targetActivity.hasPractiseBook)
        // Keys are matched exactly and by case, so the sender must use IS_LEARN_FINISH in this
        // exact form.
        targetActivity.isLearnFinish = targetActivity.getIntent().getBooleanExtra("IS_LEARN_FINISH", targetActivity.isLearnFinish)
        targetActivity.isPreview = targetActivity.getIntent().getBooleanExtra("isPreview", targetActivity.isPreview)
        targetActivity.nextPartType = targetActivity.getIntent().getIntExtra("nextPartType", targetActivity.nextPartType)
        targetActivity.courseId = if (targetActivity.getIntent().getExtras() == null) targetActivity.courseId else targetActivity.getIntent().getExtras()!!.getString("courseId", targetActivity.courseId)
        targetActivity.lessonId = if (targetActivity.getIntent().getExtras() == null) targetActivity.lessonId else targetActivity.getIntent().getExtras()!!.getString("lessonId", targetActivity.lessonId)
        targetActivity.moduleType = targetActivity.getIntent().getIntExtra("moduleType", targetActivity.moduleType)
        // This field is filled from the practiseBookParamJson key, whose name differs from the
        // field's name.
        targetActivity.practiseBookParam = if (targetActivity.getIntent().getExtras() == null) targetActivity.practiseBookParam else targetActivity.getIntent().getExtras()!!.getString("practiseBookParamJson", targetActivity.practiseBookParam)
    }
}
