/*
 * Goes through the account flows on the real screens: password and SMS logins, registration and
 * password reset on RegisterActivity's identity and password forms, logout from the side menu, and
 * the card-application progress query. SMS codes are read from the server's sms map, keyed by
 * mobile number, only after the send button has disabled. Form changes that arrive later are
 * awaited with AppDriver.waitUntil on a view appearing or a state changing. Dialog tips are read
 * and dismissed through message(), so each check sees a new dialog. Tests that change a holder's
 * stored password put it back in finally.
 */
package com.sylador.creditcard.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.jaldano.pwdkeyboard.IDEditText;
import com.sylador.creditcard.AppDriver;
import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.instalment.InstalmentBusinessActivity;
import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;
import com.sylador.creditcard.server.BankServer;
import com.sylador.creditcard.util.AppUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Login, SMS login, register, forgotten password, logout and the card-application progress query. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The card and password that the other tests use for the first seeded customer.
     */
    private static final String CARD = "6225880000000011";
    private static final String PASSWORD = "123456";

    @Test
    public void thePasswordLogsIn() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        LoginActivity login = AppDriver.login(home, CARD, PASSWORD);
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLoggedIn(home));
        // The customer number is stored in the userInfo shared preferences, and later calls in the
        // app use it.
        assertEquals("880000000001", home.getSharedPreferences("userInfo", 0).getString("customerNbr", ""));
        // the push connection restarts under the customer's number
        assertTrue(AppUtils.getMqttClientId(home).contains("880000000001"));
        // The toast confirms the login after the preference is written.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginScreenStillLogsInAfterARotation() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // The home screen starts logged out, so this button opens the login screen instead of
        // logging out.
        AppDriver.click(home.findViewById(R.id.btn_logout));
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, AppDriver.nextStartedActivity()).setup();
        // recreate rebuilds the screen as a rotation would; the login must still work on the new
        // instance.
        screen.recreate();
        AppDriver.submitLogin(screen.get(), CARD, PASSWORD);
        assertTrue(AppUtils.isLoggedIn(home));
    }

    @Test
    public void aGatedKeyAsksToLogInAndThenOpensItsScreen() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // staging_business needs a login, so the login screen opens first, and after a successful
        // login it goes on to InstalmentBusinessActivity.
        AppDriver.openChannel(home, "staging_business");
        LoginActivity login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
        AppDriver.submitLogin(login, CARD, PASSWORD);
        assertEquals(InstalmentBusinessActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirTips() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // The card number is checked first, then the password, then the password against the
        // server.
        LoginActivity login = AppDriver.login(home, "", PASSWORD);
        assertEquals("信用卡卡号不能为空，请重新输入！", message());
        AppDriver.submitLogin(login, CARD, "");
        assertEquals("密码不能为空，请重新输入！", message());
        AppDriver.submitLogin(login, CARD, "111111");
        assertEquals("密码错误，请重新输入", message());
        // None of the three attempts logged the customer in.
        assertFalse(AppUtils.isLoggedIn(home));
    }

    @Test
    public void aCustomerWhoMustConfirmBySmsLogsInWithTheCodeSentToTheirMobile() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // This customer must confirm by SMS, so the correct password switches the screen to the
        // code form instead of logging in.
        LoginActivity login = AppDriver.login(home, "6225880000000045", "888888");
        assertFalse(AppUtils.isLoggedIn(home));
        // The code form appears later, so the test waits for its send button.
        AppDriver.waitUntil(() -> login.findViewById(R.id.sms_button) != null);
        assertEquals("6225880000000045", ((EditText) login.findViewById(R.id.cardnum_edit)).getText().toString());
        Button send = (Button) login.findViewById(R.id.sms_button);
        AppDriver.click(send);
        // Waiting for the button to disable means the code request has been made.
        AppDriver.waitUntil(() -> !send.isEnabled());
        // The label changes into a countdown of the form "get again (n)".
        assertTrue(send.getText().toString(), send.getText().toString().startsWith("再次获取("));
        // The server keeps the last code it sent, keyed by the mobile number of this card's
        // holder.
        String code = BankServer.start().bank().sms.get("13700000003");

        EditText codeInput = (EditText) login.findViewById(R.id.smscode_edit);
        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 000001, otherwise 000000.
        codeInput.setText(code.equals("000000") ? "000001" : "000000");
        AppDriver.click(login.findViewById(R.id.modify_button));
        assertEquals("动态密码错误，请尝试重新获取！", message());
        codeInput.setText(code);
        AppDriver.click(login.findViewById(R.id.modify_button));
        // The correct code logs in and closes the screen on its own time.
        AppDriver.waitUntil(login::isFinishing);
        assertTrue(AppUtils.isLoggedIn(home));
        assertEquals("880000000003", home.getSharedPreferences("userInfo", 0).getString("customerNbr", ""));
    }

    @Test
    public void anUnregisteredCardRegistersWithItsHoldersIdentityAndAnSmsCode() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // The holder map is kept so that the password set during registration can be removed
        // afterwards.
        Map<String, Object> holder = BankServer.start().bank().customerOfCard("6225880000000052");
        try {
            register(home);
        } finally {
            // Removing the password makes the card unregistered again for the next run.
            holder.remove("password");
        }
    }

    private static void register(HomeAcitvity home) throws Exception {
        // Logging in with a card that has no password opens the register screen with the card
        // number filled in.
        AppDriver.login(home, "6225880000000052", "246810");
        RegisterActivity register = AppDriver.open(RegisterActivity.class, AppDriver.nextStartedActivity());
        assertEquals("6225880000000052", AppDriver.text(register, R.id.cardnumber_input));
        checkIdentity(register, "赵强", "6225880000000052", "0928", "120101199504040044");
        setPassword(register, "13600000004", "246810");
        // The text comes from the setPasswordResultMsg string, which the forgotten-password flow
        // replaces with its own.
        assertEquals(register.getString(R.string.setPasswordResultMsg), AppDriver.text(register, R.id.message));
        // Finishing registration logs the holder in without another login.
        assertTrue(AppUtils.isLoggedIn(home));

        // the new password logs in, after a logout
        AppDriver.click(home.findViewById(R.id.btn_logout));
        // Takes the screen started by the logout off the queue, so the next login reads its own
        // intent.
        AppDriver.nextStartedActivity();
        assertTrue(AppDriver.login(home, "6225880000000052", "246810").isFinishing());
    }

    @Test
    public void theRegistrationChecksItsFieldsAndTheHoldersIdentity() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.click(home.findViewById(R.id.btn_logout));
        LoginActivity login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(login.findViewById(R.id.register_button));
        RegisterActivity register = AppDriver.open(RegisterActivity.class, AppDriver.nextStartedActivity());
        submitIdentity(register, "", "6225880000000052", "0928", "120101199504040044");
        assertEquals("姓名不能为空，请重新输入！", message());
        // Only the last digit of the ID differs from the holder's, which is enough to fail the
        // identity match.
        submitIdentity(register, "赵强", "6225880000000052", "0928", "120101199504040045");
        assertEquals("您输入的信息与卡片信息不符，请核对后重新输入", message());

        checkIdentity(register, "赵强", "6225880000000052", "0928", "120101199504040044");
        ((EditText) register.findViewById(R.id.password_card_number_input)).setText("246810");
        ((EditText) register.findViewById(R.id.code_input)).setText("246811");
        AppDriver.click(register.findViewById(R.id.password_next_button));
        assertEquals("登录密码两次输入不一致！", message());

        // back on the identity form, a card that is registered already goes to the login
        register.onBackPressed();
        AppDriver.waitUntil(() -> register.findViewById(R.id.register_submit_button) != null);
        // Identity details of a card that already has a password close the register screen and
        // open the login screen.
        submitIdentity(register, "张明", CARD, "1230", "110101198001010011");
        AppDriver.waitUntil(register::isFinishing);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRememberedCardNumberIsFilledInNextTimeAndClearedOnFocus() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.click(home.findViewById(R.id.btn_logout));
        LoginActivity login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
        ((CheckBox) login.findViewById(R.id.remember_check_box)).setChecked(true);
        AppDriver.submitLogin(login, CARD, PASSWORD);
        AppDriver.click(home.findViewById(R.id.btn_logout));
        // The first click logged out and started a screen; it is taken off the queue so the second
        // click's login screen is next.
        AppDriver.nextStartedActivity();

        AppDriver.click(home.findViewById(R.id.btn_logout));
        login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
        EditText card = (EditText) login.findViewById(R.id.card_number_input);
        assertEquals(CARD, card.getText().toString());
        // Focusing the remembered number clears it, so a new number can be typed.
        card.requestFocus();
        assertEquals("", card.getText().toString());
    }

    @Test
    public void aForgottenPasswordIsResetAndTheOldOneIsRefused() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // This holder's password is changed by the reset and put back in finally.
        Map<String, Object> holder = BankServer.start().bank().customerOfCard("6225880000000037");
        try {
            AppDriver.click(home.findViewById(R.id.btn_logout));
            LoginActivity login = AppDriver.open(LoginActivity.class, AppDriver.nextStartedActivity());
            AppDriver.click(login.findViewById(R.id.forget_button));
            RegisterActivity register = AppDriver.open(RegisterActivity.class, AppDriver.nextStartedActivity());
            checkIdentity(register, "李华", "6225880000000037", "0327", "310101199002020022");
            setPassword(register, "13900000002", "135790");
            // The same RegisterActivity runs the reset flow and ends on the
            // forgetPasswordResultMsg string.
            assertEquals(register.getString(R.string.forgetPasswordResultMsg), AppDriver.text(register, R.id.message));

            AppDriver.click(home.findViewById(R.id.btn_logout));
            AppDriver.nextStartedActivity();
            // The old password is refused after the reset.
            login = AppDriver.login(home, "6225880000000037", "654321");
            assertEquals("密码错误，请重新输入", message());
            AppDriver.submitLogin(login, "6225880000000037", "135790");
            assertTrue(AppUtils.isLoggedIn(home));
        } finally {
            holder.put("password", "654321");
        }
    }

    @Test
    public void aLogoutFromTheSideMenuTurnsTheLabelsBackAndGatedKeysAskToLogIn() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, CARD, PASSWORD);
        // Home reads the login state when it resumes, so the labels change only after it is shown
        // again.
        showAgain(home);
        assertEquals("注销", AppDriver.text(home, R.id.btn_logout));
        assertEquals("注销", AppDriver.text(home, R.id.login_text));

        // While logged in, the side menu's label logs out and starts LoadingActivity.
        AppDriver.click(home.findViewById(R.id.login_text));
        assertEquals(LoadingActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        assertFalse(AppUtils.isLoggedIn(home));
        showAgain(home);
        assertEquals("登录", AppDriver.text(home, R.id.btn_logout));
        assertEquals("登录", AppDriver.text(home, R.id.login_text));
        // Once logged out, a gated key opens the login screen again.
        AppDriver.openChannel(home, "staging_business");
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theApplicationProgressListsTheApplicantsCardsAfterAnSmsCheck() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        ProcessActivity process = openProgress(home);
        // The name and ID must match an applicant before the send button appears.
        typeIdentity(process, "陈静", "51010119910606006X");
        AppDriver.waitUntil(() -> process.findViewById(R.id.send_button) != null);
        Button send = (Button) process.findViewById(R.id.send_button);
        AppDriver.click(send);
        AppDriver.waitUntil(() -> !send.isEnabled());
        ((EditText) process.findViewById(R.id.code_input)).setText(BankServer.start().bank().sms.get("13500000006"));
        AppDriver.click(process.findViewById(R.id.submit_button));
        // The result list replaces the form later, so the test waits for it.
        AppDriver.waitUntil(() -> process.findViewById(R.id.listview) != null);

        ListView list = (ListView) process.findViewById(R.id.listview);
        // This applicant has two applications on file.
        assertEquals(2, list.getAdapter().getCount());
        // The first row shows the main card's name, card type, embossed name, date and approval
        // state, followed by the supplementary card's holder and state.
        assertEquals("[姓名][陈静][卡片名称][白金信用卡][附加名称][CHEN JING][受理日期][2024-11-05]"
                + "[审批状态][审批通过][附属卡][陈明][附属卡状态][预审批通过]",
                AppDriver.texts(list.getAdapter().getView(0, null, list)));
        // The home button returns to HomeAcitvity.
        AppDriver.click(process.findViewById(R.id.home_button));
        assertEquals(HomeAcitvity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProgressQueryChecksItsFieldsTheApplicantAndTheCode() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "CSERV_PROGRESS");
        // the form comes back when the device turns
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, AppDriver.nextStartedActivity())
                .setup().recreate().get();
        typeIdentity(process, "", "51010119910606006X");
        assertEquals("姓名不能为空，请重新输入！", message());
        // Only ten characters, short of the 18 the check needs.
        typeIdentity(process, "陈静", "5101011991");
        assertEquals("身份证号输入的长度不能小于18位，请重新输入！", message());
        // The name differs by one character from the applicant's, so the server finds no
        // application.
        typeIdentity(process, "陈晶", "51010119910606006X");
        assertEquals("未查询到您的申请信息，请核对姓名和身份证号", message());

        typeIdentity(process, "陈静", "51010119910606006X");
        AppDriver.waitUntil(() -> process.findViewById(R.id.send_button) != null);
        ((EditText) process.findViewById(R.id.code_input)).setText("123456");
        // no code was sent yet
        AppDriver.click(process.findViewById(R.id.submit_button));
        // With no code sent, any typed code is refused.
        assertEquals("动态密码错误，请尝试重新获取！", message());
    }

    /** Opens 进度查询 from the side menu. */
    private static ProcessActivity openProgress(HomeAcitvity home) throws InterruptedException {
        // CSERV_PROGRESS is not gated, so the screen opens without a login.
        AppDriver.openChannel(home, "CSERV_PROGRESS");
        return AppDriver.open(ProcessActivity.class, AppDriver.nextStartedActivity());
    }

    /** Types the name, and the ID number on the field's own keypad, and submits the form. */
    private static void typeIdentity(ProcessActivity process, String name, String idNo) throws InterruptedException {
        ((EditText) process.findViewById(R.id.name_input)).setText(name);
        // The ID field has its own keypad, so setText alone is not how a user fills it; each key
        // is sent through onKey.
        IDEditText idInput = (IDEditText) process.findViewById(R.id.id_input);
        // The keypad appends to the field, so it is emptied before each new number.
        idInput.setText("");
        for (char key : idNo.toCharArray())
            idInput.onKey(key, new int[] {key});
        AppDriver.click(process.findViewById(R.id.id_card_submit_button));
    }

    /** The screen comes back to the front, as when the screen above it finishes. */
    private static void showAgain(Activity activity) {
        // A pause followed by a resume runs the screen's onResume, as it does when a screen above
        // it finishes.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        // Runs the main-looper work posted by onResume before the labels are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the identity form (CardRegistrationFragment) and submits it. */
    private static void submitIdentity(RegisterActivity register, String name, String card, String expiry, String idNo)
            throws InterruptedException {
        ((EditText) register.findViewById(R.id.register_name_input)).setText(name);
        ((EditText) register.findViewById(R.id.cardnumber_input)).setText(card);
        ((EditText) register.findViewById(R.id.password_input)).setText(expiry);
        ((EditText) register.findViewById(R.id.confirm_input)).setText(idNo);
        AppDriver.click(register.findViewById(R.id.register_submit_button));
    }

    /** Fills the identity form and submits it; the password form follows. */
    private static void checkIdentity(RegisterActivity register, String name, String card, String expiry, String idNo)
            throws InterruptedException {
        submitIdentity(register, name, card, expiry, idNo);
        // The password form is ready once its code button exists.
        AppDriver.waitUntil(() -> register.findViewById(R.id.code_button) != null);
    }

    /** On the password form (PasswordSettingFragment), types the password twice and the SMS code sent to the mobile. */
    private static void setPassword(RegisterActivity register, String mobile, String password) throws InterruptedException {
        ((EditText) register.findViewById(R.id.password_card_number_input)).setText(password);
        ((EditText) register.findViewById(R.id.code_input)).setText(password);
        Button send = (Button) register.findViewById(R.id.code_button);
        AppDriver.click(send);
        // Waiting for the button to disable makes sure a code was sent before it is read from the
        // server.
        AppDriver.waitUntil(() -> !send.isEnabled());
        ((EditText) register.findViewById(R.id.new_password_input)).setText(BankServer.start().bank().sms.get(mobile));
        AppDriver.click(register.findViewById(R.id.password_next_button));
        // The result page is shown once its message view exists.
        AppDriver.waitUntil(() -> register.findViewById(R.id.message) != null);
    }

    /** The message of the dialog the app shows next (a tip or the server's failure message). */
    private static String message() throws InterruptedException {
        // Reads the text of the dialog the app shows next, whether a tip or the server's message.
        String message = AppDriver.nextMessage();
        // Dismissing the dialog keeps it from being read again by the next call.
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }
}
