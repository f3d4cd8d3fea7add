package cn.com.oblenex.venvy;

public final class R {

    public static final class anim {
        public static final int venvy_slide_in_bottom = 2131034180;
        public static final int venvy_slide_in_top = 2131034181;
        public static final int venvy_slide_out_bottom = 2131034182;
        public static final int venvy_slide_out_top = 2131034183;
    }

    public static final class attr {
        public static final int VideoJjAppKay = 2130772706;
        public static final int VideoJjPageName = 2130772707;
    }

    public static final class bool {
        public static final int circular_progress_indeterminate = 2131492869;
    }

    public static final class color {
        public static final int checkbox_checked_color = 2131623985;
        public static final int checkbox_color = 2131623986;
        public static final int checkbox_mark_color = 2131623987;
        public static final int circle_button_color = 2131623991;
        public static final int circle_button_shadow_color = 2131623992;
        public static final int circular_progress_color = 2131623993;
        public static final int floating_edit_text_color = 2131624121;
        public static final int floating_edit_text_error_color = 2131624122;
        public static final int floating_edit_text_highlighted_color = 2131624123;
        public static final int linear_progress_color = 2131624162;
        public static final int paper_button_color = 2131624232;
        public static final int paper_button_shadow_color = 2131624233;
        public static final int paper_text_color = 2131624234;
        public static final int radio_checked_color = 2131624251;
        public static final int radio_color = 2131624252;
        public static final int slider_color = 2131624269;
        public static final int slider_ripple_color = 2131624270;
        public static final int slider_tint_color = 2131624271;
        public static final int switch_thumb_checked_color = 2131624276;
        public static final int switch_thumb_color = 2131624277;
        public static final int switch_track_checked_color = 2131624282;
        public static final int switch_track_color = 2131624283;
        public static final int tab_ripple_color = 2131624288;
        public static final int tab_text_color = 2131624289;
        public static final int tab_text_disabled_color = 2131624290;
        public static final int tab_text_selected_color = 2131624291;
        public static final int tab_underline_color = 2131624292;
        public static final int track_slider_color = 2131624327;
        public static final int track_slider_tint_color = 2131624328;
        public static final int venvy_video_buffer_text_color = 2131624349;
        public static final int venvy_video_dg_divider_color = 2131624350;
        public static final int venvy_video_dg_item_text_color = 2131624351;
        public static final int venvy_video_line_color = 2131624352;
        public static final int venvy_video_link_color = 2131624353;
        public static final int venvy_video_link_color_up = 2131624354;
        public static final int venvy_video_load_bg_color = 2131624355;
        public static final int venvy_video_load_text_color = 2131624356;
    }

    public static final class dimen {
        public static final int checkbox_border_width = 2131361922;
        public static final int checkbox_corner_radius = 2131361923;
        public static final int checkbox_height = 2131361924;
        public static final int checkbox_mark_bottom_padding = 2131361925;
        public static final int checkbox_mark_left_right_padding = 2131361926;
        public static final int checkbox_mark_top_padding = 2131361927;
        public static final int checkbox_mark_width = 2131361928;
        public static final int checkbox_ripple_radius = 2131361929;
        public static final int checkbox_thumb_size = 2131361930;
        public static final int checkbox_width = 2131361931;
        public static final int circle_button_height = 2131361932;
        public static final int circle_button_width = 2131361933;
        public static final int circular_progress_border_width = 2131361934;
        public static final int circular_progress_large_size = 2131361935;
        public static final int circular_progress_normal_size = 2131361936;
        public static final int circular_progress_small_size = 2131361937;
        public static final int floating_edit_text_underline_height = 2131362017;
        public static final int floating_edit_text_underline_highlighted_height = 2131362018;
        public static final int linear_progress_line_width = 2131362065;
        public static final int paper_button_corner_radius = 2131362096;
        public static final int paper_padding = 2131362097;
        public static final int paper_text_size = 2131362098;
        public static final int radio_border_radius = 2131362103;
        public static final int radio_height = 2131362104;
        public static final int radio_ripple_radius = 2131362105;
        public static final int radio_stroke_width = 2131362106;
        public static final int radio_thumb_radius = 2131362107;
        public static final int radio_width = 2131362108;
        public static final int slider_bar_height = 2131362128;
        public static final int slider_thumb_border_width = 2131362129;
        public static final int slider_thumb_radius = 2131362130;
        public static final int slider_thumb_ripple_radius = 2131362131;
        public static final int switch_height = 2131362134;
        public static final int switch_ripple_max_radius = 2131362135;
        public static final int switch_stroke_width = 2131362136;
        public static final int switch_thumb_radius = 2131362137;
        public static final int switch_track_width = 2131362138;
        public static final int switch_width = 2131362139;
        public static final int tab_nav_button_width = 2131362140;
        public static final int tab_text_size = 2131362141;
        public static final int tab_underline_height = 2131362142;
        public static final int track_slider_bar_height = 2131362167;
        public static final int track_slider_ripple_radius = 2131362168;
        public static final int track_slider_thumb_radius = 2131362169;
        public static final int venvy_video_des_item_text_size = 2131362192;
        public static final int venvy_video_des_size = 2131362193;
        public static final int venvy_video_dg_padding = 2131361851;
        public static final int venvy_video_info_text_size = 2131362194;
        public static final int venvy_video_load_text_size = 2131362195;
        public static final int venvy_video_quality_text_size = 2131362196;
        public static final int venvy_video_sdk_panel_height = 2131361852;
        public static final int venvy_video_title_size = 2131362197;
        public static final int venvy_video_title_text_size = 2131362198;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837808;
        public static final int play = 2130838051;
        public static final int play_back = 2130838052;
        public static final int play_collect = 2130838053;
        public static final int play_collected = 2130838054;
        public static final int venvy_iva_sdk_animation_breath = 2130838271;
        public static final int venvy_iva_sdk_animation_knifelight_left = 2130838272;
        public static final int venvy_iva_sdk_animation_knifelight_right = 2130838273;
        public static final int venvy_iva_sdk_avatar_1 = 2130838274;
        public static final int venvy_iva_sdk_avatar_10 = 2130838275;
        public static final int venvy_iva_sdk_avatar_11 = 2130838276;
        public static final int venvy_iva_sdk_avatar_12 = 2130838277;
        public static final int venvy_iva_sdk_avatar_2 = 2130838278;
        public static final int venvy_iva_sdk_avatar_3 = 2130838279;
        public static final int venvy_iva_sdk_avatar_4 = 2130838280;
        public static final int venvy_iva_sdk_avatar_5 = 2130838281;
        public static final int venvy_iva_sdk_avatar_6 = 2130838282;
        public static final int venvy_iva_sdk_avatar_7 = 2130838283;
        public static final int venvy_iva_sdk_avatar_8 = 2130838284;
        public static final int venvy_iva_sdk_avatar_9 = 2130838285;
        public static final int venvy_iva_sdk_card_default = 2130838286;
        public static final int venvy_iva_sdk_card_default_bg = 2130838287;
        public static final int venvy_iva_sdk_card_not_press = 2130838288;
        public static final int venvy_iva_sdk_chat_bg = 2130838289;
        public static final int venvy_iva_sdk_chat_logo = 2130838290;
        public static final int venvy_iva_sdk_chat_send = 2130838291;
        public static final int venvy_iva_sdk_close_keyboard = 2130838292;
        public static final int venvy_iva_sdk_default_dg_bg = 2130838293;
        public static final int venvy_iva_sdk_default_tag = 2130838294;
        public static final int venvy_iva_sdk_dg_close_bg = 2130838295;
        public static final int venvy_iva_sdk_dg_shop_tag = 2130838296;
        public static final int venvy_iva_sdk_dg_wiki_tag = 2130838297;
        public static final int venvy_iva_sdk_icon_ad = 2130838298;
        public static final int venvy_iva_sdk_icon_baike = 2130838299;
        public static final int venvy_iva_sdk_icon_baike_focus = 2130838300;
        public static final int venvy_iva_sdk_icon_baike_good = 2130838301;
        public static final int venvy_iva_sdk_icon_baike_unfocus = 2130838302;
        public static final int venvy_iva_sdk_icon_baike_ungood = 2130838303;
        public static final int venvy_iva_sdk_icon_card = 2130838304;
        public static final int venvy_iva_sdk_icon_coupon_ad = 2130838305;
        public static final int venvy_iva_sdk_icon_coupon_tip = 2130838306;
        public static final int venvy_iva_sdk_icon_dim = 2130838307;
        public static final int venvy_iva_sdk_icon_figure = 2130838308;
        public static final int venvy_iva_sdk_icon_good = 2130838309;
        public static final int venvy_iva_sdk_icon_googs = 2130838310;
        public static final int venvy_iva_sdk_icon_h5 = 2130838311;
        public static final int venvy_iva_sdk_icon_like = 2130838312;
        public static final int venvy_iva_sdk_icon_like_bg = 2130838313;
        public static final int venvy_iva_sdk_icon_loading = 2130838314;
        public static final int venvy_iva_sdk_icon_redpackets_ad = 2130838315;
        public static final int venvy_iva_sdk_icon_redpackets_btn = 2130838316;
        public static final int venvy_iva_sdk_icon_redpackets_contant = 2130838317;
        public static final int venvy_iva_sdk_icon_redpackets_icon = 2130838318;
        public static final int venvy_iva_sdk_icon_site = 2130838319;
        public static final int venvy_iva_sdk_icon_ungood = 2130838320;
        public static final int venvy_iva_sdk_icon_vote = 2130838321;
        public static final int venvy_iva_sdk_icon_vote_ad = 2130838322;
        public static final int venvy_iva_sdk_icon_vote_off = 2130838323;
        public static final int venvy_iva_sdk_icon_vote_on = 2130838324;
        public static final int venvy_iva_sdk_loading = 2130838325;
        public static final int venvy_iva_sdk_loading1 = 2130838326;
        public static final int venvy_iva_sdk_loading_rotate_anim_img = 2130838327;
        public static final int venvy_iva_sdk_mixed_circle = 2130838328;
        public static final int venvy_iva_sdk_point_shop_bg = 2130838329;
        public static final int venvy_iva_sdk_point_tag_bg = 2130838330;
        public static final int venvy_iva_sdk_point_wiki_bg = 2130838331;
        public static final int venvy_iva_sdk_rotation = 2130838332;
        public static final int venvy_iva_sdk_shadow_link_bg = 2130838333;
        public static final int venvy_iva_sdk_shadow_shop_tag_bg = 2130838334;
        public static final int venvy_iva_sdk_shadow_wiki_tag_bg = 2130838335;
        public static final int venvy_iva_sdk_shape_circle_shadow = 2130838336;
        public static final int venvy_iva_sdk_shape_vote_shadow = 2130838337;
        public static final int venvy_iva_sdk_small_loading = 2130838338;
        public static final int venvy_iva_sdk_tag_bg = 2130838339;
        public static final int venvy_iva_sdk_tag_semicircle_left_bg = 2130838340;
        public static final int venvy_iva_sdk_tag_semicircle_right_bg = 2130838341;
        public static final int venvy_iva_sdk_track_tag_bg = 2130838342;
        public static final int venvy_iva_sdk_vote_btn_normal = 2130838343;
        public static final int venvy_iva_sdk_vote_btn_pressed = 2130838344;
        public static final int venvy_iva_sdk_vote_btn_selector = 2130838345;
        public static final int venvy_iva_sdk_vote_logo = 2130838346;
        public static final int venvy_iva_sdk_wave = 2130838347;
        public static final int venvy_iva_sdk_wave_normal = 2130838348;
        public static final int venvy_iva_sdk_wave_second = 2130838349;
        public static final int venvy_iva_sdk_waveline = 2130838350;
        public static final int venvy_iva_sdk_webview_load_bg = 2130838351;
        public static final int venvy_sdk_arrow_left_bg = 2130838352;
        public static final int venvy_sdk_ijk_loading_bg = 2130838353;
        public static final int venvy_sdk_media_controller_backward_bg = 2130838354;
        public static final int venvy_sdk_media_controller_bright_big = 2130838355;
        public static final int venvy_sdk_media_controller_direction_bg = 2130838356;
        public static final int venvy_sdk_media_controller_direction_bg2 = 2130838357;
        public static final int venvy_sdk_media_controller_forward_bg = 2130838358;
        public static final int venvy_sdk_media_controller_lock_bg = 2130838359;
        public static final int venvy_sdk_media_controller_pause_bg = 2130838360;
        public static final int venvy_sdk_media_controller_play_bg = 2130838361;
        public static final int venvy_sdk_media_controller_set_more_bg = 2130838362;
        public static final int venvy_sdk_media_controller_silence = 2130838363;
        public static final int venvy_sdk_media_controller_unlock_bg = 2130838364;
        public static final int venvy_sdk_media_controller_volume = 2130838365;
        public static final int venvy_sdk_outside_link_back = 2130838366;
        public static final int venvy_sdk_progress_bar_anim_bg = 2130838367;
        public static final int venvy_sdk_progress_bar_bg = 2130838368;
        public static final int venvy_video_sdk_ijk_progress_bar_bg = 2130838369;
        public static final int venvy_video_sdk_ijk_progress_bar_load_bg = 2130838370;
        public static final int venvy_video_sdk_media_controller_bg = 2130838371;
        public static final int venvy_video_sdk_media_controller_drag_bg = 2130838372;
        public static final int venvy_video_sdk_seek_progress_bar_bg = 2130838373;
        public static final int venvy_video_sdk_seek_progress_bar_one_bg = 2130838374;
        public static final int venvy_video_sdk_seek_progress_bar_secon_bg = 2130838375;
        public static final int venvy_video_sdk_seek_progress_bar_threw_bg = 2130838376;
        public static final int venvy_video_sdk_sign_state_bg = 2130838377;
    }

    public static final class id {
        public static final int line = 2131755655;
        public static final int quality_text = 2131758183;
        public static final int sdk_curview_root = 2131758179;
        public static final int sdk_ijk_progress_bar = 2131758175;
        public static final int sdk_ijk_progress_bar_logo = 2131758176;
        public static final int sdk_ijk_progress_bar_text = 2131758177;
        public static final int sdk_ijk_show_popup_view = 2131758204;
        public static final int sdk_ijk_show_tag_layout = 2131758180;
        public static final int sdk_media_controller = 2131758188;
        public static final int sdk_media_controller_back = 2131758190;
        public static final int sdk_media_controller_control = 2131758196;
        public static final int sdk_media_controller_direction = 2131758201;
        public static final int sdk_media_controller_operation_bg = 2131758184;
        public static final int sdk_media_controller_operation_volume_brightness = 2131758202;
        public static final int sdk_media_controller_panel = 2131758189;
        public static final int sdk_media_controller_plan_layout = 2131758203;
        public static final int sdk_media_controller_play_pause = 2131758197;
        public static final int sdk_media_controller_root = 2131758178;
        public static final int sdk_media_controller_scale = 2131758193;
        public static final int sdk_media_controller_seek = 2131758199;
        public static final int sdk_media_controller_time_current = 2131758198;
        public static final int sdk_media_controller_time_total = 2131758200;
        public static final int sdk_media_controller_tv_volume_percentage = 2131758185;
        public static final int sdk_media_controller_video_lock = 2131758194;
        public static final int sdk_media_controller_video_mass = 2131758192;
        public static final int sdk_media_controller_video_name = 2131758191;
        public static final int sdk_media_controller_video_set_more = 2131758195;
        public static final int sdk_play_iv = 2131758205;
        public static final int sdk_sdk_ijk_load_buffer_load = 2131758181;
        public static final int sdk_sdk_ijk_load_buffer_text = 2131758182;
        public static final int sdk_sdk_media_controller_plan = 2131758186;
        public static final int sdk_sdk_media_controller_plan_time = 2131758187;
    }

    public static final class integer {
        public static final int circular_progress_max = 2131558408;
        public static final int linear_progress_max = 2131558417;
        public static final int tab_max_column = 2131558423;
    }

    public static final class layout {
        public static final int venvy_fragment_video_progress_bar_sdk = 2130969387;
        public static final int venvy_video_custom_mediacontroller_sdk = 2130969388;
        public static final int venvy_video_ijk_load_sdk = 2130969389;
        public static final int venvy_video_item_quality_sdk = 2130969390;
        public static final int venvy_video_media_controller_brightness_volumn_sdk = 2130969391;
        public static final int venvy_video_media_controller_guide_sdk = 2130969392;
        public static final int venvy_video_media_controller_plan_sdk = 2130969393;
        public static final int venvy_video_media_controller_sdk = 2130969394;
        public static final int venvy_video_mediacontroller_sdk = 2130969395;
        public static final int venvy_video_progress_bar_sdk = 2130969396;
        public static final int venvy_video_user_media_controller_sdk = 2130969397;
    }

    public static final class string {
        public static final int app_name = 2131296456;
        public static final int sdk_video_close_gesture_string = 2131296418;
        public static final int sdk_video_connect_loading_text = 2131296419;
        public static final int sdk_video_connect_server_text = 2131296420;
        public static final int sdk_video_invalid_address_string = 2131296421;
        public static final int sdk_video_more_gestures_ban_string = 2131296422;
        public static final int sdk_video_more_gestures_open_string = 2131296423;
        public static final int sdk_video_more_state_string = 2131296424;
        public static final int sdk_video_open_gesture_string = 2131296425;
        public static final int sdk_video_quality_1080_string = 2131296426;
        public static final int sdk_video_quality_720_string = 2131296427;
        public static final int sdk_video_quality_hd_string = 2131296428;
        public static final int sdk_video_quality_sd_string = 2131296429;
        public static final int sdk_video_quality_smooth_string = 2131296430;
        public static final int sdk_video_quality_speed_string = 2131296431;
        public static final int sdk_video_quality_super_hd_string = 2131296432;
        public static final int sdk_video_scale_16_9_string = 2131296433;
        public static final int sdk_video_scale_4_3_string = 2131296434;
        public static final int sdk_video_scale_default_string = 2131296435;
        public static final int sdk_video_screen_locked_string = 2131296436;
        public static final int sdk_video_screen_unlocked_string = 2131296437;
    }

    public static final class style {
        public static final int venvy_iva_sdk_dialog_dg = 2131427887;
        public static final int venvy_iva_sdk_dialog_dg_style = 2131427888;
        public static final int venvy_media_controller_SeekBar_Style = 2131427889;
        public static final int venvy_media_controller_back_style = 2131427890;
        public static final int venvy_media_controller_lock_style = 2131427891;
        public static final int venvy_media_controller_mass_style = 2131427892;
        public static final int venvy_media_controller_panel_formal_style = 2131427893;
        public static final int venvy_media_controller_popup_text_style = 2131427894;
        public static final int venvy_media_controller_set_more_style = 2131427895;
        public static final int venvy_media_controller_time_text_Style = 2131427896;
        public static final int venvy_media_controller_title_style = 2131427897;
        public static final int venvy_video_load_text_style = 2131427898;
        public static final int venvy_video_quality_line_style = 2131427899;
        public static final int venvy_video_quality_text_style = 2131427900;
        public static final int venvy_videojj_style = 2131427901;
    }

    public static final class styleable {
        public static final int VideoJjCofInfo_VideoJjAppKay = 0;
        public static final int VideoJjCofInfo_VideoJjPageName = 1;
        public static final int[] VideoJjCofInfo = {R.attr.VideoJjAppKay, R.attr.VideoJjPageName};
    }
}
