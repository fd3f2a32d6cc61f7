/*
 * Shows a card's masked number with two spinners, one for statement dates and one for business
 * orgs, and sends one of two queries for the chosen pair. onCreateView reads the
 * CardCustDateResponse and the card kind from its arguments, binds the views, then fills the
 * spinners. Button taps reach queryDetail or queryStatement through CardBillInfoClickListener.
 * Each shows a progress dialog and sends its request with its own callback, which later uses
 * cardNumber, progressDialog and showResultDialog.
 */
package com.sylador.creditcard.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.BillInfoQuery;
import com.sylador.creditcard.request.InstalmentQuery;
import com.sylador.creditcard.response.CardCustDateResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class CardBillInfoFragment extends Fragment {
    private TextView cardInfoText;
    private Button confirmButton;
    private Button queryButton;
    Dialog progressDialog;
    Dialog resultDialog;
    /**
     * Copied from the response in fillBillInfo and read by CardBillInfoQueryCallback as "cardNum".
     */
    String cardNumber;
    private CardCustDateResponse billInfoResponse;
    private List<Map> statementList;
    private List<Map> orgList;
    Context context;
    private Spinner statementSpinner;
    private Spinner orgSpinner;
    /**
     * Read from the "cardKind" argument; the value "001" hides the statement button in bindViews.
     */
    private String cardKind;
    private View.OnClickListener dismissListener = new CardBillInfoDismissListener(this);
    private SingleClickListener buttonListener = new CardBillInfoClickListener(this);
    private DialogFactory dialogFactory;
    private ResponseCallback queryCallback = new CardBillInfoQueryCallback(this);
    private ResponseCallback detailCallback = new CardBillInfoDetailCallback(this);

    public CardBillInfoFragment(){
        if(context == null){
            context = this.getActivity();
        }
        dialogFactory = new DialogFactory(context);
    }

    public CardBillInfoFragment(Context context){
        this.context = context;
        dialogFactory = new DialogFactory(context);
    }

    /**
     * Binds each map's value under the given key to the spinner item's text1. The spinner
     * therefore shows one column while its selected item is still the whole map; for example, the
     * org spinner shows ORG_CH, yet the queries read ORG_NO from the same map.
     */
    private SimpleAdapter createAdapter(List<Map> data, String[] code){
        SimpleAdapter adapter = new SimpleAdapter(context, (List) data, android.R.layout.simple_spinner_item,
                code, new int[]{android.R.id.text1});
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        return adapter;
    }

    private void bindViews(View view) {
        cardInfoText = (TextView) view.findViewById(R.id.cardinfo_text);
        statementSpinner = (Spinner)view.findViewById(R.id.statement_spinner);
        view.findViewWithTag("billyet_sp_date");

        orgSpinner = (Spinner)view.findViewById(R.id.bussorg_spinner);

        queryButton = (Button)view.findViewById(R.id.detail_button);
        queryButton.setOnClickListener(buttonListener);

        confirmButton = (Button)view.findViewById(R.id.stment_btn);

        // For kind "001" the statement button is hidden and gets no listener, so queryStatement
        // cannot be reached from it.
        if("001".equals(cardKind)){
            confirmButton.setVisibility(View.INVISIBLE);
        }else{
            confirmButton.setOnClickListener(buttonListener);
        }
    }

    /**
     * Callers have already shown the progress dialog, so it is dismissed before the confirm dialog
     * opens.
     */
    void showResultDialog(String header, String msg){
        progressDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, header, msg, dismissListener);
        resultDialog.show();
    }

    /**
     * The display text is masked, but cardNumber keeps the full number for the follow-up screen.
     */
    private void fillBillInfo(){
        cardInfoText.setText(AppUtils.maskCardNumber(billInfoResponse.getCardNbr()));
        cardNumber = billInfoResponse.getCardNbr();
        statementList = billInfoResponse.getDateOption();
        orgList = billInfoResponse.getOrgOption();
        statementSpinner.setAdapter(createAdapter(statementList, new String[]{"STATEMENTDATE"}));
        orgSpinner.setAdapter(createAdapter(orgList, new String[]{"ORG_CH"}));
    }

    /**
     * Both spinners must have a selection because their maps are dereferenced directly. Sends the
     * customer and card numbers plus the chosen ORG_NO and STATEMENTDATE as an InstalmentQuery,
     * handled by CardBillInfoQueryCallback.
     */
    final void queryStatement(){
        showProgressDialog();
        Map orgMap = (Map)orgSpinner.getSelectedItem();
        Map dateMap = (Map)statementSpinner.getSelectedItem();
        InstalmentQuery query = new InstalmentQuery(billInfoResponse.getCustNbr(), billInfoResponse.getCardNbr(),
                (String)orgMap.get("ORG_NO"), (String)dateMap.get("STATEMENTDATE"));
        query.sendAsync(context, queryCallback);
    }

    /**
     * Takes the same inputs as queryStatement but sends a BillInfoQuery handled by
     * CardBillInfoDetailCallback. It also sets BaseActivity.lastError from AppUtils.emptyStringFor
     * before sending.
     */
    final void queryDetail(){
        BaseActivity.lastError = AppUtils.emptyStringFor("QryBILLINFObyBS.txt", context);
        showProgressDialog();
        Map orgMap = (Map)orgSpinner.getSelectedItem();
        Map dateMap = (Map)statementSpinner.getSelectedItem();
        BillInfoQuery query = new BillInfoQuery(billInfoResponse.getCustNbr(), billInfoResponse.getCardNbr(),
                (String)orgMap.get("ORG_NO"), (String)dateMap.get("STATEMENTDATE"));
        query.sendAsync(context, detailCallback);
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
        // Takes the activity as context when no constructor supplied one, and rebuilds the
        // DialogFactory with it.
        if(context == null){
            context = this.getActivity();
            dialogFactory = new DialogFactory(context);
        }
        View rootView = inflater.inflate(R.layout.activity_stage_staging, null);
        Bundle bundle = this.getArguments();
        // The "resp" argument is required. cardKind may be absent, which leaves the statement
        // button visible.
        billInfoResponse = (CardCustDateResponse)bundle.get("resp");
        cardKind = bundle.getString("cardKind");
        
        bindViews(rootView);

        fillBillInfo();
        
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)context).showLeftIcon(12);
        ((BaseActivity)context).showActionButton(21);
        ((BaseActivity)context).showStatusMessage(31, "账户服务");
    }
}
