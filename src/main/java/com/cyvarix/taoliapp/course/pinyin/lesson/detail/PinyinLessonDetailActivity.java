/*
 * An activity registered on a router path that only logs its creation and then closes itself at
 * once.
 */
package com.cyvarix.taoliapp.course.pinyin.lesson.detail;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.fx.common.util.LogHelper;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/course/pinyin/lesson-detail", extras = 1)
public final class PinyinLessonDetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogHelper.logDebug("PinyinLessonDetail.onCreate()", null, false, false, false);
        // Calling finish() inside onCreate makes Android skip onStart and onResume and go straight
        // to onDestroy.
        finish();
    }
}
