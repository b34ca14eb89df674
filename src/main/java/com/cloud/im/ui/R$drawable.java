/*
 * Holds a fixed table of named int constants in the shape of an Android R.drawable class, which
 * lets other code name each value instead of writing the raw number. Most fields are constant
 * variables whose values sit in their own declarations. A smaller set are blank finals that get
 * their values from the static initializer at the end, which runs once when the class is first
 * initialized. No method reads or changes these values at runtime, and no instance can be created.
 */
package com.cloud.im.ui;

/**
 * The class is final, has a private constructor and holds only static fields, so it works purely
 * as a namespace: nothing can subclass it or make instances, and every member is reached through
 * the class name, as in R$drawable.im_badge.
 */
public final class R$drawable {
    /**
     * Each field declared with an initializer like this one is a constant variable under the Java
     * rules, because it is static, final, of type int and set to a literal. The compiler copies
     * 2131230737 straight into any class that reads it, so reading it never triggers
     * initialization of this class. A change to the number here only reaches other classes once
     * they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;
    /**
     * Within this prefix group the values run one apart, from 2131230737 on the line above to
     * 2131230822 at abc_vector_test, so the group holds 86 consecutive values on 86 lines.
     */
    public static final int abc_action_bar_item_background_material = 2131230738;
    public static final int abc_btn_borderless_material = 2131230739;
    public static final int abc_btn_check_material = 2131230740;
    public static final int abc_btn_check_material_anim = 2131230741;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;
    public static final int abc_btn_colored_material = 2131230744;
    public static final int abc_btn_default_mtrl_shape = 2131230745;
    public static final int abc_btn_radio_material = 2131230746;
    public static final int abc_btn_radio_material_anim = 2131230747;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;
    public static final int abc_cab_background_internal_bg = 2131230752;
    public static final int abc_cab_background_top_material = 2131230753;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230754;
    public static final int abc_control_background_material = 2131230755;
    public static final int abc_dialog_material_background = 2131230756;
    public static final int abc_edit_text_material = 2131230757;
    public static final int abc_ic_ab_back_material = 2131230758;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;
    public static final int abc_ic_clear_material = 2131230760;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;
    public static final int abc_ic_go_search_api_material = 2131230762;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;
    public static final int abc_ic_menu_overflow_material = 2131230765;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;
    public static final int abc_ic_search_api_material = 2131230769;
    public static final int abc_ic_star_black_16dp = 2131230770;
    public static final int abc_ic_star_black_36dp = 2131230771;
    public static final int abc_ic_star_black_48dp = 2131230772;
    public static final int abc_ic_star_half_black_16dp = 2131230773;
    public static final int abc_ic_star_half_black_36dp = 2131230774;
    public static final int abc_ic_star_half_black_48dp = 2131230775;
    public static final int abc_ic_voice_search_api_material = 2131230776;
    public static final int abc_item_background_holo_dark = 2131230777;
    public static final int abc_item_background_holo_light = 2131230778;
    public static final int abc_list_divider_material = 2131230779;
    public static final int abc_list_divider_mtrl_alpha = 2131230780;
    public static final int abc_list_focused_holo = 2131230781;
    public static final int abc_list_longpressed_holo = 2131230782;
    public static final int abc_list_pressed_holo_dark = 2131230783;
    public static final int abc_list_pressed_holo_light = 2131230784;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230785;
    public static final int abc_list_selector_background_transition_holo_light = 2131230786;
    public static final int abc_list_selector_disabled_holo_dark = 2131230787;
    public static final int abc_list_selector_disabled_holo_light = 2131230788;
    public static final int abc_list_selector_holo_dark = 2131230789;
    public static final int abc_list_selector_holo_light = 2131230790;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;
    public static final int abc_popup_background_mtrl_mult = 2131230792;
    public static final int abc_ratingbar_indicator_material = 2131230793;
    public static final int abc_ratingbar_material = 2131230794;
    public static final int abc_ratingbar_small_material = 2131230795;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230800;
    public static final int abc_seekbar_thumb_material = 2131230801;
    public static final int abc_seekbar_tick_mark_material = 2131230802;
    public static final int abc_seekbar_track_material = 2131230803;
    public static final int abc_spinner_mtrl_am_alpha = 2131230804;
    public static final int abc_spinner_textfield_background_material = 2131230805;
    public static final int abc_switch_thumb_material = 2131230806;
    public static final int abc_switch_track_mtrl_alpha = 2131230807;
    public static final int abc_tab_indicator_material = 2131230808;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230809;
    public static final int abc_text_cursor_material = 2131230810;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230812;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230816;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230817;
    public static final int abc_textfield_default_mtrl_alpha = 2131230818;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_material = 2131230821;
    public static final int abc_vector_test = 2131230822;
    /**
     * The numbers jump here from 2131230822 to 2131230918, a gap of 96, so the values are not
     * dense across the file; look entries up by name and never compute one by adding an offset to
     * another.
     */
    public static final int avd_hide_password = 2131230918;
    public static final int avd_show_password = 2131230919;
    /**
     * A smaller gap follows inside this group: btn_checkbox_unchecked_to_checked_mtrl_animation is
     * 2131231086 while btn_radio_off_mtrl is 2131231089, so no field here uses 2131231087 or
     * 2131231088.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231083;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231084;
    public static final int btn_checkbox_unchecked_mtrl = 2131231085;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231086;
    public static final int btn_radio_off_mtrl = 2131231089;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231090;
    public static final int btn_radio_on_mtrl = 2131231091;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231092;
    /**
     * This is the first blank final: it has no initializer and receives 2131231157 in the static
     * block below. Unlike the fields above, it is not a constant variable, so a reader in another
     * class loads it at runtime, which first runs this class's static initializer. It also cannot
     * serve as a case label in a switch statement, since that requires a constant expression.
     */
    public static final int common_pass;
    /**
     * Takes 2131231158 in the static block, one above common_pass, so the two stay adjacent in
     * value as well as in the list.
     */
    public static final int common_pass_top;
    /**
     * Values resume at 2131231288 for this run of six, which ends at 2131231293 for the snackbar
     * entry, again one apart.
     */
    public static final int design_bottom_navigation_item_background = 2131231288;
    public static final int design_fab_background = 2131231289;
    public static final int design_ic_visibility = 2131231290;
    public static final int design_ic_visibility_off = 2131231291;
    public static final int design_password_eye = 2131231292;
    public static final int design_snackbar_background = 2131231293;
    /**
     * These three sit at 2131231511 to 2131231513, far from the previous run, which again shows
     * that the numbering skips values between prefix groups.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231511;
    public static final int ic_mtrl_chip_checked_circle = 2131231512;
    public static final int ic_mtrl_chip_close_circle = 2131231513;
    /**
     * From here the im_ prefix group interleaves literal-initialized fields with blank finals
     * assigned in the static block, yet taken together their values still climb down the list,
     * with gaps such as im_badge at 2131231801 followed by im_common_circle_white at 2131231807.
     */
    public static final int im_arrow_right = 2131231800;
    public static final int im_badge = 2131231801;
    public static final int im_common_circle_white = 2131231807;
    public static final int im_conversation_ad_video = 2131231811;
    public static final int im_conversation_avatar_bg = 2131231812;
    public static final int im_conversation_task_n = 2131231813;
    public static final int im_conversation_task_s = 2131231814;
    /**
     * This is a blank final set to 2131231817 in the static block. It lies between
     * im_conversation_task_s at 2131231814 and im_edit_text_bg at 2131231819, next to
     * im_default_net_drawable at 2131231818.
     */
    public static final int im_default_head;
    public static final int im_default_net_drawable;
    public static final int im_edit_text_bg = 2131231819;
    public static final int im_edit_text_cursor = 2131231820;
    /**
     * Assigned 2131231833 in the static block. Its neighbours im_image_dot_n and im_image_dot_s
     * carry 2131231834 and 2131231835 as literals, and im_image_dot_selector continues the run at
     * 2131231836 through the static block.
     */
    public static final int im_image_circle_progress;
    public static final int im_image_dot_n = 2131231834;
    public static final int im_image_dot_s = 2131231835;
    public static final int im_image_dot_selector;
    public static final int im_input_answer_bg_selector = 2131231837;
    public static final int im_input_answer_text_color_selector = 2131231838;
    public static final int im_input_blocker_bg_selector = 2131231839;
    public static final int im_input_blocker_text_color_selector = 2131231840;
    public static final int im_input_gift_arrow = 2131231841;
    public static final int im_input_gift_arrow_top = 2131231842;
    public static final int im_input_gift_bg = 2131231843;
    public static final int im_input_gift_btn_bg_left_selector = 2131231844;
    /**
     * Six blank finals in a row start here and take 2131231845 through 2131231850 in the static
     * block. These values fit exactly between the literal 2131231844 just above and 2131231851 at
     * im_input_gift_guide_arrow. The value of each of these fields is found only in that block,
     * not on its declaration line.
     */
    public static final int im_input_gift_btn_bg_right_selector;
    public static final int im_input_gift_btn_bg_selector;
    public static final int im_input_gift_coin;
    public static final int im_input_gift_diamond;
    public static final int im_input_gift_dot_selector;
    public static final int im_input_gift_global;
    public static final int im_input_gift_guide_arrow = 2131231851;
    /**
     * Assigned 2131231852 in the static block, between the literal guide arrow entry at 2131231851
     * and the content background at 2131231853.
     */
    public static final int im_input_gift_guide_bg;
    public static final int im_input_gift_guide_content_bg = 2131231853;
    public static final int im_input_gift_indicator_global = 2131231854;
    public static final int im_input_gift_item_bg_selector = 2131231855;
    public static final int im_input_gift_popup_window_bg = 2131231856;
    public static final int im_input_gift_popup_window_bg2 = 2131231857;
    public static final int im_input_gift_popup_window_scrollbar_bg = 2131231858;
    /**
     * A blank final that takes 2131231859, just before the camera menu entry at 2131231860.
     * im_input_voice further down likewise takes 2131231868, between 2131231867 and 2131231869.
     */
    public static final int im_input_keyboard;
    public static final int im_input_menu_camera = 2131231860;
    public static final int im_input_menu_gift = 2131231861;
    public static final int im_input_menu_picture = 2131231862;
    public static final int im_input_menu_quick = 2131231863;
    public static final int im_input_menu_video = 2131231864;
    public static final int im_input_menu_voice = 2131231865;
    public static final int im_input_send = 2131231866;
    public static final int im_input_speak_bg = 2131231867;
    public static final int im_input_voice;
    public static final int im_input_voice_recorder_accent = 2131231869;
    public static final int im_input_voice_recorder_bg = 2131231870;
    public static final int im_input_voice_recorder_clip = 2131231871;
    public static final int im_input_voice_recorder_gray = 2131231872;
    public static final int im_live_btn_bg_selector = 2131231873;
    public static final int im_live_edit_text_bg = 2131231877;
    public static final int im_live_gift_common_view_bg = 2131231878;
    public static final int im_live_gift_global_view_bg = 2131231879;
    public static final int im_live_input_edit_text_bg = 2131231880;
    public static final int im_live_input_edit_text_bg2 = 2131231881;
    public static final int im_live_input_emoji_bg = 2131231882;
    /**
     * Set to 2131231883 in the static block. The gift dot selector below gets 2131231889 the same
     * way, and each sits between literal neighbours.
     */
    public static final int im_live_input_emoji_dot_selector;
    public static final int im_live_input_emoji_item_bg_selector = 2131231884;
    public static final int im_live_input_gift_arrow_top = 2131231885;
    public static final int im_live_input_gift_bg = 2131231886;
    public static final int im_live_input_gift_btn_bg_left_selector = 2131231887;
    public static final int im_live_input_gift_btn_bg_right_selector = 2131231888;
    public static final int im_live_input_gift_dot_selector;
    public static final int im_live_input_gift_item_bg_selector = 2131231890;
    public static final int im_live_input_gift_member_bg_selector = 2131231891;
    public static final int im_live_input_gift_member_check = 2131231892;
    public static final int im_live_input_gift_member_num_bg = 2131231893;
    public static final int im_live_input_gift_popup_window_bg = 2131231894;
    public static final int im_live_input_gift_popup_window_scrollbar_bg = 2131231895;
    public static final int im_live_input_gift_title_check_n = 2131231896;
    public static final int im_live_input_gift_title_check_s = 2131231897;
    public static final int im_live_input_gift_title_check_selector = 2131231898;
    /**
     * The emoji off and on fields take 2131231899 and 2131231900 in the static block. The literal
     * im_live_input_menu_gift at 2131231901 comes before the music pair, which takes 2131231902
     * and 2131231903 the same way.
     */
    public static final int im_live_input_menu_emoji_off;
    public static final int im_live_input_menu_emoji_on;
    public static final int im_live_input_menu_gift = 2131231901;
    public static final int im_live_input_menu_music_playing;
    public static final int im_live_input_menu_music_start;
    public static final int im_live_input_menu_share = 2131231904;
    /**
     * These five fields, from speak_forbidden to voice_on, take the consecutive values 2131231905
     * to 2131231909 in the static block. They come after the literal share entry at 2131231904 and
     * before the literal send entry at 2131231910.
     */
    public static final int im_live_input_menu_speak_forbidden;
    public static final int im_live_input_menu_speak_off;
    public static final int im_live_input_menu_speak_on;
    public static final int im_live_input_menu_voice_off;
    public static final int im_live_input_menu_voice_on;
    public static final int im_live_input_send = 2131231910;
    public static final int im_live_input_send_bg = 2131231911;
    /**
     * Another gap: the send background at 2131231911 is followed by 2131231915 here, so three
     * values are skipped.
     */
    public static final int im_live_message_arrow = 2131231915;
    public static final int im_live_message_new_bg = 2131231916;
    public static final int im_live_msg_item_bg = 2131231917;
    public static final int im_live_room_gift_common_view_bg = 2131231918;
    public static final int im_live_room_msg_arrow = 2131231919;
    public static final int im_live_room_msg_item_bg = 2131231920;
    public static final int im_live_room_msg_item_follow = 2131231921;
    public static final int im_live_room_msg_item_follow_bg = 2131231922;
    public static final int im_live_room_msg_item_follow_btn = 2131231923;
    public static final int im_live_room_msg_item_follow_frame = 2131231924;
    public static final int im_live_room_msg_item_request_bg = 2131231925;
    public static final int im_live_room_msg_item_request_btn = 2131231926;
    public static final int im_live_room_msg_new_bg = 2131231927;
    public static final int im_live_video_gift_request_bg = 2131231928;
    public static final int im_live_video_translate = 2131231929;
    /**
     * This entry and im_msg_failed are both blank finals, set to 2131231930 and 2131231931, and
     * they lead into the im_msg_ literals that begin at 2131231932.
     */
    public static final int im_msg_anchor_check_video;
    public static final int im_msg_failed;
    public static final int im_msg_gift_bg_recv = 2131231932;
    public static final int im_msg_gift_bg_sent = 2131231933;
    public static final int im_msg_gift_extent_bg = 2131231934;
    public static final int im_msg_gift_request_bg = 2131231935;
    public static final int im_msg_gift_request_bg_recv = 2131231936;
    public static final int im_msg_gift_request_bg_sent = 2131231937;
    public static final int im_msg_gift_request_line_bg = 2131231938;
    public static final int im_msg_guide_bg = 2131231939;
    public static final int im_msg_guide_left = 2131231940;
    public static final int im_msg_guide_right = 2131231941;
    public static final int im_msg_image_bg = 2131231942;
    public static final int im_msg_item_bg_recv = 2131231943;
    public static final int im_msg_item_bg_sent = 2131231944;
    public static final int im_msg_like_icon = 2131231945;
    public static final int im_msg_loading = 2131231946;
    public static final int im_msg_loading_image = 2131231947;
    public static final int im_msg_loading_image2 = 2131231948;
    /**
     * These three loading progress fields take 2131231949 to 2131231951 in the static block,
     * directly after im_msg_loading_image2 at 2131231948.
     */
    public static final int im_msg_loading_progress;
    public static final int im_msg_loading_progress_image;
    public static final int im_msg_loading_progress_image2;
    public static final int im_msg_ok = 2131231952;
    public static final int im_msg_privacy_pic_bg = 2131231953;
    public static final int im_msg_privacy_pic_expired = 2131231954;
    /**
     * Four title background fields follow. All are blank finals, assigned 2131231955 to 2131231958
     * in the order they are declared.
     */
    public static final int im_msg_privacy_pic_title_bg_recv_expired;
    public static final int im_msg_privacy_pic_title_bg_recv_locked;
    public static final int im_msg_privacy_pic_title_bg_recv_unlocked;
    public static final int im_msg_privacy_pic_title_bg_sent;
    public static final int im_msg_simple_extent_bg = 2131231959;
    /**
     * These three tips fields take 2131231960, 2131231961 and 2131231962, between the literal
     * simple extent background and the translate entry.
     */
    public static final int im_msg_tips_ok;
    public static final int im_msg_tips_org;
    public static final int im_msg_tips_warning;
    public static final int im_msg_translate = 2131231963;
    public static final int im_msg_unread = 2131231964;
    /**
     * The video call fields get 2131231965 and 2131231966 in the static block. The voice animation
     * and voice call fields below get 2131231968 to 2131231971 the same way, and the literal view
     * icon at 2131231967 separates the two runs.
     */
    public static final int im_msg_video_call_recv;
    public static final int im_msg_video_call_sent;
    public static final int im_msg_view_icon = 2131231967;
    public static final int im_msg_voice_anim_recv;
    public static final int im_msg_voice_anim_send;
    public static final int im_msg_voice_call_recv;
    public static final int im_msg_voice_call_sent;
    public static final int im_msg_voice_recv_frame_1 = 2131231972;
    public static final int im_msg_voice_recv_frame_2 = 2131231973;
    /**
     * Only the third frame of each voice sequence is a blank final. The recv frames 1 and 2 carry
     * 2131231972 and 2131231973 inline, while frame 3 gets 2131231974 in the static block. The
     * send frames repeat the pattern with 2131231975, 2131231976 and 2131231977.
     */
    public static final int im_msg_voice_recv_frame_3;
    public static final int im_msg_voice_send_frame_1 = 2131231975;
    public static final int im_msg_voice_send_frame_2 = 2131231976;
    public static final int im_msg_voice_send_frame_3;
    /**
     * Assigned 2131231981, which leaves 2131231978 to 2131231980 unused after the last send frame.
     * im_private_suc at 2131231983 likewise leaves 2131231984 unused before im_shadow_menu at
     * 2131231985.
     */
    public static final int im_private_coins_icon;
    public static final int im_private_fill = 2131231982;
    public static final int im_private_suc;
    public static final int im_shadow_menu = 2131231985;
    public static final int im_status_online_selector = 2131231987;
    /**
     * The remaining fields are all constant variables with literal values. They start at
     * 2131232354 and end with the tooltip frames at 2131232523 and 2131232524, the highest values
     * in the class.
     */
    public static final int mtrl_tabs_default_indicator = 2131232354;
    public static final int navigation_empty_icon = 2131232359;
    /**
     * The notification entries form one unbroken run from 2131232365 to 2131232376, twelve values
     * on twelve consecutive lines.
     */
    public static final int notification_action_background = 2131232365;
    public static final int notification_bg = 2131232366;
    public static final int notification_bg_low = 2131232367;
    public static final int notification_bg_low_normal = 2131232368;
    public static final int notification_bg_low_pressed = 2131232369;
    public static final int notification_bg_normal = 2131232370;
    public static final int notification_bg_normal_pressed = 2131232371;
    public static final int notification_icon_background = 2131232372;
    public static final int notification_template_icon_bg = 2131232373;
    public static final int notification_template_icon_low_bg = 2131232374;
    public static final int notification_tile_bg = 2131232375;
    public static final int notify_panel_notification_icon_bg = 2131232376;
    public static final int permission_shape_wait_background = 2131232402;
    public static final int tooltip_frame_dark = 2131232523;
    public static final int tooltip_frame_light = 2131232524;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance
     * and every access goes through the static fields.
     */
    private R$drawable() {
    }

    static {
        // The static block runs once, when the JVM initializes the class, for instance on the
        // first read of a blank final from another class; reads of the literal-initialized fields
        // are inlined and do not trigger it. Java requires each blank static final above to be
        // assigned here exactly once. A blank declaration without a matching line here, or a
        // second assignment to one, fails to compile.
        common_pass = 2131231157;
        common_pass_top = 2131231158;
        im_default_head = 2131231817;
        im_default_net_drawable = 2131231818;
        im_image_circle_progress = 2131231833;
        im_image_dot_selector = 2131231836;
        im_input_gift_btn_bg_right_selector = 2131231845;
        im_input_gift_btn_bg_selector = 2131231846;
        im_input_gift_coin = 2131231847;
        im_input_gift_diamond = 2131231848;
        im_input_gift_dot_selector = 2131231849;
        im_input_gift_global = 2131231850;
        im_input_gift_guide_bg = 2131231852;
        im_input_keyboard = 2131231859;
        im_input_voice = 2131231868;
        im_live_input_emoji_dot_selector = 2131231883;
        im_live_input_gift_dot_selector = 2131231889;
        im_live_input_menu_emoji_off = 2131231899;
        im_live_input_menu_emoji_on = 2131231900;
        im_live_input_menu_music_playing = 2131231902;
        im_live_input_menu_music_start = 2131231903;
        im_live_input_menu_speak_forbidden = 2131231905;
        im_live_input_menu_speak_off = 2131231906;
        im_live_input_menu_speak_on = 2131231907;
        im_live_input_menu_voice_off = 2131231908;
        im_live_input_menu_voice_on = 2131231909;
        im_msg_anchor_check_video = 2131231930;
        im_msg_failed = 2131231931;
        im_msg_loading_progress = 2131231949;
        im_msg_loading_progress_image = 2131231950;
        im_msg_loading_progress_image2 = 2131231951;
        im_msg_privacy_pic_title_bg_recv_expired = 2131231955;
        im_msg_privacy_pic_title_bg_recv_locked = 2131231956;
        im_msg_privacy_pic_title_bg_recv_unlocked = 2131231957;
        im_msg_privacy_pic_title_bg_sent = 2131231958;
        im_msg_tips_ok = 2131231960;
        im_msg_tips_org = 2131231961;
        im_msg_tips_warning = 2131231962;
        im_msg_video_call_recv = 2131231965;
        im_msg_video_call_sent = 2131231966;
        im_msg_voice_anim_recv = 2131231968;
        im_msg_voice_anim_send = 2131231969;
        im_msg_voice_call_recv = 2131231970;
        im_msg_voice_call_sent = 2131231971;
        im_msg_voice_recv_frame_3 = 2131231974;
        im_msg_voice_send_frame_3 = 2131231977;
        im_private_coins_icon = 2131231981;
        // After this last assignment every static field in the class holds its final value, and
        // none can change while the class stays loaded.
        im_private_suc = 2131231983;
    }
}
