package com.sylador.creditcard.activity.financial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.stagequery.StageQueryActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account service: the customer's cards, a card's limits, statements, instalment term and
 * unbilled transactions, and the points tab, from the side menu's 我的信用卡 after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    /** Runs the main looper until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline)
                throw new AssertionError("the screen did not change");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String texts(Activity activity, int id) {
        return AppDriver.texts(activity.findViewById(id));
    }

    /** The texts of every row of the list, shown on screen or not, one line a row. */
    static String rows(Activity activity, int id) {
        ListView list = (ListView) activity.findViewById(id);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.append(AppDriver.texts(list.getAdapter().getView(i, null, list))).append('\n');
        return rows.toString();
    }

    /** Runs the main looper until a message dialog other than {@code before} shows, and returns it. */
    static Dialog messageDialog(final Dialog before) throws Exception {
        until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest != before && latest.isShowing() && latest.findViewById(R.id.message_content) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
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
        AppDriver.clickItem((ListView) cards.findViewById(R.id.all_card), row);
        return AppDriver.open(AboutCardMsgActivity.class, AppDriver.nextStartedActivity());
    }

    /** Taps the card's tab and waits for its page. */
    static void openTab(final AboutCardMsgActivity card, int tab, final int pageView) throws Exception {
        AppDriver.click(card.findViewById(tab));
        until(() -> card.findViewById(pageView) != null);
    }

    @Test
    public void theCardListOpensACardsLimitsPerCurrencyAndThePointsTabShowsThePoints() throws Exception {
        final FinancilaServiceActivity cards = openCards("6225880000000011", "123456");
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

        AppDriver.click(cards.findViewById(R.id.TabRight));
        until(() -> cards.findViewById(R.id.service_name) != null);
        assertEquals("12800", ((TextView) cards.findViewById(R.id.service_name)).getText().toString());
        assertEquals("300", ((TextView) cards.findViewById(R.id.service_value)).getText().toString());
    }

    @Test
    public void aStatementShowsItsBalanceAndItsTransactions() throws Exception {
        AboutCardMsgActivity card = openCard(openCards("6225880000000011", "123456"), 1);
        openTab(card, R.id.TabSecond, R.id.statement_spinner);
        assertEquals(2, ((Spinner) card.findViewById(R.id.statement_spinner)).getCount());

        AppDriver.click(card.findViewById(R.id.detail_button));
        GoneBillSummaryActivity summary = AppDriver.open(GoneBillSummaryActivity.class, AppDriver.nextStartedActivity());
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
        assertEquals("[6期/0.75%]", AppDriver.texts(terms));

        terms.setSelection(2);
        AppDriver.click(query.findViewById(R.id.instalment_button));
        until(() -> query.findViewById(R.id.message) != null);
        assertEquals(query.getString(R.string.instalmentQueryMsg),
                ((TextView) query.findViewById(R.id.message)).getText().toString());

        AppDriver.click(card.findViewById(R.id.stment_btn));
        StageQueryActivity again = AppDriver.open(StageQueryActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[12期/0.60%]", AppDriver.texts(again.findViewById(R.id.term)));
    }

    @Test
    public void aCardWithoutInstalmentOrTheSameTermIsRefused() throws Exception {
        FinancilaServiceActivity cards = openCards("6225880000000011", "123456");
        AboutCardMsgActivity card = openCard(cards, 2);
        openTab(card, R.id.TabSecond, R.id.stment_btn);
        AppDriver.click(card.findViewById(R.id.stment_btn));
        Dialog refused = messageDialog(null);
        assertEquals("该卡暂无分期业务", message(refused));

        card = openCard(cards, 1);
        openTab(card, R.id.TabSecond, R.id.stment_btn);
        AppDriver.click(card.findViewById(R.id.stment_btn));
        StageQueryActivity query = AppDriver.open(StageQueryActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(query.findViewById(R.id.instalment_button));
        assertEquals("新分期期数与当前期数相同", message(messageDialog(refused)));
    }

    @Test
    public void unbilledTransactionsOfTheChosenCurrency() throws Exception {
        AboutCardMsgActivity card = openCard(openCards("6225880000000011", "123456"), 1);
        openTab(card, R.id.TabThird, R.id.service_query_btn);
        assertEquals("[人民币]", texts(card, R.id.service_org_list));

        AppDriver.click(card.findViewById(R.id.service_query_btn));
        GoneBillDetailActivity detail = AppDriver.open(GoneBillDetailActivity.class, AppDriver.nextStartedActivity());
        assertEquals("[交易金额][268.00][交易日期][2024/11/08][记账日期][2024/11/09][卡号][6225880000000011][交易描述][网上商城]\n"
                + "[交易金额][45.50][交易日期][2024/11/12][记账日期][2024/11/13][卡号][6225880000000011][交易描述][便利店]\n",
                rows(detail, R.id.ListView));
    }
}
