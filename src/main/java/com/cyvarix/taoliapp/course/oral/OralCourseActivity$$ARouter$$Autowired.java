/*
 * Copies intent extras into the fields of an OralCourseActivity. The inject method casts its
 * target, so any other type throws ClassCastException. It then reads five extras under the same
 * names that the activity's annotations declare.
 */
package com.cyvarix.taoliapp.course.oral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OralCourseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OralCourseActivity substitute = (OralCourseActivity) target;
        // Each read passes the field's current value as the default. A missing extra therefore
        // keeps the initialiser: -1 for the two indexes and 0 for the ids.
        substitute.courseId = substitute.getIntent().getLongExtra("course_id", substitute.courseId);
        substitute.unitIndex = substitute.getIntent().getIntExtra("unit_index", substitute.unitIndex);
        substitute.unitId = substitute.getIntent().getLongExtra("unit_id", substitute.unitId);
        substitute.timesIndex = substitute.getIntent().getIntExtra("times_index", substitute.timesIndex);
        substitute.timesId = substitute.getIntent().getLongExtra("times_id", substitute.timesId);
    }
}
