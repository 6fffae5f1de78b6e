/*
 * Holds optional handlers for a platform action's outcomes. Each builder-style function only
 * assigns the matching nullable property, so a later call replaces an earlier handler.
 */
package mobtech

import cn.sharesdk.framework.Platform

class PlatformCallbacks {

  var onCancel:((Platform?, actionType: Int) -> Unit)? = null

  var onComplete:((Platform?, actionType: Int, result: Map<String, Any>?) -> Unit)? = null

  var onError:((Platform?, actionType: Int, throwable: Throwable?) -> Unit)? = null

  /**
   * Invoked after the outcome handler on every dispatch path.
   */
  var onFinish:(() -> Unit)? = null

  fun onCancel(block: (Platform?, actionType: Int) -> Unit) {
    onCancel = block
  }

  fun onComplete(block: (Platform?, actionType: Int, result: Map<String, Any>?) -> Unit) {
    onComplete = block
  }

  fun onError(block: (Platform?, actionType: Int, throwable: Throwable?) -> Unit) {
    onError = block
  }

  fun onFinish(block: () -> Unit) {
    onFinish = block
  }
}
