/*
 * Single callback that receives a non-null page title.
 */
package com.cyvarix.taoliapp.feat.web;

import org.jetbrains.annotations.NotNull;

public interface IxrotorWebTitleListener {
    void onTitle(@NotNull String title);
}
