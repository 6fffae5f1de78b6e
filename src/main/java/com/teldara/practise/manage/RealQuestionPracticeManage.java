/*
 * Empty final subclass of BasePracticeManage that declares no members of its own.
 */
package com.teldara.practise.manage;

public final class RealQuestionPracticeManage extends BasePracticeManage {

}
