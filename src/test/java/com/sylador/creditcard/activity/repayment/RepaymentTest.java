/*
 * Drives the repayment screens end to end under Robolectric and checks both what they show and
 * what becomes of the BankServer data that the tests read and change directly: card debt, debit
 * balances, auto-repayment settings and scheduled alarms. Each test starts at the home screen,
 * logs in and opens a side-menu channel. The private helpers then chain screens by clicking a
 * button and opening the next started intent as the expected activity. typeOnKeypad and answer act
 * as the user at the app's own PIN keypad and message dialogs. All tests change the one server, so
 * the @Before snapshot and the @After restore must run around each of them.
 */
package com.sylador.creditcard.activity.repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldano.pwdkeyboard.PasswordEditText;
import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.superrepayment.DebitCardActivity;
import com.sylador.creditcard.activity.superrepayment.SuperRepaymentCardListActivity;
import com.sylador.creditcard.activity.superrepayment.SuperRepaymentConfirmActivity;
import com.sylador.creditcard.activity.superrepayment.SuperRepaymentInfoActivity;
import com.sylador.creditcard.activity.superrepayment.SuperRepaymentSuccessActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.server.BankServer;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** Repayment: quick repayment, auto-repayment settings, reminders and super repayment. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {
    /**
     * The seed card number: the login name in loggedIn, the card whose CURR_BAL the tests read and
     * restore, and the value a typed-card query must return.
     */
    private static final String CARD = "6225880000000011";

    /**
     * Deep copy of the bank's repayment map, taken before each test so that restoreTheBanksState
     * can rebuild it.
     */
    private Map<String, Object> keptRepayment;
    /**
     * The CURR_BAL value of CARD as it was before the test, put back as the same object.
     */
    private Object keptDebt;

    /** Keeps the bank's repayment data and the card's debt, which the tests change. */
    @Before
    public void keepTheBanksState() {
        Gson gson = new Gson();
        // Serialising to JSON and parsing it back yields a separate map tree, so later changes to
        // the live repayment data do not reach this snapshot.
        keptRepayment = gson.fromJson(gson.toJson(BankServer.start().bank().repayment()), new TypeToken<Map<String, Object>>() { }.getType());
        keptDebt = card(CARD).get("CURR_BAL");
    }

    /** Puts them back, for the other tests that run against the same server. */
    @After
    public void restoreTheBanksState() {
        // Clearing before putAll also drops any key a test added, not only the ones it changed.
        BankServer.start().bank().repayment().clear();
        BankServer.start().bank().repayment().putAll(keptRepayment);
        card(CARD).put("CURR_BAL", keptDebt);
    }

    @Test
    public void aQuickRepaymentLowersTheCardsDebtAndTheAccountsBalance() throws Exception {
        // The balance check below relies on this debit account being the first row of the account
        // list that toAccount taps.
        RepaymentMoney_Activity money = toAmount(toAccount(AppDriver.startToHome()));
        assertEquals("6217880000000001001", ((TextView) money.findViewById(R.id.textview81)).getText().toString());
        // Read before repaying, so the expected debt after the repayment can be computed from it.
        BigDecimal debt = new BigDecimal((String) card(CARD).get("CURR_BAL"));

        money.amountInput.setText("200.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        RepaymentInfoActivity info = AppDriver.open(RepaymentInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("￥  200.00", ((TextView) info.findViewById(R.id.textview741)).getText().toString());
        typeOnKeypad(info.passwordInput, "135790");
        AppDriver.click(info.findViewById(R.id.repay_submit));

        RepaymentSuccessActivity success = AppDriver.open(RepaymentSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("还款成功", ((TextView) success.findViewById(R.id.repay_result)).getText().toString());
        // CURR_BAL is stored as a plain decimal string. For example, a debt of 1000.00 minus
        // 200.00 gives 800.00, keeping the scale of two.
        assertEquals(debt.subtract(new BigDecimal("200.00")).toPlainString(), card(CARD).get("CURR_BAL"));
        @SuppressWarnings("unchecked")
        Map<String, List<Map<String, Object>>> debitCards = (Map<String, List<Map<String, Object>>>) BankServer.start().bank().repayment().get("debitCards");
        // The 200.00 taken from the first debit card under this key must leave 19800.00.
        assertEquals("19800.00", debitCards.get("880000000001").get(0).get("balance"));
    }

    @Test
    public void aQuickRepaymentTakesATypedCardAndRefusesAnUnknownOneNoAgreementTooMuchAndAWrongPin() throws Exception {
        RepaymentCardListActivity cards = loggedIn(AppDriver.startToHome(), "repayment", RepaymentCardListActivity.class);
        // A card number that the server does not hold gets an error dialog, and no screen is
        // started.
        cards.searchEdit.setText("6225880000000099");
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        assertEquals("您输入的信用卡号有误，请重新输入", answer());
        cards.searchEdit.setText(CARD);
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        RepaymentCardNumActivity account = AppDriver.open(RepaymentCardNumActivity.class, AppDriver.nextStartedActivity());
        // A typed card number is carried into the account screen's cardNumber, just like a card
        // picked from the list.
        assertEquals(CARD, account.cardNumber);
        account.input.setText("6217880000000001001");
        AppDriver.click(account.findViewById(R.id.crc_repay_item_confirm));
        // The agreement checkbox is still unticked here, so the confirm tap is refused. toAmount
        // ticks it on the next step.
        assertEquals("请阅读并同意《快速还款服务协议》", answer());

        RepaymentMoney_Activity money = toAmount(account);
        money.amountInput.setText("999999.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        // 999999.00 is more than the debt, so the amount screen refuses it before any PIN is asked
        // for.
        assertTrue(answer().startsWith("还款金额不能大于欠款金额"));

        money.amountInput.setText("10.00");
        AppDriver.click(money.findViewById(R.id.money_repay));
        RepaymentInfoActivity info = AppDriver.open(RepaymentInfoActivity.class, AppDriver.nextStartedActivity());
        // Read once the amount has passed its checks, so the assertion after the wrong PIN shows
        // that the failed submit left the debt alone.
        Object debt = card(CARD).get("CURR_BAL");
        typeOnKeypad(info.passwordInput, "000000");
        AppDriver.click(info.findViewById(R.id.repay_submit));
        assertEquals("交易密码错误，请重新输入", answer());
        assertEquals(debt, card(CARD).get("CURR_BAL"));
    }

    @Test
    public void anAutoRepaymentSettingIsShownChangedReadBackAndCancelled() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // The seed customer already has a setting for this card, so the current-setting screen
        // opens at once.
        RepaymentNowSetActivity now = currentSetting(loggedIn(home, "AUTO_REPAYMENT", RepaymentSetActivity.class));
        assertEquals("[全额还款][本币还款][6217880000000001001][本行]", texts(now, R.id.repayment_now_cardtype,
                R.id.repayment_now_now_amount, R.id.repayment_now_second_amount, R.id.repayment_now_stop_date));

        AppDriver.click(now.findViewById(R.id.now_setting));
        ModifyRepaymentSetActivity modify = AppDriver.open(ModifyRepaymentSetActivity.class, AppDriver.nextStartedActivity());
        // Entry 1 of the type spinner is the minimum-repayment type that the confirm screen shows
        // next.
        choose((Spinner) modify.findViewById(R.id.modify_type), 1);
        typeOnKeypad(modify.passwordEdit, "135790");
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        RepaymentSetConfirmActivity confirm = AppDriver.open(RepaymentSetConfirmActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[最低还款]", texts(confirm, R.id.repayment_setconfirm_payamount));
        AppDriver.click(confirm.findViewById(R.id.repayment_setconfirm_confirm));
        RepaymentSetSuccessActivity success = AppDriver.open(RepaymentSetSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[您的人民币账户自动还款设置成功]", texts(success, R.id.repayment_setsuccess_msg));
        AppDriver.click(success.findViewById(R.id.repayment_setsuccess_ok));
        // The OK button on the success screen leads back to the home screen.
        assertEquals(HomeAcitvity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());

        // The login from earlier in this test still holds, so the channel is opened without
        // logging in again.
        RepaymentSetActivity set = open(home, "AUTO_REPAYMENT", RepaymentSetActivity.class);
        now = currentSetting(set);
        assertEquals("[最低还款]", texts(now, R.id.repayment_now_cardtype));
        AppDriver.click(now.findViewById(R.id.now_cancel));
        Dialog ask = AppDriver.nextDialog(null);
        // In this app's message dialogs the view with id message_negative is the confirming
        // button, the same one answer taps.
        AppDriver.click(ask.findViewById(R.id.message_negative));
        assertEquals("您的人民币账户自动还款设置已取消", answer());
        // Once the setting is cancelled, the current-setting screen finishes itself.
        assertTrue(now.isFinishing());
        AppDriver.click(set.findViewById(R.id.repayment_set_to_modify));
        // With no setting left, asking for the current one is refused with a message.
        assertEquals("该账户尚未设置自动还款", answer());
    }

    @Test
    public void anAutoRepaymentSettingChecksItsEntriesAndCancelsAnotherBanksFirst() throws Exception {
        RepaymentSetActivity set = loggedIn(AppDriver.startToHome(), "AUTO_REPAYMENT", RepaymentSetActivity.class);
        // Entry 1 of the card spinner picks another of the customer's cards, which has no setting
        // yet.
        choose((Spinner) set.findViewById(R.id.spinner_card), 1);
        ModifyRepaymentSetActivity modify = newSetting(set);
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        // A missing PIN is reported as a toast, not a dialog, so answer would not find it.
        assertEquals("您尚未输入交易密码", ShadowToast.getTextOfLatestToast());
        typeOnKeypad(modify.passwordEdit, "112233");
        // The field named amountEdit holds the debit card number on this screen. A number the
        // customer does not own is refused after the PIN is entered.
        modify.amountEdit.setText("6217880000000009999");
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        assertEquals("借记卡号不存在，请输入您本人的借记卡号", answer());
        modify.amountEdit.setText("6230020000000001027");
        typeOnKeypad(modify.passwordEdit, "332211");
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        assertEquals("交易密码错误，请重新输入", answer());
        typeOnKeypad(modify.passwordEdit, "112233");
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        RepaymentSetConfirmActivity confirm = AppDriver.open(RepaymentSetConfirmActivity.class, AppDriver.nextStartedActivity());
        // A debit card of another bank shows that bank's name on the confirm screen.
        assertEquals("[东方银行]", texts(confirm, R.id.repayment_setconfirm_nowamount));
        AppDriver.click(confirm.findViewById(R.id.repayment_setconfirm_confirm));
        AppDriver.open(RepaymentSetSuccessActivity.class, AppDriver.nextStartedActivity());

        // a setting on another bank's card is cancelled before the new one is checked
        modify = newSetting(set);
        // Switching to this bank's debit card while the other bank's setting stands brings two
        // dialogs in turn, read by the two answer calls below.
        modify.amountEdit.setText("6217880000000001001");
        typeOnKeypad(modify.passwordEdit, "135790");
        AppDriver.click(modify.findViewById(R.id.modify_submit));
        assertEquals("您已设置他行借记卡自动还款，需先取消原设置，是否继续？", answer());
        // Confirming the first dialog made the app cancel the old setting before it went on to
        // check the new one.
        assertEquals("您的原自动还款设置已取消，请继续交易", answer());
        confirm = AppDriver.open(RepaymentSetConfirmActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[本行]", texts(confirm, R.id.repayment_setconfirm_nowamount));
    }

    /** Logs in as the seed customer and opens the screen of that channel from the side menu. */
    private static <T extends Activity> T loggedIn(HomeAcitvity home, String channel, Class<T> screen) throws Exception {
        // Uses the seed card and its login password. After this the session stays open for the
        // rest of the test.
        AppDriver.login(home, CARD, "123456");
        return open(home, channel, screen);
    }

    /** Opens the screen of that channel from the side menu. */
    private static <T extends Activity> T open(HomeAcitvity home, String channel, Class<T> screen) throws Exception {
        // The menu's tap has to start exactly one activity, and AppDriver.open then builds it as
        // the given class.
        AppDriver.openChannel(home, channel);
        return AppDriver.open(screen, AppDriver.nextStartedActivity());
    }

    /** 查看当前设置 for the chosen card and account. */
    private static RepaymentNowSetActivity currentSetting(RepaymentSetActivity set) throws Exception {
        // The view ids repayment_set_to_modify and repayment_set_to_cancel lead to the current
        // setting and to a new setting respectively.
        AppDriver.click(set.findViewById(R.id.repayment_set_to_modify));
        return AppDriver.open(RepaymentNowSetActivity.class, AppDriver.nextStartedActivity());
    }

    /** 设置自动还款 for the chosen card and account. */
    private static ModifyRepaymentSetActivity newSetting(RepaymentSetActivity set) throws Exception {
        AppDriver.click(set.findViewById(R.id.repayment_set_to_cancel));
        return AppDriver.open(ModifyRepaymentSetActivity.class, AppDriver.nextStartedActivity());
    }

    /** Picks entry {@code position} of the spinner. */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection callback arrives through the main looper, so idling lets the
        // screen react before the next step reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views, each in brackets. */
    static String texts(Activity activity, int... ids) {
        // Each view's text comes bracketed from AppDriver.texts. For example, two views give
        // "[本行][6217880000000001001]".
        StringBuilder out = new StringBuilder();
        for (int id : ids)
            out.append(AppDriver.texts(activity.findViewById(id)));
        return out.toString();
    }

    @Test
    public void aReminderIsArmedAndWhileTheAppRunsShowsItsDialogOnce() throws Exception {
        // Type 1 is the single reminder, and day 15 becomes spinner index 14 in openReminder.
        AlarmActivity screen = openReminder(AppDriver.startToHome(), 15, 1);
        AppDriver.click(screen.alarmButton);
        AlarmSuccessActivity success = AppDriver.open(AlarmSuccessActivity.class, AppDriver.nextStartedActivity());
        // The success message echoes the chosen day, the time 9:05 and the type.
        assertEquals("[您已成功设置还款提醒，提醒日为15号，提醒时间为9：05，提醒类型为单次提醒]",
                texts(success, R.id.alarm_success_msg));
        ShadowAlarmManager alarms = shadowOf(screen.alarmManager);
        // peekNextScheduledAlarm leaves the alarm scheduled, so the same alarm can be fired below.
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        assertArmedAt(armed, 15);

        // the app's task is running on the device
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task whose top and base activity is the home screen makes the app count as running
        // when the alarm is delivered.
        task.topActivity = task.baseActivity = new ComponentName(success, HomeAcitvity.class);
        shadowOf((ActivityManager) success.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
        // fireAlarm delivers the alarm's pending intent, and with the app running it opens the
        // reminder dialog screen.
        alarms.fireAlarm(armed);
        assertEquals(AlarmDialogActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        // a single reminder is not armed again, not even after a reboot
        assertEquals(0, alarms.getScheduledAlarms().size());
        // The boot broadcast reaches the app's receivers only when the main looper is idled on the
        // next line.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void afterARebootAMonthlyReminderIsRearmedAndWithTheAppClosedNotifies() throws Exception {
        // Type 0 is the monthly reminder. Day 28 occurs in every month, so the day check still
        // holds once the alarm is armed for a later month.
        AlarmActivity screen = openReminder(AppDriver.startToHome(), 28, 0);
        AppDriver.click(screen.alarmButton);
        AppDriver.nextStartedActivity();
        ShadowAlarmManager alarms = shadowOf(screen.alarmManager);
        assertArmedAt(alarms.peekNextScheduledAlarm(), 28);

        // the device restarts: its alarms are gone, and it tells the app it has booted
        while (alarms.getNextScheduledAlarm() != null) {
        }
        // getNextScheduledAlarm removes each alarm it returns, so the loop above empties the
        // schedule just as a reboot would.
        assertEquals(0, alarms.getScheduledAlarms().size());
        // After the boot broadcast a monthly reminder must be armed again at the same day and
        // time.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        assertArmedAt(armed, 28);

        // No running task is set in this test, so delivering the alarm posts a notification
        // instead of opening the dialog screen.
        alarms.fireAlarm(armed);
        shadowOf(Looper.getMainLooper()).idle();
        // The notification is read by id 1, and tapping it would start the loading screen.
        Notification notification = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Firing a monthly reminder arms the next one, again on day 28 at 9:05.
        assertArmedAt(alarms.peekNextScheduledAlarm(), 28);
    }

    @Test
    public void switchingTheReminderOffCancelsItForGood() throws Exception {
        AlarmActivity screen = openReminder(AppDriver.startToHome(), 20, 0);
        AppDriver.click(screen.alarmButton);
        AppDriver.nextStartedActivity();
        ShadowAlarmManager alarms = shadowOf(screen.alarmManager);
        // Exactly one alarm is armed for a reminder once it is set.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Tapping the switch turns the reminder off. It drops the alarm and must keep the boot
        // receiver from arming it again.
        AppDriver.click(screen.alarmSwitch);
        assertEquals("您已成功关闭还款提醒", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms.getScheduledAlarms().size());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /** Opens 还款提醒 from the side menu and picks the day, 09:05 and the type. */
    private static AlarmActivity openReminder(HomeAcitvity home, int day, int type) throws Exception {
        AlarmActivity screen = open(home, "alarm_setting", AlarmActivity.class);
        // Spinner entries start at day 1, so the day minus one is its index. For example, day 20
        // gives index 14+5, that is 19.
        choose(screen.daySpinner, day - 1);
        AppDriver.click(screen.timeText);
        // The time field opens a TimePickerDialog, and its positive button hands 09:05 back to the
        // screen.
        TimePickerDialog picker = (TimePickerDialog) AppDriver.nextDialog(null);
        picker.updateTime(9, 5);
        AppDriver.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Entry 0 of the type spinner is monthly and entry 1 is single, as the two reminder tests
        // show.
        choose(screen.typeSpinner, type);
        return screen;
    }

    /**
     * Checks that the alarm wakes the device at wall-clock time and falls on that day of the month
     * at 09:05, as read in the default calendar.
     */
    private static void assertArmedAt(ShadowAlarmManager.ScheduledAlarm alarm, int day) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(Arrays.asList(day, 9, 5), Arrays.asList(at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
    }

    @Test
    public void aSuperRepaymentRepaysACardOfThisBankFromADebitCardWithItsPin() throws Exception {
        BigDecimal debt = new BigDecimal((String) card(CARD).get("CURR_BAL"));
        // Row 0 of the card history and row 0 of the debit cards are this bank's credit card and
        // the first debit account.
        SuperRepaymentInfoActivity info = toSuperAmount(AppDriver.startToHome(), 0, 0);
        assertEquals("[本行][6217880000000001001]", texts(info, R.id.txt_fee_amount, R.id.txt_total_amount));
        SuperRepaymentConfirmActivity confirm = toSuperConfirm(info, "100.00");
        assertEquals("[本行][6217880000000001001][本行][" + CARD + "][100.00]",
                texts(confirm, R.id.srB1, R.id.srB2, R.id.srB3, R.id.srB4, R.id.srB5));
        // The PIN field of the confirm screen is the app's own PasswordEditText, so it is filled
        // only through the keypad.
        typeOnKeypad((PasswordEditText) confirm.findViewById(R.id.srB7), "135790");
        AppDriver.click(confirm.findViewById(R.id.srB9));
        SuperRepaymentSuccessActivity success = AppDriver.open(SuperRepaymentSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[还款成功]", texts(success, R.id.txt_result));
        // The super repayment lowers the same CURR_BAL as the quick repayment does.
        assertEquals(debt.subtract(new BigDecimal("100.00")).toPlainString(), card(CARD).get("CURR_BAL"));
    }

    @Test
    public void aSuperRepaymentChecksTheCardsTheAmountThePinAndTheBalance() throws Exception {
        SuperRepaymentCardListActivity cards = loggedIn(AppDriver.startToHome(), "SUPER_REPAYMENT", SuperRepaymentCardListActivity.class);
        ((EditText) cards.findViewById(R.id.srA2)).setText("6225889999999999");
        AppDriver.click(cards.findViewById(R.id.srA5));
        assertEquals("未查询到该信用卡，请核对发卡行及卡号", answer());

        // another bank's card, from this bank's debit card that holds 100.00
        SuperRepaymentInfoActivity info = toSuperAmount(cards, 2, 1);
        ((EditText) info.findViewById(R.id.edit_amount)).setText("99999.00");
        // The amount check runs on the amount screen, before the confirm screen is started.
        AppDriver.click(info.findViewById(R.id.btn_submit));
        assertTrue(answer().startsWith("还款金额不能大于欠款金额"));
        // 200.00 is within the debt but above the 100.00 held by the chosen debit card, so only
        // the balance check can stop it.
        SuperRepaymentConfirmActivity confirm = toSuperConfirm(info, "200.00");
        PasswordEditText pin = (PasswordEditText) confirm.findViewById(R.id.srB7);
        typeOnKeypad(pin, "111111");
        AppDriver.click(confirm.findViewById(R.id.srB9));
        assertEquals("交易密码错误，请重新输入", answer());
        // typeOnKeypad checks that the field holds exactly the new digits, so the failed try must
        // leave the field empty.
        typeOnKeypad(pin, "246801");
        AppDriver.click(confirm.findViewById(R.id.srB9));
        // A correct PIN gets past the password check, and the amount then fails on the payer's
        // balance.
        assertEquals("付款卡余额不足", answer());
    }

    @Test
    public void aSuperRepaymentFromAnotherBanksDebitCardAsksForTheAgreement() throws Exception {
        SuperRepaymentInfoActivity info = toSuperAmount(AppDriver.startToHome(), 2, 2);
        SuperRepaymentConfirmActivity confirm = toSuperConfirm(info, "300.00");
        // Submitting without the agreement ticked must start nothing, as the next line checks.
        AppDriver.click(confirm.findViewById(R.id.srB9));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(texts(confirm, R.id.tv_sronb1).contains("《跨行还款服务协议》"));
        // the agreement's name opens the agreement that the bank named
        TextView hint = (TextView) confirm.findViewById(R.id.tv_sronb1);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        // The agreement screen receives a bundle named data whose flag tells it which agreement to
        // show.
        assertEquals("cross_repayment", AppDriver.nextStartedActivity().getBundleExtra("data").getString("flag"));
        ((CheckBox) confirm.findViewById(R.id.cbs_sronb0)).setChecked(true);
        // Once the box is ticked, the same submit goes through to the success screen.
        AppDriver.click(confirm.findViewById(R.id.srB9));
        SuperRepaymentSuccessActivity success = AppDriver.open(SuperRepaymentSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[还款成功]", texts(success, R.id.txt_result));
    }

    /** Logs in, opens 超级还款 and picks the credit and debit cards of those history rows. */
    private static SuperRepaymentInfoActivity toSuperAmount(HomeAcitvity home, int credit, int debit) throws Exception {
        return toSuperAmount(loggedIn(home, "SUPER_REPAYMENT", SuperRepaymentCardListActivity.class), credit, debit);
    }

    private static SuperRepaymentInfoActivity toSuperAmount(SuperRepaymentCardListActivity cards, int credit, int debit) throws Exception {
        // Row credit of the history list fills in the credit card, and srA5 queries it.
        AppDriver.clickItem((ListView) cards.findViewById(R.id.sr2TB), credit);
        AppDriver.click(cards.findViewById(R.id.srA5));
        DebitCardActivity debits = AppDriver.open(DebitCardActivity.class, AppDriver.nextStartedActivity());
        // Row debit of the debit card list is picked, and srA4 goes on to the amount screen.
        AppDriver.clickItem((ListView) debits.findViewById(R.id.srTB), debit);
        AppDriver.click(debits.findViewById(R.id.srA4));
        return AppDriver.open(SuperRepaymentInfoActivity.class, AppDriver.nextStartedActivity());
    }

    private static SuperRepaymentConfirmActivity toSuperConfirm(SuperRepaymentInfoActivity info, String amount) throws Exception {
        ((EditText) info.findViewById(R.id.edit_amount)).setText(amount);
        AppDriver.click(info.findViewById(R.id.btn_submit));
        return AppDriver.open(SuperRepaymentConfirmActivity.class, AppDriver.nextStartedActivity());
    }

    /** Logs in, opens 信用卡还款 from the side menu, queries the first card and taps the first debit account. */
    private static RepaymentCardNumActivity toAccount(HomeAcitvity home) throws Exception {
        RepaymentCardListActivity cards = loggedIn(home, "repayment", RepaymentCardListActivity.class);
        // Tapping history row 0 fills in the card number, so the query uses the first remembered
        // card.
        AppDriver.clickItem((ListView) cards.findViewById(R.id.auto_repay_list_cards), 0);
        AppDriver.click(cards.findViewById(R.id.auto_repay_list_search_btn));
        RepaymentCardNumActivity account = AppDriver.open(RepaymentCardNumActivity.class, AppDriver.nextStartedActivity());
        // Selecting row 0 picks the first debit account, the one whose balance the first test
        // checks.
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
        // One timestamp serves as both the down time and the event time of the synthetic tap.
        long now = SystemClock.uptimeMillis();
        // Robolectric's activity reports the focused view only when told
        shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        // Only an ACTION_UP is sent, which is the event the field handles as its tap.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The keypad is looked up from the root view of the field's inner keyboard edit text, once
        // the tap has been delivered.
        KeyboardView keypad = (KeyboardView) field.getKeyboardEditText().getRootView().findViewById(R.id.keyboard_view);
        // Each digit's char code is used as its key code, for example '1' gives 49, followed by
        // KEYCODE_DONE to close the keypad.
        int[] codes = new int[digits.length() + 1];
        for (int i = 0; i < digits.length(); i++)
            codes[i] = digits.charAt(i);
        codes[digits.length()] = Keyboard.KEYCODE_DONE;
        // Each code is sent to field.onKey for every key whose first code matches. A digit without
        // a key is skipped, and the assertion below then fails.
        for (int code : codes) {
            for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
                if (key.codes[0] == code)
                    field.onKey(key.codes[0], key.codes);
            }
        }
        // Proves that every digit reached the field and that the done key added nothing.
        assertEquals(digits, field.getText().toString());
    }

    /** The message of the next message dialog, which the user then closes with 确定. */
    static String answer() throws Exception {
        // AppDriver.nextDialog is given the last dialog seen, so that it returns one shown after
        // it.
        Dialog dialog = AppDriver.nextDialog(null);
        // Dialogs without a message_content view, such as progress dialogs, are skipped until a
        // message dialog appears.
        while (dialog.findViewById(R.id.message_content) == null)
            dialog = AppDriver.nextDialog(dialog);
        String text = ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
        // The message is read before closing, since the click dismisses the dialog.
        AppDriver.click(dialog.findViewById(R.id.message_negative));
        return text;
    }

    /**
     * Searches every customer's cards for the number and returns the server's own card map, so get
     * and put read and change the live data. Returns null when no card matches.
     */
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
