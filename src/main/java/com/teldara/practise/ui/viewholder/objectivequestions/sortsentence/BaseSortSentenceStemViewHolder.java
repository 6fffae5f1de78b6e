package com.teldara.practise.ui.viewholder.objectivequestions.sortsentence;

import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder;

/**
 * 排序句子题目
 * */
public abstract class BaseSortSentenceStemViewHolder extends BaseBasicsQuestionStemViewHolder {

}
