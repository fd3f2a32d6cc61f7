/*
 * Lists the user's cards for bill instalments and queries staging details for the tapped card.
 * onCreateView reads a ConvertedMapListResponse from the "resp" argument into cardList, then
 * bindViews shows either the list or an empty message. A tap gives onItemClick the row position.
 * queryStagingByCard uses that position to pick the card map and sends a BillStagingByCardRequest
 * with a QueryCallback bound to this fragment.
 */
package com.sylador.creditcard.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.CardListAdapter;
import com.sylador.creditcard.request.BillStagingByCardRequest;
import com.sylador.creditcard.response.ConvertedMapListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

import java.util.List;
import java.util.Map;

public class InstalmentCardListFragment extends Fragment implements AdapterView.OnItemClickListener
{
    private ListView cardListView;
    Dialog progressDialog;
    /**
     * Maps from the response. List rows, taps and requests all index into this same list, so a row
     * position equals a list index.
     */
    private List<Map> cardList;
    private ConvertedMapListResponse cardListResponse;
    Context context;
    private DialogFactory dialogFactory;
    private TextView emptyText;
    /**
     * Attached to the result dialog's button in showResultDialog.
     */
    private View.OnClickListener retryListener = new DialogDismissListener(this);
    Dialog resultDialog;
    
    public InstalmentCardListFragment(){
        if(context == null){
            context = this.getActivity();
        }
        dialogFactory = new DialogFactory(context);
    }

    public InstalmentCardListFragment(Context context){
        this.context = context;
        dialogFactory = new DialogFactory(context);
    }

    private void bindViews(View view){
        cardListView = (ListView)view.findViewById(R.id.billlist_listview);
        emptyText = (TextView)view.findViewById(R.id.emptymsg_text);
        // A null or empty list shows the empty message, but the adapter is still set with the same
        // list.
        if(cardList == null || cardList.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
        }else{
            emptyText.setVisibility(View.GONE);
        }
        CardListAdapter adapter = new CardListAdapter(cardList, context, "InstalmentCardListFragment");
        cardListView.setAdapter(adapter);
        cardListView.setOnItemClickListener(this);
    }

    /**
     * The first argument becomes the dialog header and the second its message. The progress dialog
     * must already exist because it is dismissed first.
     */
    void showResultDialog(String msg, String number){
        progressDialog.dismiss();
        resultDialog = dialogFactory.createConfirmDialog(2, true, msg, number, retryListener);
        resultDialog.show();
    }

    /**
     * index is the tapped row position, valid because the adapter was built from cardList. That
     * map's CARD_NBR, CARD_ORG and POST_TO_ACCT values become the request.
     */
    private void queryStagingByCard(int index){
    	// Sets BaseActivity.lastError from AppUtils.emptyStringFor before the progress dialog
    	// opens.
    	BaseActivity.lastError = AppUtils.emptyStringFor("BillStagingByCard.txt", context);
        showProgressDialog();
        Map orgMap = cardList.get(index);
        try{
            BillStagingByCardRequest request = new BillStagingByCardRequest(
                    (String)orgMap.get("CARD_NBR"),
                    (String)orgMap.get("CARD_ORG"),
                    (String)orgMap.get("POST_TO_ACCT")
                    );
            request.sendAsync(context, new QueryCallback(this));
        }catch(Exception e){
        }
    }

    /**
     * Requires the "resp" argument, and must run before bindViews, which reads cardList.
     */
    private void loadCardList(){
        Bundle bundle = getArguments();
        cardListResponse = (ConvertedMapListResponse)bundle.get("resp");
        cardList = cardListResponse.getMapList();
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
        // Takes the activity as context when none was supplied, and rebuilds the DialogFactory
        // with it.
        if(context == null){
            context = getActivity();
            dialogFactory = new DialogFactory(context);
        }
        View rootView = inflater.inflate(R.layout.activity_stage_list, null);
        loadCardList();
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Once the host is created, sets its icon, action button and 账单分期 title; the context must
        // be a BaseActivity.
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity)context).showLeftIcon(12);
        ((BaseActivity)context).showStatusMessage(31, "账单分期");
        ((BaseActivity)context).showActionButton(21);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        queryStagingByCard(position);
    }
}
