/*
 * Stores an integer step per key in a dedicated MMKV file through MmkvWrapper.
 */
package com.cyvarix.taoliapp.course.thailandspecial

import app.common.MmkvWrapper

object ListenerAndReadConfig {

  private const val FILE_NAME = "ixrotor_listener_and_read"

  /**
   * Returns 1 when nothing has been stored under the key.
   */
  fun getListenerAndReadStep(key: String):Int{
    return MmkvWrapper.getValue(key, 1, FILE_NAME)
  }

  fun setListenerAndReadStep(key: String,step:Int){
    MmkvWrapper.setValue(key, step, FILE_NAME)
  }

}
