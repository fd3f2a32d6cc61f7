/*
 * Robolectric tests that drive the credit-card app from its home screen through AppDriver and
 * check what the screens show and what the bank behind BankServer ends up holding. Each test opens
 * a channel by its key string. Most then pass through a card list to a screen, using helpers that
 * click and then pick up the activity the click started. So next() must come right after the click
 * that launches a screen. Tests that change bank data put the seeded values back, through the
 * screens or in a finally block, so later tests read the same starting state.
 */
package com.sylador.creditcard.activity.instalment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.tradinglimitset.PaymentLimitCardListActivity;
import com.sylador.creditcard.activity.tradinglimitset.PaymentLimitInfoActivity;
import com.sylador.creditcard.activity.tradinglimitset.PaymentLimitInfoConfirmActivity;
import com.sylador.creditcard.activity.tradinglimitset.PaymentLimitSuccessActivity;
import com.sylador.creditcard.activity.transaction.TransactionSuccessActivity;
import com.sylador.creditcard.activity.transaction.Transaction_cardInfoActivity;
import com.sylador.creditcard.activity.transaction.Transaction_card_billActivity;
import com.sylador.creditcard.activity.transaction.Transaction_card_listActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment limits, transaction instalment, automatic instalment, card display,
 * the query password and the instalment menu, each from the home screen's key.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitsAndInstalmentTest {
    /**
     * CARD is the card whose query password, display flag and nickname the tests change.
     * HOLDER_CARD is the card used to log in before every channel that needs a session.
     */
    private static final String CARD = "6225880000000029";
    private static final String HOLDER_CARD = "6225880000000011";

    @Test
    public void paymentLimitsChangeAndReadBackChanged() throws Exception {
        HomeAcitvity home = loggedIn();
        PaymentLimitInfoActivity info = openLimits(home);
        EditText cash = (EditText) info.findViewById(R.id.et_limit_cash_amount);
        // The seeded cash limit reads 5000. The other limit field is disabled, and the confirm
        // screen then shows a placeholder for it instead of a number.
        assertEquals("5000", cash.getText().toString());
        assertFalse(info.findViewById(R.id.et_limit_int_amount).isEnabled());
        cash.setText("8000");
        AppDriver.click(info.findViewById(R.id.b_submit));
        PaymentLimitInfoConfirmActivity confirm = next(PaymentLimitInfoConfirmActivity.class);
        assertEquals("8000", AppDriver.text(confirm, R.id.tv_limit_cash_amount));
        assertEquals("无", AppDriver.text(confirm, R.id.tv_limit_int_amount));
        AppDriver.click(confirm.findViewById(R.id.b_confirm));
        assertEquals("交易限额设置成功", AppDriver.text(next(PaymentLimitSuccessActivity.class), R.id.tv_status6_15));

        // Reopening the same channel loads the limits again, so the 8000 seen here shows that the
        // change reached the bank and is not just left over from the old screen.
        info = openLimits(home);
        assertEquals("8000", ((EditText) info.findViewById(R.id.et_limit_cash_amount)).getText().toString());
    }

    @Test
    public void aPaymentLimitMustBeAWholeNumberWithinTheCardsMaximum() throws Exception {
        PaymentLimitInfoActivity info = openLimits(loggedIn());
        EditText cash = (EditText) info.findViewById(R.id.et_limit_cash_amount);
        // "050" is rejected by the whole-number rule although its value is 50, so a leading zero
        // alone is enough to fail.
        cash.setText("050");
        AppDriver.click(info.findViewById(R.id.b_submit));
        assertEquals("请设置整数金额，最小金额为1货币单位，最小笔数为1笔", AppDriver.nextMessage());
        // 30000 is whole but above this card's maximum of 20000, which gives the second, separate
        // message.
        cash.setText("30000");
        AppDriver.click(info.findViewById(R.id.b_submit));
        assertEquals("设置的限额超过该卡的最高限额20000", AppDriver.nextMessage());
    }

    @Test
    public void chosenTransactionsAreSplitAndNoLongerOffered() throws Exception {
        HomeAcitvity home = loggedIn();
        Transaction_card_billActivity bill = openTransactions(home);
        LinearLayout items = (LinearLayout) bill.findViewById(R.id.ll_container_32);
        // The holder's first card offers three transactions to split.
        assertEquals(3, items.getChildCount());
        // all start chosen; leave out the first one
        AppDriver.click(items.getChildAt(0).findViewById(R.id.btn_detail_52));
        // The title counts the chosen items: 3 start chosen, one click on the first leaves 2.
        assertEquals("2", AppDriver.text(bill, R.id.tv_title_32));
        AppDriver.click(bill.findViewById(R.id.btn_confirm_32));
        Transaction_cardInfoActivity quote = next(Transaction_cardInfoActivity.class);
        // The quoted fee is the total 3860.50 × 0.021 = 81.0705, shown as 81.07.
        assertEquals("3860.50元", AppDriver.text(quote, R.id.tv_amount_9));
        // 2.1% for 3 months: 18.07 + 63.00
        assertEquals("81.07元", AppDriver.text(quote, R.id.tv_fee_9));
        ((CheckBox) quote.findViewById(R.id.cb_agree_9)).setChecked(true);
        AppDriver.click(quote.findViewById(R.id.btn_confirm_9));
        assertEquals("申请成功", AppDriver.text(next(TransactionSuccessActivity.class), R.id.tv_tip2_13));

        // After the split only the transaction that was left out is offered again, so the list
        // drops from three rows to one, worth 1200.00.
        items = (LinearLayout) openTransactions(home).findViewById(R.id.ll_container_32);
        assertEquals(1, items.getChildCount());
        assertEquals("1200.00", ((TextView) items.getChildAt(0).findViewById(R.id.tv_value2_52)).getText().toString());
    }

    @Test
    public void aTransactionInstalmentNeedsAChosenTransactionAndTheAgreement() throws Exception {
        Transaction_card_billActivity bill = openTransactions(loggedIn());
        LinearLayout items = (LinearLayout) bill.findViewById(R.id.ll_container_32);
        // Every item starts chosen, so one click on each leaves none chosen and confirm shows a
        // toast instead of a quote.
        for (int i = 0; i < items.getChildCount(); i++)
            AppDriver.click(items.getChildAt(i).findViewById(R.id.btn_detail_52));
        AppDriver.click(bill.findViewById(R.id.btn_confirm_32));
        assertEquals("一次分期不能少于1笔", ShadowToast.getTextOfLatestToast());

        // Choosing the first item again lets confirm reach the quote screen. The agreement box is
        // left unticked there.
        AppDriver.click(items.getChildAt(0).findViewById(R.id.btn_detail_52));
        AppDriver.click(bill.findViewById(R.id.btn_confirm_32));
        Transaction_cardInfoActivity quote = next(Transaction_cardInfoActivity.class);
        AppDriver.click(quote.findViewById(R.id.btn_confirm_9));
        // With the agreement unticked, confirm starts no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void automaticInstalmentSwitchesOnAndReadsBackOn() throws Exception {
        HomeAcitvity home = loggedIn();
        StateInstallmentActivity state = openAutoInstalment(home);
        assertEquals("分期关闭", AppDriver.text(state, R.id.ui_tv_instalment_status));
        // nothing is sent before the agreement is ticked
        Dialog before = ShadowDialog.getLatestDialog();
        // Apply without the agreement opens no new dialog. The test takes the unchanged latest
        // dialog as its sign that no request went out.
        AppDriver.click(state.findViewById(R.id.ui_bt_apply));
        assertSame(before, ShadowDialog.getLatestDialog());
        ((CheckBox) state.findViewById(R.id.ui_cb_agreement_select)).setChecked(true);
        AppDriver.click(state.findViewById(R.id.ui_bt_apply));
        SetInstallmentActivity result = next(SetInstallmentActivity.class);
        assertEquals("设置成功", AppDriver.text(result, R.id.show_set_result));
        assertEquals("自选分期已开通", AppDriver.text(result, R.id.show_set_exceptionMsg));

        state = openAutoInstalment(home);
        assertEquals("分期开启", AppDriver.text(state, R.id.ui_tv_instalment_status));
        // the dollar account has its own state; switching RMB back off leaves the seed as it was
        AppDriver.click(state.findViewById(R.id.ui_tv_dollor_instalment));
        assertEquals("分期开启", AppDriver.text(state, R.id.ui_tv_instalment_status));
        // The RMB tab is selected again before applying, so the second apply turns RMB instalment
        // off and puts back the seeded closed state.
        AppDriver.click(state.findViewById(R.id.ui_tv_rmb_instalment));
        ((CheckBox) state.findViewById(R.id.ui_cb_agreement_select)).setChecked(true);
        AppDriver.click(state.findViewById(R.id.ui_bt_apply));
        assertEquals("设置成功", AppDriver.text(next(SetInstallmentActivity.class), R.id.show_set_result));
        // A fresh screen reading closed shows that the change back reached the bank.
        assertEquals("分期关闭", AppDriver.text(openAutoInstalment(home), R.id.ui_tv_instalment_status));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cardsShownAndTheirNicknamesChange() throws Exception {
        HomeAcitvity home = loggedIn();
        // The try covers the whole test, so the seeded display flag and nickname are put back even
        // when an assertion fails partway.
        try {
            VideoCardListActivity cards = openCardDisplay(home);
            LinearLayout rows = (LinearLayout) cards.findViewById(R.id.ui_ll_content);
            // Of the two rows, the first is already shown and the second is not. The finally block
            // resets CARD, so the second row is taken to be CARD.
            assertEquals(2, rows.getChildCount());
            assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.ui_ck_apply)).isChecked());
            CheckBox shown = (CheckBox) rows.getChildAt(1).findViewById(R.id.ui_ck_apply);
            assertFalse(shown.isChecked());
            shown.setChecked(true);
            ((EditText) rows.getChildAt(1).findViewById(R.id.ui_et_card_nickname)).setText("旅行卡");
            AppDriver.click(cards.findViewById(R.id.ui_bt_modify_card_name));
            assertEquals("修改成功", AppDriver.text(next(SetInstallmentActivity.class), R.id.show_set_result));

            // Reopening the channel proves that both the display flag and the new nickname were
            // stored, not only kept by the screen.
            rows = (LinearLayout) openCardDisplay(home).findViewById(R.id.ui_ll_content);
            assertTrue(((CheckBox) rows.getChildAt(1).findViewById(R.id.ui_ck_apply)).isChecked());
            assertEquals("旅行卡", ((EditText) rows.getChildAt(1).findViewById(R.id.ui_et_card_nickname)).getText().toString());
        } finally {
            // as the seed has it, for the other tests
            Map<String, Object> display = BankServer.start().bank().byCard("cardDisplay");
            ((Map<String, Object>) display.get(CARD)).put("DISPLAY_FLAG", "0");
            // The nickname lives in the customer's card list, not in the display map, so each card
            // of CARD's customer is checked by CARD_NBR and only the matching one is reset.
            for (Map<String, Object> card : (List<Map<String, Object>>) BankServer.start().bank()
                    .customerOfCard(CARD).get("cards")) {
                if (card.get("CARD_NBR").equals(CARD))
                    card.put("CARD_NICKNAME", "标准卡");
            }
        }
    }

    @Test
    public void cardDisplayNeedsAChosenCard() throws Exception {
        VideoCardListActivity cards = openCardDisplay(loggedIn());
        LinearLayout rows = (LinearLayout) cards.findViewById(R.id.ui_ll_content);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.ui_ck_apply)).setChecked(false);
        AppDriver.click(cards.findViewById(R.id.ui_bt_modify_card_name));
        assertEquals("您尚未选择加挂的卡片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInstalmentMenuOpensTransactionAndBillInstalment() throws Exception {
        HomeAcitvity home = loggedIn();
        AppDriver.openChannel(home, "staging_business");
        InstalmentBusinessActivity menu = next(InstalmentBusinessActivity.class);
        AppDriver.click(menu.findViewById(R.id.menu_transaction_layout));
        Transaction_card_listActivity cards = next(Transaction_card_listActivity.class);
        // The transaction entry lists one card for the logged-in holder.
        assertEquals(1, ((ListView) cards.findViewById(R.id.lv_cards_12)).getAdapter().getCount());
        AppDriver.click(menu.findViewById(R.id.menu_bill_layout));
        // The bill entry is checked only by the class it starts; the instalment screen itself is
        // not created.
        assertEquals(InstalmentActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theQueryPasswordChangesAfterTheSmsCode() throws Exception {
        // The map is fetched before the change so that the finally block can write the seeded
        // password back into it.
        Map<String, Object> passwords = BankServer.start().bank().byCard("queryPasswords");
        try {
            // The query password change works without logging in, so the test starts from a plain
            // home screen.
            HomeAcitvity home = AppDriver.startToHome();
            SendMsgForMDActivity sms = checkCard(home, CARD, "222222", "246810");
            AppDriver.click(sms.findViewById(R.id.get_sms_button));
            // The test waits until the SMS button turns disabled and takes that as the sign that a
            // code was requested. Only after that does it read the code from the bank.
            AppDriver.waitUntil(() -> !sms.findViewById(R.id.get_sms_button).isEnabled());
            // The code typed is the one the bank stored in its sms map under that number, so the
            // test does not need to know it in advance.
            sms.smsCodeInput.setText(BankServer.start().bank().sms.get("13800000001"));
            AppDriver.click(sms.findViewById(R.id.submit_button));
            assertEquals(ModifyPwdActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
            // the new password is the one the bank now checks
            checkCard(home, CARD, "246810", "135790");
            assertEquals("246810", passwords.get(CARD));
        } finally {
            passwords.put(CARD, "222222");
        }
    }

    @Test
    public void theQueryPasswordChangeChecksItsEntriesThePasswordAndTheCode() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        CheckCardAndPwdActivity check = openCheckCard(home);
        // A 15-digit card number fails the length rule before the bank is asked, so the result is
        // a toast.
        type(check, "622588000000002", "222222", "246810", "246810");
        assertEquals("信用卡卡号不能小于16个数字，请重新输入", ShadowToast.getTextOfLatestToast());
        // The passwords not matching each other is also caught on the screen.
        type(check, CARD, "222222", "246810", "246811");
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the screen's own checks and is refused by the bank, so its
        // text comes as a message rather than a toast.
        type(check, CARD, "111111", "246810", "246810");
        assertEquals("原查询密码错误，请重新输入", AppDriver.nextMessage());

        SendMsgForMDActivity sms = checkCard(home, CARD, "222222", "246810");
        sms.smsCodeInput.setText("000000");
        AppDriver.click(sms.findViewById(R.id.submit_button));
        // no code was asked for: the typed one matches none
        assertEquals("动态密码错误，请尝试重新获取！", ShadowToast.getTextOfLatestToast());
        // The password is still the seeded one, because the rejected code left it unchanged.
        assertEquals("222222", BankServer.start().bank().byCard("queryPasswords").get(CARD));
    }

    /**
     * Starts the app and logs in with HOLDER_CARD. The channels that list the holder's cards need
     * this session.
     */
    private static HomeAcitvity loggedIn() throws InterruptedException {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, HOLDER_CARD, "123456");
        return home;
    }

    /** From home, a key's card list (ListView {@code listId}), where the holder's first card opens {@code screen}. */
    private static <T extends Activity> T openCard(HomeAcitvity home, String key, Class<? extends Activity> cardList,
            int listId, Class<T> screen) throws InterruptedException {
        AppDriver.openChannel(home, key);
        AppDriver.clickItem((ListView) next(cardList).findViewById(listId), 0);
        return next(screen);
    }

    /**
     * The limits screen of the holder's first card, reached through the PAYMENT_LIMIT key.
     */
    private static PaymentLimitInfoActivity openLimits(HomeAcitvity home) throws InterruptedException {
        return openCard(home, "PAYMENT_LIMIT", PaymentLimitCardListActivity.class, R.id.switchCardListView,
                PaymentLimitInfoActivity.class);
    }

    /**
     * The list of transactions that can be split for the holder's first card, through the
     * TRANSACTION_STAGE key.
     */
    private static Transaction_card_billActivity openTransactions(HomeAcitvity home) throws InterruptedException {
        return openCard(home, "TRANSACTION_STAGE", Transaction_card_listActivity.class, R.id.lv_cards_12,
                Transaction_card_billActivity.class);
    }

    /**
     * The automatic instalment state of the holder's first card, through the FIN_ATINSTALMENT key.
     * Its card list is InstallmentSetActivity.
     */
    private static StateInstallmentActivity openAutoInstalment(HomeAcitvity home) throws InterruptedException {
        return openCard(home, "FIN_ATINSTALMENT", InstallmentSetActivity.class, R.id.card_listview,
                StateInstallmentActivity.class);
    }

    /** From home, CARD_HOOK: the holder's cards, whether the app shows them, and their nicknames. */
    private static VideoCardListActivity openCardDisplay(HomeAcitvity home) throws InterruptedException {
        AppDriver.openChannel(home, "CARD_HOOK");
        return next(VideoCardListActivity.class);
    }

    /** The screen the app starts next, created and shown. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        return AppDriver.open(type, AppDriver.nextStartedActivity());
    }

    /** From home, the side menu's MODIFY_PWD (no login needed): the card and password check. */
    private static CheckCardAndPwdActivity openCheckCard(HomeAcitvity home) throws InterruptedException {
        AppDriver.openChannel(home, "MODIFY_PWD");
        return AppDriver.open(CheckCardAndPwdActivity.class, AppDriver.nextStartedActivity());
    }

    /** Checks the card and its query password, and returns the SMS code screen that follows. */
    private static SendMsgForMDActivity checkCard(HomeAcitvity home, String card, String oldPassword,
            String newPassword) throws InterruptedException {
        // The same typed password goes in as both the new one and its confirmation, so only the
        // card and the old password can fail here.
        CheckCardAndPwdActivity check = openCheckCard(home);
        type(check, card, oldPassword, newPassword, newPassword);
        return AppDriver.open(SendMsgForMDActivity.class, AppDriver.nextStartedActivity());
    }

    /**
     * Fills all four fields and submits. The outcome, whether a toast, a bank message or a started
     * screen, is left for the caller to read.
     */
    private static void type(CheckCardAndPwdActivity check, String card, String oldPassword, String newPassword,
            String confirmation) throws InterruptedException {
        ((EditText) check.findViewById(R.id.cardno_input)).setText(card);
        ((EditText) check.findViewById(R.id.old_password_input)).setText(oldPassword);
        ((EditText) check.findViewById(R.id.new_password_input)).setText(newPassword);
        ((EditText) check.findViewById(R.id.confirm_password_input)).setText(confirmation);
        AppDriver.click(check.findViewById(R.id.submit_button));
    }
}
