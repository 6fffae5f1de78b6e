/*
 * Load priority levels, declared from most urgent to least urgent.
 */
package com.cyvarix.taoliapp.fx.imageloader;

public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW,
}
