package com.cyvarix.taoliapp.feat.player;

/**
 * Player 的资源类
 */
public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    /**
     * 是否显示字幕菜单
     */
    public static int tpcv_showCaptionMenu = 2130970803;

    /**
     * 是否显示清晰度菜单
     */
    public static int tpcv_showDefinitionMenu = 2130970804;

    /**
     * 是否显示全屏菜单
     */
    public static int tpcv_showFullscreenMenu = 2130970805;

    /**
     * 是否显示倍速菜单
     */
    public static int tpcv_showMultiplierMenu = 2130970806;

    /**
     * 是否显示下一个菜单
     */
    public static int tpcv_showNextMenu = 2130970807;

    /**
     * 是否显示进度条
     */
    public static int tpcv_showProgressBar = 2130970808;

    /**
     * 是否显示重播菜单
     */
    public static int tpcv_showReplayMenu = 2130970809;

    /**
     * 播放器控件类型
     */
    public static int tpv_surfaceType = 2130970810;

    /**
     * 使用控制器
     */
    public static int tpv_useController = 2130970811;

    /**
     * 使用加载中
     */
    public static int tpv_useLoading = 2130970812;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_player_menu_next_default = 2131231535;

    public static int ic_player_menu_next_enable = 2131231536;

    public static int ic_player_menu_previous_default = 2131231537;

    public static int ic_player_menu_previous_enable = 2131231538;

    public static int player_ic_play_amplify = 2131231971;

    public static int player_ic_play_big = 2131231972;

    public static int player_ic_play_triangle = 2131231973;

    public static int player_ic_replay_big = 2131231974;

    public static int player_ixrotor_bg_controller_shade = 2131231975;

    public static int player_ixrotor_bg_seek_bar_progress = 2131231976;

    public static int player_ixrotor_bg_white_round_8 = 2131231977;

    public static int player_ixrotor_ic_caption_all = 2131231978;

    public static int player_ixrotor_ic_caption_none = 2131231979;

    public static int player_ixrotor_ic_caption_zh = 2131231980;

    public static int player_ixrotor_ic_collect_normal = 2131231981;

    public static int player_ixrotor_ic_collect_selected = 2131231982;

    public static int player_ixrotor_ic_controller_arrow = 2131231983;

    public static int player_ixrotor_ic_fullscreen = 2131231984;

    public static int player_ixrotor_ic_hide = 2131231985;

    public static int player_ixrotor_ic_like_normal = 2131231986;

    public static int player_ixrotor_ic_like_selected = 2131231987;

    public static int player_ixrotor_ic_loop_model_normal = 2131231988;

    public static int player_ixrotor_ic_loop_model_repeat_1 = 2131231989;

    public static int player_ixrotor_ic_loop_model_repeat_3 = 2131231990;

    public static int player_ixrotor_ic_multiple = 2131231991;

    public static int player_ixrotor_ic_next = 2131231992;

    public static int player_ixrotor_ic_pause = 2131231993;

    public static int player_ixrotor_ic_pinyin_close = 2131231994;

    public static int player_ixrotor_ic_pinyin_open = 2131231995;

    public static int player_ixrotor_ic_play = 2131231996;

    public static int player_ixrotor_ic_replay = 2131231997;

    public static int player_ixrotor_ic_seek_bar_thumb = 2131231998;

    public static int player_ixrotor_ic_share_normal = 2131231999;

    public static int player_ixrotor_img_cover_shade = 2131232000;

    public static int seek_bar_thumb_white_circle_layer = 2131232205;
  }

  public static final class Id {
    private Id() {
    }

    public static int bottomBar = 2131362121;

    public static int bottomMask = 2131362127;

    public static int captionIcon = 2131362222;

    public static int captionMenu = 2131362224;

    public static int collectIcon = 2131362356;

    public static int collectMenu = 2131362357;

    public static int collectText = 2131362358;

    public static int completionBar = 2131362404;

    public static int controllerPlaceholder = 2131362465;

    public static int countDownBar = 2131362474;

    public static int countDownProgress = 2131362475;

    public static int countDownText = 2131362476;

    public static int cover = 2131362534;

    public static int definitionMenu = 2131362593;

    public static int definitionText = 2131362594;

    public static int feat_player_id_video_captions = 2131362952;

    public static int feat_player_id_video_container = 2131362953;

    public static int feat_player_id_video_list_item_auto_player_view = 2131362954;

    public static int feat_player_id_video_title = 2131362955;

    public static int feat_player_tag_video_list_item_fullscreen = 2131362956;

    public static int feat_player_tag_video_url = 2131362957;

    public static int horizontalChildCompletionBar = 2131363259;

    public static int horizontalNextIcon = 2131363260;

    public static int horizontalNextMenu = 2131363261;

    public static int horizontalNextText = 2131363262;

    public static int horizontalReplayIcon = 2131363263;

    public static int horizontalReplayMenu = 2131363264;

    public static int horizontalReplaySpaceNext = 2131363265;

    public static int horizontalReplayText = 2131363266;

    public static int indBar = 2131363364;

    public static int interceptMask = 2131363395;

    public static int ivCover = 2131363457;

    public static int ivFullscreenMenu = 2131363460;

    public static int iv_play_or_pause = 2131363553;

    public static int layout_definition = 2131363642;

    public static int layout_speed = 2131363655;

    public static int likeIcon = 2131363745;

    public static int likeMenu = 2131363746;

    public static int likeText = 2131363747;

    public static int loading = 2131363920;

    public static int loopNumIcon = 2131363954;

    public static int loopNumMenu = 2131363955;

    public static int nextBtn = 2131364174;

    public static int nextSideBarIv = 2131364179;

    public static int nextSideBarMenu = 2131364180;

    public static int nextSideBarText = 2131364181;

    public static int pinyinIcon = 2131364381;

    public static int pinyinMenu = 2131364386;

    public static int playBar = 2131364395;

    public static int playBtn = 2131364396;

    public static int previousSideBarIv = 2131364485;

    public static int previousSideBarMenu = 2131364486;

    public static int previousSideBarText = 2131364487;

    public static int progressBar = 2131364497;

    public static int replayBtn = 2131364698;

    public static int replaySpaceNext = 2131364699;

    public static int rightBar = 2131364737;

    public static int seekBar = 2131364906;

    public static int shadeMask = 2131364959;

    public static int shareIcon = 2131364975;

    public static int shareMenu = 2131364976;

    public static int shareText = 2131364977;

    public static int sideBar = 2131364994;

    public static int speedMenu = 2131365032;

    public static int speedText = 2131365033;

    public static int surface = 2131365205;

    public static int surfacePlaceholder = 2131365206;

    public static int texture = 2131365343;

    public static int textureView = 2131365344;

    public static int tvDuration = 2131365549;

    public static int tvProgressDuration = 2131365583;

    public static int tv_definition = 2131365669;

    public static int tv_speed = 2131365817;

    public static int v_complete_mask = 2131365970;

    public static int verticalChildCompletionBar = 2131365993;

    public static int verticalNextBtn = 2131365994;

    public static int verticalReplayBtn = 2131365995;

    public static int verticalReplaySpaceNext = 2131365996;
  }

  public static final class layout {
    private layout() {
    }

    public static int player_ixrotor_controller_view_landscape = 2131559258;

    public static int player_ixrotor_controller_view_landscape2 = 2131559259;

    public static int player_ixrotor_controller_view_portrait = 2131559260;

    public static int player_ixrotor_player_auto = 2131559261;

    public static int player_ixrotor_player_view = 2131559262;
  }

  public static final class string {
    private string() {
    }

    public static int player_action_next = 2131952724;

    public static int player_action_previous = 2131952725;

    public static int player_action_replay = 2131952726;

    public static int player_caption_all = 2131952727;

    public static int player_caption_chinese = 2131952728;

    public static int player_control_caption_btn_title = 2131952729;

    public static int player_control_definition_btn_title = 2131952730;

    public static int player_control_loop_num_btn_title = 2131952731;

    public static int player_control_pinyin_btn_title = 2131952732;

    public static int player_control_share_btn_title = 2131952733;
  }

  public static final class styleable {
    private styleable() {
    }

    /**
     * IxrotorPlayerControllerView 的属性 id 数组
     */
    public static int[] IxrotorPlayerControllerView = {2130970803, 2130970804, 2130970805, 2130970806, 2130970807, 2130970808, 2130970809};

    public static int IxrotorPlayerControllerView_tpcv_showCaptionMenu = 0;

    public static int IxrotorPlayerControllerView_tpcv_showDefinitionMenu = 1;

    public static int IxrotorPlayerControllerView_tpcv_showFullscreenMenu = 2;

    public static int IxrotorPlayerControllerView_tpcv_showMultiplierMenu = 3;

    public static int IxrotorPlayerControllerView_tpcv_showNextMenu = 4;

    public static int IxrotorPlayerControllerView_tpcv_showProgressBar = 5;

    public static int IxrotorPlayerControllerView_tpcv_showReplayMenu = 6;

    /**
     * IxrotorPlayerView 的属性 id 数组
     */
    public static int[] IxrotorPlayerView = {2130970810, 2130970811, 2130970812};

    public static int IxrotorPlayerView_tpv_surfaceType = 0;

    public static int IxrotorPlayerView_tpv_useController = 1;

    public static int IxrotorPlayerView_tpv_useLoading = 2;
  }
}
