/*
 * Drives the currency exchange booking through the app's real screens under Robolectric, against
 * the in-process BankServer's currencyExchange data. openForm is the shared entry: it starts at
 * home, opens the menu channel and returns only once the currency spinner has its adapter. Each
 * test then fills the form, follows the started intents screen by screen and reads the bank's
 * reservations list directly to see whether a booking was stored. Because that list is read live,
 * the tests compare its size before and after the confirm click instead of expecting it to start
 * empty.
 */
package com.sylador.creditcard.activity.currencyexchangereservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Currency exchange booking (side menu 货币预约兑换): the form loads the bank's choices, checks the
 * amount and date, the confirm screen sends the booking and the success screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeTest {

    /**
     * Kept as a reference to the bank's own list: the assertions read it after the app has talked
     * to the bank, so a stored booking must show up here without fetching again.
     */
    private final List<Map<String, Object>> reservations = BankServer.start().bank()
            .<Map<String, List<Map<String, Object>>>>entry("currencyExchange").get("reservations");

    /** Opens the form from the home screen's side menu and waits for its choices. */
    private static CurrencyExchangeReservationActivity openForm() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "FOREIGN_CURRENCY_EXCHANGE");
        CurrencyExchangeReservationActivity form = AppDriver.open(CurrencyExchangeReservationActivity.class, AppDriver.nextStartedActivity());
        Spinner currency = (Spinner) form.findViewById(R.id.spinner811);
        // The spinner has no adapter until the bank's choices arrive. Filling fields before that
        // would run ahead of the load.
        AppDriver.waitUntil(() -> currency.getAdapter() != null);
        return form;
    }

    @Test
    public void aBookingIsKeptByTheBankAndShownOnTheSuccessScreen() throws Exception {
        CurrencyExchangeReservationActivity form = openForm();
        ((EditText) form.findViewById(R.id.textview812)).setText("100");
        // The spinners start on their first items. With 100 entered, the rate 6.2350 gives 100 ×
        // 6.2350 = 623.50 in RMB, shown to two places.
        assertEquals("6.2350", AppDriver.text(form, R.id.textrate));
        assertEquals("623.50", AppDriver.text(form, R.id.textview814));
        // Moving all three spinners to their second items changes the rate. The total is
        // recomputed at once: 100 × 7.0120 = 701.20.
        AppDriver.select((Spinner) form.findViewById(R.id.spinner811), 1);
        AppDriver.select((Spinner) form.findViewById(R.id.spinner813), 1);
        AppDriver.select((Spinner) form.findViewById(R.id.spinner_period), 1);
        assertEquals("7.0120", AppDriver.text(form, R.id.textrate));
        assertEquals("701.20", AppDriver.text(form, R.id.textview814));
        ((EditText) form.findViewById(R.id.editText_exchange_date)).setText("2030-01-15");
        ((EditText) form.findViewById(R.id.editText_reservation_remark)).setText("出国旅游");
        // button_sure only moves on to the confirm screen. Nothing reaches the bank until that
        // screen's own confirm button is clicked.
        AppDriver.click(form.findViewById(R.id.button_sure));

        CurrencyExchangeReservationInfoActivity info = AppDriver.open(CurrencyExchangeReservationInfoActivity.class, AppDriver.nextStartedActivity());
        String shown = AppDriver.texts(info.findViewById(R.id.mainLayout));
        // The texts come out in layout order, so this fixed sequence also checks that each value
        // sits under its own label.
        assertTrue(shown, shown.contains("[欧元][兑换金额][100][折合人民币][701.20][预约网点][上海分行营业部][预约时段][下午13:00-17:00]"
                + "[取钞方式][柜台取钞][兑换日期][2030-01-15][备注][出国旅游]"));
        int before = reservations.size();
        AppDriver.click(info.findViewById(R.id.exchange_info_confirm_button));

        CurrencyExchangeReservationSuccessActivity success = AppDriver.open(CurrencyExchangeReservationSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals(before + 1, reservations.size());
        // The new booking was appended, so it sits at the old size as its index.
        Map<String, Object> booking = reservations.get(before);
        // The bank receives codes rather than display names: EUR for 欧元, B002 for 上海分行营业部, PM for
        // the afternoon period.
        assertEquals("EUR 100 B002 PM 01 2030-01-15 出国旅游", booking.get("CurrencyCode") + " " + booking.get("Amount") + " "
                + booking.get("BranchCode") + " " + booking.get("PeriodCode") + " " + booking.get("TypeCode") + " "
                + booking.get("ExchangeDate") + " " + booking.get("Remark"));
        // ReservationNo is made by the bank, so it is taken from the stored booking rather than
        // written out.
        assertEquals("[货币兑换预约成功][预约编号][" + booking.get("ReservationNo") + "][兑换币种][欧元][兑换金额][100]"
                + "[预约网点][上海分行营业部][兑换日期][2030-01-15][返回首页]", AppDriver.texts(success.findViewById(R.id.mainLayout)));

        AppDriver.click(success.findViewById(R.id.exchange_success_home_button));
        assertEquals(HomeAcitvity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormChecksAmountAndDateAndTheBankRefusesAnAmountOverItsLimit() throws Exception {
        CurrencyExchangeReservationActivity form = openForm();
        EditText amount = (EditText) form.findViewById(R.id.textview812);
        EditText date = (EditText) form.findViewById(R.id.editText_exchange_date);
        // Each row holds an amount, a date and the toast expected. All four are stopped on the
        // form itself, so no screen may be started.
        String[][] cases = {{"", "2030-01-15", "兑换金额不能为空，请重新输入"}, {"0", "2030-01-15", "请输入正确的兑换金额"},
                {".", "2030-01-15", "请输入正确的兑换金额"}, {"100", "", "兑换日期不能为空，请重新输入"}};
        for (String[] check : cases) {
            amount.setText(check[0]);
            date.setText(check[1]);
            AppDriver.click(form.findViewById(R.id.button_sure));
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }

        // 美元 allows at most 10000 a booking
        amount.setText("10000.01");
        date.setText("2030-01-15");
        AppDriver.click(form.findViewById(R.id.button_sure));
        CurrencyExchangeReservationInfoActivity info = AppDriver.open(CurrencyExchangeReservationInfoActivity.class, AppDriver.nextStartedActivity());
        int before = reservations.size();
        AppDriver.click(info.findViewById(R.id.exchange_info_confirm_button));
        assertEquals("美元单笔预约兑换金额不能超过10000", AppDriver.nextMessage());
        assertEquals(before, reservations.size());
    }
}
