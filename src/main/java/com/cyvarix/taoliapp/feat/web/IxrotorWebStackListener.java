/*
 * Tells a host whether back and close are enabled, and asks it to close.
 */
package com.cyvarix.taoliapp.feat.web;

public interface IxrotorWebStackListener {
    void onBackEnableAction(boolean isBackEnable);

    void onCloseEnableAction(boolean isCloseEnable);

    void onCloseAction();
}
