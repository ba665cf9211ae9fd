package com.lanneza.third.fx.wl;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int colorAccent = 2130968614;
        public static final int colorPrimary = 2130968615;
        public static final int colorPrimaryDark = 2130968616;
        public static final int transparent = 2130968713;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131034306;
        public static final int activity_vertical_margin = 2131034316;
    }

    public static final class drawable {
        private drawable() {}

        public static final int hjht_bg_pop_content_left = 2131099838;
        public static final int hjht_bg_pop_content_right = 2131099815;
        public static final int hjht_ic_account = 2131099817;
        public static final int hjht_ic_arrow = 2131099823;
        public static final int hjht_ic_email = 2131099832;
        public static final int hjht_ic_key = 2131099831;
        public static final int hjht_ic_launcher = 2131099811;
        public static final int hjht_ic_phone = 2131099828;
        public static final int hjht_icon_pop_change = 2131099840;
        public static final int qk_game_load01 = 2131099808;
        public static final int qk_game_load02 = 2131099821;
        public static final int qk_game_load03 = 2131099822;
        public static final int qk_game_load04 = 2131099825;
        public static final int qk_game_load05 = 2131099827;
        public static final int qk_game_load06 = 2131099818;
        public static final int qk_game_load07 = 2131099819;
        public static final int qk_game_load08 = 2131099820;
        public static final int qk_game_loadbg = 2131099824;
        public static final int qk_game_loading = 2131099810;
    }

    public static final class id {
        private id() {}

        public static final int btn_config_switch = 2131165492;
        public static final int btn_config_switch_platform = 2131165514;
        public static final int btn_float_dismiss = 2131165470;
        public static final int btn_float_show = 2131165481;
        public static final int btn_host_show = 2131165532;
        public static final int btn_host_show_platform = 2131165466;
        public static final int btn_login = 2131165494;
        public static final int btn_logout = 2131165488;
        public static final int btn_pay = 2131165469;
        public static final int btn_report = 2131165525;
        public static final int btn_report_create_role = 2131165506;
        public static final int btn_report_create_role_page = 2131165527;
        public static final int btn_report_enter_game = 2131165501;
        public static final int btn_report_server_page = 2131165507;
        public static final int btn_report_upgrade_level = 2131165517;
        public static final int btn_splash = 2131165502;
        public static final int btn_stimulate_ad = 2131165472;
        public static final int btn_switch_account = 2131165526;
        public static final int btn_vip = 2131165529;
        public static final int btn_vip_check = 2131165510;
        public static final int edit_level = 2131165495;
        public static final int edit_money = 2131165530;
        public static final int qk_img_loading = 2131165508;
    }

    public static final class layout {
        private layout() {}

        public static final int qk_game_view_loading = 2131296333;
        public static final int wxfx_activity_main = 2131296337;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131361793;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131427368;
        public static final int fx_app_name = 2131427430;
        public static final int sy_demo_btn_Splash = 2131427419;
        public static final int sy_demo_btn_ad_up_data = 2131427410;
        public static final int sy_demo_btn_enter_game = 2131427397;
        public static final int sy_demo_btn_float_dismiss = 2131427395;
        public static final int sy_demo_btn_float_show = 2131427415;
        public static final int sy_demo_btn_host_show = 2131427394;
        public static final int sy_demo_btn_host_show_platform = 2131427431;
        public static final int sy_demo_btn_login = 2131427411;
        public static final int sy_demo_btn_logout = 2131427399;
        public static final int sy_demo_btn_pay = 2131427405;
        public static final int sy_demo_btn_pay_success_report = 2131427416;
        public static final int sy_demo_btn_platform_release = 2131427429;
        public static final int sy_demo_btn_release = 2131427396;
        public static final int sy_demo_btn_report_long = 2131427426;
        public static final int sy_demo_btn_role_create = 2131427406;
        public static final int sy_demo_btn_role_create_page = 2131427414;
        public static final int sy_demo_btn_role_up_level = 2131427421;
        public static final int sy_demo_btn_server_select = 2131427403;
        public static final int sy_demo_btn_switch_account = 2131427402;
        public static final int sy_demo_edit_default_Level = 2131427392;
        public static final int sy_demo_edit_default_money = 2131427408;
        public static final int sy_demo_edit_level_default_hint = 2131427428;
        public static final int sy_demo_edit_money_default_hint = 2131427407;
        public static final int sy_demo_vip = 2131427404;
        public static final int sy_demo_vip_check = 2131427423;
        public static final int sy_xml_Perm_test = 2131427418;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131493316;
        public static final int AppTheme = 2131493314;
        public static final int Theme_Sdk_FullScreen = 2131624294;
        public static final int Theme_Third_v2 = 2131624295;
        public static final int qk_game_style_loading = 2131493246;
    }

    public static final class xml {
        private xml() {}

        public static final int filepaths = 2131623940;
    }
}
