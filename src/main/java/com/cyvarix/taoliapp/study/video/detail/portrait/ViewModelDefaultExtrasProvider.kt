package com.cyvarix.taoliapp.study.video.detail.portrait

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供默认的creation extras provider
 * 当default extras producer为null，或者producer return null，将使用activity的。
 *
 * @property activity activity
 * @property extrasProducer extras producer
 */
class ViewModelDefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    /**
     * The producer runs on every call; the activity's default extras are used only when it is
     * null.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
