package com.teldara.practise.manage;

/**
 * 练习Debug管理类
 */
public final class PracticeDebugManage extends BasePracticeManage {

}
