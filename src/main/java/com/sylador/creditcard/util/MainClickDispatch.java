/*
 * Routes home-screen menu keys to screens or server requests, and holds the dialogs and flags
 * those flows share. dispatchAction first checks the availability flag, then matches the key in
 * one if/else chain. Keys that need a signed-in user send unsigned users to LoginActivity with the
 * key. The other keys either start an activity or call a load method, which shows the loading
 * dialog, records needRefresh and sends a request whose listener is given this instance. MyTask
 * downloads versioned resource files on a worker thread, stores each one through a save method
 * that replaces one table inside a transaction, and then reloads the home data.
 */
package com.sylador.creditcard.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.activity.agreements.RespSidepageWebActivity;
import com.sylador.creditcard.activity.cardsendingquery.CardSendingQueryIdActivity;
import com.sylador.creditcard.activity.currencyexchangereservation.CurrencyExchangeReservationActivity;
import com.sylador.creditcard.activity.drawback.DrawbackMainActivity;
import com.sylador.creditcard.activity.instalment.CheckCardAndPwdActivity;
import com.sylador.creditcard.activity.instalment.InstalmentBusinessActivity;
import com.sylador.creditcard.activity.moreservice.MoreServiceActivity;
import com.sylador.creditcard.activity.moreservice.NewestServiceActivity;
import com.sylador.creditcard.activity.mqttmessage.MqttMessageActivity;
import com.sylador.creditcard.activity.process.ProcessActivity;
import com.sylador.creditcard.activity.prom.PromActivity;
import com.sylador.creditcard.activity.qrcode.MipcaActivityCapture;
import com.sylador.creditcard.activity.qrcode.QRCodeShowActivity;
import com.sylador.creditcard.activity.qrcode.QRInputActivity;
import com.sylador.creditcard.activity.repayment.AlarmActivity;
import com.sylador.creditcard.activity.runcard.RunCardChildrenActivity;
import com.sylador.creditcard.activity.runcard.RunCardListActivity;
import com.sylador.creditcard.activity.runcard.RunCardWebViewActivity;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.AllAreaDao;
import com.sylador.creditcard.db.Allarea;
import com.sylador.creditcard.db.Allareas;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.db.DBTools;
import com.sylador.creditcard.db.DiyBranch;
import com.sylador.creditcard.db.IdIsspl;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.request.AboutClientPageRequest;
import com.sylador.creditcard.request.AutoRepaymentCardListQuery;
import com.sylador.creditcard.request.BeforeDiyVersionRequest;
import com.sylador.creditcard.request.BillPostEmailQuery;
import com.sylador.creditcard.request.BillPostWayQuery;
import com.sylador.creditcard.request.BillStagingCardListRequest;
import com.sylador.creditcard.request.CalendarReminderQuery;
import com.sylador.creditcard.request.CardByCustomerQuery;
import com.sylador.creditcard.request.CardStatementQuery;
import com.sylador.creditcard.request.GroupsRequest;
import com.sylador.creditcard.request.InstallmentCardListRequest;
import com.sylador.creditcard.request.MethodsPageRequest;
import com.sylador.creditcard.request.PaymentLimitCardListRequest;
import com.sylador.creditcard.request.PointByCustomerQuery;
import com.sylador.creditcard.request.PromCalendarPromotionsRequest;
import com.sylador.creditcard.request.RepaymentCardListQuery;
import com.sylador.creditcard.request.RepostBillDatePickerQuery;
import com.sylador.creditcard.request.SrCreditBanksQuery;
import com.sylador.creditcard.request.ToCardActivityRequest;
import com.sylador.creditcard.request.TransactionCardListRequest;
import com.sylador.creditcard.request.UpBillDayListRequest;
import com.sylador.creditcard.request.VideoCardListRequest;
import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.system.BaseActivity;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainClickDispatch {
   
	/**
	 * Used for every launch, dialog and request. Several branches cast it to HomeAcitvity,
	 * Activity or BaseActivity, so those keys only work when this object was built with a context
	 * of that type.
	 */
	Context context;
    /**
     * Written only by dismissAndFinish, which keeps the latest finishActivity flag here.
     */
    boolean finishOnFail;
    /**
     * Shared by both show methods, showMessageDialog and dismissAndFinish. It holds the last
     * loading dialog created and stays null until the first one is shown.
     */
    Dialog loadingDialog;
    /**
     * Obtained once in the constructor. The save methods run their transactions on it, and MyTask
     * closes it after a download.
     */
    DBTools dbTools;
    Dialog confirmDialog;
    Dialog alertDialog;
    private AllAreaDao allAreaDao;
    private DialogFactory dialogFactory;
    /**
     * Holds the oneClickFinish flag of the most recent request or screen switch; each load method
     * overwrites it.
     */
    private boolean needRefresh;

    private String titleText = "";
    private String messageText = "";
    private String extraText = "";

    /**
     * Builds the dialog factory, database helper and DAO once. Every later request and save reuses
     * them, so one instance should serve one screen's lifetime. The listener fields at the end of
     * the class are initialised before this body runs.
     */
    public MainClickDispatch(Context ctx) {
        this.context = ctx;
        this.dialogFactory = new DialogFactory(ctx);
        dbTools = DBTools.init(ctx);
        allAreaDao = new AllAreaDao ();
    }


    /**
     * Collects the promotion, merchant and card-holder URLs plus the menu permission object from
     * the hosting HomeAcitvity. type picks the view: dispatchAction passes 0 for INBOUND_PROM and
     * IPROM_ACTIVITY, 1 for IPROM_MERCHANT and 2 for wv_card_holder.
     */
    private void openPromotion(int type) {
        Bundle data = new Bundle();
        data.putString("urlAct", ((HomeAcitvity)context).iPromActivityUrl);
        data.putString("urlMer", ((HomeAcitvity)context).iPromMerchantUrl);
        data.putString("urlWebCardHolder", ((HomeAcitvity)context).cardHolderUrl);
        data.putInt("type", type);
        data.putSerializable("permission", ((HomeAcitvity)context).channelMenuManager);
        PromActivity.start(context, data);
    }

    /**
     * Puts the drawable above the button text and sets the text colour. The left, right and bottom
     * slots are cleared to null.
     */
    public static void setButtonStyle(Context context, Button button2, int drawableId, int textColorId) {
        Resources resources = context.getResources();
        Drawable searchIconFont2 = resources.getDrawable(drawableId);
        // setCompoundDrawables draws nothing sensible without bounds, so they are set from the
        // drawable's minimum size. For a 48x48 minimum the bounds become (0,0,48,48).
        searchIconFont2.setBounds(0, 0, searchIconFont2.getMinimumWidth(), searchIconFont2.getMinimumHeight());
        button2.setCompoundDrawables(null, searchIconFont2, null, null); //只放上面
        button2.setTextColor(context.getResources().getColor(textColorId));
    }

    /**
     * Picks an icon and colour pair per function key. Several keys share channel_default, and
     * FINANCE, INBOUND_PROM, RESTSERVICE and CARDSERVICE share text_primary. Any key not listed,
     * null included, leaves the button unchanged.
     */
    public static void setButtonByKey (Context context, Button button, String key){
        // 根据功能码设置按钮图标和文字颜色
        if ("IPROM_CALENDAR".equals (key)){
            setButtonStyle (context, button, R.drawable.channel_calendar, R.color.channel_text_calendar);
        }else if ("FIN_BONUSINFO".equals(key)){
            setButtonStyle (context, button, R.drawable.channel_bonus, R.color.channel_text_bonus);
        }else if ("CSERV_DIYAPPLY".equals(key)){
            setButtonStyle (context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("OTHERS_QRSCAN".equals(key)){
            setButtonStyle (context, button, R.drawable.channel_qrscan, R.color.channel_text_qrscan);
        }else if ("FINANCE".equals (key)){
            setButtonStyle(context, button, R.drawable.channel_finance, R.color.text_primary);
        }else if ("INBOUND_PROM".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_prom, R.color.text_primary);
        }else if ("RESTSERVICE".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_rest_service, R.color.text_primary);
        }else if ("CARDSERVICE".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_card_service, R.color.text_primary);
        }else if ("FIN_CARDLIST".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("FIN_ACCTINFO".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("staging_business".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_staging, R.color.channel_text_staging);
        }else if("IPROM_ACTIVITY".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("IPROM_MERCHANT".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if("CSERV_APPLICATION".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else  if ("CSERV_ACTIVATION".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("CSERV_PROGRESS".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_progress, R.color.channel_text_progress);
        }else if ("RSERV_CUSTMANUAL".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }else if ("RSERV_EXTRASERV".equals(key)){
            setButtonStyle(context, button, R.drawable.channel_default, R.color.channel_text_default);
        }

    }

    /**
     * Sends a promotions request with an empty argument. It passes the calendar response it was
     * given, together with the one-click flag and dialog, to CalendarReminderListener so both
     * results can be combined there.
     */
    void handleReminderPromptResponse (MapOnlyResponse mapRes, boolean oneClickFinish, Dialog dlg) {
        new PromCalendarPromotionsRequest ("").sendAsync(context, new CalendarReminderListener(this,mapRes,oneClickFinish, dlg));
    }

    /**
     * Used only by CSERV_DIYAPPLY. The key joins the three resource IDs that MyTask recognises:
     * allarea, diybranch and idisspl.
     */
    private void queryDataByKey(String key) {
        showLoadingDialog();
        new BeforeDiyVersionRequest(key).sendAsync(context, new MyTaskListener(this));
    }

    /**
     * In the one-click flow the caller's own dialog is already on screen, so no loading dialog is
     * added. A loading dialog that is already showing is also reused, so repeated taps do not
     * stack spinners.
     */
    private void showLoadingIfNeeded (boolean oneClickFinish) {
        if (oneClickFinish||(loadingDialog!=null && loadingDialog.isShowing())){
            return;
        }else {
            loadingDialog = dialogFactory.createSimpleDialog (4, true, null);
            loadingDialog.show();
        }
    }

    /**
     * Queries one card's statement for a billing date. The empty strings taken from the bundle
     * reach the query unchanged when a value is missing.
     */
    private void submitRequest(boolean oneClickFinish, Dialog dlg, String cardNum, String billDate) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new CardStatementQuery(cardNum, billDate, "").sendAsync(context, new MqttTestResultCallback(this, cardNum, billDate, oneClickFinish, dlg));
    }

    /**
     * In the one-click flow, or when no loading dialog was ever made, it closes the caller's
     * dialog and may finish the activity. dlg is dereferenced on that branch, so it must be
     * non-null there. Otherwise only the loading dialog is closed and the activity stays open.
     */
    void dismissAndFinish(boolean oneClickFinish, Dialog dlg, boolean finishActivity) {
        needRefresh = oneClickFinish;
        finishOnFail = finishActivity;
        if (oneClickFinish || loadingDialog == null) {
            dlg.dismiss();
            if (finishActivity) {
                ((BaseActivity)context).finish();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads the first row only. An empty list makes List.get(0) throw, so callers need at least
     * one header.
     */
    private String getHeaderId (List<Map<String, String>> rows) {
        return rows.get(0).get("headerId");
    }

    /**
     * The activation request uses plain showLoadingDialog, so it always shows a spinner, even in
     * the one-click flow.
     */
    private void loadToCard() {
        // lastError is static on BaseActivity, so this value is visible to every activity. It is
        // assigned before the request goes out.
        BaseActivity.lastError = AppUtils.emptyStringFor("ToCardActivity.txt", context);
        showLoadingDialog();
        new ToCardActivityRequest().sendAsync(context, new ToCardResultCallback(this));
      }


    /**
     * The loading dialog is closed first so the confirm dialog does not sit under or beside a
     * spinner. confirmListener receives the click.
     */
    void showMessageDialog (String title, String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        confirmDialog = dialogFactory.createConfirmDialog (2, true,
                title, message, confirmListener);
        confirmDialog.show();
    }

    /*
     * 合成数据
     */
    private MapResult buildHeaderGroups(List<Map> mapList) {
        // Turns the server's header list into two views. rows keeps one entry per header in order,
        // and groupedRows maps each headerId to its items. The first item of every group is a
        // synthetic "view all" entry.
        MapResult newMapRes = new MapResult();
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        Map<String, List<Map>> rowGroups = new HashMap<String, List<Map>>();
        // pos stores the index as a string. Three headers produce rows with pos "0", "1" and "2".
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = mapList.get(i);
            Map<String, String> row = new HashMap<String, String>();
            List<Map> rowList = new ArrayList<Map>();
            // Each header must carry a "List" map. A missing one makes this cast or lookup throw,
            // which is not caught here.
            Object mapData = ((Map<String, Object>) map.get("List")).get("Map");


            // The parser yields an ArrayList for several items but a bare Map for a single one.
            // Wrapping the bare Map means every group is a list. In the ArrayList case the
            // response's own list is used, so the insert below changes it too.
            if (mapData instanceof ArrayList) {
                rowList = (List<Map>) mapData;
            } else {
                rowList.add((Map) mapData);
            }

            row.put("headerName", (String) map.get("headerName"));
            row.put("headerId", (String) map.get("headerId"));
            row.put("pos", "" + i);

            Map<String, String> allElem = new HashMap<String, String>();
            allElem.put("CLASSNAME", "查看全部");
            allElem.put("IMGCLASS", "all");
            allElem.put("headerId", (String) map.get("headerId"));
            // Inserting at index 0 puts "view all" first. A header with two items ends up with
            // three entries: view all, item 1, item 2.
            rowList.add(0, allElem);

            // If two headers share a headerId, the later group replaces the earlier one here,
            // while rows still lists both.
            rowGroups.put((String) map.get("headerId"), rowList);

            rows.add(row);
        }
        newMapRes.setRows(rows);
        newMapRes.setGroupedRows(rowGroups);
        return newMapRes;
    }

    /**
     * CLEAR_TOP removes any activities above an existing HomeAcitvity so it comes back to the
     * front. keyGoHome travels with the intent.
     */
    private void goHome() {
        Intent newIntent = new Intent(context, HomeAcitvity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.putExtra("keyGoHome", "10");
        context.startActivity(newIntent);
    }

    /**
     * alertListener receives the click. dispatchAction uses this dialog for the plugin-install
     * prompt.
     */
    void showAlertDialog(String title, String message) {
        alertDialog = dialogFactory.createConfirmDialog ( 1, true,
                title, message, alertListener);
        alertDialog.show();
    }

    /**
     * Asks for reminders starting today. With "-" as the separator the date goes out
     * hyphen-joined.
     */
    private void requestCalendar(boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        String todayStr =  AppUtils.getTodayDate("-");
        new CalendarReminderQuery (todayStr).sendAsync(context, new ReminderPromptListener (this, oneClickFinish, dlg));
    }

    /**
     * An empty saved string counts as nothing saved. A saved value is passed to the display screen
     * under the key userInfo.
     */
    private void openQrCode () {
        String userInfo = AppUtils.getQRCodeUserInfo(context);
        Intent intent = new Intent();
        if (userInfo.equals("")){//未收藏二维码，跳转到自定义界面
            intent.setClass(context, QRInputActivity.class);
            context.startActivity(intent);
        }else {//收藏了二维码，跳转到显示界面
            intent.setClass(context, QRCodeShowActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Used for IPROM_CALENDAR when no user is signed in. Both parameters are ignored, and it
     * always shows the plain loading dialog.
     */
    private void requestUserInfo(boolean oneClickFinish, Dialog dlg) {
        showLoadingDialog();
        new PromCalendarPromotionsRequest ("").sendAsync(context,new CalendarPromotionListener(this));
    }

    /**
     * Sends the app's version name, and gives it to the listener as well, so the about page can be
     * built against the installed version.
     */
    private void openAbout () {
        showLoadingDialog();
        String versionCode = AppUtils.getVersionName(context);
        new AboutClientPageRequest ("a", versionCode).sendAsync(context, new AboutClientPageListener(this, versionCode));
    }

    /**
     * Shared by FINANCE and FIN_CARDLIST. It sets lastError for the card-by-customer query file
     * before sending the query.
     */
    private void queryCards(boolean oneClickFinish, Dialog dlg) {
        BaseActivity.lastError = AppUtils.emptyStringFor("QryCARDbyCUST.txt", context);
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new CardByCustomerQuery ().sendAsync(context, new FinancialServiceResponseListener(this, oneClickFinish, dlg));
    }

    /**
     * Unlike showLoadingIfNeeded, this ignores the one-click flag. It only checks whether a
     * spinner is already up.
     */
    private void showLoadingDialog () {
        if(loadingDialog == null || !loadingDialog.isShowing()){
            loadingDialog = dialogFactory.createSimpleDialog (4, true, null);
            loadingDialog.show();
        }
    }

    /**
     * Every load method follows the same three steps: show a spinner unless in one-click mode,
     * record needRefresh, then send one request with a listener that gets this instance, the flag
     * and the caller's dialog.
     */
    private void loadAutoRepayment (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new AutoRepaymentCardListQuery ().sendAsync(context, new RepaymentResponseListener(this, oneClickFinish, dlg));
    }

    private void loadUpBillDay (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new UpBillDayListRequest ().sendAsync(context, new UpBillDayResponseListener(this, oneClickFinish, dlg));
    }

    private void loadSuperRepayment (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new SrCreditBanksQuery().sendAsync(context, new SuperRepaymentCardCallback(this, oneClickFinish, dlg));
    }

    private void loadPaymentLimit (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new PaymentLimitCardListRequest().sendAsync(context, new PaymentLimitCardCallback(this, oneClickFinish, dlg));
    }

    private void loadCardHook (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new VideoCardListRequest().sendAsync(context, new VideoCardListCallback(this, oneClickFinish, dlg));
    }

    private void loadRepostBill (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new RepostBillDatePickerQuery().sendAsync(context, new RepostBillResultCallback(this, oneClickFinish, dlg));
    }

    /**
     * Reached from the repayment key once the user is signed in.
     */
    private void loadRepayment (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new RepaymentCardListQuery().sendAsync(context, new RepaymentCardListResultCallback(this, oneClickFinish, dlg));
    }

    private void loadAutoInstalment (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new InstallmentCardListRequest().sendAsync(context, new InstallmentSetResultCallback(this, oneClickFinish, dlg));

    }
    private void loadBillPostWay (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new BillPostWayQuery().sendAsync(context, new ModifySendBillWayResultCallback(this, oneClickFinish, dlg));

    }
    private void loadBillPostEmail (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new BillPostEmailQuery().sendAsync(context, new QueryBillPostEmailResultCallback(this, oneClickFinish, dlg));

    }
    private void loadFinBonus (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new PointByCustomerQuery().sendAsync(context, new IntegralQueryResultCallback(this, oneClickFinish, dlg));
    }

    /**
     * Sends the version name with the groups request. MyTask calls this after a successful
     * resource download so the home screen reloads with fresh data.
     */
    public void loadHomeData() {
        String versionCode = AppUtils.getVersionName(context);
        new GroupsRequest(versionCode).sendAsync(context, new ListResponseListener(this));
    }

    /**
     * The short overloads default oneClickFinish to false and dlg and data to null. Keys that need
     * a dialog or bundle must use the longer forms.
     */
    public void dispatchAction (String key, String available) {
        dispatchAction (key, available, false, null);
    }

    public void dispatchAction(String key, String available, Bundle data) {
        dispatchAction (key, available, false, null, data);
    }

    public void dispatchAction (String key, String available, boolean oneClickFinish, Dialog dlg){
        dispatchAction(key, available, oneClickFinish, dlg, null);
    }

    /**
     * Only the exact string "N" blocks a key with a toast. Any other value, null included, goes on
     * to the chain. A key that matches no branch does nothing at all.
     */
    public void dispatchAction(String key, String available, boolean oneClickFinish, Dialog dlg, Bundle data) {
        //跳转页面前判断功能是否开放
        if("N".equals(available)){
            MessageUtil.showToast(context,"该功能暂未开放");
        }else{

            // Keys are compared one after another, so a key is handled by the first branch whose
            // string matches. Most sign-in checks pass the same key to LoginActivity.launch.
            // FIN_CARDLIST is an exception and passes "FINANCE".
            if ("wv_baidu".equals(key)) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", ((HomeAcitvity)context).baiduUrl);
                RespSidepageWebActivity.start(context, bundle);
            } else if ("IPROM_CALENDAR".equals(key)) {
                MessageUtil.showTip(context, "活动日历");
                // The calendar key works both signed in and signed out. Signed-out users get the
                // promotions request instead of being sent to log in.
                if (!AppUtils.isLoggedIn(context)) {
                    requestUserInfo(oneClickFinish, dlg);
                } else {
                    requestCalendar(oneClickFinish, dlg);
                }
            } else if ("FIN_BONUSINFO".equals(key)) {
                MessageUtil.showTip(context, "积分查询");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "FIN_BONUSINFO");
                } else {
                    loadFinBonus(oneClickFinish, dlg);
                }
            } else if ("CSERV_DIYAPPLY".equals(key)) {
                MessageUtil.showTip(context, "diy办卡");
                queryDataByKey("allarea$$diybranch$$idisspl");
            } else if ("OTHERS_QRSCAN".equals(key)) {
                MessageUtil.showTip(context, " 扫一扫");
                Intent intent = new Intent();
                // Request code 1 identifies the scan result in the hosting activity's result
                // callback. The cast needs an Activity context.
                intent.setClass(context, MipcaActivityCapture.class);
                ((Activity)context).startActivityForResult(intent, 1);
            } else if ("FINANCE".equals(key)) {
                MessageUtil.showTip(context, "账户服务");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "FINANCE");
                } else {
                    queryCards(oneClickFinish, dlg);
                }
            } else if ("INBOUND_PROM".equals(key)) {
                MessageUtil.showTip(context, "缤纷优惠");
                openPromotion(0);
            } else if ("RESTSERVICE".equals(key)) {
                MessageUtil.showTip(context, "更多服务");
                // Copies the menu maps the home screen already holds. No request is made for the
                // more-services screen.
                HomeAcitvity home = (HomeAcitvity)context;
                MapResult res = new MapResult();
                res.setGroupedRows(home.childMenus);
                res.setMapList(home.parentMenus);
                NewestServiceActivity.start( res, context);
            } else if ("CARDSERVICE".equals(key)) {
                MessageUtil.showTip(context, "办卡服务");
                Bundle bundle = new Bundle();
                bundle.putSerializable("permission", ((HomeAcitvity)context).channelMenuManager);
                RunCardListActivity.start(context, bundle);
            } else if ("FIN_CARDLIST".equals(key)) {
                MessageUtil.showTip(context, "卡片列表");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "FINANCE");
                } else {
                    queryCards(oneClickFinish, dlg);
                }
            }
            else if ("FIN_ACCTINFO".equals(key)) {
                // Account info only shows the tip. No screen is started and no request is sent for
                // this key.
                MessageUtil.showTip(context, "账户信息");
            } else if ("FIN_INSTALMENT".equals(key)) {
                    MessageUtil.showTip(context, "账单分期");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "FIN_INSTALMENT");
                } else {
                    loadFinanceData(oneClickFinish, dlg);
                }
            } else if ("IPROM_ACTIVITY".equals(key)) {
                MessageUtil.showTip(context, "优惠活动");
                openPromotion(0);
            } else if ("IPROM_MERCHANT".equals(key)) {
                MessageUtil.showTip(context, "优惠商户");
                openPromotion(1);
            } else if ("wv_card_holder".equals(key)) {
                MessageUtil.showTip(context, "银河卡包");
                openPromotion(2);
            } else if ("CSERV_APPLICATION".equals(key)) {
                MessageUtil.showTip(context, " 新卡申请");
                Intent intent = new Intent(context, RunCardWebViewActivity.class);
                // applicationUrl is read statically from HomeAcitvity, so this branch does not
                // need a HomeAcitvity context.
                intent.putExtra("webUrl", HomeAcitvity.applicationUrl);
                context.startActivity(intent);
            } else if ("CSERV_ACTIVATION".equals(key)) {
                MessageUtil.showTip(context, "新卡激活");
                // The 1 selects which card-service child screen opens.
                RunCardChildrenActivity.start(context, 1);
            } else if ("CSERV_PROGRESS".equals(key)) {
                MessageUtil.showTip(context, "进度查询");
                ProcessActivity.start(context, null);
            } else if ("RSERV_CUSTMANUAL".equals(key)) {
                MessageUtil.showTip(context, "用卡指南");
                Bundle bundle = new Bundle();
                // RSERV_CUSTMANUAL and RSERV_EXTRASERV pass the same home URL.
                bundle.putString("urlHome", "http://mobile.bank.example:8080/app/test_a?flag=gdfw");
                MoreServiceActivity.start (context, bundle);
            } else if ("RSERV_EXTRASERV".equals(key)) {
                MessageUtil.showTip(context, "增值服务");
                Bundle bundle = new Bundle();
                bundle.putString("urlHome", "http://mobile.bank.example:8080/app/test_a?flag=gdfw");
                MoreServiceActivity.start (context, bundle);
            }
            else if ("FIN_ATINSTALMENT".equals(key)) {
                MessageUtil.showTip(context, "自动分期设置");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "FIN_ATINSTALMENT");
                } else {
                    loadAutoInstalment(oneClickFinish, dlg);
                }
            } else if ("MODIFY_PWD".equals(key)) {
                MessageUtil.showTip(context, "修改密码");
                Intent intent = new Intent(context, CheckCardAndPwdActivity.class);
                context.startActivity(intent);
            }else if ("CARD_HOOK".equals(key)) {
                MessageUtil.showTip(context, "卡片加挂");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "CARD_HOOK");
                } else {
                    loadCardHook(oneClickFinish, dlg);
                }

            }
            else if ("TRANSACTION_STAGE".equals(key)) {
                MessageUtil.showTip(context, "交易分期");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "TRANSACTION_STAGE");
                } else {
                    loadCardInfo(oneClickFinish, dlg);
                }
            } else if ("alarm_setting".equals(key)) {
                // Alarm settings, card-post query, currency exchange and message keys skip the
                // sign-in check and open their screens directly.
                Intent intent = new Intent(context, AlarmActivity.class);
                context.startActivity(intent);
            }
            else if ("repayment".equals(key)) {
                MessageUtil.showTip(context, "还款");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "repayment");
                } else {
                    loadRepayment(oneClickFinish, dlg);
                }

            } else if ("QUERY_CARD_POST_INFO".equals(key)) {
                Intent intent = new Intent(context, CardSendingQueryIdActivity.class);
                context.startActivity(intent);
            } else if ("MODIFY_BILL_POST_WAY".equals(key)){
                MessageUtil.showTip(context, "修改账单邮寄方式");
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "MODIFY_BILL_POST_WAY");
                } else {
                    loadBillPostWay(oneClickFinish, dlg);

                }
            } else if ("MODIFY_BILL_POST_EMAIL".equals(key)){
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "MODIFY_BILL_POST_EMAIL");
                } else {
                    loadBillPostEmail(oneClickFinish, dlg);
                }
            } else if ("staging_business".equals(key)) {
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "staging_business");
                } else {
                    needRefresh = oneClickFinish;
                    // When dispatch runs from the login screen after sign-in, that screen is
                    // finished first so Back does not return to it.
                    if(context instanceof LoginActivity) {
                        ((BaseActivity)context).finish();
                    }
                    Intent intent = new Intent(context, InstalmentBusinessActivity.class);
                    context.startActivity(intent);

                }
            } else if ("TAX_REBATE".equals(key)){
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "TAX_REBATE");
                } else {
                    needRefresh = oneClickFinish;
                    if(context instanceof LoginActivity) {
                        ((BaseActivity)context).finish();
                    }

                    DrawbackMainActivity.start(context);

                }
            }
            else if ("REPOST_BILL".equals(key)) {
                if(!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "REPOST_BILL");
                }
                else {
                    loadRepostBill(oneClickFinish, dlg);
                }
            }
            else if ("AUTO_REPAYMENT".equals(key)) {
                if(!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "AUTO_REPAYMENT");
                }
                else {
                    loadAutoRepayment(oneClickFinish, dlg);
                }
            }
            else if ("UPBILLDAY".equals(key)) {
                if(!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "UPBILLDAY");
                }
                else {
                    loadUpBillDay(oneClickFinish, dlg);
                }
            }else if ("TO_ABOUT".equals(key)) {
                    openAbout();
            }else if ("FOREIGN_CURRENCY_EXCHANGE".equals(key)) {
                Intent intent = new Intent(context, CurrencyExchangeReservationActivity.class);
                context.startActivity(intent);
            } else if ("SUPER_REPAYMENT".equals(key)) {
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "SUPER_REPAYMENT");
                } else {
                    loadSuperRepayment(oneClickFinish, dlg);
                }
            } else if ("PAYMENT_LIMIT".equals(key)) {
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "PAYMENT_LIMIT");
                } else {
                    loadPaymentLimit(oneClickFinish, dlg);
                }
            }else if ("MYCALENDAR".equals(key)) {
                if (!AppUtils.isLoggedIn(context)) {
                    LoginActivity.launch(context, "MYCALENDAR");
                } else {
                    requestCalendar(oneClickFinish, dlg);
                }
            }
            else if ("MQTTMESSAGE".equals(key)) {
                Intent intent = new Intent(context, MqttMessageActivity.class);
                intent.putExtra("comeFrom", "sidebar");
                context.startActivity(intent);
            } else if ("com.sylador.creditcard.AboutCardMsgActivity.gonebill".equals(key)){
                if (!AppUtils.isLoggedIn(context)) {
                    // The bundle goes to LoginActivity so card number and bill date survive
                    // sign-in. When signed in, data must be non-null because getString is called
                    // on it.
                    LoginActivity.launch(context, "com.sylador.creditcard.AboutCardMsgActivity.gonebill", data);
                } else {
                    submitRequest(oneClickFinish, dlg, data.getString("cardNum", ""), data.getString("billDate", ""));
                }
            } else if ("chinaUnionPay_allPay".equals(key)){
                String signature = "";

                // An empty signature means the payment plugin package is not installed.
                signature =AppUtils.getPackageSignature(context, "com.chinaums.pppay");
                if(TextUtils.isEmpty(signature)) {
                    // The bundled installer is copied from assets into the app's files directory.
                    // The install prompt only appears if the copied file is really there, and
                    // alertListener handles its confirm.
                    AppUtils.copyAssetToFile(context, "qmf-pp-pay-plugin_R_1.0.4(02)_20150504.apk", context.getFilesDir()+"");
                    if(new File(context.getFilesDir().getAbsolutePath()+"/"+"qmf-pp-pay-plugin_R_1.0.4(02)_20150504.apk").exists()){
                        showAlertDialog("提示", "您尚未安装全民付支付插件，请确认是否安装");
                    }
                } else {
                    if (!AppUtils.isLoggedIn(context)){
                        LoginActivity.launch(context, "chinaUnionPay_allPay");
                    } else {
                        // With the plugin present and a user signed in, the flow returns to the
                        // home screen instead of opening a new one.
                        goHome();
                    }
                }
            } else if ("QR_VCARD".equals(key)) {
                openQrCode();

            }else if ("ACTIVATECARD".equals(key)){
                // Card activation needs no sign-in check here.
                loadToCard();
            }
        }
    }

    /**
     * Builds the grouped header data, then asks for page 1 of the first header's items. The
     * listener gets the built result to fill the gallery.
     */
    public void submitHeaders (List<Map> mapList) {
        MapResult newMapRes = buildHeaderGroups(mapList);
        String headerId = getHeaderId(newMapRes.getRows());
        new MethodsPageRequest(headerId, 1)
        .sendAsync(context,
                  new DiyGalleryResponseListener(this, newMapRes));
    }
    /**
     * Public load for bill instalments, reached from FIN_INSTALMENT.
     */
    public void loadFinanceData(boolean oneClickFinish, Dialog dlg){
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new BillStagingCardListRequest ().sendAsync(context, new InstalmentResponseListener(this, oneClickFinish, dlg));
    }
    /**
     * Replaces the area table in one transaction: delete every row, parse the JSON, insert each
     * area, store the new version. It returns false on any exception, including a null list from
     * the parser, because the for-each throws on null.
     */
    public boolean saveAllAreas(String result, String version, String resourceId) {
        try {
            dbTools.beginTran();
            dbTools.deleteAllData("tb_allarea");
            Allareas allareas = new com.google.gson.Gson().fromJson(result, Allareas.class);


            for (Allarea tb_allArea : allareas.getAllareas()){
                allAreaDao.insertAllArea(tb_allArea);
            }
            allAreaDao.updateVersion(version,resourceId);
            // The transaction is marked successful only after the inserts and the version update
            // have all completed. A failure anywhere earlier skips this line.
            dbTools.setTranSuc();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally{
            // endTran runs on success and failure alike, so the transaction is always closed
            // before returning.
            dbTools.endTran();
        }
    }

    /**
     * Public load for transaction instalments, reached from TRANSACTION_STAGE.
     */
    public void loadCardInfo (boolean oneClickFinish, Dialog dlg) {
        showLoadingIfNeeded(oneClickFinish);
        needRefresh = oneClickFinish;
        new TransactionCardListRequest ().sendAsync(context, new TransactionCardListCallback(this, oneClickFinish, dlg));
    }

    /**
     * Same replace-in-transaction pattern as saveAllAreas, applied to the DIY branch table and the
     * branch list from the same JSON shape.
     */
    public boolean saveDiyBranches(String result, String version, String resourceId) {
        try {
            dbTools.beginTran();
            dbTools.deleteAllData("tb_diybranch");
            Allareas allareas = new com.google.gson.Gson().fromJson(result, Allareas.class);
            for (DiyBranch tb_allDiybranch : allareas.getAlldiybranch()){
                allAreaDao.insertDiyBranch(tb_allDiybranch);
            }
            allAreaDao.updateVersion(version,resourceId);
            dbTools.setTranSuc();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally{
            dbTools.endTran();
        }
    }

    /**
     * Same pattern again for the idisspl table. A null list or malformed JSON returns false with
     * the transaction left unmarked.
     */
    public boolean saveIdIsspl(String result, String version, String resourceId) {
        try {
            dbTools.beginTran();
            dbTools.deleteAllData("tb_idisspl");
            Allareas allareas = new com.google.gson.Gson().fromJson(result, Allareas.class);


            for (IdIsspl tb_idisspl : allareas.getIdisspl()){
                allAreaDao.insertIdisspl(tb_idisspl);
            }
            allAreaDao.updateVersion(version, resourceId);
            dbTools.setTranSuc();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally{
            dbTools.endTran();
        }
    }

    /**
     * Raw AsyncTask. doInBackground expects params[0] to be the resource list, and onPostExecute
     * expects a Boolean.
     */
    public static class MyTask extends AsyncTask {
        final MainClickDispatch dispatch;

        public MyTask (MainClickDispatch dispatch) {
            this.dispatch = dispatch;
        }

        /**
         * Goes through the resource descriptors in order and downloads only those whose server
         * version differs from the stored one. It returns false at the first non-200 reply,
         * exception or failed save, so later resources are skipped. Resources already saved stay
         * saved.
         */
        protected Boolean downloadResources(List<Map>... arrRes) {

            // A new DBManager is made for each run to read the stored versions per resource ID.
            DBManager dbManager = new DBManager(dispatch.context);

              long oldTime = System.currentTimeMillis();

            for (int i = 0; i < arrRes[0].size(); i++) {
                Map resMap = arrRes[0].get(i);

                // Each descriptor needs RSRC_VERSION, RSRC_ID and SAVE_ADDRESS. A missing key
                // makes toString throw, and this code is not inside the try.
                String version = resMap.get("RSRC_VERSION").toString().trim();
                String resourceId = resMap.get("RSRC_ID").toString().trim();

                dbManager.queryVersionByTableName(resourceId);

                 /*
                  * 服务端版本为空或与本地版本不一致时才去请求
                  */
                if (version == null || "".equals(version) || !version.equals(dbManager.queryVersionByTableName(resourceId))) {
                    // The file URL is the fixed base plus the trimmed save address from the
                    // descriptor.
                    String url = "http://mobile.bank.example:8080/app/picture/source/"
                            + resMap.get("SAVE_ADDRESS").toString().trim();
                    HttpClient client = new DefaultHttpClient();
                    HttpGet httpget = new HttpGet(url);
                    //execute method(httpget)
                    try {
                        HttpResponse responsed = client.execute(httpget);
                        int statusCode = responsed.getStatusLine().getStatusCode();
                        boolean isSuc = false;
                        // Any status other than 200 ends the whole run with false.
                        if (statusCode == 200) {
                            String result = EntityUtils.toString(responsed.getEntity(), "utf-8");
                            // Only the three known IDs are saved. A file with any other ID is
                            // downloaded and then ignored without failing the run.
                            if ("allarea".equals(resourceId)) {
                                MessageUtil.logTagged("ff", result);
                                isSuc = dispatch.saveAllAreas(result, version, resourceId);
                                if (!isSuc) return isSuc;
                            } else if ("diybranch".equals(resourceId)) {
                                isSuc = dispatch.saveDiyBranches(result, version, resourceId);
                                if (!isSuc) return isSuc;
                            } else if ("idisspl".equals(resourceId)) {
                                isSuc = dispatch.saveIdIsspl(result, version, resourceId);
                                if (!isSuc) return isSuc;
                            }
                        } else {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    } finally {
                        // Each resource uses its own client, shut down here whether the download
                        // worked or not.
                        client.getConnectionManager().shutdown();
                    }
                }
            }

              // Elapsed time is logged in whole seconds by integer division, so 2500 ms shows as
              // 2.
              MessageUtil.logTagged("ff", "......................."+(System.currentTimeMillis()-oldTime)/1000);
            return true;
        }

        /**
         * Runs on the main thread. dbTools is closed first, then success reloads the home data and
         * failure shows the retry message dialog.
         */
        protected void handleResult(Boolean isSuc) {
            super.onPostExecute(isSuc);
            if (dispatch.dbTools != null) {
                dispatch.dbTools.close();
            }
            if (isSuc) {
                dispatch.loadHomeData();
            } else {
                dispatch.showMessageDialog("提示", "加载失败,请稍后重试");
            }

        }

        /**
         * Runs on a worker thread. The cast passes params[0] as the single element of the varargs
         * array.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return downloadResources((List<Map>) params[0]);
        }

        /**
         * Unboxes the result. doInBackground only ever returns true or false, so the cast always
         * gets a Boolean.
         */
        @Override
        protected void onPostExecute(Object result) {
            handleResult((Boolean) result);
        }

    }

    // 点击对话单取消按钮
    private View.OnClickListener confirmListener = new DialogDismissClickListener(this);
    // 点击apk安装
    private View.OnClickListener alertListener = new ApkInstallClickListener(this);
}
