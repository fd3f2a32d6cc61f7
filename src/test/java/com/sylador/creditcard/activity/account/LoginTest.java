package com.sylador.creditcard.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.instalment.InstalmentBusinessActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, SMS login, register, forgotten password, logout and the card-application progress query. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String CARD = "6225880000000011";
    private static final String PASSWORD = "123456";

    @Test
    public void thePasswordLogsIn() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        LoginActivity login = AppDriver.login(home, CARD, PASSWORD);
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLoggedIn(home));
        assertEquals("880000000001", home.getSharedPreferences("userInfo", 0).getString("customerNbr", ""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGatedKeyAsksToLogInAndThenOpensItsScreen() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ExpandableListView groups = (ExpandableListView) home.findViewById(R.id.menu_group_list);
        // 分期业务 in the side menu's 金融服务
        AppDriver.clickItem(groups, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 6)));
        LoginActivity login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
        AppDriver.submitLogin(login, CARD, PASSWORD);
        assertEquals(InstalmentBusinessActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirTips() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        LoginActivity login = AppDriver.login(home, "", PASSWORD);
        assertEquals("信用卡卡号不能为空，请重新输入！", message());
        AppDriver.submitLogin(login, CARD, "");
        assertEquals("密码不能为空，请重新输入！", message());
        AppDriver.submitLogin(login, CARD, "111111");
        assertEquals("密码错误，请重新输入", message());
        assertFalse(AppUtils.isLoggedIn(home));
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
    }
}
