package com.cyvarix.taoliapp.notification

import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity

/**
 * 用户交互事件
 * Activity 通过 viewModel.process(viewEvent) 交给 ViewModel 处理
 */
sealed class ViewEvent {
    /**
     * Carries the clicked message, whose routeUrl becomes the navigation target.
     */
    class ItemClick(val messageEntity: MessageEntity) : ViewEvent()

}
