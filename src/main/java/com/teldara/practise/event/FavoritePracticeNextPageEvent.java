package com.teldara.practise.event;

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean;
import com.cyvarix.taoliapp.fx.common.IProguard;

import annotations.NullableAnnotation;

import paging.PageResult;

/**
 * Carries a page request and its result; pageNo starts at 1 and result stays null until a page has
 * been set.
 */
public final class FavoritePracticeNextPageEvent implements IProguard {
  private int pageNo = 1;

  @NullableAnnotation
  private PageResult<QuestionFavoriteBean> result;

  public final int getPageNo() {
    return this.pageNo;
  }

  @NullableAnnotation
  public final PageResult<QuestionFavoriteBean> getResult() {
    return this.result;
  }

  public final void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public final void setResult(@NullableAnnotation PageResult<QuestionFavoriteBean> result) {
    this.result = result;
  }
}
