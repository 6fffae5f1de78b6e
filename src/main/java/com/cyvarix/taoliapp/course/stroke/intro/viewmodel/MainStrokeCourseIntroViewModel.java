/*
 * An empty view model that only binds the MVI base class to the stroke course intro state, action
 * and event types. It adds no behaviour of its own.
 */
package com.cyvarix.taoliapp.course.stroke.intro.viewmodel;

import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroAction;
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroEvent;
import com.cyvarix.taoliapp.course.stroke.intro.StrokeCourseIntroState;
import com.cyvarix.taoliapp.fx.mvi.MviViewModel;

public final class MainStrokeCourseIntroViewModel extends MviViewModel<StrokeCourseIntroState, StrokeCourseIntroAction, StrokeCourseIntroEvent> {
}
