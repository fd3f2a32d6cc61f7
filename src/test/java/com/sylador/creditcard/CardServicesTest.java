/*
 * Drives the credit-card app under Robolectric through its service menus, card activation, card
 * mailing query, closed channels, the about page, app updates and the UnionPay plugin, asserting
 * the screens, messages and intents each step produces. Each test starts from the home screen
 * through AppDriver, then opens each next screen from the intent the previous one started, so the
 * order of taps follows the app's own navigation. Several tests change the bank server's live data
 * (channel switches, app version, download link), which is shared between tests, and put the seed
 * values back in a finally block so later tests still see them.
 */
package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import com.sylador.creditcard.activity.account.ClientIntroductionActivity;
import com.sylador.creditcard.activity.account.ToAboutClientPageActivity;
import com.sylador.creditcard.activity.cardactivation.CardActivationConfirmActivity;
import com.sylador.creditcard.activity.cardactivation.CardActivationSuccessActivity;
import com.sylador.creditcard.activity.cardactivation.CardValidateActivity;
import com.sylador.creditcard.activity.cardactivation.ToCardActivity;
import com.jaldano.pwdkeyboard.IDEditText;
import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryDMActivity;
import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryIdActivity;
import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryInfoActivity;
import com.sylador.creditcard.activity.diy.home.DiyGalleryActivity;
import com.sylador.creditcard.activity.moreservice.NewestServiceActivity;
import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.activity.prom.PromActivity;
import com.sylador.creditcard.activity.runcard.RunCardChildrenActivity;
import com.sylador.creditcard.activity.runcard.RunCardListActivity;
import com.sylador.creditcard.activity.runcard.RunCardWebViewActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.activity.welcome.LoadingActivity;

import com.sylador.creditcard.server.BankServer;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Service menus, card activation, card mailing, exchange booking, about and UnionPay. */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {

    /**
     * Reads the next intent the app started and returns only its target class name, for checks
     * that need not open the screen.
     */
    private static String started() throws InterruptedException {
        return AppDriver.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newestServicesShowTheChannelTreeAndEachIconDispatchesItsKey() throws Exception {
        // Each menu test starts fresh from home, so nothing carries over from earlier tests except
        // the bank server's data.
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.tapHomeButton(home, "RESTSERVICE");
        // The home button starts the newest-services screen; AppDriver builds that activity from
        // the very intent the app started, so its extras match a real launch.
        NewestServiceActivity services = AppDriver.open(NewestServiceActivity.class, AppDriver.nextStartedActivity());
        // The channel tree is rendered as one bracketed text per category, in the order the bank
        // lists them.
        String texts = AppDriver.texts(services.findViewById(R.id.ll_content));
        assertEquals("[金融服务][优惠活动][办卡服务][更多服务]", texts);
        // icon 14 is the card mailing query, icon 8 the promotions page (through the home screen)
        AppDriver.click(services.findViewById(14));
        // The first icon opens the mailing query directly, while the second is checked only by the
        // class it starts.
        assertEquals(CardSendingQueryIdActivity.class.getName(), started());
        AppDriver.click(services.findViewById(8));
        assertEquals(PromActivity.class.getName(), started());
    }

    @Test
    public void cardServicesMenuOpensApplicationHotlineProgressMailingAndDiy() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.tapHomeButton(home, "CARDSERVICE");
        RunCardListActivity menu = AppDriver.open(RunCardListActivity.class, AppDriver.nextStartedActivity());

        // Each rc2A* row of the card services menu is tapped in turn on the same menu, reading one
        // started intent after every tap so the intents never pile up.
        AppDriver.click(menu.findViewById(R.id.rc2A0));
        RunCardWebViewActivity apply = AppDriver.open(RunCardWebViewActivity.class, AppDriver.nextStartedActivity());
        // The application row opens a web screen whose WebView must have loaded the bank's apply
        // page.
        assertEquals("http://cards.bank.example:8080/apply/index.html",
                shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl());

        AppDriver.click(menu.findViewById(R.id.rc2A1));
        Intent hotline = AppDriver.nextStartedActivity();
        RunCardChildrenActivity children = AppDriver.open(RunCardChildrenActivity.class, hotline);
        // The hotline screen's own dial button hands the number to the system dialler rather than
        // calling it.
        AppDriver.click(children.findViewById(R.id.dial_button));
        Intent dial = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-123-456", dial.getDataString());

        AppDriver.click(menu.findViewById(R.id.rc2A2));
        assertEquals(ProcessActivity.class.getName(), started());
        AppDriver.click(menu.findViewById(R.id.rc2A3));
        assertEquals(CardSendingQueryIdActivity.class.getName(), started());
        AppDriver.click(menu.findViewById(R.id.rc2A6));
        assertEquals(DiyGalleryActivity.class.getName(), started());
    }

    @Test
    public void theHotlineStillDialsAfterTheScreenTurns() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.tapHomeButton(home, "CARDSERVICE");
        RunCardListActivity menu = AppDriver.open(RunCardListActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(menu.findViewById(R.id.rc2A1));
        // Built through an ActivityController so the same hotline screen can be recreated as on a
        // rotation.
        ActivityController<RunCardChildrenActivity> hotline =
                Robolectric.buildActivity(RunCardChildrenActivity.class, AppDriver.nextStartedActivity()).setup();
        // recreate() destroys and rebuilds the activity, so the dial button found next belongs to
        // the new instance and must still carry the number.
        hotline.recreate();
        AppDriver.click(hotline.get().findViewById(R.id.dial_button));
        assertEquals("tel:4000-123-456", AppDriver.nextStartedActivity().getDataString());
    }

    /** Opens card activation from home and fills its first step: card, expiry, ID type (spinner row) and ID. */
    private static ToCardActivity activationForm(String card, int year, int month, int idTypeRow, String idNo) throws Exception {
        // Card activation is reached through its channel key, not through a home button.
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "ACTIVATECARD");
        ToCardActivity form = AppDriver.open(ToCardActivity.class, AppDriver.nextStartedActivity());
        ((EditText) form.findViewById(R.id.cardNoInput)).setText(card);
        ((EditText) form.findViewById(R.id.idNoInput)).setText(idNo);
        ((Spinner) form.findViewById(R.id.idTypeSpinner)).setSelection(idTypeRow);
        // Tapping the date field opens a date picker dialog, which becomes the latest dialog read
        // on the next line.
        AppDriver.click(form.findViewById(R.id.dateView));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 becomes 5; the day is always 1 because only
        // year and month reach the form, e.g. (2029, 6) shows as 2029-06.
        picker.updateDate(year, month - 1, 1);
        // Only the positive button writes the chosen date back into dateView.
        AppDriver.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return form;
    }

    @Test
    public void aCardIsActivatedStepByStepAndOnlyOnce() throws Exception {
        // ID type row 0 matches this card's ID, so the first submit passes the server's checks.
        ToCardActivity form = activationForm("6225880000000045", 2029, 6, 0, "440101198503030033");
        // The date field shows year and month joined by a dash with a two-digit month.
        assertEquals("2029-06", ((TextView) form.findViewById(R.id.dateView)).getText().toString());
        AppDriver.click(form.findViewById(R.id.submitButton));
        CardActivationConfirmActivity confirm = AppDriver.open(CardActivationConfirmActivity.class, AppDriver.nextStartedActivity());
        assertEquals("身份证", ((TextView) confirm.findViewById(R.id.confirm_id_type_text)).getText().toString());
        // this card needs no activation code
        assertEquals(View.GONE, confirm.findViewById(R.id.confirm_code_layout).getVisibility());
        AppDriver.click(confirm.findViewById(R.id.confirm_submit_button));
        // Spinner row 1 and a matching password pair are entered on the validation screen before
        // submitting.
        CardValidateActivity validate = AppDriver.open(CardValidateActivity.class, AppDriver.nextStartedActivity());
        ((Spinner) validate.findViewById(R.id.validate_type_spinner)).setSelection(1);
        ((EditText) validate.findViewById(R.id.validate_password_input)).setText("135790");
        ((EditText) validate.findViewById(R.id.validate_confirm_input)).setText("135790");
        AppDriver.click(validate.findViewById(R.id.validate_submit_button));
        CardActivationSuccessActivity success = AppDriver.open(CardActivationSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("您的信用卡已激活成功！", ((TextView) success.findViewById(R.id.success_message_text)).getText().toString());

        // the card is now active: a second activation is refused
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("该卡片已激活，无需重复激活", AppDriver.nextMessage(null));
    }

    @Test
    public void activationRefusesWrongDataAndAMissingOrWrongCode() throws Exception {
        // The form is filled with ID type row 1, which is not this card's type, so the later
        // server check fails.
        ToCardActivity form = activationForm("6225880000000052", 2028, 9, 1, "120101199504040044");
        ((EditText) form.findViewById(R.id.cardNoInput)).setText("622588000000");
        // A 12-digit card number is refused locally with a toast, before any request, because it
        // is shorter than 16 digits.
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("信用卡卡号输入的长度不能小于16位，请重新输入！", ShadowToast.getTextOfLatestToast());

        // the ID type chosen is not the card's
        ((EditText) form.findViewById(R.id.cardNoInput)).setText("6225880000000052");
        // With the full 16 digits restored the request reaches the server, which refuses the
        // mismatched ID type with a message dialog.
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("卡片有效期或证件信息不符，请核对后重新输入", AppDriver.nextMessage(null));
        // The refusal dialog is kept so the wrong-code message further down can be told apart from
        // it.
        Dialog refused = ShadowDialog.getLatestDialog();

        ((Spinner) form.findViewById(R.id.idTypeSpinner)).setSelection(0);
        // With row 0, the card's own type, the form passes and this card's confirm step shows the
        // code field.
        AppDriver.click(form.findViewById(R.id.submitButton));
        CardActivationConfirmActivity confirm = AppDriver.open(CardActivationConfirmActivity.class, AppDriver.nextStartedActivity());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.confirm_code_layout).getVisibility());
        AppDriver.click(confirm.findViewById(R.id.confirm_submit_button));
        // An empty code is refused on the device with a toast.
        assertEquals("激活码不能为空，请重新输入！", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.confirm_code_input)).setText("111111");
        AppDriver.click(confirm.findViewById(R.id.confirm_submit_button));
        // A filled but wrong code goes to the server, whose refusal arrives as a new message
        // dialog.
        assertEquals("激活码错误，请重新输入", AppDriver.nextMessage(refused));
    }

    @Test
    public void theMailingQueryChecksTheIdAndSmsCodeAndListsTheMailedCards() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "QUERY_CARD_POST_INFO");
        CardSendingQueryIdActivity query = AppDriver.open(CardSendingQueryIdActivity.class, AppDriver.nextStartedActivity());
        // The ID field is the custom keyboard's IDEditText, so digits are fed through onKey one
        // key at a time.
        IDEditText id = (IDEditText) query.findViewById(R.id.IDNumber);
        // Seventeen digits, one short of an 18-digit ID number.
        for (char key : "11010119800101001".toCharArray())
            id.onKey(key, null);
        AppDriver.click(query.findViewById(R.id.query));
        // The length check runs on the device and shows a toast instead of starting a query.
        assertEquals("办卡人身份证号码应是18位数字，请重新输入", ShadowToast.getTextOfLatestToast());
        // The eighteenth digit makes the number complete, so the next tap reaches the server.
        id.onKey('1', null);
        AppDriver.click(query.findViewById(R.id.query));
        CardSendingQueryDMActivity sms = AppDriver.open(CardSendingQueryDMActivity.class, AppDriver.nextStartedActivity());

        AppDriver.click(sms.findViewById(R.id.get_dynamic_pwd_btn));
        // The request for a code is asynchronous; waiting until the button turns disabled makes
        // sure it has taken effect before the code is read from the bank.
        AppDriver.waitUntil(() -> !sms.findViewById(R.id.get_dynamic_pwd_btn).isEnabled());
        ((EditText) sms.findViewById(R.id.pwdInput)).setText("000000x");
        AppDriver.click(sms.findViewById(R.id.confirm_btn));
        assertEquals("动密输入错误", ShadowToast.getTextOfLatestToast());
        // the code the bank sent to the holder's phone
        ((EditText) sms.findViewById(R.id.pwdInput)).setText(BankServer.start().bank().sms.get("13800000001"));
        AppDriver.click(sms.findViewById(R.id.confirm_btn));
        CardSendingQueryInfoActivity info = AppDriver.open(CardSendingQueryInfoActivity.class, AppDriver.nextStartedActivity());
        ListView cards = (ListView) info.findViewById(R.id.cs_info_listView);
        // The holder's mailings fill two rows of the result list.
        assertEquals(2, cards.getAdapter().getCount());
        // A row view is built straight from the adapter, so its texts can be read without laying
        // out the list.
        String first = AppDriver.texts(cards.getAdapter().getView(0, null, cards));
        assertTrue(first, first.contains("[EMS1000000011]"));
    }

    @Test
    public void anUnknownIdIsRefused() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "QUERY_CARD_POST_INFO");
        CardSendingQueryIdActivity query = AppDriver.open(CardSendingQueryIdActivity.class, AppDriver.nextStartedActivity());
        ((EditText) query.findViewById(R.id.IDNumber)).setText("110101190001010000");
        AppDriver.click(query.findViewById(R.id.query));
        assertEquals("未查询到该证件号码的办卡信息", AppDriver.nextMessage(null));
    }

    @Test
    public void aClosedChannelSaysItIsNotOpenYet() throws Exception {
        // channel() returns the bank's live map for that channel, so setting valid to N closes it
        // for the app at once.
        Map<String, Object> exchange = BankServer.start().bank().channel("FOREIGN_CURRENCY_EXCHANGE");
        exchange.put("valid", "N");
        try {
            HomeAcitvity home = AppDriver.startToHome();
            AppDriver.openChannel(home, "FOREIGN_CURRENCY_EXCHANGE");
            assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
            // A closed channel only shows a toast and starts no screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Reopened in finally so a failed assertion cannot leave the channel closed for later
            // tests.
            exchange.put("valid", "Y");
        }
    }

    @Test
    public void aboutShowsTheVersionTheIntroductionAndDownloadsAnUpdate() throws Exception {
        // Storage is marked mounted so the update download can be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "TO_ABOUT");
        ToAboutClientPageActivity about = AppDriver.open(ToAboutClientPageActivity.class, AppDriver.nextStartedActivity());
        // The about screen shows the app's own version.
        assertEquals("For Android V1.0", ((TextView) about.findViewById(R.id.client_ver)).getText().toString());
        AppDriver.click(about.findViewById(R.id.upd_client));
        // With the bank's latest version equal to the app's, tapping update only reports that the
        // app is up to date.
        assertEquals("当前已是最新版本V1.0", AppDriver.nextMessage(null));

        AppDriver.click(about.findViewById(R.id.client_info));
        ClientIntroductionActivity intro = AppDriver.open(ClientIntroductionActivity.class, AppDriver.nextStartedActivity());
        // The introduction opens a WebView on the bank's client page, with the client flag in the
        // query string.
        assertEquals("http://creditcard.example:8080/portal/test_a?flag=client_android",
                shadowOf((WebView) intro.findViewById(R.id.introduce_webView)).getLastLoadedUrl());

        Map<String, Object> app = BankServer.start().bank().app();
        // Raising the bank's latest version makes the next update check offer a download.
        app.put("latestVersion", "1.1");
        try {
            // The up-to-date dialog is kept so the update offer can be told apart from it.
            Dialog upToDate = ShadowDialog.getLatestDialog();
            AppDriver.click(about.findViewById(R.id.upd_client));
            // The offered text is the bank's own updateMsg, shown as it is.
            assertEquals(app.get("updateMsg"), AppDriver.nextMessage(upToDate));
            // The message_negative button is the one that accepts the update and starts the
            // download.
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
            Intent install = AppDriver.nextStartedActivity();
            // The install intent carries the Android package MIME type.
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download is saved as ebank/ebank.apk on storage.
            assertTrue(install.getData().getPath().endsWith("/ebank/ebank.apk"));
            // The saved file must have exactly the length the server sent, so a partial download
            // would fail here.
            assertEquals(158, new File(install.getData().getPath()).length());
        } finally {
            app.put("latestVersion", "1.0");
        }
    }

    @Test
    public void aboutsUpdateWithoutAStorageCardSaysSoAndItsOkOnlyClosesTheMessage() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "TO_ABOUT");
        ToAboutClientPageActivity about = AppDriver.open(ToAboutClientPageActivity.class, AppDriver.nextStartedActivity());
        Map<String, Object> app = BankServer.start().bank().app();
        app.put("latestVersion", "1.1");
        try {
            // Storage is removed only after the about screen is open, so only the download step
            // meets the missing card.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            AppDriver.click(about.findViewById(R.id.upd_client));
            // Reads the update offer so the next dialog taken is that offer.
            AppDriver.nextMessage(null);
            Dialog update = ShadowDialog.getLatestDialog();
            // Accepting the offer fails at once with a message about the storage card.
            AppDriver.click(update.findViewById(R.id.message_negative));
            assertEquals("版本更新失败，请检查SD卡", AppDriver.nextMessage(update));
            Dialog sdCard = ShadowDialog.getLatestDialog();
            AppDriver.click(sdCard.findViewById(R.id.message_negative));
            // Dismissing the storage message closes only that dialog; the about screen must not
            // finish.
            assertFalse(sdCard.isShowing());
            assertFalse(about.isFinishing());
        } finally {
            app.put("latestVersion", "1.0");
        }
    }

    @Test
    public void theStartsUpdateDownloadsAndInstallsAndAFailedDownloadSaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Map<String, Object> app = BankServer.start().bank().app();
        app.put("latestVersion", "1.1");
        try {
            // LoadingActivity checks the version as it starts, so with a newer version on the
            // server it offers the update straight away.
            Robolectric.buildActivity(LoadingActivity.class).setup();
            AppDriver.nextMessage(null);
            // Accepting downloads the package and starts its install.
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
            Intent install = AppDriver.nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertTrue(install.getData().getPath().endsWith("/ebank/ebank.apk"));

            // Pointing the download at a file the server lacks makes the next download fail.
            app.put("downUrl", "http://mobile.bank.example:8080/app/download/missing.apk");
            Robolectric.buildActivity(LoadingActivity.class).setup();
            // The dialog left from the first run is passed so this run's new offer is the one
            // read.
            AppDriver.nextMessage(ShadowDialog.getLatestDialog());
            AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
            // The failure appears as a toast after the background download ends, so the test waits
            // for it.
            AppDriver.waitUntil(() -> "更新失败！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            app.put("latestVersion", "1.0");
            // Both the version and the download link are put back, since the link was changed too.
            app.put("downUrl", "http://mobile.bank.example:8080/app/download/ebank.apk");
        }
    }

    @Test
    public void withoutThePluginUnionPayOffersToInstallTheBundledOne() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "chinaUnionPay_allPay");
        // With no UnionPay plugin installed the channel asks first whether to install it.
        assertEquals("您尚未安装全民付支付插件，请确认是否安装", AppDriver.nextMessage(null));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.message_negative));
        Intent install = AppDriver.nextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The bundled package has been written out as a real file before the install is started.
        assertTrue(new File(install.getData().getPath()).isFile());
        // kept in the app's own files, where no other app can swap it
        assertTrue(install.getData().getPath().startsWith(home.getFilesDir().getPath() + "/"));
    }

    @Test
    public void withThePluginUnionPayStartsItWithTheSignedOrder() throws Exception {
        // The bank's unionPay entry holds the plugin signature the app expects.
        Map<String, Object> unionPay = BankServer.start().bank().entry("unionPay");
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.chinaums.pppay";
        // The package is registered with that signature so the app's plugin check finds a matching
        // one.
        plugin.signatures = new Signature[] {new Signature((String) unionPay.get("pluginSignature"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        HomeAcitvity home = AppDriver.startToHome();
        // Logging in supplies the mobile number and user id that go into the order.
        AppDriver.login(home, "6225880000000011", "123456");
        AppDriver.openChannel(home, "chinaUnionPay_allPay");
        // The channel first starts an intent back to home; delivering it through onNewIntent is
        // what makes home start the plugin.
        Intent goHome = AppDriver.nextStartedActivity();
        new Instrumentation().callActivityOnNewIntent(home, goHome);
        Intent pay = AppDriver.nextStartedActivity();
        assertEquals("com.chinaums.pppay.WelcomeActivity", pay.getComponent().getClassName());
        assertEquals("13800000001", pay.getStringExtra("mobile"));
        assertEquals("zhangming", pay.getStringExtra("merchantUserId"));
        // The signed order carries a 64-character sign.
        assertEquals(64, pay.getStringExtra("sign").length());
        // the plugin answers; the home screen takes the result without leaving
        shadowOf(home).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("errCode", "1002").putExtra("errInfo", "手机号格式不正确"));
        // The plugin's result must be taken on the home screen without closing it.
        assertFalse(home.isFinishing());
    }
}
