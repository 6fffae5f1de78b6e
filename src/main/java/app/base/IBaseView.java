/*
 * Declares screen setup hooks: view setup from a possibly null saved-state Bundle, event and data
 * steps, and a request retry.
 */
package app.base;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface IBaseView {
  void initViews(@Nullable Bundle savedInstanceState);

  void initEvents();

  void initDatas();

  void processEvents();

  void retryRequest();
}
