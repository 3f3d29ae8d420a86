package com.solsaro.words.rock.learn;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int arrow_button_off = 2130837504;
        public static final int arrow_button_on = 2130837505;
        public static final int arrow_button_pressed = 2130837506;
        public static final int arrowbutton_1 = 2130837507;
        public static final int card_background = 2130837508;
        public static final int flash_card_1 = 2130837509;
        public static final int flash_card_2 = 2130837510;
        public static final int flash_card_3 = 2130837511;
        public static final int flash_card_4 = 2130837512;
        public static final int flash_card_5 = 2130837513;
        public static final int flash_card_6 = 2130837514;
        public static final int home_button_presseed = 2130837515;
        public static final int icon = 2130837516;
        public static final int icon_sightwords = 2130837517;
        public static final int image_button_flash_card = 2130837518;
        public static final int image_button_intro = 2130837519;
        public static final int image_button_option = 2130837520;
        public static final int image_button_treeasurehunt = 2130837521;
        public static final int image_home_button = 2130837522;
        public static final int image_home_clicked = 2130837523;
        public static final int image_play_off = 2130837524;
        public static final int image_play_on = 2130837525;
        public static final int info_button = 2130837526;
        public static final int information_scr = 2130837527;
        public static final int play_button_pressed = 2130837528;
        public static final int splash_screen_ns = 2130837529;
        public static final int title_background = 2130837530;
        public static final int vert_nav_back = 2130837531;
    }

    public static final class id {
        public static final int blank = 2131165191;
        public static final int button_back = 2131165237;
        public static final int button_flash_card = 2131165206;
        public static final int button_flash_main = 2131165250;
        public static final int button_home_flash_card = 2131165210;
        public static final int button_home_info = 2131165221;
        public static final int button_info = 2131165242;
        public static final int button_intro = 2131165246;
        public static final int button_next_flash_extra = 2131165207;
        public static final int button_opposites = 2131165248;
        public static final int button_play_card_flash = 2131165208;
        public static final int button_treasure = 2131165251;
        public static final int card_1 = 2131165200;
        public static final int card_2 = 2131165202;
        public static final int card_3 = 2131165204;
        public static final int card_4 = 2131165201;
        public static final int card_5 = 2131165199;
        public static final int card_6 = 2131165203;
        public static final int card_flipper = 2131165190;
        public static final int empty_back = 2131165227;
        public static final int empty_flash = 2131165185;
        public static final int empty_left = 2131165235;
        public static final int empty_right = 2131165238;
        public static final int falsh_flipper_main = 2131165187;
        public static final int fifth = 2131165196;
        public static final int final_main_flipper = 2131165233;
        public static final int first = 2131165192;
        public static final int flash_back = 2131165231;
        public static final int flash_end = 2131165186;
        public static final int flash_end_video_view = 2131165198;
        public static final int flash_ending_video_flipper = 2131165184;
        public static final int flash_extra = 2131165188;
        public static final int flipper_back = 2131165226;
        public static final int flipper_button_back = 2131165236;
        public static final int forth = 2131165195;
        public static final int image_button_background = 2131165243;
        public static final int image_link_1 = 2131165217;
        public static final int image_link_2 = 2131165218;
        public static final int image_link_3 = 2131165219;
        public static final int image_link_4 = 2131165220;
        public static final int image_title_background = 2131165239;
        public static final int information_back = 2131165228;
        public static final int introduction_back = 2131165229;
        public static final int link_1_webview = 2131165223;
        public static final int link_2_webview = 2131165224;
        public static final int link_3_webview = 2131165225;
        public static final int mainScreen_relative = 2131165234;
        public static final int my_scrollbar = 2131165212;
        public static final int my_video_view = 2131165222;
        public static final int opposites_back = 2131165230;
        public static final int opppsites_video_view = 2131165252;
        public static final int second = 2131165193;
        public static final int sixth = 2131165197;
        public static final int table_1 = 2131165244;
        public static final int table_1_n = 2131165213;
        public static final int table_2 = 2131165247;
        public static final int table_2_n = 2131165214;
        public static final int table_3 = 2131165249;
        public static final int table_3_n = 2131165215;
        public static final int table_4 = 2131165241;
        public static final int table_4_n = 2131165216;
        public static final int table_5 = 2131165240;
        public static final int table_begin = 2131165209;
        public static final int table_begin_2 = 2131165211;
        public static final int table_end = 2131165189;
        public static final int table_z = 2131165245;
        public static final int third = 2131165194;
        public static final int treasure_back = 2131165232;
        public static final int treasure_video_view = 2131165253;
        public static final int videoview_flash_card = 2131165205;
    }

    public static final class layout {
        public static final int blank_card = 2130903040;
        public static final int blank_main = 2130903041;
        public static final int empty_for_flash = 2130903042;
        public static final int empty_main_layout_1 = 2130903043;
        public static final int empty_main_layout_2 = 2130903044;
        public static final int flash_card_2 = 2130903045;
        public static final int flash_card_3 = 2130903046;
        public static final int flash_card_fifth = 2130903047;
        public static final int flash_card_first = 2130903048;
        public static final int flash_card_forth = 2130903049;
        public static final int flash_card_second = 2130903050;
        public static final int flash_card_sixth = 2130903051;
        public static final int flash_card_third = 2130903052;
        public static final int flash_cards = 2130903053;
        public static final int flash_extra_new = 2130903054;
        public static final int information = 2130903055;
        public static final int introduction_video = 2130903056;
        public static final int link_1 = 2130903057;
        public static final int link_2 = 2130903058;
        public static final int link_3 = 2130903059;
        public static final int main = 2130903060;
        public static final int main_a_left = 2130903061;
        public static final int main_background_image = 2130903062;
        public static final int opposites = 2130903063;
        public static final int splash_screen = 2130903064;
        public static final int treasure_hunt = 2130903065;
    }

    public static final class string {
        public static final int app_name = 2131099649;
        public static final int hello = 2131099648;
    }

    public static final class raw {
        public static final int come_sound_3 = 2131034112;
        public static final int down_sound_2 = 2131034113;
        public static final int flash_card_fling_sound = 2131034114;
        public static final int flash_ending_video = 2131034115;
        public static final int flashcard_intro_start = 2131034116;
        public static final int go_sound_4 = 2131034117;
        public static final int home_click_sound = 2131034118;
        public static final int in_sound_5 = 2131034119;
        public static final int introduction_video = 2131034120;
        public static final int mainmenu_button_click = 2131034121;
        public static final int opposites_video = 2131034122;
        public static final int out_sound_6 = 2131034123;
        public static final int treasure_hunt_video = 2131034124;
        public static final int up_sound_1 = 2131034125;
    }

    public static final class anim {
        public static final int animate = 2130968576;
    }
}
