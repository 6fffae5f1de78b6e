package com.teldara.practise.manage;

/**
 * 这里放置一些练习策略相关的数据类
 */
public interface PracticeStrategyTask {

}
