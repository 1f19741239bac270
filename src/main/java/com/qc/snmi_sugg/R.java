package com.qc.snmi_sugg;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_from_bottom = 2130772008;
        public static final int slide_out_to_bottom = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static final int black_loginsdk = 2131099735;
        public static final int color_text_normal = 2131099769;
        public static final int color_text_selected = 2131099770;
        public static final int title_bgloginsdk = 2131100378;
        public static final int white_loginsdk = 2131100391;

        public static final int text_bg_color = 2131100374;
        public static final int text_bg_color_default = 2131100375;

        private color() {
        }
    }


    public static final class drawable {

        public static final int bg_feedaback_background = 2131231056;
        public static final int btn_background = 2131231059;
        public static final int button_blue_background = 2131231069;

        public static final int color_radiobutton = 2131231075;

        public static final int dialog_background = 2131231104;
        public static final int edit_boder = 2131231108;
        public static final int ic_launcher_background = 2131231369;
        public static final int shape_white_radius = 2131231478;

        private drawable() {
        }
    }

    public static final class id {


        public static final int Image_empty = 2131361802;

        public static final int Myfeedback_text = 2131361804;

        public static final int bottom_menu = 2131362020;

        public static final int colse_img = 2131362091;

        public static final int complaint_rb = 2131362095;


        public static final int fault_rb = 2131362245;

        public static final int feedback_btn = 2131362246;

        public static final int feedback_contact = 2131362247;


        public static final int feedback_content = 2131362249;

        public static final int feedback_list = 2131362250;

        public static final int feedback_menu = 2131362251;

        public static final int feedback_text = 2131362252;

        public static final int feedbackdetails_list = 2131362253;


        public static final int fz_btn = 2131362284;

        public static final int helper_text = 2131362305;


        public static final int item_ReplyContent = 2131362345;

        public static final int item_feedback_menu = 2131362348;

        public static final int item_time = 2131362351;

        public static final int item_title = 2131362352;

        public static final int iv_back = 2131362356;

        public static final int ll_up = 2131362398;

        public static final int my_feedback_text = 2131362483;

        public static final int no_content_menu = 2131362502;
        public static final int privacy_img = 2131362602;

        public static final int radiogroup_sdk = 2131362615;

        public static final int rest_rb = 2131362625;

        public static final int save_btn = 2131362642;

        public static final int suggest_rb = 2131362750;

        public static final int title_img = 2131362832;

        public static final int title_text = 2131362835;

        public static final int title_viewline = 2131362838;

        public static final int toolbar = 2131362844;

        public static final int toolbar_title = 2131362846;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_suggestion = 2131558440;

        public static final int activity_suggestiondetails = 2131558441;

        public static final int dialog_advisory_layout = 2131558500;

        public static final int item_feedback = 2131558519;

        public static final int item_feedbackreplay = 2131558520;

        public static final int toorbar_main_sdk = 2131558696;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 2131689473;

        public static final int listisempty = 2131689498;

        public static final int more_1x = 2131689505;

        public static final int opup_wechat = 2131689508;

        public static final int popup_close = 2131689510;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int feedback = 2131886261;
        public static final int feedback_contact = 2131886262;
        public static final int feedback_detail = 2131886263;
        public static final int feedback_detail_hint = 2131886266;
        public static final int feedback_detail_kefu = 2131886267;
        public static final int feedback_detail_enter = 2131886264;
        public static final int feedback_detail_enter_title = 2131886265;
        public static final int feedback_enter = 2131886268;
        public static final int feedback_enter_hint = 2131886269;
        public static final int feedback_fill = 2131886270;
        public static final int feedback_hint = 2131886271;
        public static final int feedback_my = 2131886272;
        public static final int feedback_not_kefu = 2131886273;
        public static final int feedback_submit = 2131886274;
        public static final int feedback_submit_fail = 2131886275;
        public static final int feedback_submit_success = 2131886276;
        public static final int feedback_type1 = 2131886277;
        public static final int feedback_type2 = 2131886278;
        public static final int feedback_type3 = 2131886279;
        public static final int feedback_type4 = 2131886280;

        private string() {
        }
    }

    public static final class style {
        public static final int custom_dialog = 2131952770;
        public static final int popwindow_anim_style = 2131952774;

        private style() {
        }
    }
}
