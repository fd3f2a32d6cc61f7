/*
 * Bill-selection step of the transaction-installment flow. onCreate reads a BillOptionResponse
 * from the "resp" extra, fills the spinner with its option list and adds one inflated row per bill
 * item to a container. Every bill item starts in selectedItems. Each row's button gets an
 * InstallmentToggleListener holding that row's map, the spinner gets a PeriodSelectedListener and
 * the confirm button gets InstallmentClickListener. submitApply joins the selected items into
 * authInfo and sends a TransactionCardInfoRequest whose reply goes to BillResultCallback.
 */
package com.sylador.creditcard.activity.transaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.TransactionCardInfoRequest;
import com.sylador.creditcard.response.BillOptionResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Transaction_card_billActivity extends BaseActivity {
    private String cardNo;
    private String tradeNo;
    private String branchCode;
    String cardNum;
    private Spinner cardSpinner;
    private Button confirmButton;
    private LinearLayout itemsContainer;
    private ListView itemListView;
    /**
     * Set to the number of bill items in renderBillItems.
     */
    int itemCount;
    private List<Map> billItems;

    public TextView titleView;
    public TextView subtitleView;
    public TextView totalView;
    Dialog loadingDialog;
    private DialogFactory dialogFactory;
    Dialog resultDialog;
    private String applyId;
    private String bankCode;

    /**
     * Sent as the term argument of the request. No method of this class assigns it, so it stays
     * null unless another class in the package sets it.
     */
    String term;

    private SingleClickListener confirmListener = new InstallmentClickListener(this);

    private View.OnClickListener dismissListener = new DismissDialogListener(this);

    /**
     * Precondition: loadingDialog is set, as showLoading does inside submitApply.
     */
    void showResultDialog(String title, String message) {
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dismissListener);
        resultDialog.show();
    }

    /**
     * Option maps from the response; the spinner shows the NUM entry of each map.
     */
    List<Map> cardList;

    private void initViews() {
        // SimpleAdapter binds the NUM value of each map to android.R.id.text1 in
        // item_spinner_number2, and drop-down rows use dropdown_item.
        SimpleAdapter adapter = new SimpleAdapter(this, (List) cardList, R.layout.item_spinner_number2,
                new String[] { "NUM" }, new int[] { android.R.id.text1 });
        adapter.setDropDownViewResource(R.layout.dropdown_item);
        cardSpinner.setAdapter(adapter);
        cardSpinner.setOnItemSelectedListener(new PeriodSelectedListener(this));
    }

    String authInfo;
    /**
     * loadResponse fills this with every bill item, so before any change all items go into
     * authInfo.
     */
    List<Map> selectedItems = new ArrayList();

    final void submitApply() {
        // Resetting authInfo on each call keeps a second submit from appending to the previous
        // string.
        authInfo = "";
        // 每笔为 AUTH_CODE#AMT#CARD_NBR，多笔之间以 XXOO 分隔
        for (int i = 0; i < this.selectedItems.size(); i++) {
            // The first item, or any item met while authInfo is still empty, starts the string
            // without a separator. Example: the items (A1, 100, C1) and (A2, 50, C1) give
            // A1#100#C1XXOOA2#50#C1. With no selected items, authInfo stays empty.
            if ((this.authInfo == null) || ("".equals(this.authInfo))) {
                this.authInfo = (((Map) this.selectedItems.get(i)).get("AUTH_CODE") + "#" +
                        ((Map) this.selectedItems.get(i)).get("AMT") + "#" +
                        ((Map) this.selectedItems.get(i)).get("CARD_NBR"));
            } else {
                this.authInfo = (this.authInfo + "XXOO" + ((Map) this.selectedItems.get(i)).get("AUTH_CODE") + "#" +
                        ((Map) this.selectedItems.get(i)).get("AMT") + "#" +
                        ((Map) this.selectedItems.get(i)).get("CARD_NBR"));
            }
        }
        // The loading dialog goes up before the asynchronous send so the reply handler can dismiss
        // it.
        showLoading();
        TransactionCardInfoRequest request = new TransactionCardInfoRequest(applyId, bankCode, branchCode, tradeNo, this.cardNo,
                this.term, this.authInfo);
        request.sendAsync(this, new BillResultCallback(this));
    }

    private void loadResponse() {
        Intent intent = getIntent();
        BillOptionResponse response = (BillOptionResponse) intent.getSerializableExtra("resp");
        // applyId, bankCode and branchCode come from the first, second and third values, tradeNo
        // from getOrg and cardNo from getStatementDate. submitApply passes them to the request in
        // that order.
        this.cardList = response.getOptionList();
        this.billItems = response.getMapList();
        this.applyId = response.getFirstValue();
        this.bankCode = response.getSecondValue();
        this.branchCode = response.getThirdValue();
        this.tradeNo = response.getOrg();
        this.cardNo = response.getStatementDate();

        // Adds each bill map by reference, so selectedItems, billItems and each row's listener
        // share the same map objects.
        for (int i = 0; i < this.billItems.size(); i++) {
            this.selectedItems.add((Map) this.billItems.get(i));
        }
    }

    /**
     * Package-private totals that start at 0.0; the methods of this class never change them.
     */
    double totalAmount = 0.0D;
    double totalFee = 0.0D;

    private void initViews32() {
        this.titleView = ((TextView) findViewById(R.id.tv_title_32));
        this.subtitleView = ((TextView) findViewById(R.id.tv_subtitle_32));
        this.totalView = ((TextView) findViewById(R.id.tv_amount_32));
        this.cardSpinner = ((Spinner) findViewById(R.id.sp_number_32));
        this.confirmButton = ((Button) findViewById(R.id.btn_confirm_32));
        this.itemListView = ((ListView) findViewById(R.id.lv_item_32));
        // Lets focusable children inside the list rows take focus.
        this.itemListView.setItemsCanFocus(true);
        this.confirmButton.setOnClickListener(this.confirmListener);
        // The container must be looked up before renderBillItems, which reads its layout params
        // and adds the rows to it.
        this.itemsContainer = ((LinearLayout) findViewById(R.id.ll_container_32));
    }

    private void renderBillItems() {
        this.itemCount = this.billItems.size();

        Map<Integer, Button> buttonMap = new WeakHashMap();

        for (int index = 0; index < this.billItems.size(); index++) {
            // The row is inflated with no parent, so its layout params are set explicitly below.
            View itemView = LayoutInflater.from(this).inflate(R.layout.cardinfo_item, null);

            TextView effDateView = (TextView) itemView.findViewById(R.id.tv_value1_52);
            TextView amountView = (TextView) itemView.findViewById(R.id.tv_value2_52);
            TextView postDateView = (TextView) itemView.findViewById(R.id.tv_value3_52);
            TextView cardLast4View = (TextView) itemView.findViewById(R.id.tv_value4_52);
            TextView descriptionView = (TextView) itemView.findViewById(R.id.tv_description_52);
            Button detailButton = (Button) itemView.findViewById(R.id.btn_detail_52);

            // Each row copies the container's own layout params and adds a 20-pixel top margin to
            // space the rows apart.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                    this.itemsContainer.getLayoutParams());
            itemLayoutParams.setMargins(0, 20, 0, 0);

            itemView.setLayoutParams(itemLayoutParams);

            // Each field is turned into text with toString, so a bill map missing EFF_DATE, AMT,
            // POST_DATE, CARD_4 or DESCRIPTION throws a NullPointerException while the screen is
            // built.
            effDateView.setText(((Map) this.billItems.get(index)).get("EFF_DATE").toString());
            amountView.setText(((Map) this.billItems.get(index)).get("AMT").toString());
            postDateView.setText(((Map) this.billItems.get(index)).get("POST_DATE").toString());
            cardLast4View.setText(((Map) this.billItems.get(index)).get("CARD_4").toString());
            descriptionView.setText(((Map) this.billItems.get(index)).get("DESCRIPTION").toString());
            Map rowItem = (Map) this.billItems.get(index);

            // The toggle listener gets this row's button and the same map object that
            // selectedItems and billItems hold.
            detailButton.setOnClickListener(new InstallmentToggleListener(this, detailButton, rowItem));

            buttonMap.put(Integer.valueOf(index), detailButton);

            // Rows are added in billItems order, so the nth row on screen is the nth bill item.
            this.itemsContainer.addView(itemView);
        }
    }

    private void setupTitleBar() {
        this.dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "交易分期申请");
        showActionButton(21);
    }

    private void showLoading() {
        if ((this.loadingDialog == null) || (!this.loadingDialog.isShowing())) {
            this.loadingDialog = this.dialogFactory.createSimpleDialog(4, true, null);
            this.loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(Transaction_card_billActivity.this, HomeAcitvity.class);
        // CLEAR_TOP clears the activities above an existing HomeAcitvity, so the action button
        // leaves this flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_transaction_card_bill);
        setupTitleBar();
        // loadResponse must run before initViews and renderBillItems, which read cardList and
        // billItems. initViews32 must also run before both, because it looks up the spinner and
        // the container they use.
        loadResponse();
        initViews32();
        initViews();
        renderBillItems();
    }
}
