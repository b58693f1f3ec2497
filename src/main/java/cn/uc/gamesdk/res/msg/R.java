package cn.uc.gamesdk.res.msg;

public final class R {
	public static final class string {
		public static final int app_name=0x5a040000;
	}

	public static final class layout {
		public static final int acticity_main=0x5a030000;
		public static final int dialog_checkbox=0x5a030001;
		public static final int dialog_no_button=0x5a030002;
		public static final int dialog_one_button=0x5a030003;
		public static final int dialog_one_button_define=0x5a030004;
		public static final int dialog_text_checkbox=0x5a030005;
		public static final int dialog_two_button=0x5a030006;
		public static final int float_button=0x5a030007;
		public static final int independent_icon=0x5a030008;
		public static final int tips_close_img=0x5a030009;
		public static final int tips_close_text=0x5a03000a;
		public static final int tips_marquee=0x5a03000b;
		public static final int toast=0x5a03000c;
		public static final int toast_round_corner=0x5a03000d;
		public static final int webview_dialog=0x5a03000e;
		public static final int webview_dialog_checkbox=0x5a03000f;
		public static final int webview_full_screen=0x5a030010;
		public static final int webview_half_screen=0x5a030011;
	}

	public static final class id {
		public static final int btn_close=0x5a05000e;
		public static final int btn_confirm=0x5a05000a;
		public static final int btn_left=0x5a05000b;
		public static final int btn_right=0x5a05000c;
		public static final int cb_nolonger_display=0x5a050007;
		public static final int content=0x5a050000;
		public static final int ib_close=0x5a050001;
		public static final int ib_refresh=0x5a05000f;
		public static final int iv_content=0x5a050008;
		public static final int iv_content_left=0x5a050003;
		public static final int iv_content_right=0x5a050005;
		public static final int iv_independent_icon=0x5a05000d;
		public static final int rl_cb=0x5a050011;
		public static final int wv_content=0x5a050010;
		public static final int tv_content_left=0x5a050004;
		public static final int tv_content_right=0x5a050006;
		public static final int tv_title=0x5a050002;
		public static final int tv_content=0x5a050009;
	}

	public static final class drawable {
		public static final int button_choose_seletor=0x5a020000;
		public static final int button_down=0x5a020001;
		public static final int button_left_down=0x5a020002;
		public static final int button_leftchoose_seletor=0x5a020003;
		public static final int button_right_down=0x5a020004;
		public static final int button_rightchoose_seletor=0x5a020005;
		public static final int button_toast_choose_seletor=0x5a020006;
		public static final int checkbox_choose=0x5a020007;
		public static final int checkbox_chooseno=0x5a020008;
		public static final int checkboxchoose=0x5a020009;
		public static final int close_choose=0x5a02000a;
		public static final int close_choose1=0x5a02000b;
		public static final int close_choose_define=0x5a02000c;
		public static final int close_choose_press=0x5a02000d;
		public static final int close_choose_press_define=0x5a02000e;
		public static final int close_choose_white=0x5a02000f;
		public static final int close_choose_white_press=0x5a020010;
		public static final int close_seletor=0x5a020011;
		public static final int close_seletor_define=0x5a020012;
		public static final int close_white_seletor=0x5a020013;
		public static final int delete_black=0x5a020014;
		public static final int delete_gray=0x5a020015;
		public static final int dialog_back=0x5a020016;
		public static final int dialog_bg_define=0x5a020017;
		public static final int entrance_input=0x5a020018;
		public static final int ic_launcher=0x5a020019;
		public static final int nine_game=0x5a02001a;
		public static final int no_longer_display_bg=0x5a02001b;
		public static final int refresh_choose=0x5a02001c;
		public static final int refresh_choose_press=0x5a02001d;
		public static final int refrsh_seletor=0x5a02001e;
		public static final int textview_choose_define=0x5a02001f;
		public static final int textview_choose_press_define=0x5a020020;
		public static final int textview_choose_seletor_define=0x5a020021;
		public static final int tip_back_angle_big=0x5a020022;
		public static final int tip_back_angle_small=0x5a020023;
		public static final int tip_delete_back=0x5a020024;
		public static final int toast_btn_bg=0x5a020025;
		public static final int toast_btn_bg_press=0x5a020026;
		public static final int webview_cor_bg=0x5a020027;
	}

	public static final class attr {
	}
}
