package com.quavalin.shop;

/* aapt constants - DO NOT EDIT */
public final class R {
    public static final class anim {
        public static final int load_anim=0x7f040000;
        public static final int loading=0x7f040001;
        public static final int rote_progress=0x7f040002;
    }
    
    public static final class attr {
    }
    
    public static final class color {
        public static final int action_bar_dra=0x7f060033;
        public static final int action_bar_dra_bottom=0x7f060032;
        public static final int bg_color=0x7f060002;
        public static final int black=0x7f060021;
        public static final int blue=0x7f060028;
        public static final int blue_=0x7f060034;
        public static final int blue_alpha=0x7f060035;
        public static final int contact_bg=0x7f060036;
        public static final int contents_text=0x7f060003;
        public static final int crimson=0x7f060000;
        public static final int dialog_bg_color=0x7f060037;
        public static final int dialog_bg_color_alpha=0x7f060038;
        public static final int dialog_divider=0x7f060039;
        public static final int dialog_no_btn_default_bg=0x7f06003c;
        public static final int dialog_no_btn_press_bg=0x7f06003d;
        public static final int dialog_prompt=0x7f06003e;
        public static final int dialog_yes_btn_default_bg=0x7f06003a;
        public static final int dialog_yes_btn_press_bg=0x7f06003b;
        public static final int encode_view=0x7f060004;
        public static final int foucs=0x7f06001e;
        public static final int gold=0x7f060025;
        public static final int gray=0x7f060022;
        public static final int grayslate=0x7f06002e;
        public static final int graywhite=0x7f06002d;
        public static final int green=0x7f060027;
        public static final int grgray=0x7f06001c;
        public static final int header=0x7f06001b;
        public static final int help_button_view=0x7f060005;
        public static final int help_view=0x7f060006;
        public static final int lemonyellow=0x7f06002c;
        public static final int light_gray=0x7f060023;
        public static final int lightblue=0x7f06002f;
        public static final int main_bg=0x7f060001;
        public static final int nocolor=0x7f060020;
        public static final int normal=0x7f06001d;
        public static final int orange=0x7f06002b;
        public static final int pink=0x7f06002a;
        public static final int possible_result_points=0x7f060007;
        public static final int purple=0x7f060029;
        public static final int qian_hui=0x7f060031;
        public static final int red=0x7f060024;
        public static final int result_image_border=0x7f060008;
        public static final int result_minor_text=0x7f060009;
        public static final int result_points=0x7f06000a;
        public static final int result_text=0x7f06000b;
        public static final int result_view=0x7f06000c;
        public static final int sbc_header_text=0x7f06000d;
        public static final int sbc_header_view=0x7f06000e;
        public static final int sbc_layout_view=0x7f060010;
        public static final int sbc_list_item=0x7f06000f;
        public static final int sbc_page_number_text=0x7f060011;
        public static final int sbc_snippet_text=0x7f060012;
        public static final int share_text=0x7f060013;
        public static final int share_view=0x7f060014;
        public static final int shen_hui=0x7f060030;
        public static final int status_text=0x7f060016;
        public static final int status_view=0x7f060015;
        public static final int title_color=0x7f06003f;
        public static final int translucent_background=0x7f060040;
        public static final int transparent=0x7f060017;
        public static final int viewfinder_frame=0x7f060018;
        public static final int viewfinder_laser=0x7f060019;
        public static final int viewfinder_mask=0x7f06001a;
        public static final int white=0x7f06001f;
        public static final int yellow=0x7f060026;
    }
    
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    
    public static final class drawable {
        public static final int a32=0x7f020000;
        public static final int a33=0x7f020001;
        public static final int add=0x7f020002;
        public static final int app_logo=0x7f020003;
        public static final int arror_selector=0x7f020004;
        public static final int back_selector=0x7f020005;
        public static final int background=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int btn_common_long=0x7f020008;
        public static final int call_default=0x7f020009;
        public static final int call_press=0x7f02000a;
        public static final int call_selector=0x7f02000b;
        public static final int check_rest_bg=0x7f02000c;
        public static final int delete=0x7f02000d;
        public static final int delete_press=0x7f02000e;
        public static final int dialer_bg=0x7f02000f;
        public static final int dialer_waitng=0x7f020010;
        public static final int dialog_bg=0x7f020011;
        public static final int dialog_no_btn_bg=0x7f020012;
        public static final int dialog_no_btn_bg_default=0x7f020013;
        public static final int dialog_no_btn_bg_press=0x7f020014;
        public static final int dialog_yes_btn_bg=0x7f020015;
        public static final int dialog_yes_btn_bg_default=0x7f020016;
        public static final int dialog_yes_btn_bg_press=0x7f020017;
        public static final int dic_background=0x7f020018;
        public static final int edit_combination_top=0x7f020019;
        public static final int home1=0x7f02001a;
        public static final int home2=0x7f02001b;
        public static final int home_=0x7f02001c;
        public static final int ic_calllog_incomming_normal=0x7f02001d;
        public static final int ic_calllog_missed_normal=0x7f02001e;
        public static final int ic_calllog_outgoing_nomal=0x7f02001f;
        public static final int ic_launcher=0x7f020020;
        public static final int icon=0x7f020021;
        public static final int icon_menu=0x7f020022;
        public static final int icon_search_normal=0x7f020023;
        public static final int left_logo=0x7f020024;
        public static final int loading01=0x7f020025;
        public static final int loading02=0x7f020026;
        public static final int loading03=0x7f020027;
        public static final int loading04=0x7f020028;
        public static final int loading05=0x7f020029;
        public static final int loading06=0x7f02002a;
        public static final int loading07=0x7f02002b;
        public static final int loading08=0x7f02002c;
        public static final int loading09=0x7f02002d;
        public static final int loading10=0x7f02002e;
        public static final int loading11=0x7f02002f;
        public static final int loading12=0x7f020030;
        public static final int pop_menu_bg=0x7f020031;
        public static final int rc_ic_notice=0x7f020032;
        public static final int rest_back=0x7f020033;
        public static final int rest_check_bg=0x7f020034;
        public static final int rest_check_edit_bg=0x7f020035;
        public static final int sort_icon_bg_click=0x7f020036;
        public static final int tel=0x7f020037;
        public static final int tel_press=0x7f020038;
        public static final int times_call_menu_down=0x7f020039;
        public static final int times_call_menu_downs=0x7f02003a;
        public static final int times_menu_2=0x7f02003b;
        public static final int times_menu_2s=0x7f02003c;
        public static final int times_menu_4=0x7f02003d;
        public static final int times_menu_4s=0x7f02003e;
        public static final int top_input=0x7f02003f;
        public static final int top_input_active=0x7f020040;
        public static final int touxiang=0x7f020041;
        public static final int welcome=0x7f020042;
    }
    
    public static final class id {
        public static final int action_settings=0x7f0b0047;
        public static final int alpha=0x7f0b001e;
        public static final int bottomTabPageIndicator=0x7f0b0036;
        public static final int btnCancel=0x7f0b0028;
        public static final int btn_0=0x7f0b0033;
        public static final int btn_1=0x7f0b0029;
        public static final int btn_10=0x7f0b0034;
        public static final int btn_11=0x7f0b0032;
        public static final int btn_2=0x7f0b002a;
        public static final int btn_3=0x7f0b002b;
        public static final int btn_4=0x7f0b002c;
        public static final int btn_5=0x7f0b002d;
        public static final int btn_6=0x7f0b002e;
        public static final int btn_7=0x7f0b002f;
        public static final int btn_8=0x7f0b0030;
        public static final int btn_9=0x7f0b0031;
        public static final int btn_alert=0x7f0b0004;
        public static final int btn_bangding=0x7f0b0017;
        public static final int btn_call=0x7f0b0035;
        public static final int btn_look=0x7f0b003d;
        public static final int btn_no=0x7f0b0046;
        public static final int btn_pay=0x7f0b003c;
        public static final int btn_right=0x7f0b0003;
        public static final int btn_yes=0x7f0b0045;
        public static final int check=0x7f0b000a;
        public static final int contact=0x7f0b0012;
        public static final int contact_list=0x7f0b0023;
        public static final int contact_list_view=0x7f0b0021;
        public static final int container=0x7f0b0006;
        public static final int editText1=0x7f0b000c;
        public static final int et_card=0x7f0b003a;
        public static final int et_card_password=0x7f0b003b;
        public static final int et_dialer=0x7f0b0027;
        public static final int et_phone=0x7f0b0016;
        public static final int et_telephone=0x7f0b0039;
        public static final int fast_position=0x7f0b0025;
        public static final int fast_scroller=0x7f0b0024;
        public static final int home=0x7f0b0010;
        public static final int icon=0x7f0b0019;
        public static final int imgbtn_menu=0x7f0b0000;
        public static final int imgbtn_right=0x7f0b0002;
        public static final int iv_load=0x7f0b003e;
        public static final int iv_tag_img=0x7f0b001c;
        public static final int lay_bottom=0x7f0b0044;
        public static final int lay_dialer=0x7f0b0038;
        public static final int list=0x7f0b0037;
        public static final int ll_bottom=0x7f0b0040;
        public static final int ll_contact=0x7f0b000f;
        public static final int ll_dl=0x7f0b0014;
        public static final int loadingImageView=0x7f0b0026;
        public static final int login=0x7f0b0041;
        public static final int name=0x7f0b0018;
        public static final int navigate_menu_item1=0x7f0b0048;
        public static final int navigate_menu_item2=0x7f0b0049;
        public static final int navigate_menu_item3=0x7f0b004a;
        public static final int navigate_menu_item4=0x7f0b004b;
        public static final int num_type=0x7f0b001b;
        public static final int number=0x7f0b0020;
        public static final int phone=0x7f0b001a;
        public static final int progres=0x7f0b0015;
        public static final int qcb=0x7f0b001f;
        public static final int rest=0x7f0b000e;
        public static final int rl_content=0x7f0b0009;
        public static final int rl_title=0x7f0b0007;
        public static final int slidingview=0x7f0b0022;
        public static final int textView1=0x7f0b000b;
        public static final int textView2=0x7f0b000d;
        public static final int time=0x7f0b0013;
        public static final int tv_content=0x7f0b003f;
        public static final int tv_prompt=0x7f0b0043;
        public static final int tv_tag_title=0x7f0b001d;
        public static final int tv_title=0x7f0b0042;
        public static final int txt_back=0x7f0b0008;
        public static final int txt_title=0x7f0b0001;
        public static final int vp=0x7f0b0011;
        public static final int web_page=0x7f0b0005;
    }
    
    public static final class layout {
        public static final int actionbar_title=0x7f030000;
        public static final int activity_login=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_rest=0x7f030003;
        public static final int app_start=0x7f030004;
        public static final int bang_ding=0x7f030005;
        public static final int call_wait=0x7f030006;
        public static final int call_wait_item=0x7f030007;
        public static final int common_bottom_navigate=0x7f030008;
        public static final int contact_list_item=0x7f030009;
        public static final int contact_list_view=0x7f03000a;
        public static final int customprogressdialog=0x7f03000b;
        public static final int dial_plate=0x7f03000c;
        public static final int fragment_cloud_phone=0x7f03000d;
        public static final int fragment_dialer_plate=0x7f03000e;
        public static final int fragment_main=0x7f03000f;
        public static final int fragment_pay=0x7f030010;
        public static final int load=0x7f030011;
        public static final int main_fragment=0x7f030012;
        public static final int pop_menu=0x7f030013;
        public static final int prompt_with_two_btn=0x7f030014;
        public static final int vip_fragment=0x7f030015;
    }
    
    public static final class menu {
        public static final int main=0x7f0a0000;
        public static final int navigate_menu_default=0x7f0a0001;
        public static final int navigate_menu_selected=0x7f0a0002;
    }
    
    public static final class raw {
        public static final int voice_prompt=0x7f050000;
    }
    
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int balance=0x7f080005;
        public static final int call_phone=0x7f080006;
        public static final int cloud_phone=0x7f080003;
        public static final int hello_world=0x7f080001;
        public static final int pay_notice=0x7f080007;
        public static final int pay_notice_five=0x7f08000c;
        public static final int pay_notice_four=0x7f08000b;
        public static final int pay_notice_one=0x7f080008;
        public static final int pay_notice_six=0x7f08000d;
        public static final int pay_notice_three=0x7f08000a;
        public static final int pay_notice_two=0x7f080009;
        public static final int send_yun_data=0x7f080004;
        public static final int ydzh_alipay=0x7f08000e;
    }
    
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int CustomDialog=0x7f090004;
        public static final int CustomProgressDialog=0x7f090005;
        public static final int NoTitle=0x7f090007;
        public static final int common_edit_top=0x7f090006;
        public static final int defined_dialog=0x7f090002;
        public static final int main_background=0x7f090003;
    }
    
}
