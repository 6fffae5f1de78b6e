/*
 * Publishes the AI analysis trial bean by setting its LiveData value.
 */
package com.teldara.practise.viewmodel

import com.teldara.practise.bean.AiAnalysisTrialBean

private fun BasePracticeViewModel.handleAiAnalysisTrial(aiAnalysisTrialBean: AiAnalysisTrialBean) {
    mAiAnalysisTrialLiveData.value = aiAnalysisTrialBean
}
