package com.dordario.ev;

public final class R {
    public static final class id {
        public static final int ALT = 2131361792;

        public static final int BOTTOM_END = 2131361793;

        public static final int BOTTOM_START = 2131361794;

        public static final int CTRL = 2131361795;

        public static final int FUNCTION = 2131361796;

        public static final int IMAGE_ID = 2131361797;

        public static final int List_dialog_row_layout = 2131361798;

        public static final int META = 2131361799;

        public static final int NO_DEBUG = 2131361800;

        public static final int SHIFT = 2131361801;

        public static final int SHOW_ALL = 2131361802;

        public static final int SHOW_PATH = 2131361803;

        public static final int SHOW_PROGRESS = 2131361804;

        public static final int SYM = 2131361805;

        public static final int TEXT_ID = 2131361806;

        public static final int TOP_END = 2131361807;

        public static final int TOP_START = 2131361808;

        public static final int about_app_details = 2131361809;

        public static final int about_app_logo = 2131361810;

        public static final int about_comment_button = 2131361811;

        public static final int about_company_logo = 2131361812;

        public static final int about_contact_button = 2131361813;

        public static final int about_copyright_text = 2131361814;

        public static final int about_footer_space = 2131361815;

        public static final int about_footer_text = 2131361816;

        public static final int about_fragment = 2131361817;

        public static final int about_instagram_button = 2131361818;

        public static final int about_message = 2131361819;

        public static final int about_nav_graph = 2131361820;

        public static final int about_share_button = 2131361821;

        public static final int about_site_button = 2131361822;

        public static final int about_social_layout = 2131361823;

        public static final int about_social_title = 2131361824;

        public static final int about_telegram_button = 2131361825;

        public static final int about_title = 2131361826;

        public static final int accelerate = 2131361827;

        public static final int accessibility_action_clickable_span = 2131361828;

        public static final int accessibility_custom_action_0 = 2131361829;

        public static final int accessibility_custom_action_1 = 2131361830;

        public static final int accessibility_custom_action_10 = 2131361831;

        public static final int accessibility_custom_action_11 = 2131361832;

        public static final int accessibility_custom_action_12 = 2131361833;

        public static final int accessibility_custom_action_13 = 2131361834;

        public static final int accessibility_custom_action_14 = 2131361835;

        public static final int accessibility_custom_action_15 = 2131361836;

        public static final int accessibility_custom_action_16 = 2131361837;

        public static final int accessibility_custom_action_17 = 2131361838;

        public static final int accessibility_custom_action_18 = 2131361839;

        public static final int accessibility_custom_action_19 = 2131361840;

        public static final int accessibility_custom_action_2 = 2131361841;

        public static final int accessibility_custom_action_20 = 2131361842;

        public static final int accessibility_custom_action_21 = 2131361843;

        public static final int accessibility_custom_action_22 = 2131361844;

        public static final int accessibility_custom_action_23 = 2131361845;

        public static final int accessibility_custom_action_24 = 2131361846;

        public static final int accessibility_custom_action_25 = 2131361847;

        public static final int accessibility_custom_action_26 = 2131361848;

        public static final int accessibility_custom_action_27 = 2131361849;

        public static final int accessibility_custom_action_28 = 2131361850;

        public static final int accessibility_custom_action_29 = 2131361851;

        public static final int accessibility_custom_action_3 = 2131361852;

        public static final int accessibility_custom_action_30 = 2131361853;

        public static final int accessibility_custom_action_31 = 2131361854;

        public static final int accessibility_custom_action_4 = 2131361855;

        public static final int accessibility_custom_action_5 = 2131361856;

        public static final int accessibility_custom_action_6 = 2131361857;

        public static final int accessibility_custom_action_7 = 2131361858;

        public static final int accessibility_custom_action_8 = 2131361859;

        public static final int accessibility_custom_action_9 = 2131361860;

        public static final int action0 = 2131361861;

        public static final int actionDown = 2131361862;

        public static final int actionDownUp = 2131361863;

        public static final int actionUp = 2131361864;

        public static final int action_backup_fragment_to_backup_files_fragment = 2131361865;

        public static final int action_bar = 2131361866;

        public static final int action_bar_activity_content = 2131361867;

        public static final int action_bar_container = 2131361868;

        public static final int action_bar_root = 2131361869;

        public static final int action_bar_spinner = 2131361870;

        public static final int action_bar_subtitle = 2131361871;

        public static final int action_bar_title = 2131361872;

        public static final int action_billing_fragment_to_books_download = 2131361873;

        public static final int action_billing_fragment_to_profile_fragment = 2131361874;

        public static final int action_container = 2131361875;

        public static final int action_context_bar = 2131361876;

        public static final int action_divider = 2131361877;

        public static final int action_flashcard_review_fragment_to_search_graph = 2131361878;

        public static final int action_flashcards_fragment_to_search_fragment = 2131361879;

        public static final int action_flashcards_list_fragment_to_flashcards_fragment = 2131361880;

        public static final int action_image = 2131361881;

        public static final int action_login_fragment_to_books_download = 2131361882;

        public static final int action_logout = 2131361883;

        public static final int action_main_fragment_to_about_fragment = 2131361884;

        public static final int action_main_fragment_to_search_fragment = 2131361885;

        public static final int action_main_fragment_to_translation_select_fragment = 2131361886;

        public static final int action_main_fragment_to_tutorial_fragment = 2131361887;

        public static final int action_menu_divider = 2131361888;

        public static final int action_menu_presenter = 2131361889;

        public static final int action_mode_bar = 2131361890;

        public static final int action_mode_bar_stub = 2131361891;

        public static final int action_mode_close_button = 2131361892;

        public static final int action_preferences_fragment_to_translation_select = 2131361893;

        public static final int action_review_fragment_to_search_graph = 2131361894;

        public static final int action_support_new_ticket_to_ticket_detail = 2131361895;

        public static final int action_support_tickets_list_to_new_ticket = 2131361896;

        public static final int action_text = 2131361897;

        public static final int action_translation_select_fragment_to_books_download = 2131361898;

        public static final int action_unit_fragment_to_search_graph = 2131361899;

        public static final int action_unit_fragment_to_unit_fragment = 2131361900;

        public static final int action_unit_fragment_to_words_fragment = 2131361901;

        public static final int action_units_fragment_to_search_graph = 2131361902;

        public static final int action_units_fragment_to_unit_fragment = 2131361903;

        public static final int action_words_fragment_to_search_graph = 2131361904;

        public static final int actions = 2131361905;

        public static final int activity_chooser_view_content = 2131361906;

        public static final int add = 2131361907;

        public static final int adjust_height = 2131361908;

        public static final int adjust_width = 2131361909;

        public static final int alarm_checkbox = 2131361910;

        public static final int alarm_divider = 2131361911;

        public static final int alarm_numberPicker_hour = 2131361912;

        public static final int alarm_numberPicker_minute = 2131361913;

        public static final int alarm_switch_text = 2131361914;

        public static final int alertTitle = 2131361915;

        public static final int aligned = 2131361916;

        public static final int all = 2131361917;

        public static final int allStates = 2131361918;

        public static final int always = 2131361919;

        public static final int androidx_window_activity_scope = 2131361920;

        public static final int animateToEnd = 2131361921;

        public static final int animateToStart = 2131361922;

        public static final int antiClockwise = 2131361923;

        public static final int anticipate = 2131361924;

        public static final int app_bar_layout = 2131361925;

        public static final int app_bar_main = 2131361926;

        public static final int arc = 2131361927;

        public static final int asConfigured = 2131361928;

        public static final int async = 2131361929;

        public static final int auto = 2131361930;

        public static final int autoComplete = 2131361931;

        public static final int autoCompleteToEnd = 2131361932;

        public static final int autoCompleteToStart = 2131361933;

        public static final int automatic = 2131361934;

        public static final int back = 2131361935;

        public static final int background = 2131361936;

        public static final int backup_auto_days_layout = 2131361937;

        public static final int backup_auto_repeat_days = 2131361938;

        public static final int backup_files_empty_view = 2131361939;

        public static final int backup_files_fragment = 2131361940;

        public static final int backup_files_progress = 2131361941;

        public static final int backup_files_recycler_view = 2131361942;

        public static final int backup_fragment = 2131361943;

        public static final int backup_list_row__layout = 2131361944;

        public static final int backup_list_row_date = 2131361945;

        public static final int backup_list_row_index = 2131361946;

        public static final int backup_list_row_note = 2131361947;

        public static final int backup_list_row_note_text = 2131361948;

        public static final int backup_list_row_text = 2131361949;

        public static final int backup_nav_graph = 2131361950;

        public static final int backup_progress = 2131361951;

        public static final int backup_recycler_view = 2131361952;

        public static final int barrier = 2131361953;

        public static final int baseline = 2131361954;

        public static final int beginOnFirstDraw = 2131361955;

        public static final int beginning = 2131361956;

        public static final int bestChoice = 2131361957;

        public static final int billing_fragment = 2131361958;

        public static final int billing_nav_graph = 2131361959;

        public static final int billing_progress_layout = 2131361960;

        public static final int billing_recycler_view = 2131361961;

        public static final int billing_title_text = 2131361962;

        public static final int blank_fragment = 2131361963;

        public static final int blocking = 2131361964;

        public static final int bookmarks_fragment = 2131361965;

        public static final int bookmarks_nav_graph = 2131361966;

        public static final int books_download_back_button = 2131361967;

        public static final int books_download_fragment = 2131361968;

        public static final int books_download_icon = 2131361969;

        public static final int books_download_nav_graph = 2131361970;

        public static final int books_download_recycler_view = 2131361971;

        public static final int books_download_title = 2131361972;

        public static final int border = 2131361973;

        public static final int bottom = 2131361974;

        public static final int bottom_bar = 2131361975;

        public static final int bottom_separator = 2131361976;

        public static final int bottom_space = 2131361977;

        public static final int bottom_to_top = 2131361978;

        public static final int bounce = 2131361979;

        public static final int bounceBoth = 2131361980;

        public static final int bounceEnd = 2131361981;

        public static final int bounceStart = 2131361982;

        public static final int box_count = 2131361983;

        public static final int browser_actions_header_text = 2131361984;

        public static final int browser_actions_menu_item_icon = 2131361985;

        public static final int browser_actions_menu_item_text = 2131361986;

        public static final int browser_actions_menu_items = 2131361987;

        public static final int browser_actions_menu_view = 2131361988;

        public static final int button = 2131361989;

        public static final int buttonPanel = 2131361990;

        public static final int cache_measures = 2131361991;

        public static final int callMeasure = 2131361992;

        public static final int cancel_action = 2131361993;

        public static final int cancel_button = 2131361994;

        public static final int carryVelocity = 2131361995;

        public static final int center = 2131361996;

        public static final int center_horizontal = 2131361997;

        public static final int center_vertical = 2131361998;

        public static final int chain = 2131361999;

        public static final int chain2 = 2131362000;

        public static final int chains = 2131362001;

        public static final int change_log_changes = 2131362002;

        public static final int change_log_version = 2131362003;

        public static final int checkbox = 2131362004;

        public static final int checked = 2131362005;

        public static final int chip = 2131362006;

        public static final int chip1 = 2131362007;

        public static final int chip2 = 2131362008;

        public static final int chip3 = 2131362009;

        public static final int chip_group = 2131362010;

        public static final int chronometer = 2131362011;

        public static final int circle_center = 2131362012;

        public static final int clear_text = 2131362013;

        public static final int clip_horizontal = 2131362014;

        public static final int clip_vertical = 2131362015;

        public static final int clockwise = 2131362016;

        public static final int closest = 2131362017;

        public static final int collapseActionView = 2131362018;

        public static final int column = 2131362019;

        public static final int column_reverse = 2131362020;

        public static final int com_facebook_body_frame = 2131362021;

        public static final int com_facebook_button_xout = 2131362022;

        public static final int com_facebook_device_auth_instructions = 2131362023;

        public static final int com_facebook_fragment_container = 2131362024;

        public static final int com_facebook_login_fragment_progress_bar = 2131362025;

        public static final int com_facebook_smart_instructions_0 = 2131362026;

        public static final int com_facebook_smart_instructions_or = 2131362027;

        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362028;

        public static final int com_facebook_tooltip_bubble_view_text_body = 2131362029;

        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362030;

        public static final int confirm_button = 2131362031;

        public static final int confirm_password_layout = 2131362032;

        public static final int confirmation_code = 2131362033;

        public static final int constraint = 2131362034;

        public static final int container = 2131362035;

        public static final int content = 2131362036;

        public static final int contentPanel = 2131362037;

        public static final int content_main_layout = 2131362038;

        public static final int contiguous = 2131362039;

        public static final int continuousVelocity = 2131362040;

        public static final int coordinator = 2131362041;

        public static final int cos = 2131362042;

        public static final int counterclockwise = 2131362043;

        public static final int currentState = 2131362044;

        public static final int current_date = 2131362045;

        public static final int current_month = 2131362046;

        public static final int current_year = 2131362047;

        public static final int custom = 2131362048;

        public static final int customPanel = 2131362049;

        public static final int custom_preference_layout = 2131362050;

        public static final int custom_text = 2131362051;

        public static final int cut = 2131362052;

        public static final int dark = 2131362053;

        public static final int data_layout = 2131362054;

        public static final int dateTimePickerPager = 2131362055;

        public static final int date_picker_actions = 2131362056;

        public static final int datetimeDatePicker = 2131362057;

        public static final int datetimePickerPagerDots = 2131362058;

        public static final int datetimeTimePicker = 2131362059;

        public static final int day_list = 2131362060;

        public static final int decelerate = 2131362061;

        public static final int decelerateAndComplete = 2131362062;

        public static final int decor_content_parent = 2131362063;

        public static final int default_activity_button = 2131362064;

        public static final int deltaRelative = 2131362065;

        public static final int dependency_ordering = 2131362066;

        public static final int description = 2131362067;

        public static final int design_bottom_sheet = 2131362068;

        public static final int design_menu_item_action_area = 2131362069;

        public static final int design_menu_item_action_area_stub = 2131362070;

        public static final int design_menu_item_text = 2131362071;

        public static final int design_navigation_view = 2131362072;

        public static final int dialog_button = 2131362073;

        public static final int dialog_edit_scroll_view = 2131362074;

        public static final int dialog_edit_word_example = 2131362075;

        public static final int dialog_edit_word_example_layout = 2131362076;

        public static final int dialog_edit_word_meaning = 2131362077;

        public static final int dialog_edit_word_meaning_layout = 2131362078;

        public static final int dialog_edit_word_note = 2131362079;

        public static final int dialog_edit_word_note_layout = 2131362080;

        public static final int dialog_edit_word_phonetic = 2131362081;

        public static final int dialog_edit_word_phonetic_layout = 2131362082;

        public static final int dialog_edit_word_title = 2131362083;

        public static final int dialog_edit_word_word = 2131362084;

        public static final int dialog_edit_word_word_tv = 2131362085;

        public static final int dialog_flashcard_answer = 2131362086;

        public static final int dialog_flashcard_answer_layout = 2131362087;

        public static final int dialog_flashcard_name = 2131362088;

        public static final int dialog_flashcard_name_layout = 2131362089;

        public static final int dialog_flashcard_question = 2131362090;

        public static final int dialog_flashcard_question_layout = 2131362091;

        public static final int dialog_flashcard_title = 2131362092;

        public static final int dialog_message = 2131362093;

        public static final int dialog_reset_bookmarks_cb = 2131362094;

        public static final int dialog_reset_bookmarks_layout = 2131362095;

        public static final int dialog_reset_edits_cb = 2131362096;

        public static final int dialog_reset_edits_layout = 2131362097;

        public static final int dialog_reset_flashcards_cb = 2131362098;

        public static final int dialog_reset_flashcards_layout = 2131362099;

        public static final int dialog_reset_message = 2131362100;

        public static final int dialog_reset_progress_cb = 2131362101;

        public static final int dialog_reset_progress_layout = 2131362102;

        public static final int dialog_reset_title = 2131362103;

        public static final int dialog_review_words_count = 2131362104;

        public static final int dialog_review_words_recycler_view = 2131362105;

        public static final int dialog_review_words_title = 2131362106;

        public static final int dialog_title = 2131362107;

        public static final int dimensions = 2131362108;

        public static final int direct = 2131362109;

        public static final int disableHome = 2131362110;

        public static final int disableIntraAutoTransition = 2131362111;

        public static final int disablePostScroll = 2131362112;

        public static final int disableScroll = 2131362113;

        public static final int disjoint = 2131362114;

        public static final int display_always = 2131362115;

        public static final int divider = 2131362116;

        public static final int done = 2131362117;

        public static final int dot = 2131362118;

        public static final int downloads_all_button = 2131362119;

        public static final int downloads_more_install_pictures_button = 2131362120;

        public static final int downloads_more_install_sounds_button = 2131362121;

        public static final int downloads_more_manual_download_message = 2131362122;

        public static final int downloads_more_manual_install_message = 2131362123;

        public static final int downloads_more_manual_install_tv = 2131362124;

        public static final int downloads_more_progress_view = 2131362125;

        public static final int downloads_more_website_button = 2131362126;

        public static final int downloads_recyclerview = 2131362127;

        public static final int downloads_view_pager = 2131362128;

        public static final int dragAnticlockwise = 2131362129;

        public static final int dragClockwise = 2131362130;

        public static final int dragDown = 2131362131;

        public static final int dragEnd = 2131362132;

        public static final int dragLeft = 2131362133;

        public static final int dragRight = 2131362134;

        public static final int dragStart = 2131362135;

        public static final int dragUp = 2131362136;

        public static final int drawer_about = 2131362137;

        public static final int drawer_account = 2131362138;

        public static final int drawer_account_header = 2131362139;

        public static final int drawer_account_header_email = 2131362140;

        public static final int drawer_account_header_name = 2131362141;

        public static final int drawer_account_header_text_section = 2131362142;

        public static final int drawer_account_picture = 2131362143;

        public static final int drawer_books = 2131362144;

        public static final int drawer_divider = 2131362145;

        public static final int drawer_downloads = 2131362146;

        public static final int drawer_faq = 2131362147;

        public static final int drawer_favorites = 2131362148;

        public static final int drawer_flashcards = 2131362149;

        public static final int drawer_footer = 2131362150;

        public static final int drawer_footer_text = 2131362151;

        public static final int drawer_footer_translation_image = 2131362152;

        public static final int drawer_footer_translation_layout = 2131362153;

        public static final int drawer_footer_translation_title = 2131362154;

        public static final int drawer_footer_translation_value = 2131362155;

        public static final int drawer_help = 2131362156;

        public static final int drawer_home = 2131362157;

        public static final int drawer_layout = 2131362158;

        public static final int drawer_login_button = 2131362159;

        public static final int drawer_night_switch = 2131362160;

        public static final int drawer_night_switch_layout = 2131362161;

        public static final int drawer_purchase = 2131362162;

        public static final int drawer_rate = 2131362163;

        public static final int drawer_row_badge = 2131362164;

        public static final int drawer_row_icon = 2131362165;

        public static final int drawer_row_text = 2131362166;

        public static final int drawer_settings = 2131362167;

        public static final int drawer_space = 2131362168;

        public static final int drawer_statistics = 2131362169;

        public static final int drawer_support = 2131362170;

        public static final int drawer_today = 2131362171;

        public static final int drawer_top_list = 2131362172;

        public static final int drawer_top_view = 2131362173;

        public static final int dropdown_menu = 2131362174;

        public static final int easeIn = 2131362175;

        public static final int easeInOut = 2131362176;

        public static final int easeOut = 2131362177;

        public static final int east = 2131362178;

        public static final int edit_query = 2131362179;

        public static final int elastic = 2131362180;

        public static final int email_layout = 2131362181;

        public static final int email_login_form = 2131362182;

        public static final int email_sign_in_button = 2131362183;

        public static final int empty_text = 2131362184;

        public static final int empty_view_cta_button = 2131362185;

        public static final int empty_view_image = 2131362186;

        public static final int empty_view_summary = 2131362187;

        public static final int empty_view_title = 2131362188;

        public static final int end = 2131362189;

        public static final int endToStart = 2131362190;

        public static final int end_padder = 2131362191;

        public static final int enterAlways = 2131362192;

        public static final int enterAlwaysCollapsed = 2131362193;

        public static final int etv_icon = 2131362194;

        public static final int etv_text = 2131362195;

        public static final int eval_custom_buttons_count_3 = 2131362196;

        public static final int eval_custom_buttons_count_3_rb = 2131362197;

        public static final int eval_custom_buttons_count_4 = 2131362198;

        public static final int eval_custom_buttons_count_4_rb = 2131362199;

        public static final int eval_custom_buttons_count_6 = 2131362200;

        public static final int eval_custom_buttons_count_6_rb = 2131362201;

        public static final int eval_custom_buttons_language_default = 2131362202;

        public static final int eval_custom_buttons_language_default_rb = 2131362203;

        public static final int eval_custom_buttons_language_en = 2131362204;

        public static final int eval_custom_buttons_language_en_rb = 2131362205;

        public static final int eval_custom_language_layout = 2131362206;

        public static final int eval_custom_language_text = 2131362207;

        public static final int eval_custom_mode_always_open = 2131362208;

        public static final int eval_custom_mode_always_open_cb = 2131362209;

        public static final int eval_custom_mode_always_open_layout = 2131362210;

        public static final int eval_custom_mode_arc = 2131362211;

        public static final int eval_custom_mode_arc_rb = 2131362212;

        public static final int eval_custom_mode_hide_sixth = 2131362213;

        public static final int eval_custom_mode_hide_sixth_cb = 2131362214;

        public static final int eval_custom_mode_hide_sixth_layout = 2131362215;

        public static final int eval_custom_mode_linear = 2131362216;

        public static final int eval_custom_mode_linear_rb = 2131362217;

        public static final int eval_custom_preview = 2131362218;

        public static final int eval_custom_show_interval = 2131362219;

        public static final int eval_custom_show_interval_cb = 2131362220;

        public static final int eval_custom_show_interval_layout = 2131362221;

        public static final int eval_fifth_btn = 2131362222;

        public static final int eval_fifth_btn_text = 2131362223;

        public static final int eval_fifth_item_text = 2131362224;

        public static final int eval_fifth_item_text_bg = 2131362225;

        public static final int eval_fifth_layout = 2131362226;

        public static final int eval_fifth_layout_frame = 2131362227;

        public static final int eval_first_btn = 2131362228;

        public static final int eval_first_btn_text = 2131362229;

        public static final int eval_first_item_text = 2131362230;

        public static final int eval_first_item_text_bg = 2131362231;

        public static final int eval_first_layout = 2131362232;

        public static final int eval_fourth_btn = 2131362233;

        public static final int eval_fourth_btn_text = 2131362234;

        public static final int eval_fourth_item_text = 2131362235;

        public static final int eval_fourth_item_text_bg = 2131362236;

        public static final int eval_fourth_layout = 2131362237;

        public static final int eval_learned_btn = 2131362238;

        public static final int eval_learned_btn_text = 2131362239;

        public static final int eval_learned_item_text = 2131362240;

        public static final int eval_learned_item_text_bg = 2131362241;

        public static final int eval_learned_layout = 2131362242;

        public static final int eval_menu_button = 2131362243;

        public static final int eval_menu_button_icon = 2131362244;

        public static final int eval_menu_button_icon_text = 2131362245;

        public static final int eval_menu_layout = 2131362246;

        public static final int eval_second_btn = 2131362247;

        public static final int eval_second_btn_text = 2131362248;

        public static final int eval_second_item_text = 2131362249;

        public static final int eval_second_item_text_bg = 2131362250;

        public static final int eval_second_layout = 2131362251;

        public static final int eval_second_layout_frame = 2131362252;

        public static final int eval_third_btn = 2131362253;

        public static final int eval_third_btn_text = 2131362254;

        public static final int eval_third_item_text = 2131362255;

        public static final int eval_third_item_text_bg = 2131362256;

        public static final int eval_third_layout = 2131362257;

        public static final int exercise_check_button = 2131362258;

        public static final int exercise_correct_tv = 2131362259;

        public static final int exercise_empty_view = 2131362260;

        public static final int exercise_fragment_question_layout = 2131362261;

        public static final int exercise_fragment_title = 2131362262;

        public static final int exercise_progress = 2131362263;

        public static final int exercise_recycler_view = 2131362264;

        public static final int exercise_remain_tv = 2131362265;

        public static final int exercise_status_dialog_correct = 2131362266;

        public static final int exercise_status_dialog_score = 2131362267;

        public static final int exercise_status_dialog_total = 2131362268;

        public static final int exercise_status_dialog_wrong = 2131362269;

        public static final int exercise_type_better_fit_options_layout = 2131362270;

        public static final int exercise_type_better_fit_words_box = 2131362271;

        public static final int exercise_type_fill_word_answer = 2131362272;

        public static final int exercise_type_fill_word_edit_text = 2131362273;

        public static final int exercise_type_fill_word_question = 2131362274;

        public static final int exercise_type_fill_word_word = 2131362275;

        public static final int exercise_type_multiple_question = 2131362276;

        public static final int exercise_type_multiple_question_options = 2131362277;

        public static final int exercise_type_reading_answer = 2131362278;

        public static final int exercise_type_reading_answer_status = 2131362279;

        public static final int exercise_type_reading_correct_button = 2131362280;

        public static final int exercise_type_reading_edit_text = 2131362281;

        public static final int exercise_type_reading_edit_text_layout = 2131362282;

        public static final int exercise_type_reading_question = 2131362283;

        public static final int exercise_type_reading_tf_answer = 2131362284;

        public static final int exercise_type_reading_tf_answer_status = 2131362285;

        public static final int exercise_type_reading_tf_correct_button = 2131362286;

        public static final int exercise_type_reading_tf_edit_text = 2131362287;

        public static final int exercise_type_reading_tf_edit_text_layout = 2131362288;

        public static final int exercise_type_reading_tf_false = 2131362289;

        public static final int exercise_type_reading_tf_question = 2131362290;

        public static final int exercise_type_reading_tf_true = 2131362291;

        public static final int exercise_type_reading_tf_user_answer = 2131362292;

        public static final int exercise_type_reading_tf_wrong_button = 2131362293;

        public static final int exercise_type_reading_user_answer = 2131362294;

        public static final int exercise_type_reading_wrong_button = 2131362295;

        public static final int exercise_type_tf_answer_status = 2131362296;

        public static final int exercise_type_tf_false = 2131362297;

        public static final int exercise_type_tf_question = 2131362298;

        public static final int exercise_type_tf_true = 2131362299;

        public static final int exercise_type_word_bank_options_layout = 2131362300;

        public static final int exercise_type_word_bank_words_box = 2131362301;

        public static final int exercise_view_pager = 2131362302;

        public static final int exercise_view_pager_indicator = 2131362303;

        public static final int exercise_wrong_tv = 2131362304;

        public static final int exitUntilCollapsed = 2131362305;

        public static final int expand_activities_button = 2131362306;

        public static final int expanded_menu = 2131362307;

        public static final int fade = 2131362308;

        public static final int faq_bottom_msg = 2131362309;

        public static final int faq_card_view = 2131362310;

        public static final int faq_fragment = 2131362311;

        public static final int faq_navigation_graph = 2131362312;

        public static final int faq_recycler_view = 2131362313;

        public static final int faq_support_button = 2131362314;

        public static final int faq_support_progress = 2131362315;

        public static final int faq_top_message = 2131362316;

        public static final int fill = 2131362317;

        public static final int fill_horizontal = 2131362318;

        public static final int fill_vertical = 2131362319;

        public static final int filled = 2131362320;

        public static final int fitToContents = 2131362321;

        public static final int fixed = 2131362322;

        public static final int flashcardReviewFragment = 2131362323;

        public static final int flashcard_answer = 2131362324;

        public static final int flashcard_answer_card = 2131362325;

        public static final int flashcard_badge = 2131362326;

        public static final int flashcard_bottom_space = 2131362327;

        public static final int flashcard_eval_menu_button = 2131362328;

        public static final int flashcard_eval_menu_button_icon = 2131362329;

        public static final int flashcard_eval_menu_button_icon_text = 2131362330;

        public static final int flashcard_evaluation = 2131362331;

        public static final int flashcard_fragment = 2131362332;

        public static final int flashcard_question = 2131362333;

        public static final int flashcard_question_card = 2131362334;

        public static final int flashcard_scroll = 2131362335;

        public static final int flashcard_show_answer_btn = 2131362336;

        public static final int flashcards_fragment = 2131362337;

        public static final int flashcards_fragment_counts_layout = 2131362338;

        public static final int flashcards_fragment_evaluated_count = 2131362339;

        public static final int flashcards_fragment_progress = 2131362340;

        public static final int flashcards_fragment_remain_count = 2131362341;

        public static final int flashcards_fragment_total_count = 2131362342;

        public static final int flashcards_fragment_view_pager = 2131362343;

        public static final int flashcards_list_fab = 2131362344;

        public static final int flashcards_list_fab_icon = 2131362345;

        public static final int flashcards_list_fragment = 2131362346;

        public static final int flashcards_navigation_graph_xml = 2131362347;

        public static final int flashcards_review_fragment = 2131362348;

        public static final int flex_end = 2131362349;

        public static final int flex_start = 2131362350;

        public static final int flip = 2131362351;

        public static final int floating = 2131362352;

        public static final int font_picker_textview = 2131362353;

        public static final int font_picker_textview2 = 2131362354;

        public static final int forever = 2131362355;

        public static final int forgot_password = 2131362356;

        public static final int fragment = 2131362357;

        public static final int fragment_container_view_tag = 2131362358;

        public static final int fragment_nav_host_fragment = 2131362359;

        public static final int fragment_swipe_cards_layout = 2131362360;

        public static final int frost = 2131362361;

        public static final int ghost_view = 2131362362;

        public static final int ghost_view_holder = 2131362363;

        public static final int glide_custom_view_target_tag = 2131362364;

        public static final int gone = 2131362365;

        public static final int graph = 2131362366;

        public static final int graph_wrap = 2131362367;

        public static final int group_divider = 2131362368;

        public static final int grouping = 2131362369;

        public static final int groups = 2131362370;

        public static final int guideline = 2131362371;

        public static final int guideline_end = 2131362372;

        public static final int guideline_fifth = 2131362373;

        public static final int guideline_first = 2131362374;

        public static final int guideline_fourth = 2131362375;

        public static final int guideline_second = 2131362376;

        public static final int guideline_sixth = 2131362377;

        public static final int guideline_start = 2131362378;

        public static final int guideline_third = 2131362379;

        public static final int header_title = 2131362380;

        public static final int hideable = 2131362381;

        public static final int home = 2131362382;

        public static final int homeAsUp = 2131362383;

        public static final int honorRequest = 2131362384;

        public static final int horizontal = 2131362385;

        public static final int horizontal_only = 2131362386;

        public static final int icon = 2131362387;

        public static final int icon_frame = 2131362388;

        public static final int icon_group = 2131362389;

        public static final int icon_only = 2131362390;

        public static final int iconic = 2131362391;

        public static final int iconics_tag_id = 2131362392;

        public static final int ifRoom = 2131362393;

        public static final int ignore = 2131362394;

        public static final int ignoreRequest = 2131362395;

        public static final int image = 2131362396;

        public static final int image_view = 2131362397;

        public static final int immediateStop = 2131362398;

        public static final int included = 2131362399;

        public static final int index = 2131362400;

        public static final int indicator = 2131362401;

        public static final int indicator_container = 2131362402;

        public static final int info = 2131362403;

        public static final int inline = 2131362404;

        public static final int input_dialog_edit_text = 2131362405;

        public static final int input_dialog_text = 2131362406;

        public static final int input_dialog_text_input_layout = 2131362407;

        public static final int input_dialog_title = 2131362408;

        public static final int invisible = 2131362409;

        public static final int inward = 2131362410;

        public static final int italic = 2131362411;

        public static final int item_touch_helper_previous_elevation = 2131362412;

        public static final int items = 2131362413;

        public static final int jumpToEnd = 2131362414;

        public static final int jumpToStart = 2131362415;

        public static final int labeled = 2131362416;

        public static final int large = 2131362417;

        public static final int layout = 2131362418;

        public static final int learn_fragment = 2131362419;

        public static final int learn_fragment_books_bottom_container = 2131362420;

        public static final int learn_fragment_books_continue_layout = 2131362421;

        public static final int learn_fragment_books_recycler_view = 2131362422;

        public static final int learn_fragment_books_top_container = 2131362423;

        public static final int left = 2131362424;

        public static final int leftToRight = 2131362425;

        public static final int left_chevron = 2131362426;

        public static final int left_to_right = 2131362427;

        public static final int legacy = 2131362428;

        public static final int light = 2131362429;

        public static final int line1 = 2131362430;

        public static final int line3 = 2131362431;

        public static final int linear = 2131362432;

        public static final int list = 2131362433;

        public static final int listMode = 2131362434;

        public static final int list_item = 2131362435;

        public static final int list_row_checkbox = 2131362436;

        public static final int list_row_radioBtn = 2131362437;

        public static final int list_row_title = 2131362438;

        public static final int literal = 2131362439;

        public static final int locale = 2131362440;

        public static final int login_confirm_password = 2131362441;

        public static final int login_email = 2131362442;

        public static final int login_fragment = 2131362443;

        public static final int login_icon = 2131362444;

        public static final int login_message = 2131362445;

        public static final int login_name = 2131362446;

        public static final int login_nav_graph = 2131362447;

        public static final int login_password = 2131362448;

        public static final int login_progress_layout = 2131362449;

        public static final int login_terms_text = 2131362450;

        public static final int login_title = 2131362451;

        public static final int ltr = 2131362452;

        public static final int main = 2131362453;

        public static final int main_fragment = 2131362454;

        public static final int main_nav_graph = 2131362455;

        public static final int main_progress = 2131362456;

        public static final int masked = 2131362457;

        public static final int match_constraint = 2131362458;

        public static final int match_parent = 2131362459;

        public static final int material_clock_display = 2131362460;

        public static final int material_clock_face = 2131362461;

        public static final int material_clock_hand = 2131362462;

        public static final int material_clock_period_am_button = 2131362463;

        public static final int material_clock_period_pm_button = 2131362464;

        public static final int material_clock_period_toggle = 2131362465;

        public static final int material_hour_text_input = 2131362466;

        public static final int material_hour_tv = 2131362467;

        public static final int material_label = 2131362468;

        public static final int material_minute_text_input = 2131362469;

        public static final int material_minute_tv = 2131362470;

        public static final int material_textinput_timepicker = 2131362471;

        public static final int material_timepicker_cancel_button = 2131362472;

        public static final int material_timepicker_container = 2131362473;

        public static final int material_timepicker_edit_text = 2131362474;

        public static final int material_timepicker_mode_button = 2131362475;

        public static final int material_timepicker_ok_button = 2131362476;

        public static final int material_timepicker_view = 2131362477;

        public static final int material_value_index = 2131362478;

        public static final int mdActiveViewPosition = 2131362479;

        public static final int mdContent = 2131362480;

        public static final int mdMenu = 2131362481;

        public static final int md__content = 2131362482;

        public static final int md__drawer = 2131362483;

        public static final int md__menu = 2131362484;

        public static final int md_button_layout = 2131362485;

        public static final int md_button_negative = 2131362486;

        public static final int md_button_neutral = 2131362487;

        public static final int md_button_positive = 2131362488;

        public static final int md_checkbox_prompt = 2131362489;

        public static final int md_content_layout = 2131362490;

        public static final int md_control = 2131362491;

        public static final int md_icon_title = 2131362492;

        public static final int md_input_layout = 2131362493;

        public static final int md_input_message = 2131362494;

        public static final int md_recyclerview_content = 2131362495;

        public static final int md_root = 2131362496;

        public static final int md_scrollview_content = 2131362497;

        public static final int md_scrollview_frame_content = 2131362498;

        public static final int md_text_message = 2131362499;

        public static final int md_text_title = 2131362500;

        public static final int md_title = 2131362501;

        public static final int md_title_layout = 2131362502;

        public static final int media_actions = 2131362503;

        public static final int media_controller_compat_view_tag = 2131362504;

        public static final int menu_bookmark_word = 2131362505;

        public static final int menu_bookmarks_list = 2131362506;

        public static final int menu_bookmarks_reset = 2131362507;

        public static final int menu_change_log = 2131362508;

        public static final int menu_delete_card = 2131362509;

        public static final int menu_download = 2131362510;

        public static final int menu_edit = 2131362511;

        public static final int menu_edit_flashcard = 2131362512;

        public static final int menu_exit = 2131362513;

        public static final int menu_flashcards_list = 2131362514;

        public static final int menu_flashcards_reset = 2131362515;

        public static final int menu_flashcards_sort = 2131362516;

        public static final int menu_help = 2131362517;

        public static final int menu_hide_word = 2131362518;

        public static final int menu_open_word_in_book = 2131362519;

        public static final int menu_play = 2131362520;

        public static final int menu_privacy = 2131362521;

        public static final int menu_reload = 2131362522;

        public static final int menu_report = 2131362523;

        public static final int menu_reset = 2131362524;

        public static final int menu_search = 2131362525;

        public static final int menu_setting = 2131362526;

        public static final int menu_share_word = 2131362527;

        public static final int menu_support_email = 2131362528;

        public static final int menu_terms = 2131362529;

        public static final int menu_toggle_translate = 2131362530;

        public static final int message = 2131362531;

        public static final int messenger_send_button = 2131362532;

        public static final int middle = 2131362533;

        public static final int midline = 2131362534;

        public static final int mini = 2131362535;

        public static final int month_grid = 2131362536;

        public static final int month_list = 2131362537;

        public static final int month_navigation_bar = 2131362538;

        public static final int month_navigation_fragment_toggle = 2131362539;

        public static final int month_navigation_next = 2131362540;

        public static final int month_navigation_previous = 2131362541;

        public static final int month_title = 2131362542;

        public static final int motion_base = 2131362543;

        public static final int mtrl_anchor_parent = 2131362544;

        public static final int mtrl_calendar_day_selector_frame = 2131362545;

        public static final int mtrl_calendar_days_of_week = 2131362546;

        public static final int mtrl_calendar_frame = 2131362547;

        public static final int mtrl_calendar_main_pane = 2131362548;

        public static final int mtrl_calendar_months = 2131362549;

        public static final int mtrl_calendar_selection_frame = 2131362550;

        public static final int mtrl_calendar_text_input_frame = 2131362551;

        public static final int mtrl_calendar_year_selector_frame = 2131362552;

        public static final int mtrl_card_checked_layer_id = 2131362553;

        public static final int mtrl_child_content_container = 2131362554;

        public static final int mtrl_internal_children_alpha_tag = 2131362555;

        public static final int mtrl_motion_snapshot_view = 2131362556;

        public static final int mtrl_picker_fullscreen = 2131362557;

        public static final int mtrl_picker_header = 2131362558;

        public static final int mtrl_picker_header_selection_text = 2131362559;

        public static final int mtrl_picker_header_title_and_selection = 2131362560;

        public static final int mtrl_picker_header_toggle = 2131362561;

        public static final int mtrl_picker_text_input_date = 2131362562;

        public static final int mtrl_picker_text_input_range_end = 2131362563;

        public static final int mtrl_picker_text_input_range_start = 2131362564;

        public static final int mtrl_picker_title_text = 2131362565;

        public static final int mtrl_view_tag_bottom_padding = 2131362566;

        public static final int multiply = 2131362567;

        public static final int name = 2131362568;

        public static final int name_layout = 2131362569;

        public static final int nav_controller_view_tag = 2131362570;

        public static final int nav_header = 2131362571;

        public static final int nav_host_fragment = 2131362572;

        public static final int nav_host_fragment_container = 2131362573;

        public static final int navigation_bar_item_icon_view = 2131362574;

        public static final int navigation_bar_item_labels_group = 2131362575;

        public static final int navigation_bar_item_large_label_view = 2131362576;

        public static final int navigation_bar_item_small_label_view = 2131362577;

        public static final int navigation_drawer = 2131362578;

        public static final int navigation_drawer_layout = 2131362579;

        public static final int navigation_header_container = 2131362580;

        public static final int never = 2131362581;

        public static final int neverCompleteToEnd = 2131362582;

        public static final int neverCompleteToStart = 2131362583;

        public static final int never_display = 2131362584;

        public static final int next = 2131362585;

        public static final int noScroll = 2131362586;

        public static final int noState = 2131362587;

        public static final int none = 2131362588;

        public static final int normal = 2131362589;

        public static final int north = 2131362590;

        public static final int notification_background = 2131362591;

        public static final int notification_main_column = 2131362592;

        public static final int notification_main_column_container = 2131362593;

        public static final int nowrap = 2131362594;

        public static final int np__decrement = 2131362595;

        public static final int np__increment = 2131362596;

        public static final int np__numberpicker_input = 2131362597;

        public static final int numberPicker = 2131362598;

        public static final int off = 2131362599;

        public static final int offline_dialog_advertiser_name = 2131362600;

        public static final int offline_dialog_image = 2131362601;

        public static final int offline_dialog_text = 2131362602;

        public static final int on = 2131362603;

        public static final int onInterceptTouchReturnSwipe = 2131362604;

        public static final int open_graph = 2131362605;

        public static final int outline = 2131362606;

        public static final int outward = 2131362607;

        public static final int overshoot = 2131362608;

        public static final int packed = 2131362609;

        public static final int page = 2131362610;

        public static final int parallax = 2131362611;

        public static final int parent = 2131362612;

        public static final int parentPanel = 2131362613;

        public static final int parentRelative = 2131362614;

        public static final int parent_matrix = 2131362615;

        public static final int password_layout = 2131362616;

        public static final int password_toggle = 2131362617;

        public static final int path = 2131362618;

        public static final int pathRelative = 2131362619;

        public static final int peekHeight = 2131362620;

        public static final int percent = 2131362621;

        public static final int pin = 2131362622;

        public static final int play_all_def = 2131362623;

        public static final int play_all_def_txt = 2131362624;

        public static final int play_all_exam = 2131362625;

        public static final int play_all_exam_txt = 2131362626;

        public static final int play_all_loop = 2131362627;

        public static final int play_all_loop_layout = 2131362628;

        public static final int play_all_loop_txt = 2131362629;

        public static final int play_all_message = 2131362630;

        public static final int play_all_next_unit = 2131362631;

        public static final int play_all_next_unit_layout = 2131362632;

        public static final int play_all_next_unit_txt = 2131362633;

        public static final int play_all_parts_layout = 2131362634;

        public static final int play_all_show_answer = 2131362635;

        public static final int play_all_show_answer_layout = 2131362636;

        public static final int play_all_show_answer_txt = 2131362637;

        public static final int play_all_show_unit = 2131362638;

        public static final int play_all_show_unit_layout = 2131362639;

        public static final int play_all_show_unit_txt = 2131362640;

        public static final int play_all_speed_100 = 2131362641;

        public static final int play_all_speed_50 = 2131362642;

        public static final int play_all_speed_75 = 2131362643;

        public static final int play_all_speed_text = 2131362644;

        public static final int play_all_title = 2131362645;

        public static final int play_all_word = 2131362646;

        public static final int play_all_word_txt = 2131362647;

        public static final int position = 2131362648;

        public static final int postLayout = 2131362649;

        public static final int preference_badge = 2131362650;

        public static final int preference_category_general = 2131362651;

        public static final int preference_category_method = 2131362652;

        public static final int preference_category_other = 2131362653;

        public static final int preference_checkbox = 2131362654;

        public static final int preference_divider = 2131362655;

        public static final int preference_general_recycler_view = 2131362656;

        public static final int preference_layout = 2131362657;

        public static final int preference_method_recycler_view = 2131362658;

        public static final int preference_other_recycler_view = 2131362659;

        public static final int preference_progress_view = 2131362660;

        public static final int preference_scroll_view = 2131362661;

        public static final int preference_summary = 2131362662;

        public static final int preference_title = 2131362663;

        public static final int preferences_detail = 2131362664;

        public static final int preferences_fragment = 2131362665;

        public static final int preferences_header = 2131362666;

        public static final int preferences_nav_graph = 2131362667;

        public static final int preferences_sliding_pane_layout = 2131362668;

        public static final int profile_change_password_button = 2131362669;

        public static final int profile_confirm_password = 2131362670;

        public static final int profile_confirm_password_layout = 2131362671;

        public static final int profile_email = 2131362672;

        public static final int profile_email_layout = 2131362673;

        public static final int profile_empty_view = 2131362674;

        public static final int profile_error_message = 2131362675;

        public static final int profile_extra_button = 2131362676;

        public static final int profile_form = 2131362677;

        public static final int profile_fragment = 2131362678;

        public static final int profile_log_out_button = 2131362679;

        public static final int profile_message = 2131362680;

        public static final int profile_name = 2131362681;

        public static final int profile_name_layout = 2131362682;

        public static final int profile_new_password = 2131362683;

        public static final int profile_new_password_layout = 2131362684;

        public static final int profile_password = 2131362685;

        public static final int profile_password_layout = 2131362686;

        public static final int profile_progress_layout = 2131362687;

        public static final int profile_save_button = 2131362688;

        public static final int profile_top_divider = 2131362689;

        public static final int progress = 2131362690;

        public static final int progress_bar = 2131362691;

        public static final int progress_circular = 2131362692;

        public static final int progress_horizontal = 2131362693;

        public static final int progress_overlay_layout = 2131362694;

        public static final int progress_view_card = 2131362695;

        public static final int progress_view_progress = 2131362696;

        public static final int progress_view_progress_bar = 2131362697;

        public static final int progress_view_text = 2131362698;

        public static final int radial = 2131362699;

        public static final int radio = 2131362700;

        public static final int ratio = 2131362701;

        public static final int reading_buttons_layout = 2131362702;

        public static final int reading_card_view = 2131362703;

        public static final int reading_content = 2131362704;

        public static final int reading_content_translate = 2131362705;

        public static final int reading_edit_text = 2131362706;

        public static final int reading_edit_toolbar = 2131362707;

        public static final int reading_edit_toolbar_cancel = 2131362708;

        public static final int reading_edit_toolbar_delete = 2131362709;

        public static final int reading_edit_toolbar_submit = 2131362710;

        public static final int reading_image = 2131362711;

        public static final int reading_scroll_view = 2131362712;

        public static final int reading_sound_bar = 2131362713;

        public static final int reading_sound_btn = 2131362714;

        public static final int reading_switcher = 2131362715;

        public static final int reading_title = 2131362716;

        public static final int reading_title_edit_text = 2131362717;

        public static final int reading_title_switcher = 2131362718;

        public static final int reading_title_trans = 2131362719;

        public static final int reading_translate_btn = 2131362720;

        public static final int rectangles = 2131362721;

        public static final int recycler_view = 2131362722;

        public static final int recycler_view_layout = 2131362723;

        public static final int report_drawn = 2131362724;

        public static final int restart = 2131362725;

        public static final int reverse = 2131362726;

        public static final int reverseSawtooth = 2131362727;

        public static final int reviewFragment = 2131362728;

        public static final int review_activity_graph = 2131362729;

        public static final int review_fragment = 2131362730;

        public static final int review_fragment_books_recycler_view = 2131362731;

        public static final int review_fragment_counts_layout = 2131362732;

        public static final int review_fragment_message_view = 2131362733;

        public static final int review_fragment_nav_graph = 2131362734;

        public static final int review_fragment_progress = 2131362735;

        public static final int review_fragment_remain_count = 2131362736;

        public static final int review_fragment_remain_layout = 2131362737;

        public static final int review_fragment_repeat_count = 2131362738;

        public static final int review_fragment_repeat_layout = 2131362739;

        public static final int right = 2131362740;

        public static final int rightToLeft = 2131362741;

        public static final int right_chevron = 2131362742;

        public static final int right_icon = 2131362743;

        public static final int right_side = 2131362744;

        public static final int right_to_left = 2131362745;

        public static final int rounded = 2131362746;

        public static final int row = 2131362747;

        public static final int row_backup_auto_checkBox = 2131362748;

        public static final int row_backup_auto_days_layout = 2131362749;

        public static final int row_backup_auto_friday = 2131362750;

        public static final int row_backup_auto_layout = 2131362751;

        public static final int row_backup_auto_monday = 2131362752;

        public static final int row_backup_auto_repeat_days = 2131362753;

        public static final int row_backup_auto_saturday = 2131362754;

        public static final int row_backup_auto_sunday = 2131362755;

        public static final int row_backup_auto_thursday = 2131362756;

        public static final int row_backup_auto_tuesday = 2131362757;

        public static final int row_backup_auto_wednesday = 2131362758;

        public static final int row_backup_backup_btn = 2131362759;

        public static final int row_backup_item_text = 2131362760;

        public static final int row_backup_restore_btn = 2131362761;

        public static final int row_backup_title = 2131362762;

        public static final int row_billing_item_back_btn = 2131362763;

        public static final int row_billing_item_btn = 2131362764;

        public static final int row_billing_item_content = 2131362765;

        public static final int row_billing_item_purchase_list_empty_text = 2131362766;

        public static final int row_billing_item_text = 2131362767;

        public static final int row_billing_item_title = 2131362768;

        public static final int row_billing_purchase_btn = 2131362769;

        public static final int row_billing_purchase_btn_second = 2131362770;

        public static final int row_billing_purchase_monthly_price = 2131362771;

        public static final int row_billing_purchase_old_price = 2131362772;

        public static final int row_billing_purchase_one_book_price = 2131362773;

        public static final int row_billing_purchase_other_payments = 2131362774;

        public static final int row_billing_purchase_price_card_view = 2131362775;

        public static final int row_billing_purchase_price_lifetime = 2131362776;

        public static final int row_billing_purchase_price_pay_only_once = 2131362777;

        public static final int row_billing_purchase_real_price = 2131362778;

        public static final int row_billing_purchase_six_books_price = 2131362779;

        public static final int row_billing_purchase_yearly_price = 2131362780;

        public static final int row_billing_purchased_item_market = 2131362781;

        public static final int row_billing_purchased_item_token = 2131362782;

        public static final int row_billing_purchased_item_type = 2131362783;

        public static final int row_billing_restore_btn_no = 2131362784;

        public static final int row_billing_restore_btn_yes = 2131362785;

        public static final int row_billing_restore_market_btn = 2131362786;

        public static final int row_billing_restore_token = 2131362787;

        public static final int row_billing_restore_token_btn = 2131362788;

        public static final int row_billing_restore_token_layout = 2131362789;

        public static final int row_billing_restore_website_btn = 2131362790;

        public static final int row_book_download_icon = 2131362791;

        public static final int row_book_download_image = 2131362792;

        public static final int row_book_download_title = 2131362793;

        public static final int row_bookmark_book = 2131362794;

        public static final int row_bookmark_card_view = 2131362795;

        public static final int row_bookmark_container = 2131362796;

        public static final int row_bookmark_container_delete_icon = 2131362797;

        public static final int row_bookmark_container_delete_text = 2131362798;

        public static final int row_bookmark_unit = 2131362799;

        public static final int row_bookmark_word = 2131362800;

        public static final int row_database_update_image = 2131362801;

        public static final int row_database_update_state = 2131362802;

        public static final int row_database_update_title = 2131362803;

        public static final int row_download_book_image = 2131362804;

        public static final int row_download_book_title = 2131362805;

        public static final int row_download_progress = 2131362806;

        public static final int row_download_progress_icon = 2131362807;

        public static final int row_download_status = 2131362808;

        public static final int row_download_sub_title_text = 2131362809;

        public static final int row_exercise_char_text = 2131362810;

        public static final int row_exercise_chart = 2131362811;

        public static final int row_exercise_continue_btn = 2131362812;

        public static final int row_exercise_continue_wrongs_btn = 2131362813;

        public static final int row_exercise_correct = 2131362814;

        public static final int row_exercise_correct_tv = 2131362815;

        public static final int row_exercise_option_text = 2131362816;

        public static final int row_exercise_remain = 2131362817;

        public static final int row_exercise_remain_tv = 2131362818;

        public static final int row_exercise_start_btn = 2131362819;

        public static final int row_exercise_title = 2131362820;

        public static final int row_exercise_wrong = 2131362821;

        public static final int row_exercise_wrong_tv = 2131362822;

        public static final int row_flashcard_card_view = 2131362823;

        public static final int row_flashcard_delete_container = 2131362824;

        public static final int row_flashcard_delete_container_icon = 2131362825;

        public static final int row_flashcard_edit_container = 2131362826;

        public static final int row_flashcard_edit_container_icon = 2131362827;

        public static final int row_flashcard_text = 2131362828;

        public static final int row_index_key = 2131362829;

        public static final int row_learn_book_continue_book = 2131362830;

        public static final int row_learn_book_continue_icon = 2131362831;

        public static final int row_learn_book_continue_text = 2131362832;

        public static final int row_learn_book_continue_unit = 2131362833;

        public static final int row_learn_book_image = 2131362834;

        public static final int row_learn_book_overlay = 2131362835;

        public static final int row_learn_book_remaining = 2131362836;

        public static final int row_learn_book_remaining_value = 2131362837;

        public static final int row_learn_book_sub_title = 2131362838;

        public static final int row_learn_book_title = 2131362839;

        public static final int row_learn_flashcard_card = 2131362840;

        public static final int row_learn_flashcard_icon = 2131362841;

        public static final int row_learn_flashcard_image = 2131362842;

        public static final int row_learn_flashcard_remaining = 2131362843;

        public static final int row_learn_flashcard_remaining_value = 2131362844;

        public static final int row_learn_flashcard_title = 2131362845;

        public static final int row_learn_msg_close = 2131362846;

        public static final int row_learn_msg_icon = 2131362847;

        public static final int row_learn_msg_text = 2131362848;

        public static final int row_reverse = 2131362849;

        public static final int row_review_book_image = 2131362850;

        public static final int row_review_book_remaining = 2131362851;

        public static final int row_review_book_remaining_value = 2131362852;

        public static final int row_review_book_title = 2131362853;

        public static final int row_review_dialog_book = 2131362854;

        public static final int row_review_dialog_divider = 2131362855;

        public static final int row_review_dialog_unit = 2131362856;

        public static final int row_review_dialog_word = 2131362857;

        public static final int row_support_ticket_bubble_buttons_layout = 2131362858;

        public static final int row_support_ticket_bubble_card = 2131362859;

        public static final int row_support_ticket_bubble_icon = 2131362860;

        public static final int row_support_ticket_bubble_message = 2131362861;

        public static final int row_support_ticket_bubble_sender = 2131362862;

        public static final int row_support_ticket_bubble_timestamp = 2131362863;

        public static final int row_support_ticket_number = 2131362864;

        public static final int row_support_ticket_state = 2131362865;

        public static final int row_support_ticket_timestamp = 2131362866;

        public static final int row_support_ticket_title = 2131362867;

        public static final int row_translation_select_item = 2131362868;

        public static final int row_units_download_btn = 2131362869;

        public static final int row_units_image = 2131362870;

        public static final int row_units_overlay = 2131362871;

        public static final int row_units_reading_title = 2131362872;

        public static final int row_units_status = 2131362873;

        public static final int row_units_status_layout = 2131362874;

        public static final int row_units_status_learned = 2131362875;

        public static final int row_units_status_learning = 2131362876;

        public static final int row_units_status_remain = 2131362877;

        public static final int row_units_title = 2131362878;

        public static final int row_word_list_item_card = 2131362879;

        public static final int row_word_list_item_word_text = 2131362880;

        public static final int rtl = 2131362881;

        public static final int save_non_transition_alpha = 2131362882;

        public static final int save_overlay_view = 2131362883;

        public static final int sawtooth = 2131362884;

        public static final int scale = 2131362885;

        public static final int screen = 2131362886;

        public static final int scroll = 2131362887;

        public static final int scrollIndicatorDown = 2131362888;

        public static final int scrollIndicatorUp = 2131362889;

        public static final int scrollView = 2131362890;

        public static final int scrollable = 2131362891;

        public static final int search_badge = 2131362892;

        public static final int search_bar = 2131362893;

        public static final int search_button = 2131362894;

        public static final int search_close_btn = 2131362895;

        public static final int search_edit_frame = 2131362896;

        public static final int search_empty_layout = 2131362897;

        public static final int search_fragment = 2131362898;

        public static final int search_go_btn = 2131362899;

        public static final int search_graph = 2131362900;

        public static final int search_history_icon = 2131362901;

        public static final int search_history_text = 2131362902;

        public static final int search_mag_icon = 2131362903;

        public static final int search_plate = 2131362904;

        public static final int search_recycler_view = 2131362905;

        public static final int search_result_book = 2131362906;

        public static final int search_result_text = 2131362907;

        public static final int search_result_unit = 2131362908;

        public static final int search_src_text = 2131362909;

        public static final int search_voice_btn = 2131362910;

        public static final int seekbar = 2131362911;

        public static final int seekbar_value = 2131362912;

        public static final int select_dialog_listview = 2131362913;

        public static final int selected = 2131362914;

        public static final int selection_type = 2131362915;

        public static final int sharedValueSet = 2131362916;

        public static final int sharedValueUnset = 2131362917;

        public static final int shimmer_view_container = 2131362918;

        public static final int shortcut = 2131362919;

        public static final int showCustom = 2131362920;

        public static final int showHome = 2131362921;

        public static final int showTitle = 2131362922;

        public static final int sign_in_button = 2131362923;

        public static final int sign_in_button_facebook = 2131362924;

        public static final int sin = 2131362925;

        public static final int skip = 2131362926;

        public static final int skipCollapsed = 2131362927;

        public static final int skipped = 2131362928;

        public static final int slide = 2131362929;

        public static final int sliding_pane_detail_container = 2131362930;

        public static final int sliding_pane_layout = 2131362931;

        public static final int small = 2131362932;

        public static final int snackbar_action = 2131362933;

        public static final int snackbar_text = 2131362934;

        public static final int snap = 2131362935;

        public static final int snapMargins = 2131362936;

        public static final int sound_bar_close_btn = 2131362937;

        public static final int sound_bar_next_btn = 2131362938;

        public static final int sound_bar_play_btn = 2131362939;

        public static final int sound_bar_previous_btn = 2131362940;

        public static final int sound_bar_repeat_btn = 2131362941;

        public static final int sound_bar_seek_bar = 2131362942;

        public static final int sound_bar_speed_btn = 2131362943;

        public static final int south = 2131362944;

        public static final int space_around = 2131362945;

        public static final int space_between = 2131362946;

        public static final int space_evenly = 2131362947;

        public static final int spacer = 2131362948;

        public static final int special_effects_controller_view_tag = 2131362949;

        public static final int spinner = 2131362950;

        public static final int spline = 2131362951;

        public static final int split_action_bar = 2131362952;

        public static final int spread = 2131362953;

        public static final int spread_inside = 2131362954;

        public static final int spring = 2131362955;

        public static final int spring_dot = 2131362956;

        public static final int square = 2131362957;

        public static final int src_atop = 2131362958;

        public static final int src_in = 2131362959;

        public static final int src_over = 2131362960;

        public static final int standard = 2131362961;

        public static final int start = 2131362962;

        public static final int startHorizontal = 2131362963;

        public static final int startToEnd = 2131362964;

        public static final int startVertical = 2131362965;

        public static final int start_nav_graph = 2131362966;

        public static final int staticLayout = 2131362967;

        public static final int staticPostLayout = 2131362968;

        public static final int statistic_all = 2131362969;

        public static final int statistic_book1 = 2131362970;

        public static final int statistic_book2 = 2131362971;

        public static final int statistic_book3 = 2131362972;

        public static final int statistic_book4 = 2131362973;

        public static final int statistic_book5 = 2131362974;

        public static final int statistic_book6 = 2131362975;

        public static final int statistic_book_1 = 2131362976;

        public static final int statistic_book_2 = 2131362977;

        public static final int statistic_book_3 = 2131362978;

        public static final int statistic_book_4 = 2131362979;

        public static final int statistic_book_5 = 2131362980;

        public static final int statistic_book_6 = 2131362981;

        public static final int statistic_book_all = 2131362982;

        public static final int statistic_detail_recycler_view = 2131362983;

        public static final int statistic_flashcards = 2131362984;

        public static final int statistic_list = 2131362985;

        public static final int statistic_top_title = 2131362986;

        public static final int statistics_fragment = 2131362987;

        public static final int statistics_icon_image = 2131362988;

        public static final int statistics_icon_indicator = 2131362989;

        public static final int statistics_navigation_graph = 2131362990;

        public static final int stats_layout = 2131362991;

        public static final int stats_title = 2131362992;

        public static final int stats_value = 2131362993;

        public static final int status_bar_latest_event_content = 2131362994;

        public static final int statusbarutil_fake_status_bar_view = 2131362995;

        public static final int statusbarutil_translucent_view = 2131362996;

        public static final int stop = 2131362997;

        public static final int stretch = 2131362998;

        public static final int submenuarrow = 2131362999;

        public static final int submit_area = 2131363000;

        public static final int supportScrollUp = 2131363001;

        public static final int support_fragment_new_ticket_message = 2131363002;

        public static final int support_fragment_new_ticket_message_layout = 2131363003;

        public static final int support_fragment_new_ticket_progress = 2131363004;

        public static final int support_fragment_new_ticket_send_btn = 2131363005;

        public static final int support_fragment_new_ticket_subject = 2131363006;

        public static final int support_fragment_new_ticket_subject_layout = 2131363007;

        public static final int support_fragment_new_ticket_type_spinner = 2131363008;

        public static final int support_fragment_new_ticket_type_tv = 2131363009;

        public static final int support_fragment_ticket_detail = 2131363010;

        public static final int support_fragment_ticket_new = 2131363011;

        public static final int support_fragment_tickets_list = 2131363012;

        public static final int support_fragment_tickets_list_empty_view = 2131363013;

        public static final int support_fragment_tickets_list_fab = 2131363014;

        public static final int support_fragment_tickets_list_fab_icon = 2131363015;

        public static final int support_fragment_tickets_recycler_view = 2131363016;

        public static final int support_fragment_tickets_swipe_refresh = 2131363017;

        public static final int support_nav_graph = 2131363018;

        public static final int support_ticket_detail_attachment_btn = 2131363019;

        public static final int support_ticket_detail_message_input = 2131363020;

        public static final int support_ticket_detail_messages_list = 2131363021;

        public static final int support_ticket_detail_number = 2131363022;

        public static final int support_ticket_detail_progress = 2131363023;

        public static final int support_ticket_detail_send_bar = 2131363024;

        public static final int support_ticket_detail_send_btn = 2131363025;

        public static final int support_ticket_detail_state = 2131363026;

        public static final int support_ticket_detail_timestamp = 2131363027;

        public static final int support_ticket_detail_title = 2131363028;

        public static final int swipe_card_empty_view = 2131363029;

        public static final int swipe_card_progress_view = 2131363030;

        public static final int swipe_card_recycler_view = 2131363031;

        public static final int switchWidget = 2131363032;

        public static final int tabMode = 2131363033;

        public static final int tab_layout = 2131363034;

        public static final int tag_accessibility_actions = 2131363035;

        public static final int tag_accessibility_clickable_spans = 2131363036;

        public static final int tag_accessibility_heading = 2131363037;

        public static final int tag_accessibility_pane_title = 2131363038;

        public static final int tag_on_apply_window_listener = 2131363039;

        public static final int tag_on_receive_content_listener = 2131363040;

        public static final int tag_on_receive_content_mime_types = 2131363041;

        public static final int tag_screen_reader_focusable = 2131363042;

        public static final int tag_state_description = 2131363043;

        public static final int tag_transition_group = 2131363044;

        public static final int tag_unhandled_key_event_manager = 2131363045;

        public static final int tag_unhandled_key_listeners = 2131363046;

        public static final int tag_window_insets_animation_callback = 2131363047;

        public static final int test_checkbox_android_button_tint = 2131363048;

        public static final int test_checkbox_app_button_tint = 2131363049;

        public static final int test_radiobutton_android_button_tint = 2131363050;

        public static final int test_radiobutton_app_button_tint = 2131363051;

        public static final int text = 2131363052;

        public static final int text2 = 2131363053;

        public static final int textEnd = 2131363054;

        public static final int textSpacerNoButtons = 2131363055;

        public static final int textSpacerNoTitle = 2131363056;

        public static final int textStart = 2131363057;

        public static final int textTop = 2131363058;

        public static final int textView = 2131363059;

        public static final int text_input_end_icon = 2131363060;

        public static final int text_input_error_icon = 2131363061;

        public static final int text_input_start_icon = 2131363062;

        public static final int textinput_counter = 2131363063;

        public static final int textinput_error = 2131363064;

        public static final int textinput_helper_text = 2131363065;

        public static final int textinput_placeholder = 2131363066;

        public static final int textinput_prefix_text = 2131363067;

        public static final int textinput_suffix_text = 2131363068;

        public static final int time = 2131363069;

        public static final int title = 2131363070;

        public static final int titleDividerNoCustom = 2131363071;

        public static final int title_template = 2131363072;

        public static final int to_left = 2131363073;

        public static final int to_right = 2131363074;

        public static final int toast_icon = 2131363075;

        public static final int toast_root = 2131363076;

        public static final int toast_text = 2131363077;

        public static final int toggle = 2131363078;

        public static final int toolbar = 2131363079;

        public static final int toolbar_divider = 2131363080;

        public static final int toolbar_icon = 2131363081;

        public static final int toolbar_layout = 2131363082;

        public static final int toolbar_logo = 2131363083;

        public static final int toolbar_menu_badge = 2131363084;

        public static final int toolbar_search_edit_text = 2131363085;

        public static final int toolbar_title = 2131363086;

        public static final int toolbar_user_photo = 2131363087;

        public static final int top = 2131363088;

        public static final int topPanel = 2131363089;

        public static final int top_to_bottom = 2131363090;

        public static final int touch_outside = 2131363091;

        public static final int transitionToEnd = 2131363092;

        public static final int transitionToStart = 2131363093;

        public static final int transition_current_scene = 2131363094;

        public static final int transition_layout_save = 2131363095;

        public static final int transition_position = 2131363096;

        public static final int transition_scene_layoutid_cache = 2131363097;

        public static final int transition_transform = 2131363098;

        public static final int translation_dialog_image = 2131363099;

        public static final int translation_dialog_layout = 2131363100;

        public static final int translation_dialog_list = 2131363101;

        public static final int translation_dialog_title = 2131363102;

        public static final int translation_dialog_value = 2131363103;

        public static final int translation_select_fragment = 2131363104;

        public static final int translation_select_fragment_btns = 2131363105;

        public static final int translation_select_fragment_msg = 2131363106;

        public static final int translation_select_fragment_progress = 2131363107;

        public static final int translation_select_fragment_title = 2131363108;

        public static final int triangle = 2131363109;

        public static final int tutorial_fragment = 2131363110;

        public static final int tutorial_fragment_btn_no = 2131363111;

        public static final int tutorial_fragment_btn_yes = 2131363112;

        public static final int tutorial_fragment_image = 2131363113;

        public static final int tutorial_fragment_title = 2131363114;

        public static final int unchecked = 2131363115;

        public static final int uniform = 2131363116;

        public static final int unit_fragment = 2131363117;

        public static final int unit_nav_graph = 2131363118;

        public static final int unit_progress = 2131363119;

        public static final int unit_status_dialog_easy = 2131363120;

        public static final int unit_status_dialog_fail = 2131363121;

        public static final int unit_status_dialog_hard = 2131363122;

        public static final int unit_status_dialog_learned = 2131363123;

        public static final int unit_view_pager = 2131363124;

        public static final int units_fragment = 2131363125;

        public static final int units_progress = 2131363126;

        public static final int unknown = 2131363127;

        public static final int unlabeled = 2131363128;

        public static final int up = 2131363129;

        public static final int update_btn = 2131363130;

        public static final int update_database_divider = 2131363131;

        public static final int update_database_progress = 2131363132;

        public static final int update_database_recycler_view = 2131363133;

        public static final int upper = 2131363134;

        public static final int useLogo = 2131363135;

        public static final int vertical = 2131363136;

        public static final int vertical_only = 2131363137;

        public static final int view_offset_helper = 2131363138;

        public static final int view_pager = 2131363139;

        public static final int view_transition = 2131363140;

        public static final int view_tree_lifecycle_owner = 2131363141;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363142;

        public static final int view_tree_saved_state_registry_owner = 2131363143;

        public static final int view_tree_view_model_store_owner = 2131363144;

        public static final int visible = 2131363145;

        public static final int visible_removing_fragment_view_tag = 2131363146;

        public static final int web_view = 2131363147;

        public static final int west = 2131363148;

        public static final int wide = 2131363149;

        public static final int widget_badge = 2131363150;

        public static final int widget_button_card = 2131363151;

        public static final int widget_button_text = 2131363152;

        public static final int widget_image = 2131363153;

        public static final int widget_toggle_card = 2131363154;

        public static final int widget_toggle_text = 2131363155;

        public static final int withText = 2131363156;

        public static final int withinBounds = 2131363157;

        public static final int word_badge = 2131363158;

        public static final int word_bottom_space = 2131363159;

        public static final int word_card = 2131363160;

        public static final int word_definition = 2131363161;

        public static final int word_definition_card = 2131363162;

        public static final int word_divider1 = 2131363163;

        public static final int word_divider2 = 2131363164;

        public static final int word_evaluation = 2131363165;

        public static final int word_example = 2131363166;

        public static final int word_example_card = 2131363167;

        public static final int word_example_translate = 2131363168;

        public static final int word_extra_antonym = 2131363169;

        public static final int word_extra_content_card = 2131363170;

        public static final int word_extra_content_recycler_view = 2131363171;

        public static final int word_extra_def = 2131363172;

        public static final int word_extra_def_trans = 2131363173;

        public static final int word_extra_synonym = 2131363174;

        public static final int word_fragment = 2131363175;

        public static final int word_list_recycler_view = 2131363176;

        public static final int word_meaning = 2131363177;

        public static final int word_note = 2131363178;

        public static final int word_note_card = 2131363179;

        public static final int word_picture = 2131363180;

        public static final int word_picture_card = 2131363181;

        public static final int word_pos_and_phonetic = 2131363182;

        public static final int word_reader_fragment = 2131363183;

        public static final int word_reader_fragment_count = 2131363184;

        public static final int word_reader_fragment_count_layout = 2131363185;

        public static final int word_reader_nav_graph_xml = 2131363186;

        public static final int word_reader_progress = 2131363187;

        public static final int word_reader_view_pager = 2131363188;

        public static final int word_scroll = 2131363189;

        public static final int word_show_answer_btn = 2131363190;

        public static final int word_sound_bar = 2131363191;

        public static final int word_sound_btn = 2131363192;

        public static final int word_translate_btn = 2131363193;

        public static final int word_word_text = 2131363194;

        public static final int words_fragment = 2131363195;

        public static final int words_fragment_progress = 2131363196;

        public static final int words_pager_indicator = 2131363197;

        public static final int words_view_pager = 2131363198;

        public static final int worm_dot = 2131363199;

        public static final int wrap = 2131363200;

        public static final int wrap_content = 2131363201;

        public static final int wrap_content_constrained = 2131363202;

        public static final int wrap_reverse = 2131363203;

        public static final int x_left = 2131363204;

        public static final int x_right = 2131363205;

        public static final int year_list = 2131363206;

        public static final int year_month_list_divider = 2131363207;

        public static final int zero_corner_chip = 2131363208;
    }
}
