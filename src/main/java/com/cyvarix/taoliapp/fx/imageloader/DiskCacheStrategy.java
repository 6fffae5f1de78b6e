package com.cyvarix.taoliapp.fx.imageloader;

public enum DiskCacheStrategy {
  /**
   * Writes no data to cache.
   */
  NONE,

  /**
   * Writes retrieved data directly to the disk cache before it's decoded.
   */
  SOURCE,

  /**
   * Writes resource to the disk cache after they've been decoded and transformed.
   */
  RESULT,

  /**
   * Caches with both {@link #SOURCE} and {@link #RESULT} strategies.
   */
  ALL
}
