/*
 * Checks the app's start-up and home screen under Robolectric. Each test either reaches home
 * through AppDriver.startToHome or builds LoadingActivity itself, then inspects the views, the
 * dialogs and the next started intent. Two tests change the shared BankServer: one raises the
 * server's latest version and the other stops the server. Each undoes its change in a finally
 * block, so later tests find a running server at version 1.0.
 */
package com.sylador.creditcard.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.qrcode.MipcaActivityCapture;
import com.sylador.creditcard.server.BankServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash, handshake, version check and side menu, up to the home screen and its parts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartShowsTheServersChannelsAdvertsAndSideMenu() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        String texts = AppDriver.texts(home.findViewById(R.id.layout_horizontals1))
                + AppDriver.texts(home.findViewById(R.id.layout_horizontals2));
        // The eight channel buttons come from the server, split over two header rows and read in
        // order.
        assertEquals("[优惠日历][积分查询][DIY卡申请][扫一扫][金融服务][优惠活动][更多服务][办卡服务]", texts);
        ListView adverts = (ListView) home.findViewById(R.id.home_list_menu);
        // a spacer header, then the three adverts running today (one of the seed's four has ended)
        assertEquals(4, adverts.getAdapter().getCount());

        AppDriver.click(home.findViewById(R.id.base_img_cancel));
        // base_img_cancel is the button that opens the sliding side menu.
        assertTrue(home.getSlidingMenu().isMenuShowing());
        String menu = AppDriver.texts(home.findViewById(R.id.menu_frame));
        // the first top-level channel with its children
        assertTrue(menu, menu.contains("[金融服务][我的信用卡][账户信息]"));
        // a function in the menu runs through the dispatcher and closes the menu
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.menu_group_list);
        // Taps child 1 of group 0, the second child of the first group, by converting its packed
        // position to the list's flat position.
        AppDriver.clickItem(groups, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)));
        assertFalse(home.getSlidingMenu().isMenuShowing());

        // a header button runs its function: 扫一扫 opens the scanner
        ViewGroup header = (ViewGroup) home.findViewById(R.id.layout_horizontals1);
        // Stays null if no header button reads 扫一扫, and the click below then has no view to act
        // on.
        View scan = null;
        for (int i = 0; i < header.getChildCount(); i++)
            if (AppDriver.texts(header.getChildAt(i)).equals("[扫一扫]"))
                scan = header.getChildAt(i);
        AppDriver.click(scan);
        assertEquals(MipcaActivityCapture.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdvertOpensItsDetailAndARedirectAdvertItsPage() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ListView adverts = (ListView) home.findViewById(R.id.home_list_menu);
        // Position 0 is the spacer header, so position 1 is the first advert.
        AppDriver.clickItem(adverts, 1);
        AdInfoActivity detail = AppDriver.open(AdInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("新户首刷礼", ((TextView) detail.findViewById(R.id.ad_info_textView1)).getText().toString());

        // Position 3, the last advert, is a redirect, and it starts the web page screen instead of
        // the detail screen.
        AppDriver.clickItem(adverts, 3);
        Intent page = AppDriver.nextStartedActivity();
        assertEquals(AdInfo_WebActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedAndDecliningGoesHome() throws Exception {
        BankServer.start();
        Map<String, Object> app = BankServer.start().bank().app();
        // A latest version above the app's own makes the loading screen offer an update.
        app.put("latestVersion", "1.1");
        try {
            Robolectric.buildActivity(LoadingActivity.class).setup();
            Dialog offer = AppDriver.nextDialog(null);
            assertEquals("软件更新", ((TextView) offer.findViewById(R.id.message_title)).getText().toString());
            assertEquals(app.get("updateMsg"), ((TextView) offer.findViewById(R.id.message_content)).getText().toString());
            // Here the message_negative button is labelled 更新 (update), so message_positive is the
            // one that declines.
            assertEquals("更新", ((TextView) offer.findViewById(R.id.message_negative)).getText().toString());
            AppDriver.click(offer.findViewById(R.id.message_positive));
            assertEquals(HomeAcitvity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        } finally {
            // Restored even when an assertion fails, because later tests share the server.
            app.put("latestVersion", "1.0");
        }
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // The first back press shows a prompt. message_positive dismisses it and leaves the home
        // screen open.
        home.onBackPressed();
        Dialog prompt = AppDriver.nextDialog(null);
        AppDriver.click(prompt.findViewById(R.id.message_positive));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Passing the earlier prompt makes nextDialog return the new one shown by the second back
        // press.
        prompt = AppDriver.nextDialog(prompt);
        AppDriver.click(prompt.findViewById(R.id.message_negative));
        assertTrue(home.isFinishing());
    }

    @Test
    public void withTheServerDownTheStartEndsInTheErrorDialog() throws Exception {
        // With the server stopped, the handshake fails and the start-up stops at the error dialog.
        BankServer.stop();
        try {
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            Dialog error = AppDriver.nextDialog(null);
            assertEquals("网络连接失败，请稍后重试！",
                    ((TextView) error.findViewById(R.id.message_content)).getText().toString());
            // No screen may be started while the error dialog is showing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            AppDriver.click(error.findViewById(R.id.message_negative));
            assertTrue(loading.isFinishing());
        } finally {
            // Restarted in finally, so later tests again find the server running.
            BankServer.start();
        }
    }
}
