package com.cyvarix.taoliapp.study.video.dubber

import com.cyvarix.taoliapp.fx.common.EnvConfig

private const val TAG = "DubViewModel"

private var simulateDubber = false

private var simulateRecord = false

/**
 * Video generation is simulated only in develop builds.
 */
private var simulateGenerate = EnvConfig.isDevelop()
