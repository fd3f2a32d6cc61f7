package com.sylador.creditcard.activity.repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldano.pwdkeyboard.PasswordEditText;
import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repayment: quick repayment, auto-repayment settings, reminders and super repayment. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {
    private static final String CARD = "6225880000000011";

    @Test
    public void aQuickRepaymentLowersTheCardsDebtAndTheAccountsBalance() throws Exception {
        RepaymentMoney_Activity money = toAmount(toAccount(AppDriver.startToHome()));
        assertEquals("6217880000000001001", ((TextView) money.findViewById(R.id.textview81)).getText().toString());
        BigDecimal debt = new BigDecimal((String) card(CARD).get("CURR_BAL"));

        money.amountInput.setText("200.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        RepaymentInfoActivity info = AppDriver.open(RepaymentInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("￥  200.00", ((TextView) info.findViewById(R.id.textview741)).getText().toString());
        typeOnKeypad(info.passwordInput, "135790");
        AppDriver.click(info.findViewById(R.id.repay_submit));

        RepaymentSuccessActivity success = AppDriver.open(RepaymentSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("还款成功", ((TextView) success.findViewById(R.id.repay_result)).getText().toString());
        assertEquals(debt.subtract(new BigDecimal("200.00")).toPlainString(), card(CARD).get("CURR_BAL"));
    }

    @Test
    public void aQuickRepaymentTakesATypedCardAndRefusesAnUnknownOneNoAgreementTooMuchAndAWrongPin() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, CARD, "123456");
        AppDriver.openChannel(home, "repayment");
        RepaymentCardListActivity cards = AppDriver.open(RepaymentCardListActivity.class, AppDriver.nextStartedActivity());
        cards.searchEdit.setText("6225880000000099");
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        assertEquals("您输入的信用卡号有误，请重新输入", answer());
        cards.searchEdit.setText(CARD);
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        RepaymentCardNumActivity account = AppDriver.open(RepaymentCardNumActivity.class, AppDriver.nextStartedActivity());
        assertEquals(CARD, account.cardNumber);
        account.input.setText("6217880000000001001");
        AppDriver.click(account.findViewById(R.id.crc_repay_item_confirm));
        assertEquals("请阅读并同意《快速还款服务协议》", answer());

        RepaymentMoney_Activity money = toAmount(account);
        money.amountInput.setText("999999.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        assertTrue(answer().startsWith("还款金额不能大于欠款金额"));

        money.amountInput.setText("10.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        RepaymentInfoActivity info = AppDriver.open(RepaymentInfoActivity.class, AppDriver.nextStartedActivity());
        Object debt = card(CARD).get("CURR_BAL");
        typeOnKeypad(info.passwordInput, "000000");
        AppDriver.click(info.findViewById(R.id.repay_submit));
        assertEquals("交易密码错误，请重新输入", answer());
        assertEquals(debt, card(CARD).get("CURR_BAL"));
    }

    /** Logs in, opens 信用卡还款 from the side menu, queries the first card and taps the first debit account. */
    private static RepaymentCardNumActivity toAccount(HomeAcitvity home) throws Exception {
        AppDriver.login(home, CARD, "123456");
        AppDriver.openChannel(home, "repayment");
        RepaymentCardListActivity cards = AppDriver.open(RepaymentCardListActivity.class, AppDriver.nextStartedActivity());
        AppDriver.clickItem((ListView) cards.findViewById(R.id.auto_repay_list_cards), 0);
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        RepaymentCardNumActivity account = AppDriver.open(RepaymentCardNumActivity.class, AppDriver.nextStartedActivity());
        AppDriver.clickItem((ListView) account.findViewById(R.id.crc_repay_item_list), 0);
        return account;
    }

    /** Agrees to the terms and goes on to the amount. */
    private static RepaymentMoney_Activity toAmount(RepaymentCardNumActivity account) throws Exception {
        ((CheckBox) account.findViewById(R.id.agree_check)).setChecked(true);
        AppDriver.click(account.findViewById(R.id.crc_repay_item_confirm));
        return AppDriver.open(RepaymentMoney_Activity.class, AppDriver.nextStartedActivity());
    }

    /** Taps the field, types the digits on the app's keypad and taps its done key. */
    static void typeOnKeypad(PasswordEditText field, String digits) {
        long now = SystemClock.uptimeMillis();
        // Robolectric's activity reports the focused view only when told
        shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        KeyboardView keypad = (KeyboardView) field.getKeyboardEditText().getRootView().findViewById(R.id.keyboard_view);
        int[] codes = new int[digits.length() + 1];
        for (int i = 0; i < digits.length(); i++)
            codes[i] = digits.charAt(i);
        codes[digits.length()] = Keyboard.KEYCODE_DONE;
        for (int code : codes) {
            for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
                if (key.codes[0] == code)
                    field.onKey(key.codes[0], key.codes);
            }
        }
        assertEquals(digits, field.getText().toString());
    }

    /** The message of the next message dialog, which the user then closes with 确定. */
    static String answer() throws Exception {
        Dialog dialog = AppDriver.nextDialog(null);
        while (dialog.findViewById(R.id.message_content) == null)
            dialog = AppDriver.nextDialog(dialog);
        String text = ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
        AppDriver.click(dialog.findViewById(R.id.message_negative));
        return text;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> card(String cardNbr) {
        for (Map<String, Object> customer : BankServer.start().bank().customers()) {
            for (Map<String, Object> card : (List<Map<String, Object>>) customer.get("cards")) {
                if (card.get("CARD_NBR").equals(cardNbr))
                    return card;
            }
        }
        return null;
    }
}
