/*
 * Web activity for one dubber, opened through the router path below. The router fills dubberId
 * from the "dubber_id" extra, and injectUrl builds the page address from it.
 */
package com.cyvarix.taoliapp.study.video.dubber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import app.course2.DimensKt;

@Route(path = "/app/study/video/dubber/detail")
public final class DubberDetailActivity extends IxrotorWebActivity {

    @Autowired(name = "dubber_id")
    @NotNull
    @JvmField
    public String dubberId = "";

    @NotNull
    @Override
    public String injectUrl() {
        // Passes the id, empty when none was supplied, together with the fixed argument 1.
        return DimensKt.dubberDetailUrl(dubberId, 1);
    }
}
