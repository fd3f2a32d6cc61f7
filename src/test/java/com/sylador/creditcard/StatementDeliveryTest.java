package com.sylador.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.activity.account.ClientIntroductionActivity;
import com.sylador.creditcard.activity.account.ToAboutClientPageActivity;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.activity.agreements.JavaScriptMethod;
import com.sylador.creditcard.activity.agreements.RespSidepageWebActivity;
import com.sylador.creditcard.activity.instalment.SetInstallmentActivity;
import com.sylador.creditcard.activity.insurance.GetInsuranceActivity;
import com.sylador.creditcard.activity.insurance.InsuranceCheakActivity;
import com.sylador.creditcard.activity.moreservice.MoreServiceActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Statement delivery (e-mail, way, re-send), the agreement and web pages with their bridge, and the free insurance. */
@RunWith(RobolectricTestRunner.class)
public class StatementDeliveryTest {

    @Test
    public void theSideMenuPageIsServedAndItsBridgeDialsAndOpensTheInsurance() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "wv_baidu");
        RespSidepageWebActivity page = AppDriver.open(RespSidepageWebActivity.class, AppDriver.nextStartedActivity());
        WebView web = (WebView) page.findViewById(R.id.sidepage_webView);
        assertEquals("http://portal.example:8080/nearby/index.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppDriver.fetch(shadowOf(web).getLastLoadedUrl()).contains("ceb.startDial("));

        // the page's links call the bridge, which Robolectric's WebView does not run: call it as they do

        JavaScriptMethod ceb = (JavaScriptMethod) shadowOf(web).getJavascriptInterface("ceb");
        ceb.startDial("4000000000");
        Intent dial = AppDriver.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://4000000000", dial.getDataString());
        ceb.startInsurance();
        GetInsuranceActivity list = AppDriver.open(GetInsuranceActivity.class, AppDriver.nextStartedActivity());
        assertTrue(AppDriver.texts(list.findViewById(R.id.insuranceList)).startsWith("[航空意外险][持卡人免费领取]"));
    }

    @Test
    public void theMoreServiceAndClientIntroductionPagesAreServed() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "RSERV_CUSTMANUAL");
        MoreServiceActivity more = AppDriver.open(MoreServiceActivity.class, AppDriver.nextStartedActivity());
        assertTrue(AppDriver.fetch(loadedUrl(more, R.id.more_service_webview)).contains("ceb.startInsurance()"));

        AppDriver.openChannel(home, "TO_ABOUT");
        ToAboutClientPageActivity about = AppDriver.open(ToAboutClientPageActivity.class, AppDriver.nextStartedActivity());
        AppDriver.click(about.findViewById(R.id.client_info));
        ClientIntroductionActivity intro = AppDriver.open(ClientIntroductionActivity.class, AppDriver.nextStartedActivity());
        String url = loadedUrl(intro, R.id.introduce_webView);
        assertEquals("http://creditcard.example:8080/portal/test_a?flag=client_intro", url);
        assertTrue(AppDriver.fetch(url).contains("客户端简介"));
    }

    @Test
    public void aPersonClaimsTheFreeInsuranceOnceAndItsAgreementsOpen() throws Exception {
        InsuranceCheakActivity form = insuranceForm();
        assertTrue(AppDriver.texts(form.findViewById(R.id.agrement_view)).startsWith("[1. 每位被保险人限领取一份。"));
        TextView agreement = (TextView) ((ViewGroup) form.findViewById(R.id.agrement_container)).getChildAt(0);
        ((Spanned) agreement.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(agreement);
        AgreeMentActivity page = AppDriver.open(AgreeMentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("http://portal.example:8080/app/test_a?flag=insurance_air_notice", loadedUrl(page, R.id.agree_WebView));
        assertTrue(AppDriver.fetch(loadedUrl(page, R.id.agree_WebView)).contains("ceb.startDial("));

        fill(form, "王芳", "440103199505050066");
        AppDriver.click(form.findViewById(R.id.submitButton));
        SetInstallmentActivity result = AppDriver.open(SetInstallmentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("领取成功", ((TextView) result.findViewById(R.id.show_set_result)).getText().toString());
        assertEquals("王芳已成功领取航空意外险，保险凭证将以短信发送", ((TextView) result.findViewById(R.id.show_set_exceptionMsg)).getText().toString());

        // the same person again, under another name
        fill(form, "王小芳", "440103199505050066");
        AppDriver.click(form.findViewById(R.id.submitButton));
        result = AppDriver.open(SetInstallmentActivity.class, AppDriver.nextStartedActivity());
        assertEquals("领取失败", ((TextView) result.findViewById(R.id.show_set_result)).getText().toString());
        assertEquals("该被保险人已领取过航空意外险，不能重复领取", ((TextView) result.findViewById(R.id.show_set_exceptionMsg)).getText().toString());
    }

    @Test
    public void theInsuranceFormNeedsANameAnEighteenCharacterIdAndTheAgreement() throws Exception {
        InsuranceCheakActivity form = insuranceForm();
        fill(form, "", "110101198001010011");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("姓名不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(form, "张明", "");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("身份证号不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(form, "张明", "11010119800101001");
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertEquals("身份证号不能小于18位，请重新输入", ShadowToast.getTextOfLatestToast());
        fill(form, "张明", "110101198001010011");
        ((CheckBox) form.findViewById(R.id.agree_check)).setChecked(false);
        AppDriver.click(form.findViewById(R.id.submitButton));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** From the more-service page, as its link calls the bridge, to the first product's form. */
    private static InsuranceCheakActivity insuranceForm() throws Exception {
        HomeAcitvity home = AppDriver.startToHome();
        AppDriver.openChannel(home, "RSERV_EXTRASERV");
        MoreServiceActivity page = AppDriver.open(MoreServiceActivity.class, AppDriver.nextStartedActivity());
        WebView web = (WebView) page.findViewById(R.id.more_service_webview);
        ((JavaScriptMethod) shadowOf(web).getJavascriptInterface("ceb")).startInsurance();
        GetInsuranceActivity list = AppDriver.open(GetInsuranceActivity.class, AppDriver.nextStartedActivity());
        AppDriver.clickItem((ListView) list.findViewById(R.id.insuranceList), 0);
        return AppDriver.open(InsuranceCheakActivity.class, AppDriver.nextStartedActivity());
    }

    private static void fill(InsuranceCheakActivity form, String name, String id) {
        ((EditText) form.findViewById(R.id.nameEdit)).setText(name);
        ((EditText) form.findViewById(R.id.idEdit)).setText(id);
        ((CheckBox) form.findViewById(R.id.agree_check)).setChecked(true);
    }

    private static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }
}
