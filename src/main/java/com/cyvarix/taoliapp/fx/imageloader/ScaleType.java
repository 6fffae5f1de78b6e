/*
 * Ways an image can be scaled into its view, including a circular crop.
 */
package com.cyvarix.taoliapp.fx.imageloader;

public enum ScaleType {
  FIT_XY,
  FIT_START,
  FIT_END,
  FIT_CENTER,
  CENTER,
  CENTER_CROP,
  CENTER_INSIDE,
  CIRCLE_CROP
}
