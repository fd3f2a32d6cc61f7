/*
 * Drives statement delivery, the agreement and web pages, and the free insurance end to end under
 * Robolectric. Each test starts at the home screen, opens a screen by its channel key, fills and
 * clicks its views through AppDriver, then follows the next started intent into the next screen
 * and checks its texts. Where a branch needs other server data, a test edits BankServer's customer
 * or bill-post maps in place and puts the old values back in a finally block, so later tests still
 * see the seeded data. Web pages are checked by their last loaded URL and by the content fetched
 * from it.
 */
package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.activity.agreements.JavaScriptMethod;
import com.sylador.creditcard.activity.agreements.RespSidepageWebActivity;
import com.sylador.creditcard.activity.electronicbillingaddress.ConfirmBillPostEmailActivity;
import com.sylador.creditcard.activity.electronicbillingaddress.ModifyBillPostEmailActivity;
import com.sylador.creditcard.activity.electronicbillingaddress.QueryBillPostEmailActivity;
import com.sylador.creditcard.activity.instalment.SetInstallmentActivity;
import com.sylador.creditcard.activity.insurance.GetInsuranceActivity;
import com.sylador.creditcard.activity.insurance.InsuranceCheakActivity;
import com.sylador.creditcard.activity.modifysendbillway.ModifySendBillInfoActivity;
import com.sylador.creditcard.activity.modifysendbillway.ModifySendBillSuccessActivity;
import com.sylador.creditcard.activity.modifysendbillway.ModifySendBillWayActivity;
import com.sylador.creditcard.activity.moreservice.MoreServiceActivity;
import com.sylador.creditcard.activity.repostbill.QueryDatePickerForRepostBillActivity;
import com.sylador.creditcard.activity.repostbill.QueryHistoryBillsByDateActivity;
import com.sylador.creditcard.activity.repostbill.RepostHistoryBillActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.server.BankServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Statement delivery (e-mail, way, re-send), the agreement and web pages with their bridge, and the free insurance. */
@RunWith(RobolectricTestRunner.class)
public class StatementDeliveryTest {

    @Test
    public void theEBillAddressChangesAndTheQueryShowsTheNewOne() throws Exception {
        // Each test builds its own home screen, so no screen state carries over between tests;
        // only the server data is shared.
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        QueryBillPostEmailActivity query = openEmail(home);
        // The current address comes from the server for this customer, so it is the baseline that
        // the final re-query must no longer show.
        assertEquals("zhangming@mail.example", AppDriver.text(query, R.id.modifypostbill_email_current));
        ((EditText) query.findViewById(R.id.modifypostbill_input_email)).setText("zhang.ming@mail.example");
        ((CheckBox) query.findViewById(R.id.justdoit_modifyemailquery_checkbox)).setChecked(true);
        // The checkbox must be ticked before this click; the invalid-address test shows that the
        // click only moves on once the form passes its checks.
        AppDriver.click(query.findViewById(R.id.justdoit_modifyemailquery_btn));
        // nextStartedActivity hands back the intent the click started, and open builds that screen
        // from it, so the confirm page receives both addresses through the intent.
        ConfirmBillPostEmailActivity confirm = AppDriver.open(ConfirmBillPostEmailActivity.class, AppDriver.nextStartedActivity());
        assertEquals("zhangming@mail.example", AppDriver.text(confirm, R.id.modifypostemailconfirm_first_line));
        assertEquals("zhang.ming@mail.example", AppDriver.text(confirm, R.id.modifypostemailconfirm_second_line));
        // Submitting here is what changes the address on the server; the earlier screens only pass
        // it along.
        AppDriver.click(confirm.findViewById(R.id.modifypostemailconfirm_submit));
        ModifyBillPostEmailActivity result = AppDriver.open(ModifyBillPostEmailActivity.class, AppDriver.nextStartedActivity());
        // The result text reads "changed successfully".
        assertEquals("修改成功", AppDriver.text(result, R.id.modifypostemailresult_text));
        // statements still go by post: the result offers changing the way, and yes opens that screen
        Dialog offer = AppDriver.nextDialog(null);
        assertEquals("您的账单目前以纸质账单邮寄方式寄送，是否改为电子邮件寄送？",
                ((TextView) offer.findViewById(R.id.message_content)).getText().toString());
        // The button with the negative id is the one that accepts the offer: clicking it starts
        // the way screen.
        AppDriver.click(offer.findViewById(R.id.message_negative));
        ModifySendBillWayActivity way = AppDriver.open(ModifySendBillWayActivity.class, AppDriver.nextStartedActivity());
        // The way screen still shows paper post, since accepting the offer only opens the screen
        // and does not change the way.
        assertEquals("纸质账单邮寄", AppDriver.text(way, R.id.modifyWaywayCurrentTV));

        // A fresh query from home reads the address back from the server, which proves the change
        // was stored and not only shown.
        assertEquals("zhang.ming@mail.example", AppDriver.text(openEmail(home), R.id.modifypostbill_email_current));
    }

    @Test
    public void anInvalidOrUnchangedEBillAddressIsRefused() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        // This customer already receives statements by e-mail, so the test also needs their
        // current address for the "unchanged" case.
        AppDriver.login(home, "6225880000000037", "654321");
        QueryBillPostEmailActivity query = openEmail(home);
        ((CheckBox) query.findViewById(R.id.justdoit_modifyemailquery_checkbox)).setChecked(true);
        ((EditText) query.findViewById(R.id.modifypostbill_input_email)).setText("lihua.mail.example");
        // An address with no at-sign is refused with a toast before any screen starts.
        AppDriver.click(query.findViewById(R.id.justdoit_modifyemailquery_btn));
        assertEquals("您输入的邮箱地址有误，请重新输入。", ShadowToast.getTextOfLatestToast());
        // a hyphen in the domain and a plus in the name are valid
        ((EditText) query.findViewById(R.id.modifypostbill_input_email)).setText("li.hua+bill@mail-box.example");
        AppDriver.click(query.findViewById(R.id.justdoit_modifyemailquery_btn));
        // This also takes the confirm intent off the queue, so the next assertions do not see it.
        assertEquals(ConfirmBillPostEmailActivity.class.getName(), AppDriver.nextStartedActivity().getComponent().getClassName());
        ((EditText) query.findViewById(R.id.modifypostbill_input_email)).setText("lihua@mail.example");
        // The address typed here equals the current one, so the form answers with a dialog instead
        // of opening the confirm screen.
        AppDriver.click(query.findViewById(R.id.justdoit_modifyemailquery_btn));
        assertEquals("新邮箱与当前邮箱相同，请重新输入", AppDriver.nextMessage(null));
    }

    @Test
    public void theDeliveryWayChangesAndReadsBackChanged() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000037", "654321");
        ModifySendBillWayActivity way = openWay(home);
        // The way starts as e-mail for this customer, so choosing entry 0 switches it to paper
        // post.
        assertEquals("电子邮件", AppDriver.text(way, R.id.modifyWaywayCurrentTV));
        AppDriver.select((Spinner) way.findViewById(R.id.modifyWaywaySPN), 0);
        AppDriver.click(way.findViewById(R.id.modifyWayConfirmBTN));
        ModifySendBillInfoActivity info = AppDriver.open(ModifySendBillInfoActivity.class, AppDriver.nextStartedActivity());
        assertEquals("纸质账单邮寄", AppDriver.text(info, R.id.ReginfoCurrentTV));
        // For paper post, the new-way line shows the customer's postal address.
        assertEquals("上海市黄浦区南京东路100号", AppDriver.text(info, R.id.ReginfoNewWayTV));
        AppDriver.click(info.findViewById(R.id.ReginfoSubmitBTN));
        ModifySendBillSuccessActivity success = AppDriver.open(ModifySendBillSuccessActivity.class, AppDriver.nextStartedActivity());
        assertEquals("修改成功", AppDriver.text(success, R.id.modifyWaywayResultTV5));

        // Reading the way back from a fresh screen proves that the server stored the change.
        assertEquals("纸质账单邮寄", AppDriver.text(openWay(home), R.id.modifyWaywayCurrentTV));
    }

    @Test
    public void aWayThatMayNotChangeIsBlockedWithTheServersMessage() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        // billPost returns the server's live settings map for this customer number, so putting
        // values into it changes what the app is sent next.
        Map<String, Object> settings = BankServer.start().bank().billPost("880000000001");
        // With CanModify set to N, the confirm button shows the server's AlertMsg instead of
        // moving on.
        settings.put("CanModify", "N");
        settings.put("AlertMsg", "您的账单寄送方式本月已修改过，请下月再试。");
        try {
            ModifySendBillWayActivity way = openWay(home);
            AppDriver.click(way.findViewById(R.id.modifyWayConfirmBTN));
            Dialog notice = AppDriver.nextDialog(null);
            assertEquals("您的账单寄送方式本月已修改过，请下月再试。", ((TextView) notice.findViewById(R.id.message_content)).getText().toString());
            // No screen was started, so the block stops the flow entirely.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // The finally block puts back the seeded values even if an assertion failed, keeping
            // other tests on the normal path.
            settings.put("CanModify", "Y");
            settings.put("AlertMsg", "");
        }
    }

    @Test
    public void theEmailWayWithoutABoundAddressNeedsAValidOneAndTheAgreement() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        // The first customer in the server's list is the one logged in above. put returns the
        // previous address, which is kept so it can be restored.
        Map<String, Object> customer = BankServer.start().bank().customers().get(0);
        // An empty address makes the e-mail way ask for a new one.
        Object email = customer.put("email", "");
        try {
            ModifySendBillWayActivity way = openWay(home);
            // Entry 1 is e-mail; with no address on file, this shows the extra section that holds
            // the address field.
            AppDriver.select((Spinner) way.findViewById(R.id.modifyWaywaySPN), 1);
            assertEquals(View.VISIBLE, way.findViewById(R.id.ModifyWaywaytype3).getVisibility());
            ((EditText) way.findViewById(R.id.modifyWayNewWayET)).setText("zhangming@");
            AppDriver.click(way.findViewById(R.id.modifyWayConfirmBTN));
            // A name followed by a bare at-sign fails the check with a toast.
            assertEquals("您输入的邮箱有误，请重新输入", ShadowToast.getTextOfLatestToast());
            ((EditText) way.findViewById(R.id.modifyWayNewWayET)).setText("zm@mail.example");
            AppDriver.click(way.findViewById(R.id.modifyWayConfirmBTN));
            // The address is valid now, but the agreement box is unticked, so still nothing
            // starts.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            ((CheckBox) way.findViewById(R.id.modifyWayCB)).setChecked(true);
            AppDriver.click(way.findViewById(R.id.modifyWayConfirmBTN));
            ModifySendBillInfoActivity info = AppDriver.open(ModifySendBillInfoActivity.class, AppDriver.nextStartedActivity());
            assertEquals("电子邮件", AppDriver.text(info, R.id.ReginfoCurrentTV));
            // The info screen shows the typed address as the new way.
            assertEquals("zm@mail.example", AppDriver.text(info, R.id.ReginfoNewWayTV));
        } finally {
            // Puts back the original address, even after a failure.
            customer.put("email", email);
        }
    }

    @Test
    public void aPastBillIsResentTheChosenWay() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.login(home, "6225880000000011", "123456");
        AppDriver.openChannel(home, "REPOST_BILL");
        // The picker opens on the year and month it gets by default.
        QueryDatePickerForRepostBillActivity picker = AppDriver.open(QueryDatePickerForRepostBillActivity.class, AppDriver.nextStartedActivity());
        assertEquals("2026", AppDriver.text(picker, R.id.year_view));
        assertEquals("09", AppDriver.text(picker, R.id.month_view));
        AppDriver.click(picker.findViewById(R.id.selector_layout));
        // The selector opens a popup window instead of a new screen, so its views are reached
        // through Robolectric's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Entry 1 of the month spinner is one month after the default.
        AppDriver.select((Spinner) popup.findViewById(R.id.popup_month_spinner), 1);
        AppDriver.click(popup.findViewById(R.id.popup_confirm_button));
        // Confirming the popup writes the chosen month back into the picker.
        assertEquals("10", AppDriver.text(picker, R.id.month_view));
        // the second page: by e-mail
        ((ViewPager) picker.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppDriver.click(picker.findViewById(R.id.query_button));
        QueryHistoryBillsByDateActivity bills = AppDriver.open(QueryHistoryBillsByDateActivity.class, AppDriver.nextStartedActivity());
        // The bills screen's title names the delivery way of the page that was chosen.
        assertEquals("电子邮件", AppDriver.text(bills, R.id.title_view));
        AppDriver.select((Spinner) bills.findViewById(R.id.bill_day_spinner), 1);
        // Entry 1 of the bill-day spinner selects which statement is re-sent.
        AppDriver.click(bills.findViewById(R.id.history_query_button));
        RepostHistoryBillActivity result = AppDriver.open(RepostHistoryBillActivity.class, AppDriver.nextStartedActivity());
        // The message argument is the actual text, so a failure shows what the screen said
        // instead.
        assertTrue(AppDriver.text(result, R.id.bill_info_view), AppDriver.text(result, R.id.bill_info_view).startsWith("您2026-10-20的账单将于3个工作日内以电子邮件方式补寄至"));
    }

    @Test
    public void theSideMenuPageIsServedAndItsBridgeDialsAndOpensTheInsurance() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "wv_baidu");
        // The wv_baidu channel opens the side-page web screen with the portal's nearby page.
        RespSidepageWebActivity page = AppDriver.open(RespSidepageWebActivity.class, AppDriver.nextStartedActivity());
        WebView web = (WebView) page.findViewById(R.id.sidepage_webView);
        assertEquals("http://portal.example:8080/nearby/index.html", shadowOf(web).getLastLoadedUrl());
        // fetch reads the page body from the server, so this checks that the served page calls the
        // ceb bridge.
        assertTrue(AppDriver.fetch(shadowOf(web).getLastLoadedUrl()).contains("ceb.startDial("));

        // the page's links call the bridge, which Robolectric's WebView does not run: call it as they do

        JavaScriptMethod ceb = (JavaScriptMethod) shadowOf(web).getJavascriptInterface("ceb");
        ceb.startDial("4000000000");
        Intent dial = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://4000000000", dial.getDataString());
        // startInsurance opens the insurance list screen.
        ceb.startInsurance();
        GetInsuranceActivity list = AppDriver.open(GetInsuranceActivity.class, AppDriver.nextStartedActivity());
        // texts joins the texts inside a view, each wrapped in brackets, so the first list row
        // begins with the product's name and its "free for cardholders" tag.
        assertTrue(AppDriver.texts(list.findViewById(R.id.insuranceList)).startsWith("[航空意外险][持卡人免费领取]"));
    }

    @Test
    public void theMoreServicePageIsServed() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "RSERV_CUSTMANUAL");
        // The RSERV_CUSTMANUAL channel opens the more-service web screen.
        MoreServiceActivity more = AppDriver.open(MoreServiceActivity.class, AppDriver.nextStartedActivity());
        // The page served there holds a call to the bridge's startInsurance.
        assertTrue(AppDriver.fetch(loadedUrl(more, R.id.more_service_webview)).contains("ceb.startInsurance()"));
    }

    @Test
    public void aPersonClaimsTheFreeInsuranceOnceAndItsAgreementsOpen() throws Exception {
        InsuranceCheakActivity form = insuranceForm();
        // The agreement view lists the rules, and its first rule limits each insured person to one
        // claim.
        assertTrue(AppDriver.texts(form.findViewById(R.id.agrement_view)).startsWith("[1. 每位被保险人限领取一份。"));
        TextView agreement = (TextView) ((ViewGroup) form.findViewById(R.id.agrement_container)).getChildAt(0);
        ((Spanned) agreement.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agreement);
        AgreeMentActivity page = AppDriver.open(AgreeMentActivity.class, AppDriver.nextStartedActivity());
        // The query flag in the URL chooses which agreement text the page shows.
        assertEquals("http://portal.example:8080/app/test_a?flag=insurance_air_notice", loadedUrl(page, R.id.agree_WebView));
        // The agreement page also carries the dial bridge call.
        assertTrue(AppDriver.fetch(loadedUrl(page, R.id.agree_WebView)).contains("ceb.startDial("));

        // fill ticks the agreement box each time, so a valid name and ID are enough to submit.
        fill(form, "王芳", "440103199505050066");
        AppDriver.click(form.findViewById(R.id.submitButton));
        // The result is shown on SetInstallmentActivity's result layout.
        SetInstallmentActivity result = AppDriver.open(SetInstallmentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("领取成功", ((TextView) result.findViewById(R.id.show_set_result)).getText().toString());
        // The success message names the insured person and says the policy proof is sent by SMS.
        assertEquals("王芳已成功领取航空意外险，保险凭证将以短信发送", ((TextView) result.findViewById(R.id.show_set_exceptionMsg)).getText().toString());

        // the same person again, under another name
        fill(form, "王小芳", "440103199505050066");
        // Duplicates are matched by ID number and not by name, so the second claim fails even
        // though the name differs.
        AppDriver.click(form.findViewById(R.id.submitButton));
        result = AppDriver.open(SetInstallmentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("领取失败", ((TextView) result.findViewById(R.id.show_set_result)).getText().toString());
        assertEquals("该被保险人已领取过航空意外险，不能重复领取", ((TextView) result.findViewById(R.id.show_set_exceptionMsg)).getText().toString());
    }

    @Test
    public void theInsuranceFormNeedsANameAnEighteenCharacterIdAndTheAgreement() throws Exception {
        InsuranceCheakActivity form = insuranceForm();
        // The form checks its fields in order: name empty, ID empty, ID shorter than 18, then the
        // agreement.
        fill(form, "", "110101198001010011");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("姓名不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(form, "张明", "");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("身份证号不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        // Seventeen characters, one short of the 18 the length check needs.
        fill(form, "张明", "11010119800101001");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("身份证号不能小于18位，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(form, "张明", "110101198001010011");
        ((CheckBox) form.findViewById(R.id.agree_check)).setChecked(false);
        AppDriver.click(form.findViewById(R.id.submitButton));
        // Nothing starts and no toast is checked; the unticked box alone stops the submit.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the more-service page, as its link calls the bridge, to the first product's form. */
    private static InsuranceCheakActivity insuranceForm() throws Exception {
        // The RSERV_EXTRASERV channel also opens MoreServiceActivity, whose WebView registers the
        // same bridge.
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "RSERV_EXTRASERV");
        MoreServiceActivity page = AppDriver.open(MoreServiceActivity.class, AppDriver.nextStartedActivity());
        WebView web = (WebView) page.findViewById(R.id.more_service_webview);
        ((JavaScriptMethod) shadowOf(web).getJavascriptInterface("ceb")).startInsurance();
        GetInsuranceActivity list = AppDriver.open(GetInsuranceActivity.class, AppDriver.nextStartedActivity());
        // Item 0 is the first product, the one that the insurance tests claim.
        AppDriver.clickItem((ListView) list.findViewById(R.id.insuranceList), 0);
        return AppDriver.open(InsuranceCheakActivity.class, AppDriver.nextStartedActivity());
    }

    /**
     * Opens the e-mail address query screen by its channel key; it needs a logged-in customer.
     */
    private static QueryBillPostEmailActivity openEmail(HomeAcitvity home) throws Exception {
        AppDriver.openChannel(home, "MODIFY_BILL_POST_EMAIL");
        return AppDriver.open(QueryBillPostEmailActivity.class, AppDriver.nextStartedActivity());
    }

    /**
     * Opens the delivery-way screen; each call builds a new screen, so its current way is read
     * again from the server.
     */
    private static ModifySendBillWayActivity openWay(HomeAcitvity home) throws Exception {
        AppDriver.openChannel(home, "MODIFY_BILL_POST_WAY");
        return AppDriver.open(ModifySendBillWayActivity.class, AppDriver.nextStartedActivity());
    }

    /**
     * The agreement box is always ticked, so callers that test the box must untick it after
     * calling this.
     */
    private static void fill(InsuranceCheakActivity form, String name, String id) {
        ((EditText) form.findViewById(R.id.nameEdit)).setText(name);
        ((EditText) form.findViewById(R.id.idEdit)).setText(id);
        ((CheckBox) form.findViewById(R.id.agree_check)).setChecked(true);
    }

    /**
     * Robolectric records the URL of the last loadUrl call without rendering it, which is enough
     * to check where a screen pointed its WebView.
     */
    private static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }
}
