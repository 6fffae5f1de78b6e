package com.cyvarix.taoliapp.fx.jxn

import bridge.JsExecutor

/** The page a native plugin answers: a JsExecutor, so JsCallback can run scripts in it. */
interface WebOwner : JsExecutor {

    /**
     * Runs the given script in the owned page.
     */
    override fun executeJs(js: String)

}
