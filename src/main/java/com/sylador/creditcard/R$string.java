/*
 * Declares the integer identifiers for the app's string resources, in the form Android code passes
 * to lookups such as Context.getString; the class holds only constant fields, so there is no
 * method, shared state or call order.
 */
package com.sylador.creditcard;

/**
 * Every member is a public static final int set from a literal, so each is a compile-time
 * constant. javac copies the value into every class that reads it, so editing a value here has no
 * effect on already compiled callers until they are recompiled. Being constants, these fields can
 * also serve as case labels in a switch over a resource id. The class has no methods or instance
 * fields, so callers reach its values only through the static fields.
 */
public final class R$string {
    /**
     * Fields are listed by name, not by value, so a field's position says nothing about numeric
     * order. account_service holds 0x7f0701c0, while the next field, accountinfo, holds
     * 0x7f07013f, which is 0x81 (129) smaller. Code that needs these ids in numeric order has to
     * sort them itself.
     */
    public static final int account_service = 0x7f0701c0;
    public static final int accountinfo = 0x7f07013f;
    /**
     * Every value here begins with 0x7f07 and stays below 0x7fffffff (Integer.MAX_VALUE), so all
     * ids are positive ints. Signed comparison and sorting therefore agree with hex order. None of
     * them is 0, so a variable holding 0 cannot contain one of these ids.
     */
    public static final int action_settings = 0x7f070006;
    /**
     * By value the advert_ ids run titlebar (0x7f070098), name, target, des, paticipation, rules,
     * date, phone1, phone2 and dial (0x7f0700a1). Iterating numerically gives that order, not the
     * alphabetical order of the listing.
     */
    public static final int advert_ad_date = 0x7f07009e;
    public static final int advert_ad_des = 0x7f07009b;
    public static final int advert_ad_name = 0x7f070099;
    public static final int advert_ad_paticipation = 0x7f07009c;
    public static final int advert_ad_phone1 = 0x7f07009f;
    public static final int advert_ad_phone2 = 0x7f0700a0;
    public static final int advert_ad_rules = 0x7f07009d;
    public static final int advert_ad_target = 0x7f07009a;
    public static final int advert_dial = 0x7f0700a1;
    public static final int advert_titlebar = 0x7f070098;
    public static final int affirm = 0x7f070144;
    /**
     * By value the alarm_ ids run title, warm, day, time, type, from 0x7f07015b to 0x7f07015f.
     * title_activity_alarm sits directly before them at 0x7f07015a.
     */
    public static final int alarm_day = 0x7f07015d;
    public static final int alarm_time = 0x7f07015e;
    public static final int alarm_title = 0x7f07015b;
    public static final int alarm_type = 0x7f07015f;
    public static final int alarm_warm = 0x7f07015c;
    /**
     * app_name holds 0x7f070000, which is 127 × 16777216 + 7 × 65536 = 2130706432 + 458752 =
     * 2131165184 in decimal. Every other value equals that base plus its low four hex digits, so
     * login_card_num_key (0x7f070008) prints as 2131165192 when shown as a decimal int.
     */
    public static final int app_name = 0x7f070000;
    /**
     * app_name1 is a separate entry with its own id, 0x7f070007, which is seven above app_name.
     * Both are plain ints, so the compiler cannot catch one being passed where the other is meant;
     * only the field named decides which resource is fetched.
     */
    public static final int app_name1 = 0x7f070007;
    public static final int atm_current = 0x7f0701da;
    /**
     * Names are ordered by character code, so billDate, with an upper-case D, comes ahead of
     * billsendaddress. Java identifiers are case-sensitive, so every reference must keep the
     * capital exactly as declared.
     */
    public static final int billDate = 0x7f0701b8;
    public static final int billsendaddress = 0x7f070184;
    /**
     * The six billyet_ ids run from 0x7f0700af to 0x7f0700b4. The detail_ ids continue at
     * 0x7f0700b5 to 0x7f0700b9, and the stage_query_ ids at 0x7f0700ba to 0x7f0700be. The
     * alphabetical listing splits these groups apart, yet their values form one unbroken block.
     */
    public static final int billyet_card_nbr = 0x7f0700af;
    public static final int billyet_dateoption = 0x7f0700b0;
    public static final int billyet_item_count = 0x7f0700b4;
    public static final int billyet_org = 0x7f0700b1;
    public static final int billyet_paymentduedate = 0x7f0700b2;
    public static final int billyet_statementbalance = 0x7f0700b3;
    /**
     * The calendar ids sit at 0x7f0701f9, 0x7f0701fa and 0x7f0701fb. month_title (0x7f0701f7) and
     * today (0x7f0701f8) come directly before them by value, even though those two fields are
     * listed far below.
     */
    public static final int calendar_page_title = 0x7f0701f9;
    public static final int calendar_picker_close_action = 0x7f0701fa;
    public static final int calendar_picker_confirm_action = 0x7f0701fb;
    /**
     * cancle_transcation must be written exactly as declared in every reference, because a field
     * reference is resolved by its exact name. Renaming it here means updating every class that
     * reads it in the same change; the same holds for submit_transcation and transcation_detail.
     */
    public static final int cancle_transcation = 0x7f070138;
    public static final int card_balance = 0x7f0701cc;
    /**
     * card_customer_id (0x7f07011d) and card_customer_id1 (0x7f07011e) are distinct ids with
     * adjacent values. Nothing declares that adjacency as a rule, so code should name the field it
     * wants rather than add 1 to the first value.
     */
    public static final int card_customer_id = 0x7f07011d;
    public static final int card_customer_id1 = 0x7f07011e;
    public static final int card_customer_name = 0x7f07011c;
    public static final int card_last_num = 0x7f070136;
    public static final int card_type = 0x7f07018c;
    public static final int cardactivityextend_content = 0x7f07021c;
    /**
     * By value the cardinfo_ ids run org (0x7f0700a5), credit_limit, open_to_buy, cash_crlim,
     * cash_avail_credit, date_last_stmt, date_pmt_due, pmt_intr_free, pmt_tot_amt_due and curr_bal
     * (0x7f0700ae). billyet_card_nbr follows directly at 0x7f0700af.
     */
    public static final int cardinfo_cash_avail_credit = 0x7f0700a9;
    public static final int cardinfo_cash_crlim = 0x7f0700a8;
    public static final int cardinfo_credit_limit = 0x7f0700a6;
    public static final int cardinfo_curr_bal = 0x7f0700ae;
    public static final int cardinfo_date_last_stmt = 0x7f0700aa;
    public static final int cardinfo_date_pmt_due = 0x7f0700ab;
    public static final int cardinfo_open_to_buy = 0x7f0700a7;
    public static final int cardinfo_org = 0x7f0700a5;
    public static final int cardinfo_pmt_intr_free = 0x7f0700ac;
    public static final int cardinfo_pmt_tot_amt_due = 0x7f0700ad;
    /**
     * cardnbr (0x7f070100) and ceb_cardnbr (0x7f070101) are different entries with adjacent
     * values. The resource table may hold the same text or different text for each; only the field
     * chosen decides which one is fetched.
     */
    public static final int cardnbr = 0x7f070100;
    /**
     * Values in the card sending query area interleave with the title ids.
     * title_activity_card_sending_query_id is 0x7f070164; cardsendingqueryspellinfo, spellid and
     * spellname follow at 0x165 to 0x167; then come title_activity_card_sending_query_dm at 0x168,
     * confirminfo and the info title, and cardsendingquery_nocard at 0x7f07016b.
     */
    public static final int cardsendingquery_nocard = 0x7f07016b;
    public static final int cardsendingqueryspellid = 0x7f070166;
    public static final int cardsendingqueryspellinfo = 0x7f070165;
    public static final int cardsendingqueryspellname = 0x7f070167;
    public static final int ceb_cardnbr = 0x7f070101;
    /**
     * The seven ceb_ ids other than ceb_cardnbr occupy 0x7f070102 to 0x7f070108, in a different
     * order from the listing. By value they run ceb_oldpassword, ceb_oldpassword_spell,
     * ceb_newpassword, ceb_newpassword_spell, ceb_newpassword_affirm, ceb_newpassword_again and
     * ceb_modification_password_success, which ends in 108 even though its name sorts first.
     */
    public static final int ceb_modification_password_success = 0x7f070108;
    public static final int ceb_newpassword = 0x7f070104;
    public static final int ceb_newpassword_affirm = 0x7f070106;
    public static final int ceb_newpassword_again = 0x7f070107;
    public static final int ceb_newpassword_spell = 0x7f070105;
    public static final int ceb_oldpassword = 0x7f070102;
    public static final int ceb_oldpassword_spell = 0x7f070103;
    public static final int chinese_month = 0x7f0701f6;
    public static final int choose_currency = 0x7f0701d6;
    public static final int choose_idtype = 0x7f0701fd;
    public static final int choose_to_set = 0x7f0701dd;
    public static final int confirminfo = 0x7f070169;
    /**
     * The ids connectedto, connecting, connectionError, connection_lost, disconnected,
     * disconnecting and no_status all fall within 0x7f070203 to 0x7f070209.
     * notifyTitle_connectionLost, messageRecieved, notification and notifyTitle follow at
     * 0x7f07020a to 0x7f07020d, though the listing scatters all of them by name.
     */
    public static final int connectedto = 0x7f070204;
    public static final int connecting = 0x7f070206;
    /**
     * Field names mix camelCase (connectionError, dateFormat, messageRecieved) with underscores
     * (connection_lost). No single naming rule lets a name be derived from another, so look the
     * field up here rather than build its name.
     */
    public static final int connectionError = 0x7f070208;
    public static final int connection_lost = 0x7f070209;
    public static final int consumer_transactions = 0x7f0701d8;
    public static final int counter_current = 0x7f0701d9;
    public static final int credit_card_issuers = 0x7f0701c5;
    /**
     * The cross_repayment_agreement_ ids hold 0x7f0701e3 (before), 0x7f0701e4 (after), 0x7f0701e5
     * (ol) and 0x7f0701e6 (others). By value, before comes ahead of after, the reverse of their
     * listed order.
     */
    public static final int cross_repayment_agreement_after = 0x7f0701e4;
    public static final int cross_repayment_agreement_before = 0x7f0701e3;
    public static final int cross_repayment_agreement_ol = 0x7f0701e5;
    public static final int cross_repayment_agreement_others = 0x7f0701e6;
    public static final int ctd_amount = 0x7f0701dc;
    public static final int ctd_count = 0x7f0701db;
    public static final int daily_trading_amount = 0x7f0701e0;
    public static final int daily_trading_count = 0x7f0701e1;
    /**
     * Only the id is declared here. For dateFormat, as for every field, the text a lookup returns
     * comes from the resource table for the current device configuration, so changing the wording
     * means editing the resources, not this constant.
     */
    public static final int dateFormat = 0x7f070201;
    public static final int detail_amount = 0x7f0700b5;
    public static final int detail_cardnumber = 0x7f0700b8;
    public static final int detail_postdate = 0x7f0700b7;
    public static final int detail_transdate = 0x7f0700b6;
    public static final int detail_transdesc = 0x7f0700b9;
    public static final int dir = 0x7f0701b1;
    public static final int disconnected = 0x7f070203;
    public static final int disconnecting = 0x7f070207;
    /**
     * Upper-case letters sort before lower-case ones, which is why diy_CPY_kind, diy_ID,
     * diy_Id_add and diy_VocationRemark come ahead of diy_agree. diy_ID (0x7f070059) and
     * diy_Id_add (0x7f070083) are distinct fields whose names differ only in letter case.
     */
    public static final int diy_CPY_kind = 0x7f070060;
    public static final int diy_CPY_vocation = 0x7f07006a;
    public static final int diy_ID = 0x7f070059;
    public static final int diy_ID_date = 0x7f07005b;
    public static final int diy_ID_date_spell = 0x7f07005c;
    public static final int diy_ID_number = 0x7f07005a;
    public static final int diy_Id_add = 0x7f070083;
    public static final int diy_VocationRemark = 0x7f07005e;
    public static final int diy_VocationRemark_spell = 0x7f070063;
    public static final int diy_agree = 0x7f07003b;
    public static final int diy_apply = 0x7f07003c;
    public static final int diy_area = 0x7f070097;
    public static final int diy_area_number = 0x7f07006c;
    public static final int diy_backHomeActivity = 0x7f070091;
    /**
     * diy_card_choose0 through diy_card_choose3 hold 0x7f070037 to 0x7f07003a, so diy_card_choose0
     * + 3 equals diy_card_choose3. That relation is only a property of these four literals, not
     * something the class enforces, and changing any one of them breaks it.
     */
    public static final int diy_card_choose0 = 0x7f070037;
    public static final int diy_card_choose1 = 0x7f070038;
    public static final int diy_card_choose2 = 0x7f070039;
    public static final int diy_card_choose3 = 0x7f07003a;
    public static final int diy_certificate = 0x7f070058;
    public static final int diy_city = 0x7f070096;
    public static final int diy_createcard = 0x7f070050;
    public static final int diy_direct_relative = 0x7f070078;
    public static final int diy_direct_relative_name = 0x7f070076;
    public static final int diy_direct_relative_name_spell = 0x7f070077;
    public static final int diy_direct_relative_number = 0x7f070079;
    public static final int diy_direct_relative_number_spell = 0x7f07007a;
    public static final int diy_disagree = 0x7f070053;
    public static final int diy_duty = 0x7f070061;
    public static final int diy_dynamic_password = 0x7f07008d;
    public static final int diy_dynamic_password_spell = 0x7f07008e;
    public static final int diy_education = 0x7f070067;
    public static final int diy_email = 0x7f070065;
    public static final int diy_email_spell = 0x7f070066;
    public static final int diy_house_add = 0x7f070080;
    public static final int diy_house_number = 0x7f07006b;
    public static final int diy_housing = 0x7f070069;
    /**
     * diy_image01 (0x7f07002f) sits numerically between diy_iamge (0x7f07002e) and diy_iamge_info
     * (0x7f070030) despite the differing name. Each of these fields is reachable only by its exact
     * spelling.
     */
    public static final int diy_iamge = 0x7f07002e;
    public static final int diy_iamge_info = 0x7f070030;
    public static final int diy_iamge_info_author = 0x7f070032;
    public static final int diy_iamge_info_author1 = 0x7f070036;
    public static final int diy_iamge_info_card_number = 0x7f070033;
    public static final int diy_iamge_info_charge = 0x7f070031;
    public static final int diy_iamge_info_cooperation = 0x7f070034;
    public static final int diy_iamge_info_cooperation_project = 0x7f070035;
    public static final int diy_image01 = 0x7f07002f;
    public static final int diy_image_show_info = 0x7f070128;
    public static final int diy_image_show_like = 0x7f070129;
    public static final int diy_mainpage = 0x7f070051;
    public static final int diy_marry = 0x7f070068;
    public static final int diy_me_spell = 0x7f070057;
    public static final int diy_myselect_fee = 0x7f070125;
    public static final int diy_myselect_prompt = 0x7f070126;
    public static final int diy_na_spell = 0x7f070056;
    public static final int diy_name_spell = 0x7f070055;
    public static final int diy_next = 0x7f07006e;
    public static final int diy_num = 0x7f07006d;
    public static final int diy_number = 0x7f07005d;
    public static final int diy_number_spell = 0x7f070062;
    public static final int diy_ok = 0x7f070052;
    public static final int diy_post = 0x7f070081;
    public static final int diy_post_type = 0x7f07007c;
    public static final int diy_post_way = 0x7f07007b;
    public static final int diy_present = 0x7f070082;
    public static final int diy_pro = 0x7f070095;
    /**
     * diy_read0 to diy_read3 run from 0x7f07003d to 0x7f070040, directly after diy_agree
     * (0x7f07003b) and diy_apply (0x7f07003c). An index i from 0 to 3 maps to diy_read0 + i only
     * while all four literals stay consecutive.
     */
    public static final int diy_read0 = 0x7f07003d;
    public static final int diy_read1 = 0x7f07003e;
    public static final int diy_read2 = 0x7f07003f;
    public static final int diy_read3 = 0x7f070040;
    public static final int diy_recommend = 0x7f070092;
    public static final int diy_succeed = 0x7f070093;
    /**
     * In each diy_thereelement_ pair, the name ending in 0 has the lower value.
     * diy_thereelement_name0 is 0x7f070042 and diy_thereelement_name is 0x7f070043; certificate
     * uses 0x45 and 0x46, and IDnumber 0x47 and 0x48. The listing, however, puts the un-suffixed
     * name first.
     */
    public static final int diy_thereelement_IDnumber = 0x7f070048;
    public static final int diy_thereelement_IDnumber0 = 0x7f070047;
    public static final int diy_thereelement_certificate = 0x7f070046;
    public static final int diy_thereelement_certificate0 = 0x7f070045;
    public static final int diy_thereelement_name = 0x7f070043;
    public static final int diy_thereelement_name0 = 0x7f070042;
    public static final int diy_thereelement_readAndOk = 0x7f070049;
    public static final int diy_thereelement_recommend_phone = 0x7f070044;
    public static final int diy_thereelement_treaty_apply = 0x7f07004a;
    public static final int diy_thereelement_treaty_contract = 0x7f07004c;
    public static final int diy_thereelement_treaty_iamgeUpLoading = 0x7f07004d;
    public static final int diy_thereelement_treaty_statute = 0x7f07004b;
    /**
     * diy_tv01 to diy_tv04 hold 0x7f070028 to 0x7f07002b. title_activity_diyread follows at
     * 0x7f07002c and title_activity_image_info at 0x7f07002d.
     */
    public static final int diy_tv01 = 0x7f070028;
    public static final int diy_tv02 = 0x7f070029;
    public static final int diy_tv03 = 0x7f07002a;
    public static final int diy_tv04 = 0x7f07002b;
    public static final int diy_wage = 0x7f07005f;
    public static final int diy_wage_spell = 0x7f070064;
    /**
     * The nine diy_warm fields hold consecutive values from 0x7f070084 (diy_warm0) to 0x7f07008c
     * (diy_warm8). Since 0x84 + 8 = 0x8c, each field's suffix equals its offset from diy_warm0.
     */
    public static final int diy_warm0 = 0x7f070084;
    public static final int diy_warm1 = 0x7f070085;
    public static final int diy_warm2 = 0x7f070086;
    public static final int diy_warm3 = 0x7f070087;
    public static final int diy_warm4 = 0x7f070088;
    public static final int diy_warm5 = 0x7f070089;
    public static final int diy_warm6 = 0x7f07008a;
    public static final int diy_warm7 = 0x7f07008b;
    public static final int diy_warm8 = 0x7f07008c;
    public static final int diy_work_add = 0x7f07007e;
    public static final int diy_work_add0 = 0x7f07007d;
    public static final int diy_work_add_spell = 0x7f07007f;
    public static final int diy_work_extension = 0x7f070072;
    public static final int diy_work_name = 0x7f07006f;
    public static final int diy_work_name_spell = 0x7f070070;
    public static final int diy_work_number = 0x7f070071;
    public static final int diy_work_year = 0x7f070073;
    public static final int diy_work_year_spell = 0x7f070074;
    public static final int diy_year = 0x7f070075;
    public static final int dot = 0x7f0701d5;
    /**
     * drawback_info_name, phone, servicenbr and nowstate hold 0x7f0701a6 to 0x7f0701a9.
     * title_activity_drawback_card_list (0x7f0701aa) separates them from drawback_info_one, two
     * and zhu at 0x7f0701ab to 0x7f0701ad, so the drawback_info_ ids do not form one contiguous
     * block.
     */
    public static final int drawback_info_name = 0x7f0701a6;
    public static final int drawback_info_nowstate = 0x7f0701a9;
    public static final int drawback_info_one = 0x7f0701ab;
    public static final int drawback_info_phone = 0x7f0701a7;
    public static final int drawback_info_servicenbr = 0x7f0701a8;
    public static final int drawback_info_two = 0x7f0701ac;
    public static final int drawback_info_zhu = 0x7f0701ad;
    /**
     * The drawback_upload_ ids are listed by name as four, one, three, two, zhu. Sorted by value
     * they run one (0x7f0701a0), two (0x7f0701a1), three (0x7f0701a2), four (0x7f0701a3) and zhu
     * (0x7f0701a4).
     */
    public static final int drawback_upload_four = 0x7f0701a3;
    public static final int drawback_upload_one = 0x7f0701a0;
    public static final int drawback_upload_three = 0x7f0701a2;
    public static final int drawback_upload_two = 0x7f0701a1;
    public static final int drawback_upload_zhu = 0x7f0701a4;
    public static final int email_address = 0x7f070176;
    public static final int end_date = 0x7f0701d0;
    public static final int getInsurance_title = 0x7f070112;
    public static final int hello_world = 0x7f070005;
    public static final int histroy_card = 0x7f0701c6;
    public static final int host_city = 0x7f0701d4;
    public static final int image_content_description = 0x7f0701fc;
    public static final int img_dir = 0x7f0701b2;
    /**
     * The in_of_account_ and out_of_account_ ids interleave by value. out_of_account_issuers is
     * 0x7f0701c7, in_of_account_issuers 0x7f0701c8, in_of_account 0x7f0701c9,
     * out_of_account_remenber 0x7f0701ca and in_of_account_remenber 0x7f0701cb.
     */
    public static final int in_of_account = 0x7f0701c9;
    public static final int in_of_account_issuers = 0x7f0701c8;
    public static final int in_of_account_remenber = 0x7f0701cb;
    public static final int info_confirm = 0x7f0701b6;
    public static final int input_card_nbr = 0x7f070163;
    /**
     * By value the instalment_apply_ ids run cardnum, statement_date, org, atmend, amt, apply,
     * term, preview and confirm, from 0x7f0700bf to 0x7f0700c7. The instalment_preview_ and
     * instalment_result_ ids continue without a gap up to 0x7f0700ce.
     */
    public static final int instalment_apply_amt = 0x7f0700c3;
    public static final int instalment_apply_apply = 0x7f0700c4;
    public static final int instalment_apply_atmend = 0x7f0700c2;
    public static final int instalment_apply_cardnum = 0x7f0700bf;
    public static final int instalment_apply_confirm = 0x7f0700c7;
    public static final int instalment_apply_org = 0x7f0700c1;
    public static final int instalment_apply_preview = 0x7f0700c6;
    public static final int instalment_apply_statement_date = 0x7f0700c0;
    public static final int instalment_apply_term = 0x7f0700c5;
    public static final int instalment_preview_cost = 0x7f0700ca;
    public static final int instalment_preview_deal = 0x7f0700cc;
    public static final int instalment_preview_every = 0x7f0700c9;
    public static final int instalment_preview_pmt_intr_free = 0x7f0700c8;
    public static final int instalment_preview_read = 0x7f0700cb;
    public static final int instalment_result_gohome = 0x7f0700ce;
    public static final int instalment_result_term = 0x7f0700cd;
    public static final int insuranceCheak_introduce = 0x7f070115;
    public static final int insuranceCheak_read = 0x7f07011b;
    public static final int insuranceCheak_rules = 0x7f070114;
    public static final int integral_query_avaiable = 0x7f0701cd;
    public static final int integral_query_failure = 0x7f0701ce;
    public static final int item_cardsendingquery_add = 0x7f07016e;
    public static final int item_cardsendingquery_date = 0x7f07016d;
    public static final int item_cardsendingquery_isback = 0x7f07016f;
    public static final int item_cardsendingquery_post = 0x7f07016c;
    /**
     * The twelve login_ ids fill 0x7f070008 to 0x7f070013 with no gap, with login_card_num_key at
     * the low end and login_dynamic_submit at the high end. The reg_ ids pick up at 0x7f070014
     * with reg_name_key.
     */
    public static final int login_card_num_hint = 0x7f070009;
    public static final int login_card_num_key = 0x7f070008;
    public static final int login_dynamic_btn = 0x7f070012;
    public static final int login_dynamic_hint = 0x7f070011;
    public static final int login_dynamic_key = 0x7f070010;
    public static final int login_dynamic_submit = 0x7f070013;
    public static final int login_newreg = 0x7f07000e;
    public static final int login_pwd_hint = 0x7f07000b;
    public static final int login_pwd_key = 0x7f07000a;
    public static final int login_remember = 0x7f07000c;
    public static final int login_repwd = 0x7f07000f;
    public static final int login_submit = 0x7f07000d;
    public static final int messageRecieved = 0x7f07020b;
    public static final int modify = 0x7f070194;
    public static final int modify_address = 0x7f07017c;
    public static final int modifyemailaddress = 0x7f07018b;
    public static final int modifypostaddress = 0x7f070187;
    public static final int modifysendway = 0x7f070173;
    public static final int modifysuccess = 0x7f07017a;
    public static final int month_title = 0x7f0701f7;
    public static final int nickname = 0x7f07010c;
    public static final int nickname_spell = 0x7f07010d;
    public static final int no_longer_remind = 0x7f0701c1;
    public static final int no_status = 0x7f070205;
    public static final int nocard = 0x7f07010e;
    public static final int noemailaddress = 0x7f070186;
    public static final int notification = 0x7f07020c;
    public static final int notifyTitle = 0x7f07020d;
    public static final int notifyTitle_connectionLost = 0x7f07020a;
    public static final int nowemailaddress = 0x7f070185;
    public static final int nowsendway = 0x7f070172;
    public static final int online_consumer = 0x7f0701df;
    public static final int ordinary_consumer = 0x7f0701de;
    public static final int out_of_account_issuers = 0x7f0701c7;
    public static final int out_of_account_remenber = 0x7f0701ca;
    public static final int permanent_residence = 0x7f07011f;
    public static final int phone_number = 0x7f0701d3;
    public static final int post_way = 0x7f0701b7;
    public static final int poundage = 0x7f070130;
    public static final int process_result_blockcde2 = 0x7f0700dc;
    public static final int process_result_blockced1 = 0x7f0700da;
    public static final int process_result_name1 = 0x7f0700db;
    public static final int process_result_nameLine1 = 0x7f0700d7;
    public static final int process_result_nameLine2 = 0x7f0700d8;
    public static final int process_result_prompt = 0x7f0700d5;
    public static final int process_result_prompt_content = 0x7f0700d6;
    public static final int process_result_scandate = 0x7f0700d9;
    public static final int process_three_cardtype = 0x7f0700d1;
    public static final int process_three_idno = 0x7f0700d2;
    public static final int process_three_idno_hint = 0x7f0700d3;
    public static final int process_three_name = 0x7f0700cf;
    public static final int process_three_name_hint = 0x7f0700d0;
    public static final int process_three_next = 0x7f0700d4;
    public static final int prompt = 0x7f07018d;
    /**
     * ptr_pull_to_refresh, ptr_release_to_refresh, ptr_loading and ptr_last_updated hold
     * 0x7f070001 to 0x7f070004. The pull_to_refresh_ fields below are a separate set at 0x7f0700ea
     * to 0x7f0700ef; the two sets share no ids.
     */
    public static final int ptr_last_updated = 0x7f070004;
    public static final int ptr_loading = 0x7f070003;
    public static final int ptr_pull_to_refresh = 0x7f070001;
    public static final int ptr_release_to_refresh = 0x7f070002;
    /**
     * Among the pull_to_refresh_ fields, the labels without footer come first by value: pull
     * 0x7f0700ea, release 0x7f0700eb, refreshing 0x7f0700ec. The footer labels follow as release
     * 0x7f0700ed, pull 0x7f0700ee and refreshing 0x7f0700ef, so the two groups differ in internal
     * order.
     */
    public static final int pull_to_refresh_footer_pull_label = 0x7f0700ee;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f0700ef;
    public static final int pull_to_refresh_footer_release_label = 0x7f0700ed;
    public static final int pull_to_refresh_pull_label = 0x7f0700ea;
    public static final int pull_to_refresh_refreshing_label = 0x7f0700ec;
    public static final int pull_to_refresh_release_label = 0x7f0700eb;
    /**
     * By value the three pwd_ keys come first: setpwd_key 0x7f07001d, confirmpwd_key 0x7f07001e
     * and dynamic_key 0x7f07001f. pwd_dynamic_btn and pwd_next follow, then the three hints at
     * 0x7f070022 to 0x7f070024. The success_ ids continue at 0x7f070025.
     */
    public static final int pwd_confirmpwd_hint = 0x7f070023;
    public static final int pwd_confirmpwd_key = 0x7f07001e;
    public static final int pwd_dynamic_btn = 0x7f070020;
    public static final int pwd_dynamic_hint = 0x7f070024;
    public static final int pwd_dynamic_key = 0x7f07001f;
    public static final int pwd_next = 0x7f070021;
    public static final int pwd_setpwd_hint = 0x7f070022;
    public static final int pwd_setpwd_key = 0x7f07001d;
    public static final int queryhistorybillsbydate_warm_m = 0x7f0701be;
    public static final int queryhistorybillsbydate_warm_y = 0x7f0701bd;
    public static final int queryrepaymentset = 0x7f070193;
    public static final int receipt_date = 0x7f0701d1;
    public static final int receipt_time = 0x7f0701d2;
    /**
     * Each reg_ key is 5 below its hint. reg_name_key is 0x7f070014 and reg_name_hint 0x7f070019;
     * carnum uses 0x15 and 0x1a, validity 0x16 and 0x1b, and idcard 0x17 and 0x1c. reg_next sits
     * at 0x18, between the last key and the first hint.
     */
    public static final int reg_carnum_hint = 0x7f07001a;
    public static final int reg_carnum_key = 0x7f070015;
    public static final int reg_idcard_hint = 0x7f07001c;
    public static final int reg_idcard_key = 0x7f070017;
    public static final int reg_name_hint = 0x7f070019;
    public static final int reg_name_key = 0x7f070014;
    public static final int reg_next = 0x7f070018;
    public static final int reg_validity_hint = 0x7f07001b;
    public static final int reg_validity_key = 0x7f070016;
    /**
     * The repayment_card_ ids are not contiguous. affirm (0x7f070144), repayment_spell_cardnbr
     * (0x7f070145) and title_activity_repayment_ (0x7f070146) sit between repayment_card_cardnbr
     * (0x7f070143) and repayment_card_info (0x7f070147).
     */
    public static final int repayment_card_cardnbr = 0x7f070143;
    public static final int repayment_card_info = 0x7f070147;
    public static final int repayment_card_lower = 0x7f070141;
    public static final int repayment_card_money = 0x7f07014a;
    public static final int repayment_card_money_remainder = 0x7f070149;
    public static final int repayment_card_nbr = 0x7f070148;
    public static final int repayment_card_remainder = 0x7f070140;
    public static final int repayment_card_select_card = 0x7f070142;
    public static final int repayment_card_spell_money = 0x7f07014b;
    public static final int repayment_incard = 0x7f07017f;
    public static final int repayment_info_confirm = 0x7f07014d;
    /**
     * By value the repayment_info_ ids run confirm (0x7f07014d), switchto_cardnbr,
     * rollout_cardnbr, rollout_money, ple_password, password, spell_password and warm
     * (0x7f070154). This differs from their alphabetical listing.
     */
    public static final int repayment_info_password = 0x7f070152;
    public static final int repayment_info_ple_password = 0x7f070151;
    public static final int repayment_info_rollout_cardnbr = 0x7f07014f;
    public static final int repayment_info_rollout_money = 0x7f070150;
    public static final int repayment_info_spell_password = 0x7f070153;
    public static final int repayment_info_switchto_cardnbr = 0x7f07014e;
    public static final int repayment_info_warm = 0x7f070154;
    public static final int repayment_money_card_info = 0x7f070156;
    public static final int repayment_outcard = 0x7f07017e;
    public static final int repayment_outcard_info = 0x7f070182;
    public static final int repayment_outcard_remainder = 0x7f070181;
    public static final int repayment_setcardnbr = 0x7f070158;
    public static final int repayment_setoutcard = 0x7f07017d;
    public static final int repayment_spell_cardnbr = 0x7f070145;
    public static final int repayment_spelloutcard = 0x7f070180;
    public static final int repaymentcardlist_select = 0x7f07018e;
    public static final int repaymentcardlist_warm = 0x7f07018f;
    /**
     * The repaymentset_ ids share a block with queryrepaymentset (0x7f070193) and modify
     * (0x7f070194). By value the block runs cardnbr 0x7f070192, then those two, then type, way,
     * outnbr_bank, canclenowset, outcardpassword and back at 0x7f07019a.
     */
    public static final int repaymentset_back = 0x7f07019a;
    public static final int repaymentset_canclenowset = 0x7f070198;
    public static final int repaymentset_cardnbr = 0x7f070192;
    public static final int repaymentset_outcardpassword = 0x7f070199;
    public static final int repaymentset_outnbr_bank = 0x7f070197;
    public static final int repaymentset_type = 0x7f070195;
    public static final int repaymentset_way = 0x7f070196;
    /**
     * By value the rules_ fields run one, two, three, four, five, from 0x7f070116 to 0x7f07011a,
     * while the listing orders them five, four, one, three, two. rules_one + n - 1 yields the nth
     * rule only because these five literals are consecutive.
     */
    public static final int rules_five = 0x7f07011a;
    public static final int rules_four = 0x7f070119;
    public static final int rules_one = 0x7f070116;
    public static final int rules_three = 0x7f070118;
    public static final int rules_two = 0x7f070117;
    public static final int runcar_activation_content = 0x7f0700e4;
    public static final int runcar_activation_content_phone = 0x7f0700e5;
    public static final int runcar_activation_dial = 0x7f0700e6;
    public static final int runcar_activation_title = 0x7f0700e3;
    /**
     * By value the runcar_list_name_ ids run newcard (0x7f0700dd), activate, process,
     * cardpostquery, guide and appreciation (0x7f0700e2). A list built by iterating the ids
     * numerically gets that order, not the alphabetical order of the fields.
     */
    public static final int runcar_list_name_activate = 0x7f0700de;
    public static final int runcar_list_name_appreciation = 0x7f0700e2;
    public static final int runcar_list_name_cardpostquery = 0x7f0700e0;
    public static final int runcar_list_name_guide = 0x7f0700e1;
    public static final int runcar_list_name_newcard = 0x7f0700dd;
    public static final int runcar_list_name_process = 0x7f0700df;
    public static final int runcar_newcard_content = 0x7f0700e8;
    public static final int runcar_newcard_title = 0x7f0700e7;
    public static final int runcar_newcard_toweb = 0x7f0700e9;
    public static final int save = 0x7f07010f;
    public static final int scan_text = 0x7f0700f1;
    public static final int select_card = 0x7f07012b;
    public static final int select_transaction = 0x7f070139;
    public static final int setinstall_setsuccess = 0x7f0700ff;
    public static final int single_transaction_amount = 0x7f0701e2;
    public static final int spell_email_address = 0x7f070177;
    public static final int spell_new_email_address = 0x7f070188;
    public static final int spellemail = 0x7f070175;
    public static final int stage_query_cardnum = 0x7f0700ba;
    public static final int stage_query_date = 0x7f0700bb;
    public static final int stage_query_org = 0x7f0700bc;
    public static final int stage_query_success = 0x7f0700be;
    public static final int stage_query_term = 0x7f0700bd;
    public static final int start_date = 0x7f0701cf;
    /**
     * stateinstall_prompt_one to stateinstall_prompt_six run from 0x7f0700f8 to 0x7f0700fd.
     * stateinstall_org_select, stateinstall_cur and stateinstall_set precede them at 0x7f0700f5 to
     * 0x7f0700f7. setinstall_setsuccess comes at 0x7f0700ff, after title_activity_set_installment
     * at 0x7f0700fe.
     */
    public static final int stateinstall_cur = 0x7f0700f6;
    public static final int stateinstall_org_select = 0x7f0700f5;
    public static final int stateinstall_prompt_five = 0x7f0700fc;
    public static final int stateinstall_prompt_four = 0x7f0700fb;
    public static final int stateinstall_prompt_one = 0x7f0700f8;
    public static final int stateinstall_prompt_six = 0x7f0700fd;
    public static final int stateinstall_prompt_three = 0x7f0700fa;
    public static final int stateinstall_prompt_two = 0x7f0700f9;
    public static final int stateinstall_set = 0x7f0700f7;
    public static final int submit_transcation = 0x7f070131;
    public static final int success_btn = 0x7f070025;
    public static final int success_reg = 0x7f070026;
    public static final int success_repwd = 0x7f070027;
    public static final int super_debit_warm = 0x7f0701f5;
    public static final int tally_time = 0x7f070135;
    public static final int thewayofsendingbill = 0x7f070171;
    public static final int timestamp = 0x7f070202;
    /**
     * The title_activity_ ids are not grouped by value; they are often placed next to ids with
     * related names. For example, title_activity_alarm (0x7f07015a) sits just before alarm_title
     * (0x7f07015b). The shared prefix carries no numeric meaning.
     */
    public static final int title_DIY_imageku = 0x7f0700a3;
    public static final int title_activity_ad_info__web = 0x7f070120;
    public static final int title_activity_alarm = 0x7f07015a;
    public static final int title_activity_alarm_dialog = 0x7f07021b;
    public static final int title_activity_alarm_receiver = 0x7f070160;
    public static final int title_activity_alarm_success = 0x7f070183;
    public static final int title_activity_cal = 0x7f0701fe;
    public static final int title_activity_calendar = 0x7f0701f4;
    public static final int title_activity_caorgno = 0x7f0700f0;
    public static final int title_activity_card_activation_confirm = 0x7f07021a;
    public static final int title_activity_card_activation_success = 0x7f070218;
    public static final int title_activity_card_sending_query_dm = 0x7f070168;
    public static final int title_activity_card_sending_query_id = 0x7f070164;
    public static final int title_activity_card_sending_query_info = 0x7f07016a;
    public static final int title_activity_card_validate = 0x7f070219;
    public static final int title_activity_check_card_and_pwd = 0x7f070109;
    public static final int title_activity_client_introduction = 0x7f0701c3;
    public static final int title_activity_compile = 0x7f070122;
    public static final int title_activity_confirm_bill_post_email = 0x7f070189;
    public static final int title_activity_confirm_re_post_history_bill = 0x7f0701b5;
    public static final int title_activity_create_card_choose = 0x7f07004f;
    public static final int title_activity_currency_exchange_reservation = 0x7f0701ec;
    public static final int title_activity_currency_exchange_reservation_info = 0x7f0701ee;
    public static final int title_activity_currency_exchange_reservation_success = 0x7f0701ed;
    public static final int title_activity_debit_card = 0x7f0701e7;
    public static final int title_activity_diyread = 0x7f07002c;
    public static final int title_activity_diyspecies = 0x7f0700a2;
    public static final int title_activity_diysucceed = 0x7f0700a4;
    public static final int title_activity_draw_back_dialog = 0x7f0701b0;
    public static final int title_activity_drawback_card_list = 0x7f0701aa;
    public static final int title_activity_drawback_info = 0x7f0701a5;
    public static final int title_activity_drawback_main = 0x7f07019e;
    public static final int title_activity_drawback_record_card_list = 0x7f0701ae;
    public static final int title_activity_drawback_record_info = 0x7f0701af;
    public static final int title_activity_drawback_upload = 0x7f07019f;
    public static final int title_activity_electronic_bill_address_modify = 0x7f07017b;
    public static final int title_activity_enhance = 0x7f070123;
    public static final int title_activity_get_insurance = 0x7f070111;
    public static final int title_activity_image_info = 0x7f07002d;
    public static final int title_activity_image_info_my_select = 0x7f070127;
    public static final int title_activity_img_big_or_small = 0x7f07004e;
    public static final int title_activity_installment_set = 0x7f0700f3;
    public static final int title_activity_instalment_business = 0x7f070190;
    public static final int title_activity_insurance_check = 0x7f070113;
    public static final int title_activity_integral_query = 0x7f0701ea;
    public static final int title_activity_modify_bill_post_email = 0x7f07018a;
    public static final int title_activity_modify_pwd = 0x7f07010b;
    public static final int title_activity_modify_repayment_set = 0x7f07019c;
    public static final int title_activity_modify_send_bill_email = 0x7f070174;
    public static final int title_activity_modify_send_bill_info = 0x7f070178;
    public static final int title_activity_modify_send_bill_success = 0x7f070179;
    public static final int title_activity_modify_send_bill_way = 0x7f070170;
    /**
     * title_activity_mqtt_message (0x7f07020f) and title_activity_mqttmessage (0x7f07020e) are two
     * distinct ids whose names differ by one underscore. Which of the two is fetched depends
     * solely on the field named.
     */
    public static final int title_activity_mqtt_message = 0x7f07020f;
    public static final int title_activity_mqtt_test = 0x7f070200;
    public static final int title_activity_mqttmessage = 0x7f07020e;
    public static final int title_activity_new_customer1 = 0x7f070054;
    public static final int title_activity_new_customer_affirm = 0x7f070090;
    public static final int title_activity_new_more_service = 0x7f0701bf;
    public static final int title_activity_newest_service = 0x7f0701f3;
    public static final int title_activity_old_affirm = 0x7f07008f;
    public static final int title_activity_payment_limit_card_list = 0x7f0701ef;
    public static final int title_activity_payment_limit_info = 0x7f0701f0;
    public static final int title_activity_payment_limit_info_confirm = 0x7f0701f1;
    public static final int title_activity_payment_limit_success = 0x7f0701f2;
    public static final int title_activity_promotion_list = 0x7f0701ff;
    public static final int title_activity_qrcode_show = 0x7f070212;
    public static final int title_activity_qrinfo_save = 0x7f070216;
    public static final int title_activity_qrinfo_show = 0x7f070213;
    public static final int title_activity_qrinput = 0x7f070211;
    public static final int title_activity_qrmodify = 0x7f070214;
    public static final int title_activity_qrsee = 0x7f070215;
    public static final int title_activity_query_credit_point_detail_list = 0x7f0701eb;
    public static final int title_activity_query_date_picker_for_repost_bill = 0x7f0701b3;
    public static final int title_activity_query_history_bills_by_date = 0x7f0701b4;
    /**
     * The trailing underscore is part of the name title_activity_repayment_, which is distinct
     * from title_activity_repayment_card_list and the other longer names sharing that prefix. A
     * reference without the underscore does not compile.
     */
    public static final int title_activity_repayment_ = 0x7f070146;
    public static final int title_activity_repayment_card_list = 0x7f07013d;
    public static final int title_activity_repayment_card_num = 0x7f07013e;
    public static final int title_activity_repayment_info = 0x7f07014c;
    public static final int title_activity_repayment_now_set = 0x7f07019b;
    public static final int title_activity_repayment_set = 0x7f070191;
    public static final int title_activity_repayment_set_card = 0x7f070157;
    public static final int title_activity_repayment_set_confirm = 0x7f07019d;
    public static final int title_activity_repayment_set_success = 0x7f0701ba;
    public static final int title_activity_repayment_success = 0x7f070155;
    public static final int title_activity_repost_history_bill = 0x7f0701b9;
    public static final int title_activity_resp_sidepage_web = 0x7f070162;
    public static final int title_activity_rotate = 0x7f070124;
    public static final int title_activity_run_card_web_view = 0x7f0700f2;
    public static final int title_activity_send_msg_for_md = 0x7f07010a;
    public static final int title_activity_set_installment = 0x7f0700fe;
    public static final int title_activity_state_installment = 0x7f0700f4;
    public static final int title_activity_super_repayment_card_list = 0x7f0701c4;
    public static final int title_activity_super_repayment_confirm = 0x7f0701e9;
    public static final int title_activity_super_repayment_info = 0x7f0701e8;
    public static final int title_activity_test = 0x7f070161;
    /**
     * title_activity_there__element_ contains a doubled underscore and a trailing underscore, and
     * both are required in every reference. Its value, 0x7f070041, places it directly before the
     * diy_thereelement_ ids that start at 0x7f070042.
     */
    public static final int title_activity_there__element_ = 0x7f070041;
    public static final int title_activity_to_about_client_page = 0x7f0701c2;
    public static final int title_activity_to_card = 0x7f070217;
    public static final int title_activity_touch_image_view = 0x7f070121;
    public static final int title_activity_transaction_card_bill = 0x7f07012c;
    public static final int title_activity_transaction_card_info = 0x7f07013a;
    public static final int title_activity_transaction_card_list = 0x7f07012a;
    public static final int title_activity_transaction_success = 0x7f07013c;
    public static final int title_activity_up_bill_day_list = 0x7f0701bb;
    public static final int title_activity_up_bill_day_success = 0x7f0701bc;
    public static final int title_activity_video_card_list = 0x7f070110;
    public static final int title_activity_visa = 0x7f070210;
    public static final int today = 0x7f0701f8;
    public static final int total_money = 0x7f07012e;
    /**
     * trade_count (0x7f07012d) through trade_explain (0x7f070137) lie in one run of values. That
     * run also holds total_money, transaction_number, poundage, submit_transcation,
     * transcation_detail, tally_time and card_last_num, so the trade_ fields are not all adjacent
     * to one another.
     */
    public static final int trade_count = 0x7f07012d;
    public static final int trade_explain = 0x7f070137;
    public static final int trade_money = 0x7f070134;
    public static final int trade_time = 0x7f070133;
    public static final int transaction_card_info_warm = 0x7f07013b;
    public static final int transaction_number = 0x7f07012f;
    /**
     * transaction_succeed (0x7f070094) lies among the diy_ ids, between diy_succeed (0x7f070093)
     * and diy_pro (0x7f070095). That is far from title_activity_transaction_success (0x7f07013c);
     * similar names here do not imply neighbouring values.
     */
    public static final int transaction_succeed = 0x7f070094;
    public static final int transcation_detail = 0x7f070132;
    public static final int tttttt = 0x7f070159;
    /**
     * withdraw_cash_transactions (0x7f0701d7), consumer_transactions, counter_current,
     * atm_current, ctd_count and ctd_amount (0x7f0701dc) are consecutive by value, though listed
     * far apart by name.
     */
    public static final int withdraw_cash_transactions = 0x7f0701d7;
}
