/*
 * Carries one page of favorite questions: pageNo says which page, starting at 1, and result holds
 * its PagingResult, or null until set. Both fields change only through their setters.
 */
package com.teldara.practise.event;

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean;
import com.cyvarix.taoliapp.fx.common.IProguard;

import org.jetbrains.annotations.Nullable;

import stateful.PagingResult;

public final class FavoritePracticeNextPageEvent implements IProguard {
  private int pageNo = 1;

  @Nullable
  private PagingResult<QuestionFavoriteBean> result;

  public final int getPageNo() {
    return this.pageNo;
  }

  @Nullable
  public final PagingResult<QuestionFavoriteBean> getResult() {
    return this.result;
  }

  public final void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public final void setResult(@Nullable PagingResult<QuestionFavoriteBean> result) {
    this.result = result;
  }
}
