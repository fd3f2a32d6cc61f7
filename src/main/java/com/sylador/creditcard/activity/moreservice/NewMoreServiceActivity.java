/*
 * Shows a fixed menu of 24 service rows. Every row shares one click listener, which maps the row's
 * view id to an action code and passes that code, with "Y", to a MainClickDispatch. Most codes go
 * to this activity's own dispatcher, which is published through a static field. Five codes go to
 * HomeAcitvity's static dispatcher instead. The title bar's left icon acts as back, and its action
 * button returns to HomeAcitvity.
 */
package com.sylador.creditcard.activity.moreservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.SingleClickListener;

public class NewMoreServiceActivity extends BaseActivity {

	/**
	 * One field per menu row. Each is looked up and given the shared listener in initViews.
	 */
	private LinearLayout llCardlist,llCardinfo,llDividingBills,llCashLoanBills,llAnnualInterest,llRepaymentInformation,llAutomaticDeduction,
	llRepostBill,llActivities,llMerchantActivities,llInstallmentCardApplication,llSubmitApplication,llCardActivation,llProgressQuery,llCardDelivery,llPersonalIntroduction,llAdditionalServices,llMethod,llModificationAddress,llChangeTheBillingDate,llReturnTax,llPasswordManagement,llBindingAccount,llRepaymentSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);	
		inflateContent(R.layout.activity_more_service_new);
        // The own dispatcher is kept privately and also published in the static field. The
        // listener reads the static field, so the dispatcher of the most recently created instance
        // handles clicks.
        ownClickDispatch=new MainClickDispatch(this);
        clickDispatch=ownClickDispatch;
		// The title bar is set up before the rows are bound. Neither step depends on the other.
		initTitleBar();
		initViews();
	}

	private void initViews() {

		// Each id must exist in activity_more_service_new. A missing id gives null and the
		// setOnClickListener call on the next line would throw.
		llCardlist=(LinearLayout)findViewById(R.id.ll_cardlist);
		llCardlist.setOnClickListener(clickListener);
		
		llCardinfo=(LinearLayout)findViewById(R.id.ll_cardinfo);
		llCardinfo.setOnClickListener(clickListener);
		
		llDividingBills=(LinearLayout)findViewById(R.id.ll_dividing_bills);
		llDividingBills.setOnClickListener(clickListener);
		
		llCashLoanBills=(LinearLayout)findViewById(R.id.ll_cash_loan_bills);
		llCashLoanBills.setOnClickListener(clickListener);

		llAnnualInterest=(LinearLayout)findViewById(R.id.ll_annual_interest);
		llAnnualInterest.setOnClickListener(clickListener);
		
		llRepaymentInformation=(LinearLayout)findViewById(R.id.ll_repayment_information);
		llRepaymentInformation.setOnClickListener(clickListener);
		
		llAutomaticDeduction=(LinearLayout)findViewById(R.id.ll_automatic_deduction);
		llAutomaticDeduction.setOnClickListener(clickListener);
		
		llRepostBill=(LinearLayout)findViewById(R.id.ll_repost_bill);
		llRepostBill.setOnClickListener(clickListener);
		
		llActivities=(LinearLayout)findViewById(R.id.ll_activities);
		llActivities.setOnClickListener(clickListener);
		
		llMerchantActivities=(LinearLayout)findViewById(R.id.ll_merchant_activities);
		llMerchantActivities.setOnClickListener(clickListener);
		
		llInstallmentCardApplication=(LinearLayout)findViewById(R.id.ll_installment_card_application);
		llInstallmentCardApplication.setOnClickListener(clickListener);
		
		llSubmitApplication=(LinearLayout)findViewById(R.id.ll_submit_application);
		llSubmitApplication.setOnClickListener(clickListener);
		
		llCardActivation=(LinearLayout)findViewById(R.id.ll_card_activation);
		llCardActivation.setOnClickListener(clickListener);
		
		llProgressQuery=(LinearLayout)findViewById(R.id.ll_progress_query);
		llProgressQuery.setOnClickListener(clickListener);
		
		llCardDelivery=(LinearLayout)findViewById(R.id.ll_card_delivery);
		llCardDelivery.setOnClickListener(clickListener);
		
		llPersonalIntroduction=(LinearLayout)findViewById(R.id.ll_personal_introduction);
		llPersonalIntroduction.setOnClickListener(clickListener);
		
		llAdditionalServices=(LinearLayout)findViewById(R.id.ll_additional_services);
		llAdditionalServices.setOnClickListener(clickListener);
		
		llMethod=(LinearLayout)findViewById(R.id.ll_method);
		llMethod.setOnClickListener(clickListener);
		
		llModificationAddress=(LinearLayout)findViewById(R.id.ll_modification_address);
		llModificationAddress.setOnClickListener(clickListener);
		
		llChangeTheBillingDate=(LinearLayout)findViewById(R.id.ll_change_the_billing_date);
		llChangeTheBillingDate.setOnClickListener(clickListener);
				
		llReturnTax=(LinearLayout)findViewById(R.id.ll_return_tax);
		llReturnTax.setOnClickListener(clickListener);

		llPasswordManagement=(LinearLayout)findViewById(R.id.ll_password_management);
		llPasswordManagement.setOnClickListener(clickListener);
		
		llBindingAccount=(LinearLayout)findViewById(R.id.ll_binding_account);
		llBindingAccount.setOnClickListener(clickListener);
				
		llRepaymentSetting=(LinearLayout)findViewById(R.id.ll_repayment_setting);
		llRepaymentSetting.setOnClickListener(clickListener);

	}
	
	/**
	 * The numeric arguments are passed to BaseActivity as they stand. The same three calls appear
	 * in NewestServiceActivity's title bar.
	 */
	private void initTitleBar() {
		
		showStatusMessage(31, "更多服务");
		
		showLeftIcon(12);
		
		showActionButton(21);
	}
	
	/**
	 * Shared by every instance of this class. It is written in onCreate and cleared in onDestroy
	 * only while it still belongs to the instance being destroyed.
	 */
	static MainClickDispatch clickDispatch;
	private MainClickDispatch ownClickDispatch;
	/**
	 * Created with the instance, so it exists before initViews attaches it to the rows.
	 */
	private SingleClickListener clickListener=new SingleClickListener(){

		@Override
		public void onSingleClick(View view) {
			
			// Layout ids pick the action code. Every case passes "Y" as the second argument.
			switch(view.getId()){
			
			case	R.id.ll_cardlist:	
				clickDispatch.dispatchAction("FIN_CARDLIST", "Y");
				break;
			case	R.id.ll_cardinfo:	
				clickDispatch.dispatchAction("FIN_BONUSINFO", "Y");
				break;
			case	R.id.ll_dividing_bills:	
				clickDispatch.dispatchAction("FIN_INSTALMENT", "Y");
				break;
			case	R.id.ll_cash_loan_bills:	
				clickDispatch.dispatchAction("FIN_ATINSTALMENT", "Y");
				break;
			case	R.id.ll_annual_interest:	
				clickDispatch.dispatchAction("TRANSACTION_STAGE", "Y");
				break;
			case	R.id.ll_repayment_information:	
				clickDispatch.dispatchAction("repayment", "Y");
				break;
			case	R.id.ll_automatic_deduction:	
				clickDispatch.dispatchAction("AUTO_REPAYMENT", "Y");
				break;
			case	R.id.ll_repost_bill:	
				clickDispatch.dispatchAction("REPOST_BILL", "Y");
				break;
			case	R.id.ll_activities:	
				// This case and the other HomeAcitvity ones route through that activity's static
				// dispatcher, not this one's. HomeAcitvity must have set it before these rows are
				// tapped.
				HomeAcitvity.clickDispatch.dispatchAction("IPROM_ACTIVITY", "Y");
				break;
			case	R.id.ll_merchant_activities:	
				HomeAcitvity.clickDispatch.dispatchAction("IPROM_MERCHANT", "Y");
				break;
			case	R.id.ll_installment_card_application:	
				clickDispatch.dispatchAction("CSERV_DIYAPPLY", "Y");
				break;
			case	R.id.ll_submit_application:	
				HomeAcitvity.clickDispatch.dispatchAction("CSERV_APPLICATION", "Y");
				break;
			case	R.id.ll_card_activation:	
				clickDispatch.dispatchAction("CSERV_ACTIVATION", "Y");
				break;
			case	R.id.ll_progress_query:	
				clickDispatch.dispatchAction("CSERV_PROGRESS", "Y");
				break;
			case	R.id.ll_card_delivery:	
				clickDispatch.dispatchAction("QUERY_CARD_POST_INFO", "Y");
				break;
			case	R.id.ll_personal_introduction:	
				HomeAcitvity.clickDispatch.dispatchAction("RSERV_CUSTMANUAL", "Y");
				break;
			case	R.id.ll_additional_services:	
				HomeAcitvity.clickDispatch.dispatchAction("RSERV_EXTRASERV", "Y");
				break;
			case	R.id.ll_method:	
				clickDispatch.dispatchAction("MODIFY_BILL_POST_WAY", "Y");
				break;
			case	R.id.ll_modification_address:	
				clickDispatch.dispatchAction("MODIFY_BILL_POST_EMAIL", "Y");
				break;
			case	R.id.ll_change_the_billing_date:	
				clickDispatch.dispatchAction("UPBILLDAY", "Y");
				break;
			case	R.id.ll_return_tax:	
				clickDispatch.dispatchAction("TAX_REBATE", "Y");
				break;
			case	R.id.ll_password_management:	
				clickDispatch.dispatchAction("MODIFY_PWD", "Y");
				break;
			case	R.id.ll_binding_account:	
				clickDispatch.dispatchAction("CARD_HOOK", "Y");
				break;
			case	R.id.ll_repayment_setting:	
				clickDispatch.dispatchAction("alarm_setting", "Y");
				break;
			
			// A view whose id is not listed does nothing.
			default:	
				break;
			}
			
		}
	};

	@Override
	protected void onDestroy() {
		// The guard leaves a newer instance's dispatcher in place. For example, if A is created
		// and then B is created, the static holds B's dispatcher, and destroying A leaves B's
		// dispatcher there.
		if (clickDispatch == ownClickDispatch) {
			clickDispatch = null;
		}
		// Drops the private reference in every case.
		ownClickDispatch = null;
		super.onDestroy();
	}

	@Override
	public void onLeftIconClick() {

		super.onLeftIconClick();

		// The back icon behaves exactly like the system back key.
		this.onBackPressed();
	}

	@Override
	public void onActionClick() {

		super.onActionClick();

		Intent intent = new Intent(NewMoreServiceActivity.this,HomeAcitvity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if HomeAcitvity is already in the task, the activities
		// above it, this one included, are finished and it comes to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
