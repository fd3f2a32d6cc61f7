/*
 * Tests the promotions calendar, a day's promotion list, advert details and pages, following and
 * unfollowing promotions, and the calendar widget's month grid, all under Robolectric through
 * AppDriver. Most tests start from the home screen and follow the intents the app starts; logged
 * out, following a promotion sends the user to login instead. Tests that change the bank's shared
 * data (a customer's bill day, a channel switch, the follower lists) put it back in a finally
 * block so the seed stays intact for later tests.
 */
package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.activity.calendar.PromotionListActivity;
import com.sylador.creditcard.activity.calendar.view.CalendarWidgetNew;
import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.activity.prom.PromActivity;
import com.sylador.creditcard.activity.superrepayment.SuperRepaymentCardListActivity;
import com.sylador.creditcard.activity.welcome.AdInfoActivity;
import com.sylador.creditcard.activity.welcome.AdInfo_WebActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import com.sylador.creditcard.server.BankServer;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Promotions calendar and pages, adverts and following them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /** Opens the promotions calendar from home and returns its list of promotions. */
    private static ListView openCalendar(HomeAcitvity home) throws InterruptedException {
        // The calendar is opened by its channel key and built from the intent home started.
        AppDriver.openChannel(home, "IPROM_CALENDAR");
        // The calendar screen's event list is the list of promotions.
        CalActivity calendar = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
        return (ListView) calendar.findViewById(R.id.event_list);
    }

    @Test
    public void loggedOutTheCalendarListsThePromotionsAndOpensOne() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ListView list = openCalendar(home);
        String texts = AppDriver.texts(list);
        // the promotions that have not ended, the one of 2015 left out
        assertTrue(texts, texts.contains("[周末美食五折]") && texts.contains("[商场满减]") && texts.contains("[旅游季特惠]"));
        // Three rows only, so no ended promotion adds a row of its own.
        assertEquals(3, list.getAdapter().getCount());

        // Row 1 opens the detail screen of that promotion.
        AppDriver.clickItem(list, 1);
        Intent detail = AppDriver.nextStartedActivity();
        AdInfoActivity info = AppDriver.open(AdInfoActivity.class, detail);
        assertEquals("商场满减", ((TextView) info.findViewById(R.id.ad_info_textView1)).getText().toString());
        // following it asks to log in first
        CheckBox follow = (CheckBox) info.findViewById(R.id.ad_info_checkBox);
        AppDriver.click(follow);
        // Logged out, the tap is undone: the box stays unchecked and login opens instead.
        assertFalse(follow.isChecked());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        // back goes to the calendar it came from
        info.onBackPressed();
        // Back starts the calendar again rather than only finishing the detail.
        assertEquals(CalActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutFollowingAPromotionAsksToLogInFirst() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ListView list = openCalendar(home);
        // The adapter keeps each row's check box, so the first row's box is tapped without laying
        // out the list.
        CheckBox follow = ((PromotionAdapter) list.getAdapter()).getCheckBoxes().get(0);
        AppDriver.click(follow);
        assertFalse(follow.isChecked());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheCalendarShowsTodaysReminderAndADayListsItsPromotionsToFollow() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // today is the customer's bill day
        Map<String, Object> customer = BankServer.start().bank().customerOfCard("6225880000000011");
        // The old bill day is kept so the finally block can restore it.
        Object billDay = customer.get("BILL_DAY");
        // Setting the bill day to today's day of the month makes the calendar show today's
        // bill-day reminder.
        customer.put("BILL_DAY", String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
        try {
            AppDriver.login(home, "6225880000000011", "123456");
            AppDriver.openChannel(home, "IPROM_CALENDAR");
            CalActivity calendar = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
            assertEquals("今日为账单日", ((TextView) calendar.findViewById(R.id.event_title_text)).getText().toString());

            // a day of the week strip lists the promotions running that day
            GridView week = (GridView) ((ViewFlipper) calendar.findViewById(R.id.grid_flipper)).getChildAt(0);
            // Cell 3 of that week is tapped; its day has two promotions running.
            AppDriver.clickItem(week, 3);
            PromotionListActivity day = AppDriver.open(PromotionListActivity.class, AppDriver.nextStartedActivity());
            ListView list = (ListView) day.findViewById(R.id.lv_promotions);
            assertEquals(2, list.getAdapter().getCount());
            // The day list's rows are built from its adapter; the first holds that promotion's
            // name.
            assertEquals("[周末美食五折]", AppDriver.texts(list.getAdapter().getView(0, null, list).findViewById(R.id.promotion_name)));

            // following the first: the server keeps it, and the calendar reads it back checked
            CheckBox follow = ((PromotionAdapter) list.getAdapter()).getCheckBoxes().get(0);
            AppDriver.click(follow);
            // Following is sent to the server in the background, so the test waits for its success
            // toast.
            AppDriver.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            // Back starts the calendar afresh, so its check states are read back from the server.
            day.onBackPressed();
            CalActivity again = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
            ListView all = (ListView) again.findViewById(R.id.event_list);
            // Row 0 of the full calendar list is the promotion just followed.
            assertTrue(((PromotionAdapter) all.getAdapter()).getCheckedStates().get(0));
        } finally {
            customer.put("BILL_DAY", billDay);
            // Removes the follow this test added from the customer's follower list, so other tests
            // see the seed.
            BankServer.start().bank().<Map<String, List<String>>>entry("promotionFollowers").get("880000000001").remove("PM2024001");
        }
    }

    @Test
    public void anAdvertShowsItsPicturesDialsAndARedirectOpensItsPage() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ListView adverts = (ListView) home.findViewById(R.id.home_list_menu);
        // A row view is built from the home adapter to reach the advert's banner image.
        final ImageView banner = (ImageView) adverts.getAdapter().getView(1, null, adverts).findViewById(R.id.banner);
        // The banner is loaded in the background, so the test waits until it has a drawable.
        AppDriver.waitUntil(() -> banner.getDrawable() != null);

        AppDriver.clickItem(adverts, 1);
        AdInfoActivity detail = AppDriver.open(AdInfoActivity.class, AppDriver.nextStartedActivity());
        final ImageView picture = (ImageView) detail.findViewById(R.id.ad_info_imageView);
        // The detail picture also loads in the background.
        AppDriver.waitUntil(() -> picture.getDrawable() != null);
        // two numbers to choose from: the second is dialled
        AppDriver.click(detail.findViewById(R.id.ad_info_view_btn));
        // This advert has two numbers; item 1 of the list dialog is the second.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent dial = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0002", dial.getDataString());

        // Row 3 is a redirect advert that opens a web page instead of the detail screen.
        AppDriver.clickItem(adverts, 3);
        AdInfo_WebActivity page = AppDriver.open(AdInfo_WebActivity.class, AppDriver.nextStartedActivity());
        // The loaded URL keeps the advert's own query parameters.
        assertEquals("http://creditcard.example:8080/prom/overseas.html?from=app&channel=home",
                shadowOf((WebView) page.findViewById(R.id.webview_webview)).getLastLoadedUrl());
    }

    @Test
    public void promotionPagesSwitchThroughTheMenuAndAClosedOneStaysClosed() throws Exception {
        Map<String, Object> cardHolder = BankServer.start().bank().channel("wv_card_holder");
        // Closing the card holder channel before the test starts makes its menu entry refuse to
        // switch.
        cardHolder.put("valid", "N");
        try {
            HomeAcitvity home = AppDriver.startToHome();
            AppDriver.tapHomeButton(home, "INBOUND_PROM");
            PromActivity pages = AppDriver.open(PromActivity.class, AppDriver.nextStartedActivity());
            WebView web = (WebView) pages.findViewById(R.id.web_view);
            // The promotion pages open on the activity page.
            assertEquals("http://creditcard.example:8080/prom/activity.html", shadowOf(web).getLastLoadedUrl());

            AppDriver.click(pages.findViewById(R.id.menu_button));
            // The menu's content view is read once and reused, since the same view is found again
            // for the second tap.
            View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            AppDriver.click(menu.findViewById(R.id.mer_text_view));
            // The merchant entry swaps the page in the same WebView.
            assertEquals("http://creditcard.example:8080/prom/merchant.html", shadowOf(web).getLastLoadedUrl());

            AppDriver.click(pages.findViewById(R.id.menu_button));
            AppDriver.click(menu.findViewById(R.id.webcardholder_text_view));
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
            // The closed page only shows a toast; the WebView keeps the page it had.
            assertEquals("http://creditcard.example:8080/prom/merchant.html", shadowOf(web).getLastLoadedUrl());
        } finally {
            cardHolder.put("valid", "Y");
        }
    }

    @Test
    public void aPromotionsDetailUnfollowsItAndTheCalendarReadsThatBack() throws Exception {
        // This list is the bank's live follower list for the customer, so a change the app makes
        // on the server shows up here.
        List<String> followed = BankServer.start().bank().<Map<String, List<String>>>entry("promotionFollowers").get("880000000001");
        HomeAcitvity home = AppDriver.startToHome();
        try {
            AppDriver.login(home, "6225880000000011", "123456");
            ListView list = openCalendar(home);
            // the seed's customer follows 商场满减
            assertTrue(((PromotionAdapter) list.getAdapter()).getCheckedStates().get(1));
            AppDriver.clickItem(list, 1);
            AdInfoActivity detail = AppDriver.open(AdInfoActivity.class, AppDriver.nextStartedActivity());
            CheckBox follow = (CheckBox) detail.findViewById(R.id.ad_info_checkBox);
            // The detail screen starts checked because the promotion is followed.
            assertTrue(follow.isChecked());
            AppDriver.click(follow);
            // Unfollowing goes to the server in the background, so the test waits until the list
            // no longer holds the promotion.
            AppDriver.waitUntil(() -> !followed.contains("PM2024002"));
            detail.onBackPressed();
            CalActivity again = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
            // The calendar opened again reads row 1 back unchecked from the server.
            assertFalse(((PromotionAdapter) ((ListView) again.findViewById(R.id.event_list)).getAdapter()).getCheckedStates().get(1));
        } finally {
            // Re-added only if missing, so the seed never holds the promotion twice.
            if (!followed.contains("PM2024002"))
                followed.add("PM2024002");
        }
    }

    @Test
    public void onAPaymentDueDayTheRemindersButtonOpensSuperRepayment() throws Exception {
        // the statement 20 days ago makes today the customer's payment due day
        Map<String, Object> customer = BankServer.start().bank().customerOfCard("6225880000000011");
        Object billDay = customer.get("BILL_DAY");
        // Today's date moved back 20 days gives the bill day.
        Calendar statement = Calendar.getInstance();
        statement.add(Calendar.DATE, -20);
        // Only the day of the month is stored: on the 25th this is 5; on 10 March it is 18, taken
        // from 18 February.
        customer.put("BILL_DAY", String.valueOf(statement.get(Calendar.DATE)));
        try {
            HomeAcitvity home = AppDriver.startToHome();
            AppDriver.login(home, "6225880000000011", "123456");
            AppDriver.openChannel(home, "IPROM_CALENDAR");
            CalActivity calendar = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
            // With that bill day the calendar's reminder is for the last payment day.
            assertEquals("今日为最后还款日", ((TextView) calendar.findViewById(R.id.event_title_text)).getText().toString());
            // Tapping the reminder area opens super repayment's card list.
            AppDriver.click(calendar.findViewById(R.id.event_container));
            assertEquals(SuperRepaymentCardListActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        } finally {
            customer.put("BILL_DAY", billDay);
        }
    }

    @Test
    public void theCalendarWidgetShowsTheMonthUnderItsWeekdays() {
        // A plain activity hosts the widget on its own, without the app's screens.
        Activity screen = Robolectric.setupActivity(Activity.class);
        CalendarWidgetNew widget = new CalendarWidgetNew(screen);
        screen.setContentView(widget);
        // Running the main looper lets the widget lay out and run its posted work before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The widget's first child is the weekday header, from Sunday to Saturday.
        assertEquals("[日][一][二][三][四][五][六]", AppDriver.texts(widget.getChildAt(0)));
        // the page in view shows this month's days; the days around them are greyed
        ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) widget.getChildAt(1)).getChildAt(0)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            // Only the page whose left edge equals the pager's scroll is the one in view; the
            // condition skips the rows of every other page.
            for (int row = 0; page.getLeft() == pager.getScrollX() && row < page.getChildCount(); row++)
                for (int col = 0; col < 7; col++) {
                    TextView day = (TextView) ((ViewGroup) page.getChildAt(row)).getChildAt(col);
                    // Days outside this month are grey, so only this month's days are collected.
                    if (day.getCurrentTextColor() != Color.GRAY)
                        shown.append(day.getText()).append(' ');
                }
        }
        StringBuilder month = new StringBuilder();
        // The expected text lists 1 to the month's last day, e.g. 1 to 30 in a 30-day month, each
        // followed by a space as the days above are.
        for (int day = 1; day <= Calendar.getInstance().getActualMaximum(Calendar.DATE); day++)
            month.append(day).append(' ');
        assertEquals(month.toString(), shown.toString());
    }
}
