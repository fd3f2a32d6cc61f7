/*
 * Shows one statement's details, lets the user pick an instalment count and enter an amount, then
 * submits a bill-staging order. The bill data arrives as the "resp" argument. onCreateView binds
 * the views, then fillBillInfo fills them and the period spinner. A confirm tap goes through
 * BillStagingClickListener to submitStaging, which validates, builds the request and sends it with
 * BillStagingCallback. Those helper classes read the package-visible fields context,
 * progressDialog, resultDialog and stagingRequest.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.BillStagingOrderRequest;
import com.sylador.creditcard.response.CreditCardInfoResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.InputValidator;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillStagingOrderFragment extends Fragment {
    private TextView orderNoText;
    private TextView cardNoText;
    private TextView amountText;
    private TextView dateText;
    private TextView feeText;
    public EditText inputEdit;
    private Spinner periodSpinner;
    private Button confirmButton;
    private CreditCardInfoResponse billInfo;
    /**
     * Holds the option maps straight from the response. The spinner shows a relabelled copy, but
     * submission reads NUM from here at the same position.
     */
    private List<Map> periodList;
    Context context;
    private DialogFactory dialogFactory;
    Dialog progressDialog;
    Dialog resultDialog;
    private View rootView;
    /**
     * Set by submitStaging just before sending, then read by BillStagingCallback on success and
     * passed on as "reqOrder".
     */
    BillStagingOrderRequest stagingRequest;
    private View.OnClickListener dismissListener = new BillStagingDismissListener(this);
    private SingleClickListener clickListener = new BillStagingClickListener(this);
    private ResponseCallback stagingCallback = new BillStagingCallback(this);
    
    public BillStagingOrderFragment(){
        if(context == null){
            context = this.getActivity();
        }
        dialogFactory = new DialogFactory(context);
    }

    public BillStagingOrderFragment(Context context){
        this.context = context;
        dialogFactory = new DialogFactory(context);
    }

    /**
     * Makes a display copy of the period options in the same order, holding only NUM with 期
     * appended; for example, an entry with NUM "6" becomes "6期". The order must stay one-to-one
     * because submitStaging maps the spinner position back into periodList.
     */
    private List<Map> buildPeriodList(List<Map> originalList){
        List<Map> pList = new ArrayList<Map>();
        for(int i = 0; i < originalList.size(); i++){
            Map map = new HashMap();
            Map orgMap = originalList.get(i);
            String num = (String)orgMap.get("NUM");
            map.put("NUM", num + "期");
            pList.add(map);
        }
        return pList;
    }

    /**
     * Must run before fillBillInfo, which writes into these views. It also wires the confirm
     * button to the single-click listener.
     */
    private void bindViews(View view) {
        orderNoText = (TextView) view.findViewById(R.id.order_no_text);
        cardNoText = (TextView)view.findViewById(R.id.card_no_text);
        amountText = (TextView)view.findViewById(R.id.amount_text);
        dateText = (TextView)view.findViewById(R.id.date_text);
        feeText = (TextView)view.findViewById(R.id.fee_text);
        inputEdit = (EditText)view.findViewById(R.id.input_edit);
        periodSpinner = (Spinner)view.findViewById(R.id.period_spinner);
        confirmButton = (Button)view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * Every caller runs after showProgressDialog, so progressDialog is non-null here. It is
     * dismissed before a confirm dialog opens whose button runs BillStagingDismissListener.
     */
    void showResultDialog(String header, String msg){
        progressDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, header, msg, dismissListener);
        resultDialog.show();
    }

    /**
     * Needs the "resp" argument. The text views show, in order, the masked card number, the
     * statement date, the getAtmEnd value and the amount, whatever their ids suggest.
     */
    private void fillBillInfo(){
        Bundle bundle = this.getArguments();
        billInfo = (CreditCardInfoResponse)bundle.get("resp");
        orderNoText.setText(AppUtils.maskCardNumber(billInfo.getCardNbr()));
        cardNoText.setText(billInfo.getStatementDate());
        dateText.setText(billInfo.getAtmEnd());
        feeText.setText(billInfo.getAmt());
        periodList = billInfo.getOrgOptionList();
        periodSpinner.setAdapter(AppUtils.createSimpleAdapter(context, buildPeriodList(periodList), new String[]{"NUM"}));
    }

    /**
     * The progress dialog opens before validation so that a failed check can reuse
     * showResultDialog, which dismisses it.
     */
    final void submitStaging(){
    	BaseActivity.lastError = AppUtils.emptyStringFor("BillStagingOrder.txt", context);
        showProgressDialog();
        // A null or empty message means the amount passed. Anything else is shown to the user and
        // nothing is sent.
        String errorMsg = InputValidator.validateInstallmentAmount(this);
        if(errorMsg == null || "".equals(errorMsg)){
            String stageAmt = inputEdit.getText().toString();
            // Reads the raw NUM from periodList, not from the display copy, so choosing "6期" sends
            // "6".
            String stage = (String)periodList.get(periodSpinner.getSelectedItemPosition()).get("NUM");
            stagingRequest = new BillStagingOrderRequest(billInfo.getCombOpenToBuy(), billInfo.getCardNbr(),
                    billInfo.getAcctNbr(), billInfo.getOrg(), stageAmt, billInfo.getAmt(),
                    billInfo.getStatementDate(), billInfo.getPmtDueDate(), billInfo.getAtmEnd(),
                    stage, billInfo.getPmtIntrFree(), billInfo.getCreditLimit());
            stagingRequest.sendAsync(context, stagingCallback);
        }else{
            showResultDialog("提示", errorMsg);
        }
    }

    private void showProgressDialog(){
        if(progressDialog == null || !progressDialog.isShowing()){
            progressDialog = dialogFactory.createSimpleDialog(4, true, null);
            progressDialog.show();
        }
    }

    
    
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_stage_single, null);
        bindViews(rootView);
        fillBillInfo();
        return rootView;
    }


    
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Takes the context and DialogFactory from the activity only when no constructor supplied
        // a context.
        if(context == null){
            context = activity;
            dialogFactory = new DialogFactory(activity);
        }
    }

    
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the host's icon, action button and 账单分期 title; the context must be a BaseActivity.
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)context).showLeftIcon(12);
        ((BaseActivity)context).showActionButton(21);
        ((BaseActivity)context).showStatusMessage(31, "账单分期");
    }
}
