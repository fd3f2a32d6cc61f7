/*
 * Lists the user's cards in two titled sections built from a PtZnListResponse in the arguments. A
 * row tap sends a CardSummaryQuery for that card. onCreateView runs loadCardList before bindViews,
 * because the adapter is built from allCards, bankCount and cardCount, which loadCardList sets. A
 * tap shows a loading dialog and stores the request; CardSummaryCallback later dismisses the
 * dialog and either opens the detail screen or calls showErrorDialog. context and dialogHelper
 * come from the constructor or from onAttach.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.CardSummaryAdapter;
import com.sylador.creditcard.request.CardSummaryQuery;
import com.sylador.creditcard.response.PtZnListResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardSummaryFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	Context context;
	private DialogFactory dialogHelper;
	/**
	 * Combined rows for the list: an optional title map and the first group, then the second
	 * group's title map and rows appended after them.
	 */
	private List<Map> allCards;
	private List<Map> smartCards;
	Dialog loadingDialog;
	Dialog resultDialog;
	
	CardSummaryQuery request;
	/**
	 * bankCount is the size of allCards after the first section, title row included; cardCount is
	 * the size of the second section with its title. For example, 3 first-group and 2 second-group
	 * cards give bankCount 4, cardCount 3 and 7 rows in allCards.
	 */
	int bankCount;
	int cardCount;
	
	private TextView emptyText;
	private ListView listView;

	public CardSummaryFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
		this.dialogHelper = new DialogFactory(context);
	}

	public CardSummaryFragment(Context context) {
		this.context = context;
		this.dialogHelper = new DialogFactory(context);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only fills in the context when neither constructor supplied one, so a context given to
		// the constructor is kept.
		if (this.context == null) {
			this.context = activity;
			this.dialogHelper = new DialogFactory(context);
		}
	}

	private void bindViews(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.all_card);
		CardSummaryAdapter cardSummaryAdapter = new CardSummaryAdapter(allCards,getActivity(),bankCount,cardCount);
		listView.setAdapter(cardSummaryAdapter);
		listView.setOnItemClickListener(this);
		
	}

	private OnClickListener dismissListener = new CardSummaryDismissListener(
			this);

	void showErrorDialog(String title, String message) {
		// The loading dialog is dismissed first, then a confirm dialog is built whose button runs
		// dismissListener.
		loadingDialog.dismiss();
		this.resultDialog = dialogHelper.createConfirmDialog(
				2, true, title, message,
				dismissListener);
		this.resultDialog.show();
	}

	private void queryCardDetail(int position)
	{
		// Stores in the static BaseActivity.lastError whatever AppUtils.emptyStringFor returns for
		// this file name and context, before the request is sent.
		BaseActivity.lastError = AppUtils.emptyStringFor("QryCDSUMMARYbyCARD.txt",	context);
		showLoading();
		// position indexes allCards, the same list the adapter was given, so title rows count
		// toward the position.
		Map cardMap = allCards.get(position);
		try {
			request = new CardSummaryQuery((String)cardMap.get("POST_TO_ACCT"),(String)cardMap.get("CARD_ORG"),(String)cardMap.get("CARD_NBR"),(String)cardMap.get("CARD_KIND"),(String)cardMap.get("USER_4"),(String)cardMap.get("CARD_NBR"));
			// CardSummaryCallback receives the reply and is the one that dismisses the loading
			// dialog.
			request.sendAsync(context, new CardSummaryCallback(this));
		} catch (Exception e) {
			// ignored
		}
	}
	
	private void loadCardList()
	{
		PtZnListResponse response = (PtZnListResponse)getArguments().get("resp");
		allCards = new ArrayList<Map>();
		List<Map>ptcards = response.getPtList();
		// The first section is added only for a non-empty list, preceded by a map holding just a
		// "title" entry.
		if(ptcards != null && ptcards.size() !=0)
		{
			Map title = new HashMap();
			title.put("title", "示例机构信用卡");
			allCards.add(title);
			allCards.addAll(ptcards);
		}
		
		if(allCards != null)
		{
			bankCount = allCards.size();
		}
		else
		{
			bankCount = 0;
		}
		List<Map>zncards = response.getZnList();
		// smartCards is assigned only here, so it stays null when the second list is null or
		// empty.
		if(zncards != null && zncards.size() !=0)
		{
			smartCards = new ArrayList<Map>();
			Map title = new HashMap();
			title.put("title", "智能商务卡");
			smartCards.add(title);
			smartCards.addAll(zncards);
		}
		
		if(smartCards != null)
		{
			cardCount = smartCards.size();
		}
		else
		{
			cardCount = 0;
		}
		
		if(smartCards != null)
		{
			allCards.addAll(smartCards);
		}
		// The empty-state text shows only when both sections are absent.
		if(bankCount == 0 && cardCount ==0)
		{
			emptyText.setVisibility(View.VISIBLE);
		}else{
			emptyText.setVisibility(View.GONE);
		}
	}
	
	private void showLoading() {
		// A new loading dialog is created only when none exists or the last one is no longer
		// showing, so repeated taps do not stack dialogs.
		if (this.loadingDialog == null || !loadingDialog.isShowing()) {
			this.loadingDialog = this.dialogHelper.createSimpleDialog(
					4, true, null);
			this.loadingDialog.show();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.all_card, null);
		// emptyText must be bound before loadCardList, which sets its visibility.
		this.emptyText = (TextView)rootView.findViewById(R.id.card_summary_list_empty);
		loadCardList();
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((BaseActivity) (this.context)).showLeftIcon(12);
		((BaseActivity) this.context)
				.showStatusMessage(31,"账户服务");
		((BaseActivity) this.context).showActionButton(21);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		queryCardDetail(position);
	}
	
}
