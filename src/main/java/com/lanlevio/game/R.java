package com.lanlevio.game;

public final class R {
	
	public static final class style {
		public static final int NoTitle_FullScreen      = 2131361792;
		public static final int Splash = 2131361793;
		public static final int TextAppearance_Compat_Notification       = 2131361794;
		public static final int TextAppearance_Compat_Notification_Info       = 2131361795;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131361796;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131361797;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131361798;
		public static final int TextAppearance_Compat_Notification_Media       = 2131361799;
		public static final int TextAppearance_Compat_Notification_Time       = 2131361800;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131361801;
		public static final int TextAppearance_Compat_Notification_Title = 2131361802;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131361803;
		public static final int Widget_Compat_NotificationActionContainer       = 2131361804;
		public static final int Widget_Compat_NotificationActionText = 2131361805;
		public static final int Widget_Support_CoordinatorLayout = 2131361806;
		public static final int qk_game_style_loading = 2131361807;
	}
	
	
	
	public static final class string {
		public static final int alert_dialog_title         = 2131296256;
		public static final int app_name                   = 2131296257;
		public static final int on_back_pressed            = 2131296258;
		public static final int status_bar_notification_info_overflow = 2131296259;
	}
	
	public static final class mipmap {
		public static final int ic_launcher                    = 2131230720;
		public static final int logo = 2131230721;
	}
	
	public static final class layout {
		public static final int activity_splash_yzx       = 2131165184;
		public static final int hostdemo_main             = 2131165185;
		public static final int main             = 2131165186;
		public static final int mf_info             = 2131165187;
		public static final int mf_yzx_alt_dialog             = 2131165188;
		public static final int mf_yzx_login_demo             = 2131165189;
		public static final int mf_yzx_notice             = 2131165190;
		public static final int mf_yzx_pay_dialog             = 2131165191;
		public static final int notification_action = 2131165192;
		public static final int notification_action_tombstone = 2131165193;
		public static final int notification_media_action = 2131165194;
		public static final int notification_media_cancel_action = 2131165195;
		public static final int notification_template_big_media = 2131165196;
		public static final int notification_template_big_media_custom = 2131165197;
		public static final int notification_template_big_media_narrow = 2131165198;
		public static final int notification_template_big_media_narrow_custom = 2131165199;
		public static final int notification_template_custom_big = 2131165200;
		public static final int notification_template_icon_group = 2131165201;
		public static final int notification_template_lines_media = 2131165202;
		public static final int notification_template_media = 2131165203;
		public static final int notification_template_media_custom = 2131165204;
		public static final int notification_template_part_chronometer = 2131165205;
		public static final int notification_template_part_time = 2131165206;
		public static final int progress             = 2131165207;
		public static final int splash_dialog             = 2131165208;
		public static final int qk_game_view_loading             = 2131165209;
	}
	
	public static final class integer {
		public static final int      cancel_button_image_alpha = 2131099648;
		public static final int status_bar_notification_info_maxnum       = 2131099649;
	}
	
	public static final class id{
		public static final int action0       = 2131034112;
		public static final int action_container = 2131034113;
		public static final int action_divider = 2131034114;
		public static final int action_image = 2131034115;
		public static final int action_text = 2131034116;
		public static final int actions = 2131034117;
		public static final int adContainer = 2131034118;
		public static final int      all                = 2131034119;
		public static final int      async              = 2131034120;
		public static final int      blocking           = 2131034121;
		public static final int bottom       = 2131034122;
		public static final int      btn_opengame       = 2131034123;
		public static final int cancel_action = 2131034124;
		public static final int      center             = 2131034125;
		public static final int      center_horizontal  = 2131034126;
		public static final int      center_vertical    = 2131034127;
		public static final int chronometer = 2131034128;
		public static final int      clip_horizontal    = 2131034129;
		public static final int      clip_vertical      = 2131034130;
		public static final int delegate_container = 2131034131;
		public static final int      end                = 2131034132;
		public static final int end_padder = 2131034133;
		public static final int      fill               = 2131034134;
		public static final int      fill_horizontal    = 2131034135;
		public static final int      fill_vertical      = 2131034136;
		public static final int      forever            = 2131034137;
		public static final int group        = 2131034138;
		public static final int icon = 2131034139;
		public static final int icon_group = 2131034140;
		public static final int      info               = 2131034141;
		public static final int      italic             = 2131034142;
		public static final int      layout             = 2131034143;
		public static final int      left               = 2131034144;
		public static final int line1        = 2131034145;
		public static final int line3        = 2131034146;
		public static final int logoView     = 2131034147;
		public static final int media_actions = 2131034148;
		public static final int mf_info_content   = 2131034149;
		public static final int mf_login_demo   = 2131034150;
		public static final int mf_yzx_notice_layout   = 2131034151;
		public static final int mf_yzx_top_notice_content   = 2131034152;
		public static final int mf_yzx_top_notice_submit   = 2131034153;
		public static final int mf_yzx_top_notice_title   = 2131034154;
		public static final int      none               = 2131034155;
		public static final int      normal             = 2131034156;
		public static final int notification_background = 2131034157;
		public static final int notification_main_column = 2131034158;
		public static final int notification_main_column_container = 2131034159;
		public static final int pay_close = 2131034160;
		public static final int pay_line = 2131034161;
		public static final int pay_rl   = 2131034162;
		public static final int pay_webview  = 2131034163;
		public static final int      radio1             = 2131034164;
		public static final int      radio2             = 2131034165;
		public static final int      radio3             = 2131034166;
		public static final int      radio4             = 2131034167;
		public static final int      right              = 2131034168;
		public static final int right_icon = 2131034169;
		public static final int      right_side         = 2131034170;
		public static final int      spl                = 2131034171;
		public static final int      start              = 2131034172;
		public static final int status_bar_latest_event_content = 2131034173;
		public static final int tag_transition_group = 2131034174;
		public static final int tag_unhandled_key_event_manager = 2131034175;
		public static final int tag_unhandled_key_listeners = 2131034176;
		public static final int      text               = 2131034177;
		public static final int      text2              = 2131034178;
		public static final int time = 2131034179;
		public static final int tipsView   = 2131034180;
		public static final int      title              = 2131034181;
		public static final int top          = 2131034182;
		public static final int user_id = 2131034183;
		public static final int      yzx_spl            = 2131034184;
		public static final int yzx_top_dialog_cancel   = 2131034185;
		public static final int yzx_top_dialog_content   = 2131034186;
		public static final int yzx_top_dialog_submit   = 2131034187;
		public static final int yzx_top_dialog_title   = 2131034188;
		public static final int      qk_img_loading            = 2131034189;
	}

	public static final class drawable{

		public static final int      layabox               = 2130968576;

		public static final int      layabox__              = 2130968577;
		public static final int      layabox_yzx              = 2130968578;

		public static final int mf_yzx_cir_white       = 2130968579;
		public static final int mf_yzx_cir_yellow       = 2130968580;
		public static final int      notification_action_background = 2130968581;
		public static final int      notification_bg            = 2130968582;
		public static final int      notification_bg_low        = 2130968583;
		public static final int notification_bg_low_normal = 2130968584;
		public static final int notification_bg_low_pressed = 2130968585;
		public static final int notification_bg_normal      = 2130968586;
		public static final int      notification_bg_normal_pressed = 2130968587;
		public static final int notification_icon_background = 2130968588;
		public static final int      notification_template_icon_bg = 2130968589;
		public static final int      notification_template_icon_low_bg = 2130968590;
		public static final int      notification_tile_bg       = 2130968591;
		public static final int notify_panel_notification_icon_bg = 2130968592;
		public static final int      splash_l               = 2130968593;
		public static final int      splash_p               = 2130968594;
		public static final int qk_game_load01      = 2130968595;
		public static final int qk_game_load02      = 2130968596;
		public static final int qk_game_load03      = 2130968597;
		public static final int qk_game_load04      = 2130968598;
		public static final int qk_game_load05      = 2130968599;
		public static final int qk_game_load06      = 2130968600;
		public static final int qk_game_load07      = 2130968601;
		public static final int qk_game_load08      = 2130968602;
		public static final int qk_game_loadbg       = 2130968603;
		public static final int qk_game_loading       = 2130968604;
	}
	
	public static final class dimen{
		public static final int compat_button_inset_horizontal_material = 2130903040;
		public static final int compat_button_inset_vertical_material = 2130903041;
		public static final int compat_button_padding_horizontal_material = 2130903042;
		public static final int compat_button_padding_vertical_material = 2130903043;
		public static final int compat_control_corner_material = 2130903044;
		public static final int compat_notification_large_icon_max_height = 2130903045;
		public static final int compat_notification_large_icon_max_width = 2130903046;
		public static final int notification_action_icon_size = 2130903047;
		public static final int notification_action_text_size = 2130903048;
		public static final int notification_big_circle_margin = 2130903049;
		public static final int notification_content_margin_start = 2130903050;
		public static final int notification_large_icon_height = 2130903051;
		public static final int notification_large_icon_width = 2130903052;
		public static final int notification_main_column_padding_top = 2130903053;
		public static final int notification_media_narrow_margin = 2130903054;
		public static final int notification_right_icon_size = 2130903055;
		public static final int notification_right_side_padding_top = 2130903056;
		public static final int notification_small_icon_background_padding = 2130903057;
		public static final int notification_small_icon_size_as_large = 2130903058;
		public static final int notification_subtext_size = 2130903059;
		public static final int notification_top_pad = 2130903060;
		public static final int notification_top_pad_large_text = 2130903061;
		public static final int subtitle_corner_radius = 2130903062;
		public static final int subtitle_outline_width = 2130903063;
		public static final int subtitle_shadow_offset = 2130903064;
		public static final int subtitle_shadow_radius = 2130903065;
	}
	
	public static final class color{
		public static final int colorAccent = 2130837504;
		public static final int colorPrimary = 2130837505;
		public static final int colorPrimaryDark = 2130837506;
		public static final int mf_yzx_top_bg_yellow  = 2130837507;
		public static final int mf_yzx_top_blue   = 2130837508;
		public static final int mf_yzx_top_dialog = 2130837509;
		public static final int mf_yzx_top_gray = 2130837510;
		public static final int mf_yzx_top_gray1 = 2130837511;
		public static final int mf_yzx_top_green = 2130837512;
		public static final int mf_yzx_top_green1   = 2130837513;
		public static final int mf_yzx_top_text1 = 2130837514;
		public static final int mf_yzx_top_txt_gray  = 2130837515;
		public static final int mf_yzx_top_white = 2130837516;
		
		public static final int notification_action_color_filter = 2130837517;
		public static final int notification_icon_bg_color = 2130837518;
		public static final int notification_material_background_media_default_color = 2130837519;
		public static final int          primary_text_default_material_dark = 2130837520;
		public static final int          ripple_material_light = 2130837521;
		public static final int          secondary_text_default_material_dark = 2130837522;
		public static final int          secondary_text_default_material_light = 2130837523;
		
	}
	
	public static final class attr{
		public static final int alpha = 2130771968;
		public static final int coordinatorLayoutStyle = 2130771969;
		public static final int font = 2130771970;
		public static final int fontProviderAuthority = 2130771971;
		public static final int fontProviderCerts = 2130771972;
		public static final int fontProviderFetchStrategy = 2130771973;
		public static final int fontProviderFetchTimeout = 2130771974;
		public static final int fontProviderPackage = 2130771975;
		public static final int fontProviderQuery = 2130771976;
		public static final int fontStyle = 2130771977;
		public static final int fontVariationSettings = 2130771978;
		public static final int fontWeight = 2130771979;
		public static final int keylines = 2130771980;
		public static final int layout_anchor = 2130771981;
		public static final int layout_anchorGravity = 2130771982;
		public static final int layout_behavior = 2130771983;
		public static final int layout_dodgeInsetEdges = 2130771984;
		public static final int layout_insetEdge = 2130771985;
		public static final int layout_keyline = 2130771986;
		public static final int statusBarBackground = 2130771987;
		public static final int ttcIndex = 2130771988;
	}
}
