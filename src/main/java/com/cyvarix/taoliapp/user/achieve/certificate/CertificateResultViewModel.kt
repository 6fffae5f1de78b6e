/*
 * Loads the user's achievements from the member repository and keeps only the obtained ones in the
 * screen state. process routes CertificateIntentFetch to fetchAchievements, which runs the request
 * on viewModelScope through fetchApi.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import androidx.lifecycle.viewModelScope
import app.net.fetchApi
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity


/**
 * Initial state is set in init so state already holds an empty list before the first fetch
 * copies it.
 */
class CertificateResultViewModel : MviViewModel<ResultCertificateState, CertificateEffect, CertificateIntent>() {

    init {
        state = ResultCertificateState()
    }

    fun fetchAchievements() {
        // Captured because inside the callback block, this refers to the block's receiver rather
        // than the view model.
        val viewModel = this
        viewModelScope.fetchApi(
            {
                AppContainer.memberRepository
                    .fetchAchievements(313)
            },
            {
                // A null result leaves state untouched; otherwise state is replaced by a copy, so
                // type keeps its value. Example: isGet flags true, false, true yield a two-item
                // dataList.
                onSingleFallback {
                    // Keep only the achievements the user has obtained
                    it?.let { list ->
                        viewModel.state = viewModel.state.copy(
                            dataList = list.filter { item: UserAchievementEntity ->
                                item.isGet
                            }
                        )
                    }
                }
                canRetry { true }
            }
        )
    }

    override fun process(event: CertificateIntent) {
        super.process(event)
        when (event) {
            is CertificateIntent.CertificateIntentFetch -> {
                fetchAchievements()
            }
        }
    }
}
