package com.qc.screensplit.multitasking;

public final class R {
    private R() {}

    public static final class array {
        public static final int packages = 2130903048;

        private array() {}
    }

    public static final class attr {
        public static final int barColor = 2130968697;
        public static final int bgColor = 2130968713;
        public static final int hasShadow = 2130969080;
        public static final int isOpened = 2130969125;
        public static final int offColor = 2130969356;
        public static final int offColorDark = 2130969357;
        public static final int primaryColor = 2130969429;
        public static final int primaryColorDark = 2130969430;
        public static final int ratioAspect = 2130969441;
        public static final int shadowColor = 2130969464;

        private attr() {}
    }

    public static final class color {
        public static final int bg = 2131099728;
        public static final int black = 2131099731;
        public static final int color_switch = 2131099767;
        public static final int color_switch2 = 2131099768;
        public static final int main = 2131100162;
        public static final int purple_200 = 2131100345;
        public static final int purple_500 = 2131100346;
        public static final int purple_700 = 2131100347;
        public static final int tab_bg = 2131100365;
        public static final int tab_select = 2131100366;
        public static final int tab_text_normal = 2131100367;
        public static final int tab_unselect = 2131100368;
        public static final int teal_200 = 2131100369;
        public static final int teal_700 = 2131100370;
        public static final int theme = 2131100376;
        public static final int theme2 = 2131100377;
        public static final int white = 2131100388;

        private color() {}
    }

    public static final class drawable {
        public static final int button_bg = 2131231068;
        public static final int dialog_bg = 2131231105;
        public static final int hint_bg = 2131231320;
        public static final int ic_launcher_background = 2131231369;
        public static final int loading_bg = 2131231414;
        public static final int new_button_bg = 2131231450;
        public static final int open_bg_1 = 2131231463;
        public static final int open_bg_2 = 2131231464;
        public static final int open_bg_3 = 2131231465;
        public static final int page_bottom_bg = 2131231466;
        public static final int star_button_bg = 2131231479;
        public static final int top_bg = 2131231485;
        public static final int tut_button_bg = 2131231486;
        public static final int vip_button_bg = 2131231487;
        public static final int white_bg = 2131231490;

        private drawable() {}
    }

    public static final class id {
        public static final int avi = 2131361993;
        public static final int body_text_view = 2131362015;
        public static final int cb_agree = 2131362056;
        public static final int collapse_view = 2131362089;
        public static final int collapsed_iv = 2131362090;
        public static final int content = 2131362104;
        public static final int cta_button = 2131362153;
        public static final int cv_splitscreen = 2131362159;
        public static final int fl_ad = 2131362272;
        public static final int icon_image_view = 2131362315;
        public static final int iv_accessibility = 2131362355;
        public static final int iv_back = 2131362356;
        public static final int iv_floating = 2131362358;
        public static final int iv_gif = 2131362359;
        public static final int iv_notification = 2131362361;
        public static final int iv_triggers = 2131362362;
        public static final int iv_tutorial = 2131362363;
        public static final int iv_vip = 2131362364;
        public static final int ll_accessibility = 2131362389;
        public static final int ll_agreement = 2131362390;
        public static final int ll_feedback = 2131362391;
        public static final int ll_floating = 2131362392;
        public static final int ll_notification = 2131362393;
        public static final int ll_privacy = 2131362394;
        public static final int ll_star = 2131362395;
        public static final int ll_triggers = 2131362396;
        public static final int ll_tutorial = 2131362397;
        public static final int media_view_container = 2131362435;
        public static final int pb_web = 2131362576;
        public static final int rl_open = 2131362636;
        public static final int rl_top = 2131362637;
        public static final int root_container = 2131362638;
        public static final int start_img = 2131362734;
        public static final int sv_access = 2131362752;
        public static final int sv_back = 2131362753;
        public static final int sv_floating = 2131362754;
        public static final int sv_home = 2131362755;
        public static final int sv_notifi = 2131362756;
        public static final int tabs = 2131362760;
        public static final int title_text_view = 2131362836;
        public static final int tv_cancel = 2131362863;
        public static final int tv_close = 2131362864;
        public static final int tv_forever = 2131362865;
        public static final int tv_hint = 2131362866;
        public static final int tv_hint1 = 2131362867;
        public static final int tv_hint2 = 2131362868;
        public static final int tv_hint3 = 2131362869;
        public static final int tv_month = 2131362870;
        public static final int tv_name = 2131362871;
        public static final int tv_next = 2131362872;
        public static final int tv_no = 2131362873;
        public static final int tv_open = 2131362874;
        public static final int tv_star = 2131362876;
        public static final int tv_step = 2131362877;
        public static final int tv_terms = 2131362878;
        public static final int tv_watch = 2131362879;
        public static final int tv_yes = 2131362880;
        public static final int wv_web = 2131362927;

        private id() {}
    }

    public static final class layout {
        public static final int activity_accessibility = 2131558428;
        public static final int activity_floating = 2131558430;
        public static final int activity_main = 2131558432;
        public static final int activity_notification = 2131558434;
        public static final int activity_remove_ads = 2131558437;
        public static final int activity_splash = 2131558439;
        public static final int activity_triggers = 2131558442;
        public static final int activity_tutorial = 2131558443;
        public static final int activity_web = 2131558444;
        public static final int ad_native = 2131558445;
        public static final int ad_native_small = 2131558446;
        public static final int dialog_give_star = 2131558501;
        public static final int dialog_loading = 2131558502;
        public static final int dialog_open_accessibilty = 2131558504;
        public static final int dialog_open_hint = 2131558505;
        public static final int fragment_home = 2131558509;
        public static final int fragment_mine = 2131558510;
        public static final int layout_floating_widget = 2131558522;

        private layout() {}
    }

    public static final class mipmap {
        public static final int access_gif = 2131689472;
        public static final int back = 2131689473;
        public static final int delete_ad = 2131689474;
        public static final int flost_gif = 2131689475;
        public static final int home_bg = 2131689476;
        public static final int home_menu = 2131689477;
        public static final int ic_ad_blue = 2131689478;
        public static final int ic_launcher = 2131689479;
        public static final int icon_access_button = 2131689480;
        public static final int icon_accessibility = 2131689481;
        public static final int icon_accessibility_on = 2131689482;
        public static final int icon_float_button = 2131689483;
        public static final int icon_floating = 2131689484;
        public static final int icon_floating_on = 2131689485;
        public static final int icon_notifi_button = 2131689486;
        public static final int icon_notification = 2131689487;
        public static final int icon_notification_on = 2131689488;
        public static final int icon_splitscreen = 2131689489;
        public static final int icon_triggers = 2131689490;
        public static final int icon_triggers_on = 2131689491;
        public static final int left_agreement = 2131689492;
        public static final int left_bg = 2131689493;
        public static final int left_feedback = 2131689494;
        public static final int left_icon = 2131689495;
        public static final int left_privacy = 2131689496;
        public static final int left_star = 2131689497;
        public static final int member_shape = 2131689499;
        public static final int mine_agreement = 2131689500;
        public static final int mine_feedback = 2131689501;
        public static final int mine_privacy = 2131689502;
        public static final int mine_star = 2131689503;
        public static final int mine_vip = 2131689504;
        public static final int notifi_gif = 2131689506;
        public static final int open_icon = 2131689507;
        public static final int page_bg = 2131689509;
        public static final int remove_ads_bg = 2131689511;
        public static final int right = 2131689512;
        public static final int split_btn = 2131689513;
        public static final int star_bg = 2131689514;
        public static final int tab_home = 2131689515;
        public static final int tab_home_select = 2131689516;
        public static final int tab_mine = 2131689517;
        public static final int tab_mine_select = 2131689518;
        public static final int triggers_back = 2131689519;
        public static final int triggers_gif = 2131689520;
        public static final int triggers_home = 2131689521;
        public static final int tut_hint1 = 2131689522;
        public static final int tut_hint2 = 2131689523;
        public static final int tutorial = 2131689524;
        public static final int vip_bg = 2131689525;
        public static final int vip_button_bg = 2131689526;
        public static final int vip_icon = 2131689527;

        private mipmap() {}
    }

    public static final class string {
        public static final int access_hint = 2131886107;
        public static final int access_title = 2131886108;
        public static final int accessibility_service_description = 2131886109;
        public static final int accessibility_service_label = 2131886110;
        public static final int app_name = 2131886178;
        public static final int float_hint = 2131886291;
        public static final int hint_1_1 = 2131886297;
        public static final int hint_1_2 = 2131886298;
        public static final int hint_2_1 = 2131886299;
        public static final int hint_2_2 = 2131886300;
        public static final int hint_2_3 = 2131886301;
        public static final int hint_3_1 = 2131886302;
        public static final int hint_desc_1 = 2131886303;
        public static final int hint_desc_2 = 2131886304;
        public static final int hint_desc_3 = 2131886305;
        public static final int hint_desc_top = 2131886306;
        public static final int hint_title = 2131886307;
        public static final int hint_top = 2131886308;
        public static final int home_hint = 2131886309;
        public static final int home_tutorial = 2131886310;
        public static final int i_agree = 2131886311;
        public static final int left_agreement = 2131886318;
        public static final int left_feedback = 2131886319;
        public static final int left_privacy = 2131886320;
        public static final int left_star = 2131886321;
        public static final int main_accessibility = 2131886348;
        public static final int main_floating = 2131886349;
        public static final int main_notification = 2131886350;
        public static final int main_split_screen = 2131886351;
        public static final int main_triggers = 2131886352;
        public static final int mine_my = 2131886373;
        public static final int no = 2131886418;
        public static final int not_google_play = 2131886419;
        public static final int not_product = 2131886420;
        public static final int notifi_hint = 2131886421;
        public static final int notifi_info_content = 2131886422;
        public static final int notifi_info_title = 2131886423;
        public static final int open_button = 2131886432;
        public static final int open_click = 2131886433;
        public static final int open_close = 2131886434;
        public static final int open_hint = 2131886435;
        public static final int open_hint1 = 2131886436;
        public static final int open_hint2 = 2131886437;
        public static final int open_hint_new = 2131886438;
        public static final int payment_failed = 2131886444;
        public static final int payment_successful = 2131886446;
        public static final int remove_forever = 2131886922;
        public static final int remove_forever_hint = 2131886923;
        public static final int remove_free = 2131886924;
        public static final int remove_free_1 = 2131886925;
        public static final int remove_free_2 = 2131886926;
        public static final int remove_free_3 = 2131886927;
        public static final int remove_free_hint = 2131886928;
        public static final int remove_free_receive = 2131886929;
        public static final int remove_free_receive_success = 2131886930;
        public static final int remove_free_times = 2131886931;
        public static final int remove_free_title = 2131886932;
        public static final int remove_free_warch = 2131886933;
        public static final int remove_month = 2131886934;
        public static final int remove_month_hint = 2131886935;
        public static final int remove_title = 2131886936;
        public static final int star_cruel = 2131886955;
        public static final int star_five = 2131886956;
        public static final int star_hint = 2131886957;
        public static final int tab_home = 2131886959;
        public static final int tab_mine = 2131886960;
        public static final int triggers_back = 2131886966;
        public static final int triggers_back_hint = 2131886967;
        public static final int triggers_home = 2131886968;
        public static final int triggers_home_hint = 2131886969;
        public static final int tutorial_first = 2131886970;
        public static final int tutorial_hint1 = 2131886971;
        public static final int tutorial_hint2 = 2131886972;
        public static final int tutorial_hint3 = 2131886973;
        public static final int tutorial_next = 2131886974;
        public static final int tutorial_second = 2131886975;
        public static final int tutorial_use = 2131886976;
        public static final int vip_open_success = 2131886981;
        public static final int vip_permanent = 2131886982;
        public static final int yes = 2131886983;

        private string() {}
    }

    public static final class style {
        public static final int Theme_SmSplitScreen = 2131952290;

        private style() {}
    }

    public static final class styleable {
        public static final int SwitchView_barColor = 0;
        public static final int SwitchView_bgColor = 1;
        public static final int SwitchView_hasShadow = 2;
        public static final int SwitchView_isOpened = 3;
        public static final int SwitchView_offColor = 4;
        public static final int SwitchView_offColorDark = 5;
        public static final int SwitchView_primaryColor = 6;
        public static final int SwitchView_primaryColorDark = 7;
        public static final int SwitchView_ratioAspect = 8;
        public static final int SwitchView_shadowColor = 9;
        public static final int[] SwitchView = {2130968697, 2130968713, 2130969080, 2130969125, 2130969356, 2130969357,
                2130969429, 2130969430, 2130969441, 2130969464};

        private styleable() {}
    }

    public static final class xml {
        public static final int accessibility_service_config = 2132082688;
        public static final int backup_rules = 2132082689;
        public static final int data_extraction_rules = 2132082690;

        private xml() {}
    }
}
