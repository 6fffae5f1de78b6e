package com.ixrotor.library.mvvm.event

/**
 * Posted on the EventBus when the strings fetched from the server change, so that screens showing
 * such strings (the user tab's membership texts) set them again.
 */
class IxroTorRemoteStringEvent
