package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.activity.welcome.AdInfoActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Promotions calendar and pages, adverts and following them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    @Test
    public void loggedOutTheCalendarListsThePromotionsAndOpensOne() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "IPROM_CALENDAR");
        CalActivity calendar = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
        ListView list = (ListView) calendar.findViewById(R.id.event_list);
        String texts = AppDriver.texts(list);
        // the promotions that have not ended, the one of 2015 left out
        assertTrue(texts, texts.contains("[周末美食五折]") && texts.contains("[商场满减]") && texts.contains("[旅游季特惠]"));
        assertEquals(3, list.getAdapter().getCount());

        AppDriver.clickItem(list, 1);
        Intent detail = AppDriver.nextStartedActivity();
        AdInfoActivity info = AppDriver.open(AdInfoActivity.class, detail);
        assertEquals("商场满减", ((TextView) info.findViewById(R.id.ad_info_textView1)).getText().toString());
        // back goes to the calendar it came from
        info.onBackPressed();
        assertEquals(CalActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutFollowingAPromotionAsksToLogInFirst() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "IPROM_CALENDAR");
        CalActivity calendar = AppDriver.open(CalActivity.class, AppDriver.nextStartedActivity());
        ListView list = (ListView) calendar.findViewById(R.id.event_list);
        CheckBox follow = ((PromotionAdapter) list.getAdapter()).getCheckBoxes().get(0);
        AppDriver.click(follow);
        assertFalse(follow.isChecked());
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }
}
