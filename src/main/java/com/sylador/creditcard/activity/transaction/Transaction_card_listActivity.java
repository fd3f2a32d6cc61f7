/*
 * First screen of the transaction-installment flow. launch wraps a bundle in the "data" extra, and
 * onCreate reads the TransactionCardListResponse from it and lists its maps with CardListAdapter2.
 * Row taps go to CardItemClickListener. submitRequest shows a loading dialog and sends a
 * TransactionCardBillRequest whose reply goes to CardListResultCallback. showResultDialog replaces
 * the loading dialog with a confirm dialog that DismissClickListener closes.
 */
package com.sylador.creditcard.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.CardListAdapter2;
import com.sylador.creditcard.request.TransactionCardBillRequest;
import com.sylador.creditcard.response.TransactionCardListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.List;
import java.util.Map;

public class Transaction_card_listActivity extends BaseActivity {
    private ListView cardListView;
    /**
     * Maps from the response's getMapList, given to CardListAdapter2; package-private so the
     * listener classes in this package can read them.
     */
    List<Map> cards;
    Dialog loadingDialog;
    private DialogFactory dialogFactory;
    Dialog resultDialog;
    private Bundle dataBundle;
    private SingleItemClickListener itemClickListener = new CardItemClickListener(this);

    private View.OnClickListener dismissListener = new DismissClickListener(this);

    /**
     * Entry point. The bundle must hold a TransactionCardListResponse under "resp", which loadData reads.
     */
    public static void launch(Context context, Bundle data) {
        Intent intent = new Intent(context, Transaction_card_listActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Precondition: loadingDialog is set, which submitRequest does through showLoading.
     */
    void showResultDialog(String title, String message) {
        loadingDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, title, message, dismissListener);
        resultDialog.show();
    }

    /**
     * The four arguments go to TransactionCardBillRequest in the order received; the loading
     * dialog is shown before the asynchronous send.
     */
    final void submitRequest(String cardOrgParam, String branchCode, String cardTypeParam, String cardNbrParam) {
        showLoading();
        TransactionCardBillRequest request = new TransactionCardBillRequest(cardOrgParam, branchCode,
                cardTypeParam, cardNbrParam);
        request.sendAsync(this, new CardListResultCallback(this));
    }

    private void initViews() {
        cardListView = (ListView) findViewById(R.id.lv_cards_12);
        cardListView.setAdapter(new CardListAdapter2(cards, this));
        cardListView.setOnItemClickListener(itemClickListener);
    }

    private void loadData() {
        // A missing "data" bundle or "resp" entry fails here with a NullPointerException, and a
        // value of another type fails the cast.
        this.dataBundle = getIntent().getBundleExtra("data");
        this.cards = ((TransactionCardListResponse) dataBundle.get("resp")).getMapList();
    }

    private void setupTitleBar() {
        dialogFactory = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "交易分期");
        showActionButton(21);
    }

    private void showLoading() {
        // A new loading dialog is created only when there is none or the last one is no longer
        // showing, so repeated requests do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
            loadingDialog.show();
        }
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(Transaction_card_listActivity.this, HomeAcitvity.class);
        // CLEAR_TOP clears the activities above an existing HomeAcitvity, so the action button
        // leaves this flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The title bar's left icon also ends here, through onLeftIconClick, so both back paths
        // run this finish call.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_transaction_card_list);
        setupTitleBar();
        // loadData must run before initViews, because the adapter is built from cards.
        loadData();
        initViews();
    }
}
