package com.cyvarix.taoliapp.fx.jxn

interface WebOwner {

    /**
     * Runs the given script in the owned page.
     */
    fun executeJs(js: String)

}
