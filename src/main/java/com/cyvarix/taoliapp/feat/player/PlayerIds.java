/*
 * Gives callers the view ids and tag keys of the player feature through one shared instance, each
 * getter returning a field of this module's R.Id class.
 */
package com.cyvarix.taoliapp.feat.player;

import org.jetbrains.annotations.NotNull;

/**
 * Player 的 ID
 */
public final class PlayerIds {
  /**
   * The getters keep no state, so every caller can share this one instance.
   */
  @NotNull
  public static final PlayerIds INSTANCE = new PlayerIds();

  /**
   * 自动播放器的 ID
   */
  public int getAutoPlayerViewId() {
    // R.Id fields are not final, so each call reads the field's current value.
    return R.id.feat_player_id_video_list_item_auto_player_view;
  }

  /**
   * 字幕控件的 ID
   */
  public int getCaptionsId() {
    return R.id.feat_player_id_video_captions;
  }

  /**
   * 视频容器的 ID
   */
  public int getContainerId() {
    return R.id.feat_player_id_video_container;
  }

  /**
   * 标题控件的 ID
   */
  public int getTitleId() {
    return R.id.feat_player_id_video_title;
  }

  /**
   * 全屏指示的 ID
   */
  public int getFullscreenTagId() {
    return R.id.feat_player_tag_video_list_item_fullscreen;
  }

  /**
   * 视频播放地址的 ID
   */
  public int getVideoUrlTagId() {
    return R.id.feat_player_tag_video_url;
  }
}
