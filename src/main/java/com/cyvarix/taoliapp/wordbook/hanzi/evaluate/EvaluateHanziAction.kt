/*
 * Sealed action type whose only variant, ScoreAction, carries an integer score.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

sealed class EvaluateHanziAction {
    class ScoreAction(val score: Int) : EvaluateHanziAction()
}
