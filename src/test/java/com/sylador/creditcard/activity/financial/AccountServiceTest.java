/*
 * Drives the logged-in account screens under Robolectric and compares what they show with the bank
 * server's seeded data. Each test logs in from the home screen, opens a channel, a home button or
 * a dispatched message, then moves on by clicks and the next started activity. Small helpers turn
 * a view, or every row of a list, into bracketed text so a whole screen compares as one string.
 * The static pulls counter is shared by every pullUp call, so each drag starts a little higher.
 * Some tests change server data, such as the instalment term, the bill day or a staged bill, then
 * reopen the screen or read the server to see the change.
 */
package com.sylador.creditcard.activity.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.MqttTestActivity;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.activity.instalment.InstalmentActivity;
import com.sylador.creditcard.activity.stagequery.StageQueryActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account service after a login: the customer's cards (side menu 我的信用卡), a card's limits,
 * statements, instalment term and unbilled transactions, the points tab; the point details (home
 * button 积分查询), the bill day (账单日修改), the bill instalment (账单分期) and a statement per
 * currency as a bill message opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    /**
     * Returns the bracketed texts of one view of the activity.
     */
    static String texts(Activity activity, int id) {
        return AppDriver.texts(activity.findViewById(id));
    }

    /** The texts of every row of the list, shown on screen or not, one line a row. */
    static String rows(Activity activity, int id) {
        // Asks the adapter for each position's view rather than reading the list's children, so
        // rows off screen are included. Every row ends with a newline, so an empty list gives an
        // empty string.
        ListView list = (ListView) activity.findViewById(id);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.append(AppDriver.texts(list.getAdapter().getView(i, null, list))).append('\n');
        return rows.toString();
    }

    /** Logs in with the card and opens 我的信用卡: the account service screen with the card list. */
    static FinancilaServiceActivity openCards(String cardNbr, String password) throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, cardNbr, password);
        AppDriver.openChannel(home, "FIN_CARDLIST");
        return AppDriver.open(FinancilaServiceActivity.class, AppDriver.nextStartedActivity());
    }

    /** Taps row {@code row} of the card list (row 0 is the group's title) and opens the card. */
    static AboutCardMsgActivity openCard(FinancilaServiceActivity cards, int row) throws Exception {
        // Row 0 is the group title, so card rows start at 1.
        AppDriver.clickItem((ListView) cards.findViewById(R.id.all_card), row);
        return AppDriver.open(AboutCardMsgActivity.class, AppDriver.nextStartedActivity());
    }

    /** Taps the card's tab and waits for its page. */
    static void openTab(final AboutCardMsgActivity card, int tab, final int pageView) throws Exception {
        AppDriver.click(card.findViewById(tab));
        // The tab's page is built after the click, so the test waits until one of its views
        // exists.
        AppDriver.waitUntil(() -> card.findViewById(pageView) != null);
    }

    /** Logs in with the card and opens 积分查询 from the home screen's button. */
    static IntegralQueryActivity openPoints(String cardNbr, String password) throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, cardNbr, password);
        AppDriver.tapHomeButton(home, "FIN_BONUSINFO");
        return AppDriver.open(IntegralQueryActivity.class, AppDriver.nextStartedActivity());
    }

    /** Taps the date field and picks the day {@code daysAgo} days before today in the date picker. */
    static void pickDate(IntegralQueryActivity points, int field, int daysAgo) throws Exception {
        AppDriver.click(points.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Subtracts daysAgo from today, with Calendar rolling the month and year over. For
        // example, daysAgo 300 in the spring lands in the previous year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog.updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button writes the picked date into the field.
        AppDriver.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Counts drags across all tests in this class loader; its only use is to shift each drag's
     * start point.
     */
    private static int pulls;

    /**
     * Drags the list's footer up as a user does at the end of the list, to load more. Each drag
     * starts a little higher, as a finger does: the view's gesture detector takes no move to the
     * very spot of the last move it saw.
     */
    static void pullUp(View refresh, ListView list) throws Exception {
        // Scrolls to the last row so the footer is in reach, then lets the scroll settle for 100
        // ms.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long down = SystemClock.uptimeMillis();
        // The start y is the view's height less 10, less 5 for each drag so far. With a footer 300
        // high, the first drag starts at 285 and the second at 280.
        int y = refresh.getHeight() - 10 - 5 * ++pulls;
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Forty moves of 20 pixels each carry the finger 800 pixels up, 10 ms apart.
        for (int i = 0; i < 40; i++) {
            y -= 20;
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        // Releases 500 ms after the down, then idles so the load-more request starts.
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCardListOpensACardsLimitsPerCurrencyAndThePointsTabShowsThePoints() throws Exception {
        final FinancilaServiceActivity cards = openCards("6225880000000011", "123456");
        // The title row comes first, then one row per card, each number masked to its first six
        // and last four digits.
        assertEquals("[示例机构信用卡]\n[卡号][622588******0011][卡片名称][白金卡]\n[卡号][622588******0029][卡片名称][标准卡]\n",
                rows(cards, R.id.all_card));

        AboutCardMsgActivity card = openCard(cards, 1);
        assertEquals("[622588******0011]", texts(card, R.id.card_info));
        // per currency: limit, open to buy (limit less balance), cash limit and what is left of
        // it, the last statement's dates and balance there, the balance now
        assertEquals("[币种][人民币][信用额度][50000.00][可用额度][46739.50][取现额度][25000.00][可用取现额度][25000.00]"
                + "[上期账单日][2024/11/05][到期还款日][2024/11/25][最低还款额][3260.50][本期应还金额][3260.50][当前余额][3260.50]\n"
                + "[币种][美元][信用额度][8000.00][可用额度][7835.00][取现额度][4000.00][可用取现额度][4000.00]"
                + "[上期账单日][2024/11/05][到期还款日][2024/11/25][最低还款额][120.00][本期应还金额][120.00][当前余额][165.00]\n",
                rows(card, R.id.credit_statement_list));

        // The right tab of the card list screen holds the points, which appear only after a load;
        // hence the wait.
        AppDriver.click(cards.findViewById(R.id.TabRight));
        AppDriver.waitUntil(() -> cards.findViewById(R.id.service_name) != null);
        assertEquals("12800", ((TextView) cards.findViewById(R.id.service_name)).getText().toString());
        assertEquals("300", ((TextView) cards.findViewById(R.id.service_value)).getText().toString());
    }

    @Test
    public void aStatementShowsItsBalanceAndItsTransactions() throws Exception {
        AboutCardMsgActivity card = openCard(openCards("6225880000000011", "123456"), 1);
        openTab(card, R.id.TabSecond, R.id.statement_spinner);
        // The card has two statements to choose from in the spinner.
        assertEquals(2, ((Spinner) card.findViewById(R.id.statement_spinner)).getCount());

        AppDriver.click(card.findViewById(R.id.detail_button));
        GoneBillSummaryActivity summary = AppDriver.open(GoneBillSummaryActivity.class, AppDriver.nextStartedActivity());
        // The pay button's parent holds the whole summary row, so its texts include the button's
        // own label.
        assertEquals("[622588******0011][人民币][2024/11/05][2024/11/25][3260.50][查看明细]",
                AppDriver.texts((View) summary.findViewById(R.id.PayButton).getParent()));

        AppDriver.click(summary.findViewById(R.id.PayButton));
        GoneBillDetailActivity detail = AppDriver.open(GoneBillDetailActivity.class, AppDriver.nextStartedActivity());
        // the statement's RMB transactions
        assertEquals("[交易金额][1200.00][交易日期][2024/10/12][记账日期][2024/10/13][卡号][0011][交易描述][示例百货商场]\n"
                + "[交易金额][860.50][交易日期][2024/10/20][记账日期][2024/10/21][卡号][0011][交易描述][加油站消费]\n"
                + "[交易金额][1200.00][交易日期][2024/11/01][记账日期][2024/11/02][卡号][0011][交易描述][航空公司机票]\n",
                rows(detail, R.id.ListView));
    }

    @Test
    public void theInstalmentTermChangesAndTheQueryThenShowsTheNewTerm() throws Exception {
        AboutCardMsgActivity card = openCard(openCards("6225880000000011", "123456"), 1);
        openTab(card, R.id.TabSecond, R.id.stment_btn);

        AppDriver.click(card.findViewById(R.id.stment_btn));
        StageQueryActivity query = AppDriver.open(StageQueryActivity.class, AppDriver.nextStartedActivity());
        Spinner terms = (Spinner) query.findViewById(R.id.term);
        // The spinner shows only its selected item, the card's current six-period term.
        assertEquals("[6期/0.75%]", AppDriver.texts(terms));

        // Row 2 is sent as the new term, and the query reopened below shows the 12-period term.
        AppDriver.select(terms, 2);
        AppDriver.click(query.findViewById(R.id.instalment_button));
        AppDriver.waitUntil(() -> query.findViewById(R.id.message) != null);
        assertEquals(query.getString(R.string.instalmentQueryMsg),
                ((TextView) query.findViewById(R.id.message)).getText().toString());
        assertEquals("分期查询", ((TextView) query.findViewById(R.id.statusText)).getText().toString());

        // Reopens the query from the card page so the term is read back after the change.
        AppDriver.click(card.findViewById(R.id.stment_btn));
        StageQueryActivity again = AppDriver.open(StageQueryActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[12期/0.60%]", AppDriver.texts(again.findViewById(R.id.term)));
    }

    @Test
    public void aCardWithoutInstalmentOrTheSameTermIsRefused() throws Exception {
        FinancilaServiceActivity cards = openCards("6225880000000011", "123456");
        // Row 2 is the second card, which is expected to have no instalment business.
        AboutCardMsgActivity card = openCard(cards, 2);
        openTab(card, R.id.TabSecond, R.id.stment_btn);
        AppDriver.click(card.findViewById(R.id.stment_btn));
        // nextMessage(null) reads the first message dialog. That dialog is kept so the later read
        // looks only past it.
        assertEquals("该卡暂无分期业务", AppDriver.nextMessage(null));
        Dialog refused = ShadowDialog.getLatestDialog();

        card = openCard(cards, 1);
        openTab(card, R.id.TabSecond, R.id.stment_btn);
        AppDriver.click(card.findViewById(R.id.stment_btn));
        StageQueryActivity query = AppDriver.open(StageQueryActivity.class, AppDriver.nextStartedActivity());
        // Submitting without choosing a new term sends the current one, which is refused.
        AppDriver.click(query.findViewById(R.id.instalment_button));
        assertEquals("新分期期数与当前期数相同", AppDriver.nextMessage(refused));
    }

    @Test
    public void unbilledTransactionsOfTheChosenCurrency() throws Exception {
        AboutCardMsgActivity card = openCard(openCards("6225880000000011", "123456"), 1);
        openTab(card, R.id.TabThird, R.id.service_query_btn);
        // For unbilled transactions this card offers RMB only.
        assertEquals("[人民币]", texts(card, R.id.service_org_list));

        AppDriver.click(card.findViewById(R.id.service_query_btn));
        GoneBillDetailActivity detail = AppDriver.open(GoneBillDetailActivity.class, AppDriver.nextStartedActivity());
        // These rows show the full card number, unlike statement rows, which show the last four
        // digits.
        assertEquals("[交易金额][268.00][交易日期][2024/11/08][记账日期][2024/11/09][卡号][6225880000000011][交易描述][网上商城]\n"
                + "[交易金额][45.50][交易日期][2024/11/12][记账日期][2024/11/13][卡号][6225880000000011][交易描述][便利店]\n",
                rows(detail, R.id.ListView));
    }

    @Test
    public void pointsOverADateRangeComePageByPage() throws Exception {
        IntegralQueryActivity points = openPoints("6225880000000011", "123456");
        assertEquals("12800", ((TextView) points.findViewById(R.id.PointCardNo)).getText().toString());
        assertEquals("300", ((TextView) points.findViewById(R.id.CardName)).getText().toString());

        // seven changes in the last 300 days (one more is older), five a page, newest first
        pickDate(points, R.id.BeginDate, 300);
        AppDriver.click(points.findViewById(R.id.QueryButton));
        final QueryCreditPointDetailListActivity list =
                AppDriver.open(QueryCreditPointDetailListActivity.class, AppDriver.nextStartedActivity());
        // TitleNo shows the total of seven, while the first page holds only five rows.
        assertEquals("7", ((TextView) list.findViewById(R.id.TitleNo)).getText().toString());
        String rows = rows(list, R.id.PointListView);
        assertEquals(rows, 5, rows.split("\n").length);
        assertTrue(rows, rows.startsWith("[积分变动][+1200]"));

        final ListView pointList = (ListView) list.findViewById(R.id.PointListView);
        // The first pull loads the remaining two rows, bringing the count to seven and ending with
        // the opening bonus.
        pullUp(list.findViewById(R.id.footer_refresh), pointList);
        AppDriver.waitUntil(() -> pointList.getAdapter().getCount() == 7);
        assertTrue(rows(list, R.id.PointListView).endsWith("[开卡礼积分]\n"));
        // A second pull finds nothing more: the count stays at seven and a toast reports it.
        pullUp(list.findViewById(R.id.footer_refresh), pointList);
        AppDriver.waitUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, pointList.getAdapter().getCount());
    }

    @Test
    public void aRangeReversedOrOverAYearIsRefusedAndAnEmptyOneSaysSo() throws Exception {
        IntegralQueryActivity points = openPoints("6225880000000011", "123456");
        // A begin date 10 days back and an end date 20 days back put the begin after the end,
        // which is refused.
        pickDate(points, R.id.BeginDate, 10);
        pickDate(points, R.id.EndDate, 20);
        AppDriver.click(points.findViewById(R.id.QueryButton));
        assertEquals("请您查询近一年内的积分明细", ShadowToast.getTextOfLatestToast());

        // Clears the toasts so the second refusal is really seen, not left over from the first.
        ShadowToast.reset();
        // A range from 400 days back to today is longer than a year.
        pickDate(points, R.id.BeginDate, 400);
        pickDate(points, R.id.EndDate, 0);
        AppDriver.click(points.findViewById(R.id.QueryButton));
        assertEquals("请您查询近一年内的积分明细", ShadowToast.getTextOfLatestToast());

        // The begin date moves to 2 days back, and the end date is still today from the previous
        // pick. No point changes fall in that range, so the list opens with its empty message.
        pickDate(points, R.id.BeginDate, 2);
        AppDriver.click(points.findViewById(R.id.QueryButton));
        QueryCreditPointDetailListActivity list =
                AppDriver.open(QueryCreditPointDetailListActivity.class, AppDriver.nextStartedActivity());
        assertEquals(View.VISIBLE, list.findViewById(R.id.PointEmptyMessage).getVisibility());
        assertEquals(0, ((ListView) list.findViewById(R.id.PointListView)).getAdapter().getCount());
    }

    /** Logs in with the card and opens 账单日修改. */
    static UpBillDayListActivity openBillDay(String cardNbr, String password) throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, cardNbr, password);
        AppDriver.openChannel(home, "UPBILLDAY");
        return AppDriver.open(UpBillDayListActivity.class, AppDriver.nextStartedActivity());
    }

    /** Opens the list of days and picks row {@code row}. */
    static void pickBillDay(UpBillDayListActivity billDay, int row) throws Exception {
        AppDriver.click(billDay.findViewById(R.id.up_bill_bill_day_layout));
        // dayPopup is read straight from the activity; tapping the day layout must show it.
        assertTrue(billDay.dayPopup.isShowing());
        AppDriver.clickItem((ListView) billDay.dayPopup.getContentView().findViewById(R.id.popup_list_view), row);
    }

    @Test
    public void theBillDayChangesAfterTheConfirmationAndTheListThenShowsIt() throws Exception {
        UpBillDayListActivity billDay = openBillDay("6225880000000011", "123456");
        assertEquals("5日", ((TextView) billDay.findViewById(R.id.up_bill_day_current_bill_day)).getText().toString());
        // Reading position 0 of the popup's adapter gives the first day row, the 1st.
        assertEquals("[1日][点击选择账单日]", AppDriver.texts(((ListView) billDay.dayPopup.getContentView()
                .findViewById(R.id.popup_list_view)).getAdapter().getView(0, null, null)));

        // Row 3 is the 15th, as the day field then shows.
        pickBillDay(billDay, 3);
        assertEquals("15", ((TextView) billDay.findViewById(R.id.up_bill_bill_day_txt)).getText().toString());
        AppDriver.click(billDay.findViewById(R.id.confirm_button));
        assertEquals("您的账单日将由每月5日修改为每月15日，确认修改吗？", AppDriver.nextMessage(null));
        // In this dialog message_negative is the button that confirms, since the success page
        // opens after it.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
        UpBillDaySuccessActivity done = AppDriver.open(UpBillDaySuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.up_bill_success_title_txt)).getText().toString());
        assertEquals("您的账单日已修改为每月15日", ((TextView) done.findViewById(R.id.up_bill_success_msg_txt)).getText().toString());

        // A fresh login and reopen reads the saved day back from the server.
        billDay = openBillDay("6225880000000011", "123456");
        assertEquals("15日", ((TextView) billDay.findViewById(R.id.up_bill_day_current_bill_day)).getText().toString());
    }

    @Test
    public void noDayOrTheSameDayIsRefused() throws Exception {
        // For this card, row 2 is its current day, so the second attempt is refused.
        UpBillDayListActivity billDay = openBillDay("6225880000000037", "654321");
        // Confirming without picking a day is refused by a toast.
        AppDriver.click(billDay.findViewById(R.id.confirm_button));
        assertEquals("您尚未选择新账单日", ShadowToast.getTextOfLatestToast());

        pickBillDay(billDay, 2);
        AppDriver.click(billDay.findViewById(R.id.confirm_button));
        assertEquals("修改账单日不能与原账单日相同", AppDriver.nextMessage(null));
    }

    /** Logs in with the card, opens 账单分期 and taps the first card: the instalment form. */
    static InstalmentActivity openBillInstalment(String cardNbr, String password) throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, cardNbr, password);
        AppDriver.openChannel(home, "FIN_INSTALMENT");
        final InstalmentActivity instalment = AppDriver.open(InstalmentActivity.class, AppDriver.nextStartedActivity());
        // Row 0 is the first bill; its form, with the term spinner, loads afterwards.
        AppDriver.clickItem((ListView) instalment.findViewById(R.id.billlist_listview), 0);
        AppDriver.waitUntil(() -> instalment.findViewById(R.id.period_spinner) != null);
        return instalment;
    }

    /** Fills the form with the amount and the term of row {@code termRow}, and sends it for the preview. */
    static void askInstalment(final InstalmentActivity instalment, String amount, int termRow) throws Exception {
        ((EditText) instalment.findViewById(R.id.input_edit)).setText(amount);
        // termRow indexes the period spinner. In the booking test, row 1 gives the six-period term
        // seen in the preview.
        AppDriver.select((Spinner) instalment.findViewById(R.id.period_spinner), termRow);
        AppDriver.click(instalment.findViewById(R.id.confirm_button));
    }

    /** Ticks the agreement on the preview and submits; waits for the outcome page. */
    static void submitInstalment(final InstalmentActivity instalment) throws Exception {
        AppDriver.waitUntil(() -> instalment.findViewById(R.id.btn_bill_submit) != null);
        // Submit stays disabled until the agreement box is ticked.
        assertFalse(instalment.findViewById(R.id.btn_bill_submit).isEnabled());
        AppDriver.click(instalment.findViewById(R.id.check));
        AppDriver.click(instalment.findViewById(R.id.btn_bill_submit));
        // The wait ends on either the success page's confirm button or the failure page's home
        // icon.
        AppDriver.waitUntil(() -> instalment.findViewById(R.id.ins_success_confirm_button) != null
                || instalment.findViewById(R.id.home_icon) != null);
    }

    @Test
    public void aBillInstalmentIsPreviewedWithItsFeeAndBooked() throws Exception {
        InstalmentActivity instalment = openBillInstalment("6225880000000011", "123456");
        // the card's last statement: its date, RMB balance and due date, and the terms offered
        assertEquals("[信用卡卡号][622588******0011][账单日][2024/11/05][账单金额][3260.50][可分期金额][账单截止日][2024/11/25]"
                + "[申请分期金额][分期期数][3期][下一步]", texts(instalment, R.id.content));
        // Four terms are offered for this bill.
        assertEquals(4, ((Spinner) instalment.findViewById(R.id.period_spinner)).getCount());

        askInstalment(instalment, "2000", 1);
        AppDriver.waitUntil(() -> instalment.findViewById(R.id.btn_bill_submit) != null);
        // what stays interest-free of the bill, the term, the principal a period and the fee
        // (0.75% a period of 2000.00, six periods)
        String preview = texts(instalment, R.id.content);
        assertTrue(preview, preview.contains("[622588******0011]") && preview.contains("[2000.00]"));
        // 1260.50 stays interest-free, the bill 3260.50 less the 2000.00 staged. Each period
        // repays 2000.00 / 6 = 333.33, and the fee is 2000.00 × 0.75% × 6 = 90.00.
        assertTrue(preview, preview.contains("[免息还款额][1260.50][分期期数][6][每期应还][333.33][手续费][90.00]"));
        AppDriver.click(instalment.findViewById(R.id.txt_bill_agreement));
        // The agreement link starts AgreeMentActivity.
        assertEquals(AgreeMentActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());

        submitInstalment(instalment);
        String booked = texts(instalment, R.id.content);
        assertTrue(booked, booked.startsWith("[分期成功温馨提示：") && booked.contains("[分期期数][6][每期应还][333.33][手续费][90.00]"));
        // The card's first statement on the server now records six periods staged.
        assertEquals("6", BankServer.start().bank().statements("6225880000000011").get(0).get("STAGED"));
    }

    @Test
    public void anEmptyAmountOrOneOverTheBillIsRefusedAndABillWithAnInstalmentShowsTheFailurePage() throws Exception {
        InstalmentActivity instalment = openBillInstalment("6225880000000037", "654321");
        // An empty amount is refused in a message dialog.
        askInstalment(instalment, "", 0);
        assertEquals("申请分期金额不能为空，请重新输入！", AppDriver.nextMessage(null));
        Dialog refused = ShadowDialog.getLatestDialog();
        // Closes the refusal before the next attempt; the dialog is kept so nextMessage can look
        // past it.
        AppDriver.click(refused.findViewById(R.id.message_negative));

        askInstalment(instalment, "900", 0);
        // 900 is above this card's bill of 820.00; allowed amounts run from 500.00 up to the bill.
        assertEquals("申请分期金额须在500.00元至账单金额820.00元之间", AppDriver.nextMessage(refused));

        // the seed's bill of this card has an instalment already
        askInstalment(instalment, "600", 0);
        // 600 is in range, so the form goes through and the server's refusal appears on the
        // failure page.
        submitInstalment(instalment);
        assertEquals("[温馨提示：\n该期账单已办理分期，不能重复申请][返回首页]", texts(instalment, R.id.content));
    }

    @Test
    public void aStatementFromAMessageShowsItsTransactionsPerCurrencyTab() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        // as the message list does for a bill message
        Bundle bill = new Bundle();
        // The bundle carries the card number and the statement date, as a bill message hands them
        // over.
        bill.putString("cardNum", "6225880000000011");
        bill.putString("billDate", "2024/11/05");
        // The gone-bill action is dispatched straight through the home screen's static dispatcher
        // with the Y flag.
        HomeAcitvity.clickDispatch.dispatchAction("com.sylador.creditcard.AboutCardMsgActivity.gonebill", "Y", bill);
        final MqttTestActivity statement = AppDriver.open(MqttTestActivity.class, AppDriver.nextStartedActivity());
        // the first currency with transactions; no euro tab to tap
        String rmb = rows(statement, android.R.id.list);
        // Three RMB transactions of that statement are shown first.
        assertEquals(rmb, 3, rmb.split("\n").length);
        assertTrue(rmb, rmb.contains("[示例百货商场]") && rmb.contains("[航空公司机票]"));
        // The euro tab gets no click listener because there are no euro transactions.
        assertFalse(statement.findViewById(R.id.tab_oy).hasOnClickListeners());

        // The other tab's transactions load asynchronously, so the test waits for their text
        // before counting one row.
        AppDriver.click(statement.findViewById(R.id.tab_my));
        AppDriver.waitUntil(() -> rows(statement, android.R.id.list).contains("ONLINE STORE"));
        assertEquals(1, ((ListView) statement.findViewById(android.R.id.list)).getCount());
    }
}
