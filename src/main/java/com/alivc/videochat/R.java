package com.alivc.videochat;

public final class R {
	public static final class color {
		public static final int black = 2131099708;
		public static final int light_black = 2131099882;
		public static final int light_green = 2131099883;
		public static final int light_red = 2131099884;
	}
	public static final class drawable {
		public static final int background_oval = 2131230822;
		public static final int background_rect = 2131230823;
		public static final int shape_oval_black = 2131231514;
		public static final int shape_rect_black = 2131231515;
	}
	public static final class id {
		public static final int audio_bitrate = 2131296317;
		public static final int audio_fps = 2131296318;
		public static final int back = 2131296322;
		public static final int big_window_layout = 2131296332;
		public static final int clear = 2131296396;
		public static final int close = 2131296400;
		public static final int cpu_change = 2131296443;
		public static final int current_cpu = 2131296445;
		public static final int current_mem = 2131296446;
		public static final int data_list = 2131296452;
		public static final int diagram_list = 2131296467;
		public static final int log_check = 2131296893;
		public static final int mem_change = 2131296957;
		public static final int pts = 2131297096;
		public static final int push_chart_log = 2131297098;
		public static final int push_status_log = 2131297099;
		public static final int small_window_layout = 2131297257;
		public static final int stop = 2131297281;
		public static final int text = 2131297330;
		public static final int video_bitrate = 2131297820;
		public static final int video_fps = 2131297821;

		public static final int close_relative = 2131296401;
		public static final int opera_button = 2131297035;
		public static final int preview_button = 2131297088;
		public static final int push_button = 2131297097;
	}
	public static final class layout {
		public static final int debug_view_big = 2131493046;
		public static final int debug_view_small = 2131493047;
		public static final int push_chart_log = 2131493414;
		public static final int push_status_log = 2131493415;
	}
	public static final class string {
		public static final int debug_aspd = 2131755180;
		public static final int debug_audiouploadlatest = 2131755181;
		public static final int debug_basic_data = 2131755182;
		public static final int debug_bitrate_control = 2131755183;
		public static final int debug_buffersizelatest = 2131755184;
		public static final int debug_cpu = 2131755185;
		public static final int debug_drop_audioupload = 2131755186;
		public static final int debug_drop_packet = 2131755187;
		public static final int debug_drop_videoupload = 2131755188;
		public static final int debug_fps = 2131755189;
		public static final int debug_fps_videocapture = 2131755190;
		public static final int debug_fps_videoencode = 2131755191;
		public static final int debug_fps_videorender = 2131755192;
		public static final int debug_fps_videoupload = 2131755193;
		public static final int debug_function_text = 2131755194;
		public static final int debug_mem = 2131755195;
		public static final int debug_queue_audioencode = 2131755196;
		public static final int debug_queue_audioupload = 2131755197;
		public static final int debug_queue_buffer = 2131755198;
		public static final int debug_queue_videoencode = 2131755199;
		public static final int debug_queue_videorender = 2131755200;
		public static final int debug_queue_videoupload = 2131755201;
		public static final int debug_res = 2131755202;
		public static final int debug_sendtimelatest = 2131755203;
		public static final int debug_spd = 2131755204;
		public static final int debug_system_data = 2131755205;
		public static final int debug_url = 2131755206;
		public static final int debug_videouploadlatest = 2131755207;
		public static final int debug_vspd = 2131755208;
	}
}
