package com.obsanor.eradev;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int push_down_in = 0x7f010026;

    public static final int push_up_in = 0x7f010027;
  }

  public static final class color {
    private color() {}

    public static final int accent = 0x7f060019;

    public static final int badge = 0x7f06003a;

    public static final int black = 0x7f06003b;

    public static final int cardClearBg = 0x7f060048;

    public static final int color_state_navigation = 0x7f06004d;

    public static final int dark_overlay = 0x7f060059;

    public static final int image_overlay = 0x7f06008a;

    public static final int menuUnselect = 0x7f06023a;

    public static final int primary = 0x7f060275;

    public static final int softBg = 0x7f060284;

    public static final int softEmpty = 0x7f060285;

    public static final int systemBar = 0x7f06028c;

    public static final int textIconPrimary = 0x7f06028d;

    public static final int textIconSecondary = 0x7f06028e;

    public static final int toolbar = 0x7f06028f;

    public static final int toolbarIconText = 0x7f060290;

    public static final int transparent = 0x7f060293;

    public static final int white = 0x7f060294;
  }

  public static final class dimen {
    private dimen() {}

    public static final int collapse_toolbar_height = 0x7f070083;

    public static final int listing_width = 0x7f0700cc;

    public static final int spacing_10 = 0x7f070293;

    public static final int spacing_11 = 0x7f070294;

    public static final int spacing_12 = 0x7f070295;

    public static final int spacing_14 = 0x7f070296;

    public static final int spacing_15 = 0x7f070297;

    public static final int spacing_16 = 0x7f070298;

    public static final int spacing_17 = 0x7f070299;

    public static final int spacing_18 = 0x7f07029a;

    public static final int spacing_2 = 0x7f07029b;

    public static final int spacing_20 = 0x7f07029c;

    public static final int spacing_24 = 0x7f07029d;

    public static final int spacing_26 = 0x7f07029e;

    public static final int spacing_28 = 0x7f07029f;

    public static final int spacing_3 = 0x7f0702a0;

    public static final int spacing_30 = 0x7f0702a1;

    public static final int spacing_34 = 0x7f0702a2;

    public static final int spacing_36 = 0x7f0702a3;

    public static final int spacing_4 = 0x7f0702a4;

    public static final int spacing_40 = 0x7f0702a5;

    public static final int spacing_44 = 0x7f0702a6;

    public static final int spacing_48 = 0x7f0702a7;

    public static final int spacing_5 = 0x7f0702a8;

    public static final int spacing_50 = 0x7f0702a9;

    public static final int spacing_56 = 0x7f0702aa;

    public static final int spacing_59 = 0x7f0702ab;

    public static final int spacing_6 = 0x7f0702ac;

    public static final int spacing_60 = 0x7f0702ad;

    public static final int spacing_65 = 0x7f0702ae;

    public static final int spacing_70 = 0x7f0702af;

    public static final int spacing_8 = 0x7f0702b0;

    public static final int txt_big = 0x7f0702be;

    public static final int txt_large = 0x7f0702bf;

    public static final int txt_medium = 0x7f0702c0;

    public static final int txt_mlarge = 0x7f0702c1;

    public static final int txt_small = 0x7f0702c2;

    public static final int txt_xlarge = 0x7f0702c3;

    public static final int txt_xsmall = 0x7f0702c4;
  }

  public static final class drawable {
    private drawable() {}

    public static final int button_category = 0x7f080105;

    public static final int button_overlay = 0x7f080106;

    public static final int button_overlay_soft = 0x7f080107;

    public static final int ic_about_app = 0x7f080122;

    public static final int ic_address = 0x7f080123;

    public static final int ic_back = 0x7f080124;

    public static final int ic_circle_notifications = 0x7f080125;

    public static final int ic_close = 0x7f080127;

    public static final int ic_dark_mode = 0x7f080128;

    public static final int ic_delete = 0x7f080129;

    public static final int ic_favorite = 0x7f08012a;

    public static final int ic_favorite_added = 0x7f08012b;

    public static final int ic_launcher = 0x7f08012d;

    public static final int ic_launcher_background = 0x7f08012e;

    public static final int ic_launcher_round = 0x7f08012f;

    public static final int ic_map = 0x7f080133;

    public static final int ic_map_pin = 0x7f080134;

    public static final int ic_marker = 0x7f080135;

    public static final int ic_menu_categories = 0x7f080136;

    public static final int ic_menu_home = 0x7f080137;

    public static final int ic_menu_news = 0x7f080138;

    public static final int ic_menu_settings = 0x7f080139;

    public static final int ic_more_app = 0x7f08013a;

    public static final int ic_notifications = 0x7f08013f;

    public static final int ic_onesignal_large_icon_default = 0x7f080140;

    public static final int ic_privacy_policy = 0x7f080142;

    public static final int ic_rate = 0x7f080143;

    public static final int ic_refresh = 0x7f080144;

    public static final int ic_search = 0x7f080145;

    public static final int ic_share = 0x7f080146;

    public static final int ic_stat_onesignal_default = 0x7f080147;

    public static final int ic_toggle_off = 0x7f080148;

    public static final int ic_toggle_on = 0x7f080149;

    public static final int ic_web = 0x7f08014a;

    public static final int logo = 0x7f08014b;

    public static final int round_shape = 0x7f080190;

    public static final int shape_gradient_soft = 0x7f080191;

    public static final int shape_shimmer_bg = 0x7f080192;

    public static final int shape_shimmer_bg_big = 0x7f080193;
  }

  public static final class font {
    private font() {}

    public static final int custom_font = 0x7f090000;

    public static final int custom_font_bold = 0x7f090001;

    public static final int custom_font_medium = 0x7f090002;

    public static final int custom_font_semi_bold = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int action_about_app = 0x7f0a0034;

    public static final int action_back = 0x7f0a0035;

    public static final int action_browser = 0x7f0a003d;

    public static final int action_category = 0x7f0a003e;

    public static final int action_copy_link = 0x7f0a0041;

    public static final int action_favorites = 0x7f0a0043;

    public static final int action_forward = 0x7f0a0044;

    public static final int action_more_app = 0x7f0a004b;

    public static final int action_notification = 0x7f0a004c;

    public static final int action_privacy = 0x7f0a004d;

    public static final int action_rate = 0x7f0a004e;

    public static final int action_refresh = 0x7f0a004f;

    public static final int action_share = 0x7f0a0050;

    public static final int action_switch_theme = 0x7f0a0051;

    public static final int action_theme = 0x7f0a0053;

    public static final int ad_container = 0x7f0a0056;

    public static final int address = 0x7f0a005c;

    public static final int app_bar_layout = 0x7f0a0094;

    public static final int appbar_layout = 0x7f0a0097;

    public static final int bt_delete = 0x7f0a00b5;

    public static final int bt_open = 0x7f0a00b6;

    public static final int btn_close = 0x7f0a00b7;

    public static final int btn_navigate = 0x7f0a00b8;

    public static final int btn_open = 0x7f0a00b9;

    public static final int collapsing_toolbar = 0x7f0a00d2;

    public static final int content = 0x7f0a00d9;

    public static final int date = 0x7f0a00e7;

    public static final int description = 0x7f0a00ef;

    public static final int dialog_title = 0x7f0a00f7;

    public static final int divider_info = 0x7f0a00ff;

    public static final int fab = 0x7f0a011f;

    public static final int failed_retry = 0x7f0a0121;

    public static final int failed_subtitle = 0x7f0a0122;

    public static final int fav_count = 0x7f0a0123;

    public static final int flex_category = 0x7f0a0131;

    public static final int frame_layout = 0x7f0a0138;

    public static final int gallery_recycler = 0x7f0a013b;

    public static final int image = 0x7f0a0155;

    public static final int image_post = 0x7f0a0157;

    public static final int img_close = 0x7f0a0159;

    public static final int logo = 0x7f0a0174;

    public static final int lyt_action = 0x7f0a0175;

    public static final int lyt_address = 0x7f0a0176;

    public static final int lyt_bar = 0x7f0a0177;

    public static final int lyt_bar_content = 0x7f0a0178;

    public static final int lyt_content = 0x7f0a0179;

    public static final int lyt_failed = 0x7f0a017a;

    public static final int lyt_image = 0x7f0a017b;

    public static final int lyt_info = 0x7f0a017c;

    public static final int lyt_maps = 0x7f0a017d;

    public static final int lyt_parent = 0x7f0a017e;

    public static final int lyt_space = 0x7f0a017f;

    public static final int lyt_website = 0x7f0a0180;

    public static final int map = 0x7f0a0181;

    public static final int name = 0x7f0a01c0;

    public static final int nav_categories = 0x7f0a01ce;

    public static final int nav_header = 0x7f0a01cf;

    public static final int nav_header_imageView = 0x7f0a01d0;

    public static final int nav_home = 0x7f0a01d1;

    public static final int nav_news = 0x7f0a01d2;

    public static final int nav_settings = 0x7f0a01d3;

    public static final int navigation = 0x7f0a01d4;

    public static final int notif_count = 0x7f0a01e4;

    public static final int pager = 0x7f0a01f7;

    public static final int progressBar = 0x7f0a0206;

    public static final int progress_loading = 0x7f0a0209;

    public static final int read = 0x7f0a020d;

    public static final int recycler_view = 0x7f0a020f;

    public static final int search_input = 0x7f0a0231;

    public static final int shimmer = 0x7f0a023b;

    public static final int status_loading = 0x7f0a0262;

    public static final int swipe_refresh = 0x7f0a026a;

    public static final int text_page = 0x7f0a0284;

    public static final int title = 0x7f0a028d;

    public static final int toolbar = 0x7f0a0292;

    public static final int toolbar_menu_clear = 0x7f0a0293;

    public static final int toolbar_menu_delete = 0x7f0a0294;

    public static final int toolbar_menu_map = 0x7f0a0295;

    public static final int toolbar_menu_search = 0x7f0a0296;

    public static final int version = 0x7f0a02a8;

    public static final int view_pager = 0x7f0a02ac;

    public static final int view_space = 0x7f0a02ad;

    public static final int web_view = 0x7f0a02b5;

    public static final int website_text = 0x7f0a02b6;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_category_detail = 0x7f0d001c;

    public static final int activity_dialog_notification = 0x7f0d001d;

    public static final int activity_full_screen_image = 0x7f0d001e;

    public static final int activity_listing_detail = 0x7f0d001f;

    public static final int activity_main = 0x7f0d0020;

    public static final int activity_maps = 0x7f0d0021;

    public static final int activity_news_detail = 0x7f0d0022;

    public static final int activity_notification = 0x7f0d0023;

    public static final int activity_search = 0x7f0d0024;

    public static final int activity_splash = 0x7f0d0025;

    public static final int activity_web_view = 0x7f0d0026;

    public static final int fragment_category = 0x7f0d0048;

    public static final int fragment_home = 0x7f0d0049;

    public static final int fragment_news = 0x7f0d004a;

    public static final int fragment_setting = 0x7f0d004b;

    public static final int include_ad_banner = 0x7f0d004c;

    public static final int include_empty_state = 0x7f0d004d;

    public static final int item_category = 0x7f0d004e;

    public static final int item_image = 0x7f0d004f;

    public static final int item_listing = 0x7f0d0050;

    public static final int item_loading = 0x7f0d0051;

    public static final int item_news = 0x7f0d0052;

    public static final int item_notification = 0x7f0d0053;

    public static final int item_place_slider = 0x7f0d0054;

    public static final int item_slider_image = 0x7f0d0055;

    public static final int loading_shimmer = 0x7f0d0056;

    public static final int nav_header_main = 0x7f0d009a;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_activity_listing_details = 0x7f0f0001;

    public static final int menu_activity_maps = 0x7f0f0002;

    public static final int menu_activity_news_details = 0x7f0f0003;

    public static final int menu_activity_web_view = 0x7f0f0004;

    public static final int menu_bottom_navigation = 0x7f0f0005;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static final int CANCEL = 0x7f130000;

    public static final int DELETE = 0x7f130001;

    public static final int GOOGLE_MAP_API_KEY = 0x7f130002;

    public static final int NAVIGATE = 0x7f130003;

    public static final int NO = 0x7f130004;

    public static final int OPEN = 0x7f130005;

    public static final int RETRY = 0x7f130006;

    public static final int UPDATE = 0x7f130007;

    public static final int YES = 0x7f130008;

    public static final int about_app = 0x7f130024;

    public static final int about_text = 0x7f130025;

    public static final int activity_title_maps = 0x7f130026;

    public static final int add_to_favorite = 0x7f130027;

    public static final int admob_app_id = 0x7f130028;

    public static final int app_name = 0x7f130060;

    public static final int app_version = 0x7f130061;

    public static final int category = 0x7f13006b;

    public static final int city_name = 0x7f13006f;

    public static final int close_now = 0x7f130071;

    public static final int confirmation = 0x7f130084;

    public static final int content_delete_confirm = 0x7f130085;

    public static final int dark_mode = 0x7f130087;

    public static final int default_web_client_id = 0x7f130088;

    public static final int delete_success = 0x7f130089;

    public static final int delete_successfully = 0x7f13008a;

    public static final int develop_by = 0x7f13008b;

    public static final int dialog_about_title = 0x7f13008c;

    public static final int dialog_content_gps = 0x7f13008d;

    public static final int empty_state_no_data = 0x7f13008e;

    public static final int empty_state_retry = 0x7f13008f;

    public static final int empty_state_subtitle_search = 0x7f130090;

    public static final int empty_state_text = 0x7f130091;

    public static final int empty_state_text_search = 0x7f130092;

    public static final int error_state_text = 0x7f130095;

    public static final int failed = 0x7f130099;

    public static final int failed_create_share = 0x7f13009a;

    public static final int failed_tap_retry = 0x7f13009b;

    public static final int failed_text = 0x7f13009c;

    public static final int failed_text_plain = 0x7f13009d;

    public static final int failed_when_load = 0x7f13009e;

    public static final int favorites = 0x7f1300a2;

    public static final int gcm_defaultSenderId = 0x7f1300a4;

    public static final int google_api_key = 0x7f1300a5;

    public static final int google_app_id = 0x7f1300a6;

    public static final int google_crash_reporting_api_key = 0x7f1300a7;

    public static final int google_storage_bucket = 0x7f1300a8;

    public static final int image_of = 0x7f1300ab;

    public static final int install = 0x7f1300ac;

    public static final int menu_category = 0x7f1300d1;

    public static final int menu_home = 0x7f1300d2;

    public static final int menu_news = 0x7f1300d3;

    public static final int menu_setting = 0x7f1300d4;

    public static final int message_failed_config = 0x7f1300d5;

    public static final int message_failed_connect = 0x7f1300d6;

    public static final int message_load_retry = 0x7f1300d7;

    public static final int more_app = 0x7f1300d8;

    public static final int msg_notif_empty = 0x7f1300d9;

    public static final int no_internet_connection = 0x7f130112;

    public static final int no_internet_text = 0x7f130113;

    public static final int no_internet_text_plain = 0x7f130114;

    public static final int notification = 0x7f130115;

    public static final int notification_channel_server = 0x7f130116;

    public static final int open_now = 0x7f130120;

    public static final int permission_access_location = 0x7f130126;

    public static final int permission_unknown = 0x7f13012a;

    public static final int please_fill = 0x7f13012b;

    public static final int press_again_exit_app = 0x7f13012c;

    public static final int privacy_policy = 0x7f13012d;

    public static final int project_id = 0x7f13012e;

    public static final int rate_this_app = 0x7f13012f;

    public static final int remove_from_favorite = 0x7f130130;

    public static final int search = 0x7f130138;

    public static final int section_description = 0x7f13013a;

    public static final int section_maps = 0x7f13013b;

    public static final int section_photos = 0x7f13013c;

    public static final int setting_subtitle_developer = 0x7f13013d;

    public static final int setting_subtitle_notif = 0x7f13013e;

    public static final int setting_subtitle_theme = 0x7f13013f;

    public static final int setting_title_about = 0x7f130140;

    public static final int setting_title_more_app = 0x7f130141;

    public static final int setting_title_notif = 0x7f130142;

    public static final int setting_title_privacy = 0x7f130143;

    public static final int setting_title_publisher_info = 0x7f130144;

    public static final int setting_title_rate_app = 0x7f130145;

    public static final int setting_title_theme = 0x7f130146;

    public static final int settings = 0x7f130147;

    public static final int tagline = 0x7f130149;

    public static final int title_activity_dialog_notification = 0x7f13014a;

    public static final int title_activity_notification = 0x7f13014b;

    public static final int title_delete_confirm = 0x7f13014c;

    public static final int title_failed_connect = 0x7f13014d;

    public static final int title_info = 0x7f13014e;

    public static final int unable_connect_server = 0x7f13014f;

    public static final int update_ready = 0x7f130150;

    public static final int url_copied_clipboard = 0x7f130151;

    public static final int version = 0x7f130152;

    public static final int version_unknown = 0x7f130153;
  }

  public static final class style {
    private style() {}

    public static final int Text_Caption_Medium = 0x7f140193;

    public static final int Theme_Wesata = 0x7f140273;

    public static final int Theme_Wesata_Dialog = 0x7f140274;

    public static final int Theme_Wesata_Translucent = 0x7f140275;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;
  }
}
