/*
 * Supplies int IDs for menu resources, in the form MenuInflater.inflate(int, Menu) accepts. The
 * values share the high bits 0x7f0d, and the low sixteen bits count up from 0 in the ASCII order
 * of the names. The 106 fields therefore run from 0x7f0d0000 to 0x7f0d0069 with no gaps or
 * repeats. Each is a compile-time constant, so classes that read it hold a copy of the number and
 * see a change only after they are recompiled.
 */
package com.sylador.creditcard;

/**
 * Many names here match layout names with the activity_ prefix removed, yet the IDs differ. Layout
 * activity_alarm is 0x7f030003, while menu alarm is 0x7f0d0001, so the two kinds of ID are not
 * interchangeable.
 */
public final class R$menu {
    /**
     * The name keeps its double underscore. At index 0, it is the first name in character order.
     */
    public static final int ad_info__web = 0x7f0d0000;
    public static final int alarm = 0x7f0d0001;
    public static final int alarm_dialog = 0x7f0d0002;
    /**
     * At index 3, this field lies between alarm_dialog (2) and alarm_success (4), because 'd'
     * sorts before 'r' and 'r' before 's'.
     */
    public static final int alarm_receiver = 0x7f0d0003;
    public static final int alarm_success = 0x7f0d0004;
    public static final int cal = 0x7f0d0005;
    public static final int calendar = 0x7f0d0006;
    public static final int caorgno = 0x7f0d0007;
    public static final int card_activation_confirm = 0x7f0d0008;
    public static final int card_activation_success = 0x7f0d0009;
    public static final int card_sending_query_dm = 0x7f0d000a;
    public static final int card_sending_query_id = 0x7f0d000b;
    public static final int card_sending_query_info = 0x7f0d000c;
    public static final int card_validate = 0x7f0d000d;
    public static final int check_card_and_pwd = 0x7f0d000e;
    public static final int client_introduction = 0x7f0d000f;
    public static final int compile = 0x7f0d0010;
    public static final int confirm_bill_post_email = 0x7f0d0011;
    public static final int confirm_re_post_history_bill = 0x7f0d0012;
    public static final int create_card_choose = 0x7f0d0013;
    public static final int currency_exchange_reservation = 0x7f0d0014;
    public static final int currency_exchange_reservation_info = 0x7f0d0015;
    public static final int currency_exchange_reservation_success = 0x7f0d0016;
    public static final int debit_card = 0x7f0d0017;
    public static final int diyread = 0x7f0d0018;
    public static final int diyspecies = 0x7f0d0019;
    public static final int diysucceed = 0x7f0d001a;
    public static final int draw_back_dialog = 0x7f0d001b;
    public static final int drawback_card_list = 0x7f0d001c;
    public static final int drawback_info = 0x7f0d001d;
    public static final int drawback_main = 0x7f0d001e;
    public static final int drawback_record_card_list = 0x7f0d001f;
    public static final int drawback_record_info = 0x7f0d0020;
    public static final int drawback_upload = 0x7f0d0021;
    public static final int electronic_bill_address_modify = 0x7f0d0022;
    public static final int enhance = 0x7f0d0023;
    public static final int get_insurance = 0x7f0d0024;
    public static final int image_info = 0x7f0d0025;
    public static final int image_info_my_select = 0x7f0d0026;
    public static final int img_big_or_small = 0x7f0d0027;
    public static final int installment_set = 0x7f0d0028;
    public static final int instalment_business = 0x7f0d0029;
    public static final int insurance_check = 0x7f0d002a;
    public static final int integral_query = 0x7f0d002b;
    /**
     * main is 0x7f0d002c here but 0x7f0300cd in the layout class. Only the type byte and the index
     * tell the two apart.
     */
    public static final int main = 0x7f0d002c;
    public static final int modify_bill_post_email = 0x7f0d002d;
    public static final int modify_pwd = 0x7f0d002e;
    public static final int modify_repayment_set = 0x7f0d002f;
    public static final int modify_send_bill_email = 0x7f0d0030;
    public static final int modify_send_bill_info = 0x7f0d0031;
    public static final int modify_send_bill_success = 0x7f0d0032;
    public static final int modify_send_bill_way = 0x7f0d0033;
    public static final int mqtt_message = 0x7f0d0034;
    public static final int mqtt_test = 0x7f0d0035;
    public static final int new_customer1 = 0x7f0d0036;
    public static final int new_customer_affirm = 0x7f0d0037;
    public static final int new_more = 0x7f0d0038;
    public static final int newest = 0x7f0d0039;
    public static final int old_affirm = 0x7f0d003a;
    public static final int payment_limit_card_list = 0x7f0d003b;
    public static final int payment_limit_info = 0x7f0d003c;
    public static final int payment_limit_info_confirm = 0x7f0d003d;
    public static final int payment_limit_success = 0x7f0d003e;
    public static final int promotion_list = 0x7f0d003f;
    public static final int qrcode_show = 0x7f0d0040;
    public static final int qrinfo_save = 0x7f0d0041;
    public static final int qrinfo_show = 0x7f0d0042;
    public static final int qrinput = 0x7f0d0043;
    public static final int qrmodify = 0x7f0d0044;
    public static final int qrsee = 0x7f0d0045;
    public static final int query_credit_point_detail_list = 0x7f0d0046;
    public static final int query_date_picker_for_repost_bill = 0x7f0d0047;
    public static final int query_history_bills_by_date = 0x7f0d0048;
    /**
     * repayment_ is a prefix of the next name, so it sorts first at 0x49. The trailing underscore
     * is part of the name and must be written as shown.
     */
    public static final int repayment_ = 0x7f0d0049;
    public static final int repayment_card_list = 0x7f0d004a;
    public static final int repayment_card_num = 0x7f0d004b;
    public static final int repayment_info = 0x7f0d004c;
    public static final int repayment_now_set = 0x7f0d004d;
    public static final int repayment_set = 0x7f0d004e;
    public static final int repayment_set_card = 0x7f0d004f;
    public static final int repayment_set_confirm = 0x7f0d0050;
    public static final int repayment_set_success = 0x7f0d0051;
    public static final int repayment_success = 0x7f0d0052;
    public static final int repost_history_bill = 0x7f0d0053;
    public static final int resp_sidepage_web = 0x7f0d0054;
    public static final int rotate = 0x7f0d0055;
    public static final int run_card_web_view = 0x7f0d0056;
    public static final int send_msg_for_md = 0x7f0d0057;
    public static final int set_installment = 0x7f0d0058;
    public static final int state_installment = 0x7f0d0059;
    public static final int super_repayment_card_list = 0x7f0d005a;
    public static final int super_repayment_confirm = 0x7f0d005b;
    public static final int super_repayment_info = 0x7f0d005c;
    /**
     * test takes 0x5d and comes before there__element_ at 0x5e, because 'e' sorts before 'h'.
     */
    public static final int test = 0x7f0d005d;
    /**
     * The name keeps both its double and its trailing underscores. Code must spell it exactly as
     * shown, since no other field here matches it.
     */
    public static final int there__element_ = 0x7f0d005e;
    public static final int to_about_client_page = 0x7f0d005f;
    public static final int to_card = 0x7f0d0060;
    public static final int touch_image_view = 0x7f0d0061;
    public static final int transaction_card_bill = 0x7f0d0062;
    public static final int transaction_card_info = 0x7f0d0063;
    public static final int transaction_card_list = 0x7f0d0064;
    public static final int transaction_success = 0x7f0d0065;
    public static final int up_bill_day_list = 0x7f0d0066;
    public static final int up_bill_day_success = 0x7f0d0067;
    public static final int video_card_list = 0x7f0d0068;
    /**
     * This is the last entry, at 0x69 (105), so the class defines 106 menu IDs.
     */
    public static final int visa = 0x7f0d0069;
}
