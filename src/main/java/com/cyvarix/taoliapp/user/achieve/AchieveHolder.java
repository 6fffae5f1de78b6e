/*
 * Empty final class with no fields, methods or state.
 */
package com.cyvarix.taoliapp.user.achieve;

public final class AchieveHolder {
}
