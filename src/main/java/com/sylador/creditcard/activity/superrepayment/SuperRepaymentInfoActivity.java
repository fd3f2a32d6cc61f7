/*
 * Shows the details carried by the previous step's CreditDebitCardResponse and collects the amount
 * to repay. onCreate sets up the title bar and its DialogFactory, copies the response into fields,
 * finds the views, and fills them, in that order. The submit tap goes through InfoClickListener
 * for validation. submitRepayment then sends a ConfirmRepaymentAmountRequest with the stored
 * fields and the typed amount. InfoQueryCallback either moves to the confirm screen or reports the
 * error through showErrorDialog. The loading and result dialogs are package-visible so the
 * callbacks and listeners can close them.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.request.ConfirmRepaymentAmountRequest;
import com.sylador.creditcard.response.CreditDebitCardResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class SuperRepaymentInfoActivity extends BaseActivity {
    private TextView feeView;
    private TextView totalAmountView;
    private TextView dueDateView;
    private TextView principalView;
    private TextView interestView;
    private TextView cardNumberView;
    private TextView bankNameView;
    EditText amountEdit;
    private String orderId;
    private String principalAmount;
    private String interestAmount;
    private String cardNumber;
    private String bankName;
    private String serialCode;
    private String requestTime;
    private String feeAmount;
    private String totalAmount;
    private String dueDate;
    private String channelCode;
    private String repayStatus;
    private Button submitButton;
    private TextView agreementView;
    private LinearLayout detailLayout;
    private LinearLayout extraInfoLayout;
    Dialog resultDialog;
    Dialog loadingDialog;
    private DialogFactory titleBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_super_repayment_info);

        // initTitleBar creates titleBarHelper, which the dialogs need. initData and initWidgets
        // must both run before fillWidgets, which reads the fields and views they set.
        initTitleBar();
        initData();
        initWidgets();
        fillWidgets();
    }

    private void initData() {
        Intent intent = getIntent();
        // The previous screen must supply a CreditDebitCardResponse under "resp". A missing extra
        // leaves resp null, and the first getter call throws.
        CreditDebitCardResponse resp = (CreditDebitCardResponse) intent.getSerializableExtra("resp");

        // The fields are filled in the same order the ConfirmRepaymentAmountRequest constructor
        // takes them, and they are passed on unchanged.
        orderId = resp.getCreditBankId();
        principalAmount = resp.getCreditBankName();
        interestAmount = resp.getCreditCard();
        cardNumber = resp.getCreditPayments();
        bankName = resp.getCreditPaymentsMin();
        serialCode = resp.getRememberCreditCard();
        requestTime = resp.getDebitBankId();
        feeAmount = resp.getDebitBankName();
        totalAmount = resp.getDebitCard();
        dueDate = resp.getDebitBalance();
        channelCode = resp.getRememberDebitCard();
        repayStatus = resp.getRepaymentType();
    }

    private void initWidgets() {
        feeView = (TextView) findViewById(R.id.txt_fee_amount);
        totalAmountView = (TextView) findViewById(R.id.txt_total_amount);
        dueDateView = (TextView) findViewById(R.id.txt_due_date);
        principalView = (TextView) findViewById(R.id.txt_principal_amount);
        interestView = (TextView) findViewById(R.id.txt_interest_amount);
        cardNumberView = (TextView) findViewById(R.id.txt_card_number);
        bankNameView = (TextView) findViewById(R.id.txt_bank_name);
        amountEdit = (EditText) findViewById(R.id.edit_amount);
        submitButton = (Button) findViewById(R.id.btn_submit);
        detailLayout = (LinearLayout) findViewById(R.id.lin_repayment_info);
        extraInfoLayout = (LinearLayout) findViewById(R.id.lin_exclude_info);
        agreementView = (TextView) findViewById(R.id.txt_reminder);
    }

    private void fillWidgets() {
        // repayStatus must not be null, since equals is called on it. "LL" hides only the
        // reminder, "LO" and "OO" hide both info sections, "OL" hides the detail section, and any
        // other value shows everything.
        if (repayStatus.equals("LL")) {
            agreementView.setVisibility(View.GONE);
        } else if (repayStatus.equals("LO") || repayStatus.equals("OO")) {
            detailLayout.setVisibility(View.GONE);
            extraInfoLayout.setVisibility(View.GONE);
        } else if (repayStatus.equals("OL")) {
            detailLayout.setVisibility(View.GONE);
        }

        // The watcher needs amountEdit, so it can only be attached after initWidgets.
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));

        feeView.setText(feeAmount);
        totalAmountView.setText(totalAmount);
        dueDateView.setText(dueDate);
        principalView.setText(principalAmount);
        interestView.setText(interestAmount);
        cardNumberView.setText(cardNumber);
        bankNameView.setText(bankName);
        // Both views share one InfoClickListener, which tells them apart by view id.
        submitButton.setOnClickListener(backClickListener);
        agreementView.setOnClickListener(backClickListener);
    }

    /**
     * Called by InfoClickListener once the amount is valid. The loading dialog stays up until
     * InfoQueryCallback closes it or an error dialog replaces it.
     */
    final void submitRepayment() {
        showLoadingDialog();

        ConfirmRepaymentAmountRequest request = new ConfirmRepaymentAmountRequest(orderId,
                principalAmount, interestAmount, cardNumber, bankName, serialCode, requestTime,
                feeAmount, totalAmount, dueDate, channelCode, repayStatus, amountEdit.getText()
                        .toString().trim());
        request.sendAsync(this, new InfoQueryCallback(this));
    }

    /**
     * The listeners are created when the activity object is built, before onCreate. They only keep
     * the reference and read the activity's fields later, when clicked.
     */
    private SingleClickListener backClickListener = new InfoClickListener(this);

    private View.OnClickListener dialogDismissListener = new InfoDialogDismissListener(this);

    private void initTitleBar() {
        titleBarHelper = new DialogFactory(this);
        showLeftIcon(12);
        showStatusMessage(31, "超级还款");
        showActionButton(21);
    }

    private void showLoadingDialog() {
        // A new loading dialog is created only when none exists or the last one is no longer
        // showing, so repeated submits do not stack dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = titleBarHelper.createSimpleDialog(4,
                true, null);
            loadingDialog.show();
        }
    }

    void showErrorDialog(String title, String messages) {
        // The loading dialog is closed first so that the error dialog is not left under it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The new dialog is stored in resultDialog because its button handler,
        // InfoDialogDismissListener, closes it through that field.
        resultDialog = titleBarHelper.createConfirmDialog(2, true, title,
            messages, dialogDismissListener);
        resultDialog.show();
    }

    @Override
    public void onLeftIconClick() {
        onBackPressed();
    }

    @Override
    public void onActionClick() {
        Intent intent = new Intent(this, HomeAcitvity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above HomeAcitvity if it is already in
        // the task, so this repayment flow is dropped from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
