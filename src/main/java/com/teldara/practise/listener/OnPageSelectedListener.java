/*
 * Callback interface that reports a newly selected page by its int position.
 */
package com.teldara.practise.listener;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
