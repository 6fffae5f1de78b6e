package com.cyvarix.taoliapp.feat.web;

import nullness.NotNull;

/**
 * Receives the page title whenever it changes; the title is never null.
 */
public interface IxrotorWebTitleListener {
    void onTitle(@NotNull String title);
}
