package com.ixrotor.library.mvvm.model

/**
 * The state of a request's result (repository.ApiResult starts as Error until a response fills it in).
 */
enum class ReqState {
    Error
}
