/*
 * Lets the user pick a credit card and submit a refund application together with attachments
 * uploaded earlier. onCreate reads the card list and attachment records from the launching intent
 * and joins the attachments into one string. It then binds the card spinner, the notice text and
 * the submit button. Submitting shows a loading dialog and sends an asynchronous request whose
 * callback is built with this activity; showResultDialog replaces the loading dialog with a
 * confirm dialog. Listeners are created with this activity during field initialization, so they
 * exist before onCreate runs, and same-package classes can reach the package-private fields such
 * as cardNo and cardSpinner.
 */
package com.sylador.creditcard.activity.drawback;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.model.AffixItem;
import com.sylador.creditcard.model.RecordList;
import com.sylador.creditcard.request.TaxClientInfoSubmitRequest;
import com.sylador.creditcard.response.ItemMapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;
import com.sylador.creditcard.view.HintSpinner;

import java.util.List;
import java.util.Map;

/**
 * 进行退税申请操作
 */
public class DrawbackCardListActivity extends BaseActivity {
    //获取可进行退税的信用卡信息
    List<Map> cardList;
    //存放图片文件的fileID
    private List<AffixItem> affixList;
    //文件编号
    StringBuffer affixBuffer;
    //选择的银行卡号
    String cardNo;
    HintSpinner cardSpinner;
    //申请提交进度条
    Dialog loadingDialog;
    //提交结果弹窗
    Dialog resultDialog;

    private DialogFactory dialogFactory;
    //申请结果列表
    private ListView listView;
    //申请条款说明
    private TextView agreementText;
    EditText accountEdit;
    //申请提交按钮
    private Button submitButton;
    /**
     * buildNoticeSpan colours characters 10 to 12 of this text by fixed index, so changing the
     * wording shifts which characters turn red.
     */
    private String noticeText = "注意:您的退税款将以人民币币种退还至您选择的信用卡账户，货币兑换将由退税公司及通汇公司提供";

    //选择信用卡列表
    private AdapterView.OnItemSelectedListener spinnerItemListener = new DrawbackCardSelectListener(this);
    //列表项点击监听
    private SingleItemClickListener dialogListener = new DrawbackCardItemClickListener(this);
    //点击提交按钮后监听
    private SingleClickListener submitListener = new DrawbackCardSubmitListener(this);

    private View.OnClickListener dialogClickListener = new DrawbackCardCloseListener(this);

    //信息揭露文字
    private SpannableString buildNoticeSpan(String text) {
        SpannableString agreeSpan = new SpannableString(text);

        //对特殊文字进行加红处理
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // The span covers indices 10 to 13 with the end excluded, which is three characters.
        // SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted at the span's end. If the text were
        // shorter than 13 characters, setSpan would throw IndexOutOfBoundsException.
        agreeSpan.setSpan(redSpan, 10, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return agreeSpan;
    }

    /**
     * 显示提示弹窗
     * @param title 标题
     * @param message 提示信息
     */
    void showResultDialog(String title, String message) {
        // Precondition: showLoading must already have set loadingDialog, as submitApplication
        // does; otherwise this line throws NullPointerException.
        loadingDialog.dismiss();

        // Overwrites any earlier resultDialog reference with the newly created confirm dialog.
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClickListener);
        resultDialog.show();
    }

    /**
     * 提交退税申请
     */
    void submitApplication(String cardNbr, String imageInfo, String affixDesribe) {
        // UI sync
        System.out.println("");
        // The loading dialog goes up synchronously before the asynchronous request, so it stays
        // visible while the response is pending.
        showLoading();

        // request async
        new TaxClientInfoSubmitRequest(cardNbr, imageInfo, affixDesribe)
                .sendAsync(DrawbackCardListActivity.this, new DrawbackCardListCallback(this));
    }

    private void initViews() {
        // Init controls
        listView = (ListView) findViewById(R.id.list_card_item);
        submitButton = (Button) findViewById(R.id.button_card_submit);


        agreementText = (TextView) findViewById(R.id.text_apply_notice);
        accountEdit = (EditText) findViewById(R.id.edit_card_account);

        // Init Texts
        agreementText.setText(buildNoticeSpan(noticeText));
        // LinkMovementMethod lets spans in this text receive touches; buildNoticeSpan applies only
        // a colour span here.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        cardSpinner = (HintSpinner) findViewById(R.id.spinner_card_list);
        // cardList has to be filled before this line, which is why onCreate calls loadIntentData
        // before initViews.
        cardSpinner.setData(cardList);
        cardSpinner.setOnListViewItemSelectedListener(new DrawbackCardIndexListener(this));

        submitButton.setOnClickListener(submitListener);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // Both extras are cast without any check, so a missing "resp" or "affixs" extra causes a
        // NullPointerException in this method.
        ItemMapListResponse resp = (ItemMapListResponse) intent.getSerializableExtra("resp");
        cardList = resp.getItemList();
        affixList = ((RecordList) intent.getSerializableExtra("affixs")).getRecords();
        affixBuffer = new StringBuffer();
        // Joins the attachments as id##desc, with $$ between items and nothing after the last one.
        // For example, (a, x) and (b, y) give a##x$$b##y. An empty list leaves the buffer empty.
        for (int i = 0; i < affixList.size(); i++) {
            AffixItem item = affixList.get(i);
            if (i != affixList.size() - 1) {
                affixBuffer.append(item.getFileId() + "##" + item.getFileDesc() + "$$");
            } else {
                affixBuffer.append(item.getFileId() + "##" + item.getFileDesc());
            }
        }
    }

    //绘制标题栏
    private void setupTitleBar() {
        // The factory is created here, so this method must run before any showLoading or
        // showResultDialog call.
        dialogFactory = new DialogFactory(this);

        showStatusMessage(31, "退税申请");
        showLeftIcon(12);
        showActionButton(21);
    }

    private void showLoading() {
        // While a loading dialog is still showing it is reused, so repeated calls do not stack
        // dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        super.onLeftIconClick();
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        super.onActionClick();
        Intent intent = new Intent(DrawbackCardListActivity.this, HomeAcitvity.class);
        // With CLEAR_TOP, if a home activity is already in the task, every activity above it,
        // including this one, is finished and home is brought to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init layouts
        inflateContent(R.layout.activity_drawback_cards);

        // Set up titleBar
        setupTitleBar();

        // Runs after setupTitleBar and before initViews, because initViews hands cardList to the
        // spinner.
        loadIntentData();
        initViews();
    }


}
