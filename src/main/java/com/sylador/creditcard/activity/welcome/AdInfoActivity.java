/*
 * Shows the detail page of an ad or a promotion passed in the "ad_info" extra. The "key" extra
 * picks the mode: "0" is a plain ad, while "1" or "2" is a promotion that also gets an info block
 * and a checkbox. onCreate reads the intent, looks up the views, fills them from the ad map and
 * binds one shared AdInfoClickListener to the buttons and the checkbox. Requests go out
 * asynchronously behind progressDialog, which showProgressDialog reuses and showMessage closes. In
 * promotion mode, back and restart both reload promotion data instead of just leaving or resuming.
 */
package com.sylador.creditcard.activity.welcome;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.account.LoginActivity;
import com.sylador.creditcard.request.CalendarReminderQuery;
import com.sylador.creditcard.request.PromCalendarPromotionsRequest;
import com.sylador.creditcard.request.PromotionAttentionQuery;
import com.sylador.creditcard.response.MapHolderResponse;
import com.sylador.creditcard.response.MapSerialResponse;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.ImageUtil;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class AdInfoActivity extends BaseActivity {
    /**
     * The launching intent, cached in onCreate and read again by onBackPressed and onRestart to
     * check the mode.
     */
    Intent intent;
    /**
     * Promotion id taken from GLOBAL_ID and sent with each PromotionAttentionQuery. It stays null
     * in ad mode.
     */
    private String globalId;
    /**
     * Package-private, like the other non-private fields, so classes in this package can reach it.
     */
    CheckBox checkBox;
    private TextView dateText;
    private TextView targetText;
    private TextView participationText;
    private TextView rulesText;
    private TextView phoneText;
    private TextView adNameText;
    private TextView adDescText;
    private ImageView adImage;
    private TextView linkText;
    private Button viewButton;
    private Button applyButton;
    private Button actionButton3;
    private LinearLayout activityInfoLayout;
    private LinearLayout dateLayout;
    private LinearLayout targetLayout;
    private LinearLayout participationLayout;
    private LinearLayout rulesLayout;
    private LinearLayout phoneLayout;
    private LinearLayout linkLayout;
    private Map adData;
    /**
     * Date passed to the promotion request on back. It stays "" when the intent has no "time"
     * extra.
     */
    private String time = "";
    /**
     * "view" hides the link row and shows viewButton. Any other value, including null, shows the
     * link row instead.
     */
    private String idType;
    /**
     * Shared by every request in this screen and closed by showMessage.
     */
    Dialog progressDialog;
    private String linkString;
    private DialogFactory dialogFactory;
    /**
     * Row index from the "pos" extra. It is -1 when the extra is absent and in ad mode.
     */
    int position = -1;
    PromotionsResponse promotionsResponse;
    List<Map> adList;
    /**
     * A single listener that receives clicks from all four views bound in bindClickListeners.
     */
    private SingleClickListener clickListener20 = new AdInfoClickListener(this);
    Dialog messageDialog;
    /**
     * Given to every message dialog that showMessage builds.
     */
    private View.OnClickListener onClickListener = new DismissClickListener(this);
    Intent pendingIntent;

    /**
     * Wraps the whole label in a clickable AdInfoLinkSpan plus a colour span. Taps reach the span
     * only because initViews also sets LinkMovementMethod on the TextView.
     */
    private SpannableString buildLinkText(String label) {
        SpannableString linkPart = new SpannableString(label);
        linkPart.setSpan(new AdInfoLinkSpan(this), 0, label.length(), 34);
        linkPart.setSpan(new android.text.style.ForegroundColorSpan(-16776961), 0, label.length(), 34);
        return linkPart;
    }

    /**
     * Runs after a CheckBox click has already toggled the box, so isChecked is the wanted new
     * state. That state is sent as "1" when checked or "0" when unchecked, together with globalId.
     * When logged out, the toggle is undone before the login screen opens, so the box keeps its
     * earlier state.
     */
    void handleCheckBox(CheckBox checkBox) {
        if (AppUtils.isLoggedIn(this)) {
            showProgressDialog();
            new PromotionAttentionQuery(this.globalId, checkBox.isChecked() ? "1" : "0").sendAsync(this, new AttentionCallback(this, checkBox.isChecked() ? "1" : "0", checkBox));
            return;
        }
        checkBox.setChecked(!checkBox.isChecked());
        LoginActivity.launch(this, "4");
        MessageUtil.logTagged("ff", "clickOfCheckBox");
        MessageUtil.logTagged("ff", "..............clickOfCheckBox");
    }

    /**
     * Closes any progress dialog that is showing, so the message does not sit beside a spinner.
     * Each call then replaces messageDialog with a new confirm dialog wired to onClickListener.
     */
    void showMessage(String title, String message) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.messageDialog = this.dialogFactory.createConfirmDialog(2, true, title, message, this.onClickListener);
        this.messageDialog.show();
    }

    /**
     * Loads promotions for the given date and hands the reply to AdInfoSelectListener.
     */
    private void requestAdDetail(String date) {
        showProgressDialog();
        new PromCalendarPromotionsRequest(date).sendAsync(this, new AdInfoSelectListener(this));
    }

    private void setupTitleBar() {
        showLeftIcon(12);
        showActionButton(21);
    }

    /**
     * Offers only non-empty numbers. For example, AD_PHONE_1 "" with AD_PHONE_2 set gives a
     * one-item list, and both empty gives a toast with no dialog. Values are compared untrimmed
     * here, so a whitespace-only number counts as present even though initViews trims before
     * hiding the row.
     */
    final void showPhoneChooser() {
        String[] phone;
        // Both keys must be present and non-null, or toString throws NullPointerException.
        final String phone1 = this.adData.get("AD_PHONE_1").toString();
        final String phone2 = this.adData.get("AD_PHONE_2").toString();
        if (phone1.equals("") && phone2.equals("")) {
            MessageUtil.showToast(this, "暂无电话");
            return;
        } else if (phone1.equals("") || phone2.equals("")) {
            phone = phone1.equals("") ? new String[]{phone2} : new String[]{phone1};
        } else {
            phone = new String[]{phone1, phone2};
        }
        new AlertDialog.Builder(this).setTitle("请选择电话号码").setItems(phone, new DialPhoneClickListener(this, phone)).show();
    }

    /**
     * Queries reminders for today's date, with its parts joined by "-", and hands the reply to
     * CalendarCallback.
     */
    final void requestRecord() {
        showProgressDialog();
        new CalendarReminderQuery(AppUtils.getTodayDate("-")).sendAsync(this, new CalendarCallback(this));
    }

    private void bindClickListeners() {
        this.viewButton.setOnClickListener(this.clickListener20);
        this.applyButton.setOnClickListener(this.clickListener20);
        this.actionButton3.setOnClickListener(this.clickListener20);
        this.checkBox.setOnClickListener(this.clickListener20);
    }

    /**
     * Replaces each "%26" in the URL with "&" before opening AdInfo_WebActivity, whose
     * readUrlFromIntent reads the "url" entry. BUTTONNAME goes along as "title_name".
     */
    final void openAdWebPage() {
        String url = this.adData.get("URL").toString().replaceAll("%26", "&");
        MessageUtil.logTagged("uu", "---->" + this.adData.get("URL").toString());
        MessageUtil.logTagged("uu", "-url>" + url);
        Intent intent = new Intent(this, AdInfo_WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title_name", this.adData.get("BUTTONNAME").toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reuses a dialog that is already showing, so back-to-back requests do not stack spinners.
     * Otherwise it replaces progressDialog with a new one.
     */
    private void showProgressDialog() {
        if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            this.progressDialog = this.dialogFactory.createSimpleDialog(4, true, null);
            this.progressDialog.show();
        }
    }

    /**
     * Sends the same promotion request as requestAdDetail, but with an empty date and with the
     * reply going to AdAttentionListener.
     */
    private void requestRefresh() {
        showProgressDialog();
        new PromCalendarPromotionsRequest("").sendAsync(this, new AdAttentionListener(this));
    }

    @Override
    public void onLeftIconClick() {
        // Sends the title bar's left icon through onBackPressed, so it gets the mode-dependent
        // behaviour defined there.
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing HomeAcitvity in the
        // task, this one included, rather than stacking a new home on top.
        Intent HomeIntent = new Intent(this, HomeAcitvity.class);
        HomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(HomeIntent);
    }

    /**
     * Requires findViews to have run and key to be "0", "1" or "2". For any other key adData stays
     * null, and the first adData.get below throws NullPointerException.
     */
    public void initViews() {
        if ("0".equals(this.intent.getStringExtra("key"))) {
            showStatusMessage(31, "广告详情");
            // Plain ads arrive as a MapSerialResponse and promotions as a MapHolderResponse. Only
            // promotions show activityInfoLayout.
            this.adData = ((MapSerialResponse) this.intent.getSerializableExtra("ad_info")).getMap();
            this.activityInfoLayout.setVisibility(View.GONE);
        } else if ("1".equals(this.intent.getStringExtra("key")) || "2".equals(this.intent.getStringExtra("key"))) {
            showStatusMessage(31, "活动详情");
            // Anything thrown in this block, such as a failed cast, is caught and dropped, and the
            // fields not yet set keep their defaults.
            try {
                this.adData = ((MapHolderResponse) this.intent.getSerializableExtra("ad_info")).getMap();
                this.activityInfoLayout.setVisibility(View.VISIBLE);
                this.globalId = (String) this.adData.get("GLOBAL_ID");
                this.position = this.intent.getIntExtra("pos", -1);
                if (this.intent.getStringExtra("time") != null) {
                    this.time = this.intent.getStringExtra("time");
                }
                // The boolean extra "3" sets the checkbox's initial state.
                if (this.intent.getBooleanExtra("3", false)) {
                    this.checkBox.setChecked(true);
                } else {
                    this.checkBox.setChecked(false);
                }
            } catch (Exception e) {
            }
        }
        // The image name is AD_POST with "@2x.png" appended.
        String imageUrl = new StringBuilder("http://images.bank.example:8080/app/picture/").append(this.adData.get("AD_POST")).append("@2x.png").toString();
        // scale the banner to the screen width minus a 20dp margin, keeping a 640x408 ratio
        ViewGroup.LayoutParams layoutparams = this.adImage.getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService("window");
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(this);
        int width = metrics.widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // Example: a screen 1080 px wide at density 3 gives a margin of (3 × 20 + 0.5) truncated
        // to 60. The width becomes 1020, and the next line sets the height to 1020 × 408 / 640 =
        // 650 after integer division.
        width = (width - ((int) ((density * 20.0f) + 0.5f))) / 1;
        layoutparams.height = (width * 408) / 640;
        layoutparams.width = width;
        this.adImage.setLayoutParams(layoutparams);
        ImageUtil.getBitmapUtils(this).display(this.adImage, imageUrl);
        this.adNameText.setText(this.adData.get("AD_NAME").toString());
        if ("view".equals(this.idType)) {
            this.linkLayout.setVisibility(View.GONE);
            this.viewButton.setVisibility(View.VISIBLE);
            this.adDescText.setText(this.adData.get("AD_DES").toString());
        } else {
            this.linkLayout.setVisibility(View.VISIBLE);
            this.viewButton.setVisibility(View.GONE);
            this.adDescText.setText(this.adData.get("AD_DES").toString());
            // The full string, "点击" plus BUTTONNAME plus ">>", becomes the link text through
            // buildLinkText.
            this.linkString = new StringBuilder("点击").append(this.adData.get("BUTTONNAME").toString()).append(">>").toString();
            SpannableString linkText = buildLinkText(this.linkString);
            this.linkText.setText(linkText);
            this.linkText.setMovementMethod(LinkMovementMethod.getInstance());
            // actionButton3 carries the same BUTTONNAME label as the link.
            this.actionButton3.setText(this.adData.get("BUTTONNAME").toString());
        }
        // Each optional row below is hidden when its value trims to empty; otherwise it shows a
        // resource label, two spaces and the value. Every key read must exist with a non-null
        // value, or toString throws.
        if ("".equals(this.adData.get("AD_STARTDATE").toString().trim())) {
            this.dateLayout.setVisibility(View.GONE);
        } else {
            this.dateLayout.setVisibility(View.VISIBLE);
            this.dateText.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.ad_info_text_1))).append("  ").append(this.adData.get("AD_STARTDATE").toString()).append("-").append(this.adData.get("AD_ENDDATE").toString()).toString());
        }
        if (this.adData.get("AD_TARGET").toString().trim().equals("")) {
            this.targetLayout.setVisibility(View.GONE);
        } else {
            this.targetLayout.setVisibility(View.VISIBLE);
            this.targetText.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.ad_info_text_2))).append("  ").append(this.adData.get("AD_TARGET").toString()).toString());
        }
        if (this.adData.get("AD_PATICIPATION").toString().trim().equals("")) {
            this.participationLayout.setVisibility(View.GONE);
        } else {
            this.participationLayout.setVisibility(View.VISIBLE);
            this.participationText.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.ad_info_text_3))).append("  ").append(this.adData.get("AD_PATICIPATION").toString()).toString());
        }
        if (this.adData.get("AD_RULES").toString().trim().equals("")) {
            this.rulesLayout.setVisibility(View.GONE);
        } else {
            this.rulesLayout.setVisibility(View.VISIBLE);
            this.rulesText.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.ad_info_text_4))).append("  ").append(this.adData.get("AD_RULES").toString()).toString());
        }
        // Returns early when AD_PHONE_1 is blank, so AD_PHONE_2 on its own is never shown in this
        // row.
        if (this.adData.get("AD_PHONE_1").toString().trim().equals("")) {
            this.phoneLayout.setVisibility(View.GONE);
            return;
        }
        this.phoneLayout.setVisibility(View.VISIBLE);
        // When both numbers are set they show as "first/second".
        if (!"".equals(this.adData.get("AD_PHONE_2").toString().trim())) {
            this.phoneText.setText(new StringBuilder(String.valueOf(this.adData.get("AD_PHONE_1").toString())).append("/").append(this.adData.get("AD_PHONE_2").toString()).toString());
        } else {
            this.phoneText.setText(this.adData.get("AD_PHONE_1").toString());
        }
    }

    /**
     * Must run after inflateContent and before initViews and bindClickListeners, which use these
     * fields.
     */
    public void findViews() {
        this.dateLayout = (LinearLayout) findViewById(R.id.ad_info_layout_8);
        this.targetLayout = (LinearLayout) findViewById(R.id.ad_info_layout_10);
        this.participationLayout = (LinearLayout) findViewById(R.id.ad_info_layout_12);
        this.rulesLayout = (LinearLayout) findViewById(R.id.ad_info_layout_14);
        this.phoneLayout = (LinearLayout) findViewById(R.id.ad_info_layout_16);
        this.linkLayout = (LinearLayout) findViewById(R.id.ad_info_layout_19);
        this.adNameText = (TextView) findViewById(R.id.ad_info_textView1);
        this.targetText = (TextView) findViewById(R.id.ad_info_textView4);
        this.adDescText = (TextView) findViewById(R.id.ad_info_textView2);
        this.participationText = (TextView) findViewById(R.id.ad_info_textView6);
        this.rulesText = (TextView) findViewById(R.id.ad_info_textView8);
        this.phoneText = (TextView) findViewById(R.id.ad_info_textView10);
        this.dateText = (TextView) findViewById(R.id.ad_info_textView3);
        this.linkText = (TextView) findViewById(R.id.ad_info_textView16);
        this.adImage = (ImageView) findViewById(R.id.ad_info_imageView);
        this.viewButton = (Button) findViewById(R.id.ad_info_view_btn);
        this.applyButton = (Button) findViewById(R.id.ad_info_apply);
        this.actionButton3 = (Button) findViewById(R.id.ad_info_action3);
        this.checkBox = (CheckBox) findViewById(R.id.ad_info_checkBox);
        this.activityInfoLayout = (LinearLayout) findViewById(R.id.ad_info_layout_1);
    }

    @Override
    public void onBackPressed() {
        // Plain ads close normally. In promotion mode back does not finish here; it reloads
        // promotions for time and leaves the next step to AdInfoSelectListener.
        if ("0".equals(this.intent.getStringExtra("key"))) {
            super.onBackPressed();
            return;
        }
        requestAdDetail(this.time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: intent, idType and dialogFactory are set before initViews reads them, and
        // findViews runs before the views are filled or bound.
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.ad_info_layout);
        setupTitleBar();
        this.intent = getIntent();
        this.idType = this.intent.getStringExtra("idtype");
        this.dialogFactory = new DialogFactory(this);
        findViews();
        initViews();
        bindClickListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from login or the web page, refreshes promotion
        // data, but only in promotion mode.
        if (!"0".equals(this.intent.getStringExtra("key"))) {
            requestRefresh();
        }
    }
}
