/*
 * Holds one int constant per layout resource, in the form Android inflation calls such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup) take as a layout ID.
 * Every value shares the high bits 0x7f03. The low sixteen bits count up by one in the order the
 * names are listed, which is plain ASCII character order of the names. The 240 fields therefore
 * run from 0x7f030000 to 0x7f0300ef with no gaps or repeats, so no two layouts here share an ID.
 * The class keeps no state and runs no code; it only gives names to numbers.
 */
package com.sylador.creditcard;

/**
 * Each field is static final and set from a literal, so Java treats it as a constant variable and
 * copies its value into any class that reads it at compile time. Editing a number here changes
 * nothing in callers that are already compiled until they are rebuilt. Giving two fields the same
 * value would make two layout names indistinguishable at run time.
 */
public final class R$layout {
    /**
     * The running index is the value minus 0x7f030000, so this field is at position 0. week_index
     * is at 0xef, which is 239, giving 240 entries in all.
     */
    public static final int activity_about_card_msg = 0x7f030000;
    /**
     * The double underscore is part of the name as it stands. At the second word, 'ad' sorts after
     * 'ab', which gives this field index 1.
     */
    public static final int activity_ad_info__web = 0x7f030001;
    public static final int activity_agreement = 0x7f030002;
    public static final int activity_alarm = 0x7f030003;
    public static final int activity_alarm_dialog = 0x7f030004;
    public static final int activity_alarm_success = 0x7f030005;
    public static final int activity_base = 0x7f030006;
    public static final int activity_billyet = 0x7f030007;
    /**
     * A name that is a prefix of another sorts first, so activity_cal takes index 8, just before
     * activity_calendar at index 9.
     */
    public static final int activity_cal = 0x7f030008;
    public static final int activity_calendar = 0x7f030009;
    /**
     * This field takes 0x0a, ahead of activity_capture at 0x0b, because 'o' sorts before 'p' at
     * the first character where the names differ.
     */
    public static final int activity_caorgno = 0x7f03000a;
    public static final int activity_capture = 0x7f03000b;
    /**
     * After the shared activity_card_ text, 'a' sorts before 's', so this field (0x0c) comes
     * before activity_card_sending_query_dm (0x0e). Suffixes such as _confirm and _success are
     * ordered by the same character rule.
     */
    public static final int activity_card_activation_confirm = 0x7f03000c;
    public static final int activity_card_activation_success = 0x7f03000d;
    public static final int activity_card_sending_query_dm = 0x7f03000e;
    public static final int activity_card_sending_query_id = 0x7f03000f;
    public static final int activity_card_sending_query_info = 0x7f030010;
    public static final int activity_card_validate = 0x7f030011;
    public static final int activity_check_card_and_pwd = 0x7f030012;
    public static final int activity_client_introduction = 0x7f030013;
    public static final int activity_compile = 0x7f030014;
    public static final int activity_confirm_bill_post_email = 0x7f030015;
    public static final int activity_confirm_re_post_history_bill = 0x7f030016;
    public static final int activity_currency_exchange_reservation = 0x7f030017;
    public static final int activity_currency_exchange_reservation_info = 0x7f030018;
    public static final int activity_currency_exchange_reservation_success = 0x7f030019;
    public static final int activity_debit_card = 0x7f03001a;
    public static final int activity_diy = 0x7f03001b;
    public static final int activity_diy_gallery = 0x7f03001c;
    public static final int activity_diy_home = 0x7f03001d;
    public static final int activity_diyspecies = 0x7f03001e;
    public static final int activity_diysucceed = 0x7f03001f;
    public static final int activity_draw_back_dialog = 0x7f030020;
    public static final int activity_drawback_card_list = 0x7f030021;
    public static final int activity_drawback_info = 0x7f030022;
    public static final int activity_drawback_main = 0x7f030023;
    public static final int activity_drawback_record_card_list = 0x7f030024;
    public static final int activity_drawback_record_info = 0x7f030025;
    public static final int activity_drawback_upload = 0x7f030026;
    public static final int activity_electronic_bill_address_modify = 0x7f030027;
    public static final int activity_enhance = 0x7f030028;
    public static final int activity_financial_service = 0x7f030029;
    public static final int activity_get_insurance = 0x7f03002a;
    public static final int activity_gone_bill_info = 0x7f03002b;
    public static final int activity_home = 0x7f03002c;
    public static final int activity_image_info_my_select = 0x7f03002d;
    public static final int activity_img_big_or_small = 0x7f03002e;
    /**
     * Character order fixes the position, not word meaning. Comparing this name with
     * activity_instalment, the first difference is 'l' against 'm', so this field takes 0x2f and
     * activity_instalment takes 0x30.
     */
    public static final int activity_installment_set = 0x7f03002f;
    public static final int activity_instalment = 0x7f030030;
    public static final int activity_instalment_business = 0x7f030031;
    public static final int activity_insurance_check = 0x7f030032;
    public static final int activity_integral_query = 0x7f030033;
    public static final int activity_load = 0x7f030034;
    public static final int activity_login = 0x7f030035;
    public static final int activity_main = 0x7f030036;
    public static final int activity_modify_bill_post_email = 0x7f030037;
    public static final int activity_modify_pwd = 0x7f030038;
    public static final int activity_modify_repayment_set = 0x7f030039;
    public static final int activity_modify_send_bill_email = 0x7f03003a;
    public static final int activity_modify_send_bill_info = 0x7f03003b;
    public static final int activity_modify_send_bill_success = 0x7f03003c;
    public static final int activity_modify_send_bill_way = 0x7f03003d;
    public static final int activity_moreservice = 0x7f03003e;
    public static final int activity_mqtt_message = 0x7f03003f;
    public static final int activity_mqtt_test = 0x7f030040;
    public static final int activity_new_more_service = 0x7f030041;
    public static final int activity_newest_service = 0x7f030042;
    public static final int activity_payment_limit_card_list = 0x7f030043;
    public static final int activity_payment_limit_info = 0x7f030044;
    public static final int activity_payment_limit_info_confirm = 0x7f030045;
    public static final int activity_payment_limit_success = 0x7f030046;
    public static final int activity_process = 0x7f030047;
    public static final int activity_prom = 0x7f030048;
    public static final int activity_promotion_list = 0x7f030049;
    public static final int activity_qrcode_show = 0x7f03004a;
    public static final int activity_qrinfo_save = 0x7f03004b;
    public static final int activity_qrinfo_show = 0x7f03004c;
    public static final int activity_qrinput = 0x7f03004d;
    public static final int activity_qrmodify = 0x7f03004e;
    public static final int activity_qrsee = 0x7f03004f;
    /**
     * The three activity_query_ names take 0x50, 0x51 and 0x52 in the order of their next letters:
     * c, then d, then h.
     */
    public static final int activity_query_credit_point_detail_list = 0x7f030050;
    public static final int activity_query_date_picker_for_repost_bill = 0x7f030051;
    public static final int activity_query_history_bills_by_date = 0x7f030052;
    public static final int activity_register = 0x7f030053;
    public static final int activity_repayment_card_list = 0x7f030054;
    public static final int activity_repayment_card_num = 0x7f030055;
    public static final int activity_repayment_info = 0x7f030056;
    public static final int activity_repayment_money = 0x7f030057;
    public static final int activity_repayment_now_set = 0x7f030058;
    public static final int activity_repayment_set = 0x7f030059;
    public static final int activity_repayment_set_confirm = 0x7f03005a;
    public static final int activity_repayment_set_success = 0x7f03005b;
    public static final int activity_repayment_success = 0x7f03005c;
    public static final int activity_repost_history_bill = 0x7f03005d;
    public static final int activity_resp_sidepage_web = 0x7f03005e;
    public static final int activity_rotate = 0x7f03005f;
    public static final int activity_run_card_web_view = 0x7f030060;
    public static final int activity_runcard = 0x7f030061;
    public static final int activity_runcardchildren = 0x7f030062;
    public static final int activity_send_msg_for_md = 0x7f030063;
    public static final int activity_set_installment = 0x7f030064;
    public static final int activity_stagequery = 0x7f030065;
    public static final int activity_state_installment = 0x7f030066;
    public static final int activity_statement_detail = 0x7f030067;
    public static final int activity_super_repayment_card_list = 0x7f030068;
    public static final int activity_super_repayment_confirm = 0x7f030069;
    public static final int activity_super_repayment_info = 0x7f03006a;
    public static final int activity_superrepayment_success = 0x7f03006b;
    public static final int activity_test = 0x7f03006c;
    public static final int activity_to_about_client_page = 0x7f03006d;
    public static final int activity_to_card = 0x7f03006e;
    public static final int activity_touch_image_view = 0x7f03006f;
    public static final int activity_transaction_card_bill = 0x7f030070;
    public static final int activity_transaction_card_info = 0x7f030071;
    public static final int activity_transaction_card_list = 0x7f030072;
    public static final int activity_transaction_success = 0x7f030073;
    public static final int activity_up_bill_day_list = 0x7f030074;
    public static final int activity_up_bill_day_success = 0x7f030075;
    public static final int activity_video_card_list = 0x7f030076;
    public static final int activity_visa = 0x7f030077;
    /**
     * The activity_ run ends with activity_visa at 0x77. ad_info follows at 0x78 because 'c' sorts
     * before 'd' in the second character. Names without that prefix continue the same count
     * instead of starting a new range.
     */
    public static final int ad_info = 0x7f030078;
    public static final int alert_dialog = 0x7f030079;
    public static final int alert_dialog_photo_ets = 0x7f03007a;
    public static final int app_item = 0x7f03007b;
    public static final int calendar_view = 0x7f03007c;
    public static final int cardinfo_item = 0x7f03007d;
    public static final int cardmount_item = 0x7f03007e;
    public static final int datebill_item = 0x7f03007f;
    /**
     * The dialog_ entries take 0x80 to 0x83. They sit between datebill_item and diy_card_choose by
     * character order, not grouped by how they are used.
     */
    public static final int dialog_checkversion = 0x7f030080;
    public static final int dialog_diy = 0x7f030081;
    public static final int dialog_imageloading = 0x7f030082;
    public static final int dialog_template = 0x7f030083;
    public static final int diy_card_choose = 0x7f030084;
    public static final int diy_header = 0x7f030085;
    public static final int diy_image_myselect_show = 0x7f030086;
    public static final int diy_image_show = 0x7f030087;
    public static final int diy_menu_lv_item_child = 0x7f030088;
    public static final int diy_menu_lv_item_group = 0x7f030089;
    public static final int diy_new_affirm_info = 0x7f03008a;
    public static final int diy_new_customer1 = 0x7f03008b;
    public static final int diy_new_customer2 = 0x7f03008c;
    public static final int diy_new_customer3 = 0x7f03008d;
    public static final int diy_old_affirm = 0x7f03008e;
    public static final int diy_old_cestomer = 0x7f03008f;
    public static final int diy_read = 0x7f030090;
    public static final int diy_simple_spinner_item = 0x7f030091;
    public static final int diy_there_element = 0x7f030092;
    /**
     * diytest takes 0x93, after diy_there_element at 0x92, because underscore (0x5F) sorts below
     * lowercase 't' (0x74). The same rule places every diy_ field ahead of it.
     */
    public static final int diytest = 0x7f030093;
    public static final int drawback_cameraitem = 0x7f030094;
    public static final int erweima_pop = 0x7f030095;
    public static final int exchange_currency_item = 0x7f030096;
    public static final int fancy_image_item = 0x7f030097;
    public static final int fl_media_refresh_footer = 0x7f030098;
    public static final int fl_media_refresh_header = 0x7f030099;
    /**
     * The fragment_ names form one contiguous run from 0x9a through 0xb3, which is twenty-six
     * values. No other name sorts between two names that share this prefix.
     */
    public static final int fragment_cardinfo = 0x7f03009a;
    public static final int fragment_cardlist = 0x7f03009b;
    public static final int fragment_diy_broadside = 0x7f03009c;
    public static final int fragment_diy_menu = 0x7f03009d;
    public static final int fragment_diy_waterfall = 0x7f03009e;
    public static final int fragment_dynamic = 0x7f03009f;
    public static final int fragment_gene_bill = 0x7f0300a0;
    public static final int fragment_head_view = 0x7f0300a1;
    public static final int fragment_insapply = 0x7f0300a2;
    public static final int fragment_inspreview = 0x7f0300a3;
    public static final int fragment_inssuccess = 0x7f0300a4;
    public static final int fragment_item_view = 0x7f0300a5;
    public static final int fragment_login = 0x7f0300a6;
    public static final int fragment_menu = 0x7f0300a7;
    public static final int fragment_password = 0x7f0300a8;
    public static final int fragment_process_pwd = 0x7f0300a9;
    public static final int fragment_process_result = 0x7f0300aa;
    public static final int fragment_process_three = 0x7f0300ab;
    public static final int fragment_register = 0x7f0300ac;
    public static final int fragment_runcard_activation = 0x7f0300ad;
    public static final int fragment_runcard_newcard = 0x7f0300ae;
    public static final int fragment_score_query = 0x7f0300af;
    public static final int fragment_species = 0x7f0300b0;
    public static final int fragment_stage_query = 0x7f0300b1;
    public static final int fragment_success = 0x7f0300b2;
    public static final int fragment_unlease_bill = 0x7f0300b3;
    public static final int frame_content = 0x7f0300b4;
    public static final int gridview = 0x7f0300b5;
    public static final int home_lv_item = 0x7f0300b6;
    public static final int image_item = 0x7f0300b7;
    public static final int imageshower = 0x7f0300b8;
    /**
     * The item_ run spans 0xb9 to 0xc7, fifteen values, ordered by the text after the prefix.
     */
    public static final int item_calendar = 0x7f0300b9;
    public static final int item_calendar_activities = 0x7f0300ba;
    public static final int item_caorgno = 0x7f0300bb;
    public static final int item_cardlist = 0x7f0300bc;
    public static final int item_cardlist_repayment = 0x7f0300bd;
    public static final int item_cardlist_title = 0x7f0300be;
    public static final int item_cardsendingquery = 0x7f0300bf;
    public static final int item_detail = 0x7f0300c0;
    public static final int item_drawbackcardlist = 0x7f0300c1;
    public static final int item_getinsurancelist = 0x7f0300c2;
    public static final int item_gone_bill_info = 0x7f0300c3;
    public static final int item_process_result = 0x7f0300c4;
    public static final int item_querycreditpointdetaillist = 0x7f0300c5;
    public static final int item_queryhistorybillsbydate = 0x7f0300c6;
    public static final int item_title = 0x7f0300c7;
    /**
     * keycontent (0xc8) comes before keycontent_a (0xc9) by the prefix rule. The run ends with
     * keycontent_id at 0xcc, because 'i' follows 'c'.
     */
    public static final int keycontent = 0x7f0300c8;
    public static final int keycontent_a = 0x7f0300c9;
    public static final int keycontent_b = 0x7f0300ca;
    public static final int keycontent_c = 0x7f0300cb;
    public static final int keycontent_id = 0x7f0300cc;
    /**
     * This main is 0x7f0300cd, while the menu class has its own main at 0x7f0d002c. Only the
     * differing third byte and the index keep a layout ID apart from a menu ID with the same name,
     * so the two must not be swapped in calls.
     */
    public static final int main = 0x7f0300cd;
    public static final int main_header_btn = 0x7f0300ce;
    public static final int menu_frame = 0x7f0300cf;
    public static final int menu_lv_item_child = 0x7f0300d0;
    public static final int menu_lv_item_group = 0x7f0300d1;
    /**
     * mkeycontent sorts under 'm', after menu_lv_item_group, so it is not placed next to
     * keycontent.
     */
    public static final int mkeycontent = 0x7f0300d2;
    public static final int mqttmessageitem = 0x7f0300d3;
    public static final int mysimple_spinner_item = 0x7f0300d4;
    public static final int mysimpledropdown = 0x7f0300d5;
    public static final int pager_fragment = 0x7f0300d6;
    public static final int picker = 0x7f0300d7;
    public static final int pop_keyboard = 0x7f0300d8;
    public static final int pop_keyboard_id = 0x7f0300d9;
    public static final int progressdialog_custom = 0x7f0300da;
    public static final int prom_pop = 0x7f0300db;
    public static final int pull_to_refresh_header = 0x7f0300dc;
    public static final int repostbill_datepop = 0x7f0300dd;
    public static final int row = 0x7f0300de;
    public static final int sample_act = 0x7f0300df;
    public static final int sample_item = 0x7f0300e0;
    public static final int sample_pull_to_refresh_act = 0x7f0300e1;
    /**
     * shape_list (0xe2) precedes shape_list_down (0xe3) by the same prefix rule as activity_cal.
     */
    public static final int shape_list = 0x7f0300e2;
    public static final int shape_list_down = 0x7f0300e3;
    public static final int shape_orange_center = 0x7f0300e4;
    public static final int shape_shadow = 0x7f0300e5;
    public static final int shape_white_center = 0x7f0300e6;
    /**
     * This field is a separate layout with its own ID. It differs from mysimple_spinner_item
     * (0xd4) and diy_simple_spinner_item (0x91), so one cannot stand in for another.
     */
    public static final int simple_spinner_item = 0x7f0300e7;
    public static final int slidingmenumain = 0x7f0300e8;
    public static final int stylespinner = 0x7f0300e9;
    public static final int title = 0x7f0300ea;
    public static final int title_layout = 0x7f0300eb;
    public static final int transaction_card_bill_item = 0x7f0300ec;
    public static final int waterfall_diy_item = 0x7f0300ed;
    public static final int waterfall_item = 0x7f0300ee;
    /**
     * This is the last and highest entry, at index 0xef (239). The number of fields here is that
     * index plus one.
     */
    public static final int week_index = 0x7f0300ef;
}
