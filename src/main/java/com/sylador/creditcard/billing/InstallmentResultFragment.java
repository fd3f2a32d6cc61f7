/*
 * Displays the outcome of an installment request: a fixed HTML notice plus fields of the
 * CreditLimitDetailResponse passed in the fragment arguments under "respOrder". onCreateView
 * inflates the layout, binds the text views and fills them in one pass, so the arguments must be
 * set before the view is created. onActivityCreated adjusts the host BaseActivity's title bar. The
 * confirm button leads back to the home activity through HomeNavigateClickListener.
 */
package com.sylador.creditcard.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.response.CreditLimitDetailResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.SingleClickListener;

public class InstallmentResultFragment  extends Fragment {
	private View rootView;
	private  CreditLimitDetailResponse order;
    private SingleClickListener confirmClickListener = new HomeNavigateClickListener(this);

	private View.OnClickListener dismissClickListener = new DismissDialogListener(this);

	/**
	 * Set by the one-argument constructor or by onAttach; the click listeners and the title-bar
	 * calls read it.
	 */
	Context context;
	Dialog dialog;
	private DialogFactory dialogFactory;
	private TextView  dateText;
	private TextView  orderNoText;
	private TextView  cardText;
	private TextView  termText;
	private TextView  feeText;
	private TextView  amountText;
	private TextView  costText;
	private Button  confirmButton;

	
	/**
	 * Must run before fillOrderInfo, which writes into the views found here.
	 */
	private void bindViews(View container) {
		
		amountText = (TextView) container.findViewById(R.id.amount_text);
		termText = (TextView) container.findViewById(R.id.term_text);
		feeText = (TextView) container.findViewById(R.id.fee_text);
        dateText = (TextView) container.findViewById(R.id.date_text);
        cardText = (TextView) container.findViewById(R.id.card_text);
        orderNoText = (TextView) container.findViewById(R.id.order_no_text);
        costText = (TextView) container.findViewById(R.id.cost_text);
        confirmButton = (Button) container.findViewById(R.id.ins_success_confirm_button);
       
        // Only the confirm button gets a listener in this method.
        confirmButton.setOnClickListener(confirmClickListener);
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
    }
	
	private void fillOrderInfo() {
	 // set views	
		Bundle bundle = getArguments();
		order = (CreditLimitDetailResponse) bundle.get("respOrder");

		// Html.fromHtml turns the markup into styled text; the notice is the same for every order.
		amountText.setText(Html.fromHtml("<font size=\"30\" color=\"red\"><big>分期成功温馨提示："+"</big></font>"+"<br/>1.手续费一次性收取;<br/>2.分期不予修改与撤销;<br/>3.提前还款手续费不予退还;<br/>4.分期成功当天不要还款;<br/>5.分期业务详询：4000-000-000 <br/>6.您申请的账单分期业务已操作成功，可在次日通过手机客户端进行查询 。"));
        // Views are not filled from same-named getters: for example the term view shows the masked
        // second value and the card view shows the number field.
        termText.setText(AppUtils.maskCardNumber(order.getSecondValue()));
        feeText.setText(order.getFirstValue());
        dateText.setText(order.getPmtIntrFree());
        cardText.setText(order.getNum());
        orderNoText.setText(order.getEvery());
        costText.setText(order.getCost());
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// inflate layout
		rootView = inflater.inflate(R.layout.fragment_inssuccess, null);
		bindViews(rootView);
		fillOrderInfo();
		return rootView;
	}
	
	
	 @Override
		public void onAttach(Activity activity) {
		    super.onAttach(activity);
		    // The attached activity replaces any context given to the constructor, and the dialog
		    // factory is rebuilt for it.
		    this.context = activity;
		    dialogFactory = new DialogFactory(context);
		 
		}

     
	    /**
	     * Hides the left icon and the action buttons and sets the status text; the host must be a
	     * BaseActivity for these casts.
	     */
	    @Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		    ((BaseActivity)context).hideLeftIcon();
	        ((BaseActivity)context).hideActionButtons();
	        ((BaseActivity)context).showStatusMessage(31, "账单分期");
		}

    
	    @Override
		public void onDestroy() {
 		    super.onDestroy();
            
		}
	
	    public InstallmentResultFragment(Context activity) {
			super();
			this.context = activity;
			dialogFactory = new DialogFactory(context);	
	    }
	    
		/**
		 * Used when no context is passed in; onAttach later sets the context and rebuilds the
		 * dialog factory.
		 */
		public InstallmentResultFragment() {
			super();
			if(context==null)
				context=this.getActivity();
			dialogFactory = new DialogFactory(context);	
		}

}
