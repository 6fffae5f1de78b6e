/*
 * Drives the grade screen in MVI form: it loads grade data once at construction and maps user
 * intents to state copies or navigation effects. fetch fills rights, tasks and borders from the
 * member repository. process records the page position, filters task clicks and sends analytics
 * before emitting each effect.
 */
package com.cyvarix.taoliapp.user.grade

import androidx.lifecycle.viewModelScope
import app.common2.appendSuffix
import container.AppContainer
import app.net.CoroutineLauncher
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class UserGradeViewModel : MviViewModel<UserGradeState, UserGradeEffect, UserGradeIntent>() {

    init {
        // state must be set before fetch, since the success callback copies from it.
        state = UserGradeState()
        fetch()
    }

    private fun fetch() {
        CoroutineLauncher.launch(
            scope = viewModelScope,
            request = {
                AppContainer.memberRepository().fetchUserGrade()
            },
            callbacks = {
                onStart {
                    showLoadingDialog()
                }
                onSingleFallback { data ->
                    data.rights?.let {
                        // Each present list replaces state separately; a null list leaves the
                        // earlier value in place.
                        state = state.copy(rights = it)
                    }
                    data.tasks?.let {
                        state = state.copy(tasks = it)
                    }
                    data.borders?.let { borders ->
                        UserCenter.currentUser?.let { user ->
                            state.copy(
                                grade = user.userLevel?.levelCode ?: 0,
                                growth = user.growthValue,
                                borders = borders
                            ).also {
                                state = it
                            }
                        }
                    }
                }
                canRetry {
                    true
                }
                onSuspendAction {
                    // Hides the dialog shown in onStart.
                    hideLoadingDialog()
                }
            }
        )
    }

    override fun process(event: UserGradeIntent) {
        super.process(event)
        when (event) {
            UserGradeIntent.ClickRule -> {
                UserGradeTracker.trackRuleClick()
                // Rule and detail URLs come from config and have appendSuffix applied before being
                // emitted.
                effect = 
                    UserGradeEffect.OpenRulePage(
                        IxrotorConfig.levelRuleUrl.appendSuffix()
                    )
                
            }

            is UserGradeIntent.PositionChanged -> {
                state = state.copy(position = event.position)
            }

            is UserGradeIntent.TaskClicked -> {
                val t = event.task
                // A completed task does nothing beyond a debug log, and a null or blank routeUri
                // is also only logged. Analytics and OpenTaskRoute fire only for an open task with
                // a usable route.
                if (t.complete) {
                    // ignore
                    "task-${t.name} complete and ignore".logDebug()
                } else {
                    t.routeUri?.takeIf {
                        it.isNotBlank()
                    }?.let { uri ->
                        UserGradeTracker.trackTaskClick(t.name)
                        effect = 
                            UserGradeEffect.OpenTaskRoute(uri)
                        
                    } ?: run {
                        "task-${t.name} uri is blank".logDebug()
                    }
                }
            }

            UserGradeIntent.ClickDetail -> {
                UserGradeTracker.trackDetailClick()
                effect = 
                    UserGradeEffect.OpenDetailPage(
                        IxrotorConfig.growthRecordUrl.appendSuffix()

                    )
                
            }
        }
    }
}
