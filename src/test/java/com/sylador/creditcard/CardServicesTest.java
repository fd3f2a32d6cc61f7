package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryIdActivity;
import com.sylador.creditcard.activity.moreservice.NewestServiceActivity;
import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.activity.prom.PromActivity;
import com.sylador.creditcard.activity.runcard.RunCardChildrenActivity;
import com.sylador.creditcard.activity.runcard.RunCardListActivity;
import com.sylador.creditcard.activity.runcard.RunCardWebViewActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Service menus, card activation, card mailing, exchange booking, about and UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {

    private static String started() throws InterruptedException {
        return AppDriver.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newestServicesShowTheChannelTreeAndEachIconDispatchesItsKey() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.tapHomeButton(home, "RESTSERVICE");
        NewestServiceActivity services = AppDriver.open(NewestServiceActivity.class, AppDriver.nextStartedActivity());
        String texts = AppDriver.texts(services.findViewById(R.id.ll_content));
        assertEquals("[金融服务][优惠活动][办卡服务][更多服务]", texts);
        // icon 14 is the card mailing query, icon 8 the promotions page (through the home screen)
        AppDriver.click(services.findViewById(14));
        assertEquals(CardSendingQueryIdActivity.class.getName(), started());
        AppDriver.click(services.findViewById(8));
        assertEquals(PromActivity.class.getName(), started());
    }

    @Test
    public void cardServicesMenuOpensApplicationHotlineProgressAndMailing() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.tapHomeButton(home, "CARDSERVICE");
        RunCardListActivity menu = AppDriver.open(RunCardListActivity.class, AppDriver.nextStartedActivity());

        AppDriver.click(menu.findViewById(R.id.rc2A0));
        RunCardWebViewActivity apply = AppDriver.open(RunCardWebViewActivity.class, AppDriver.nextStartedActivity());
        assertEquals("http://cards.bank.example:8080/apply/index.html",
                shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl());

        AppDriver.click(menu.findViewById(R.id.rc2A1));
        Intent hotline = AppDriver.nextStartedActivity();
        RunCardChildrenActivity children = AppDriver.open(RunCardChildrenActivity.class, hotline);
        AppDriver.click(children.findViewById(R.id.dial_button));
        Intent dial = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-123-456", dial.getDataString());

        AppDriver.click(menu.findViewById(R.id.rc2A2));
        assertEquals(ProcessActivity.class.getName(), started());
        AppDriver.click(menu.findViewById(R.id.rc2A3));
        assertEquals(CardSendingQueryIdActivity.class.getName(), started());
    }
}
