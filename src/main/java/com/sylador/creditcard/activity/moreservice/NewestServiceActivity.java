/*
 * Builds a service grid at runtime from a MapResult passed as the "data" extra. getMapList gives
 * the ordered channels, each holding "channelId" and "channelTitle". getGroupedRows maps each
 * channelId to its entries, each holding "channelName". Each channel gets a title bar and then
 * rows of up to four square icons. setChannelIcon picks an icon for each name and gives it a view
 * id from 0 to 30, and the click listener switches on that id to send the matching action code
 * with "Y" to a dispatcher. onCreate must load the data and find the container before sections are
 * added.
 */
package com.sylador.creditcard.activity.moreservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.model.MapResult;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.List;
import java.util.Map;

public class NewestServiceActivity extends BaseActivity {

	/**
	 * The ll_content layout that receives every title and icon row.
	 */
	private LinearLayout container;
	private MapResult channelData;
	/**
	 * Maps a channelId to the list of entries shown under that channel's title.
	 */
	private Map<String, List<Map>> channelMap;
	/**
	 * Ordered channel list. Its order sets the order of the sections on screen.
	 */
	private List<Map> channels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_more_service_newest);
        // This dispatcher belongs to this instance, and the field is set before any icon can be
        // clicked.
        clickDispatch=new MainClickDispatch(this);
		initTitleBar();
		// The data must be loaded and the container found before addChannelSections reads both.
		loadChannelData();
		initViews();
		addChannelSections();
	}

	private void initViews() {

		container=(LinearLayout)findViewById(R.id.ll_content);
	}

	private void addChannelSections() {
        // Each channelId in the list must have a list in channelMap. Otherwise addChannelIcons
        // receives null.
        for(int i=0;i<channels.size();i++){
        	
        	String channelId=(String) channels.get(i).get("channelId");
        	addSectionTitle((String) channels.get(i).get("channelTitle"));
        	addChannelIcons(channelMap.get(channelId));
        }
	}
	
	/**
	 * The title is appended straight to the container, so it sits directly above the icon rows
	 * added next for the same channel.
	 */
	private void addSectionTitle(String title){
		
		TextView titleView=new TextView(this);
		titleView.setText(title);
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setBackgroundColor(getResources().getColor(R.color.dark_blue));
		// The float overload sets the size in scaled pixels, so it follows the user's font-size
		// setting. The padding values are raw pixels.
		titleView.setTextSize(17F);
		titleView.setPadding(10, 10, 10, 10);
		
		container.addView(titleView);
	}
	private void addChannelIcons(List<Map> myChannels){
		
		LinearLayout llLine=null;
		//动态屏幕宽度

		for(int i=0;i<myChannels.size();i++){
			
			// A new horizontal row starts at every multiple of four. For example, six icons give
			// rows at i=0 and i=4, and the second row holds two icons. Because i starts at 0,
			// llLine is set before first use.
			if(i%4==0){
				
				llLine=new LinearLayout(this);
				llLine.setOrientation(LinearLayout.HORIZONTAL);
				llLine.setPadding(10, 10, 10, 10);
				container.addView(llLine);
			}
			
			ImageView imageView=new ImageView(this);
			
			DisplayMetrics dm = new DisplayMetrics();  
			WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);  
			// The width is measured in pixels and read again for every icon.
			int screenWidth = wm.getDefaultDisplay().getWidth();//px
			
			// The 20 pixels subtracted are the row's left and right padding of 10 each. For
			// example, a width of 1080 gives (1080-20)/4 = 265 pixels per square icon.
			int itemWidth=(screenWidth-(10*2))/4;
			
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(itemWidth, itemWidth);
			imageView.setLayoutParams(layoutParams);
			imageView.setPadding(10, 10, 10, 10);
			
			String myChannel=(String)myChannels.get(i).get("channelName");
			// This call also assigns the view id that the click listener switches on. A name it
			// does not know leaves the view's id unset.
			setChannelIcon(myChannel,imageView);
			
			imageView.setOnClickListener(clickListener);
			
			llLine.addView(imageView);
		}
		
	}
	
	/**
	 * The cases mirror the ids assigned in setChannelIcon, so the two must be changed together. An
	 * icon with no assigned id keeps View.NO_ID, which falls to the default case and does nothing.
	 */
	private SingleClickListener clickListener=new SingleClickListener() {
		
		@Override
		public void onSingleClick(View view) {

			switch(view.getId()){
			
			case	0:	
				clickDispatch.dispatchAction("FIN_CARDLIST", "Y");
				break;
			case	1:	
				clickDispatch.dispatchAction("FIN_BONUSINFO", "Y");
				break;
			case	2:	
				clickDispatch.dispatchAction("FIN_INSTALMENT", "Y");
				break;
			case	3:	
				clickDispatch.dispatchAction("FIN_ATINSTALMENT", "Y");
				break;
			case	4:	
				clickDispatch.dispatchAction("TRANSACTION_STAGE", "Y");
				break;
			case	5:	
				clickDispatch.dispatchAction("repayment", "Y");
				break;
			case	6:	
				clickDispatch.dispatchAction("AUTO_REPAYMENT", "Y");
				break;
			case	7:	
				clickDispatch.dispatchAction("REPOST_BILL", "Y");
				break;
			case	8:	
				// Routed through HomeAcitvity's static dispatcher rather than this instance's, so
				// HomeAcitvity must have set it first. Cases 9, 11, 15, 16, 26 and 29 do the same.
				HomeAcitvity.clickDispatch.dispatchAction("IPROM_ACTIVITY", "Y");
				break;
			case	9:	
				HomeAcitvity.clickDispatch.dispatchAction("IPROM_MERCHANT", "Y");
				break;
			case	10:	
				clickDispatch.dispatchAction("CSERV_DIYAPPLY", "Y");
				break;
			case	11:
				HomeAcitvity.clickDispatch.dispatchAction("CSERV_APPLICATION", "Y");
				break;
			case	12:	
				clickDispatch.dispatchAction("CSERV_ACTIVATION", "Y");
				break;
			case	13:	
				clickDispatch.dispatchAction("CSERV_PROGRESS", "Y");
				break;
			case	14:	
				clickDispatch.dispatchAction("QUERY_CARD_POST_INFO", "Y");
				break;
			case	15:	
				HomeAcitvity.clickDispatch.dispatchAction("RSERV_CUSTMANUAL", "Y");
				break;
			case	16:	
				HomeAcitvity.clickDispatch.dispatchAction("RSERV_EXTRASERV", "Y");
				break;
			case	17:	
				clickDispatch.dispatchAction("MODIFY_BILL_POST_WAY", "Y");
				break;
			case	18:	
				clickDispatch.dispatchAction("MODIFY_BILL_POST_EMAIL", "Y");
				break;
			case	19:	
				clickDispatch.dispatchAction("UPBILLDAY", "Y");
				break;
			case	20:	
				clickDispatch.dispatchAction("TAX_REBATE", "Y");
				break;
			case	21:	
				clickDispatch.dispatchAction("MODIFY_PWD", "Y");
				break;
			case	22:	
				clickDispatch.dispatchAction("CARD_HOOK", "Y");
				break;
			case	23:	
				clickDispatch.dispatchAction("alarm_setting", "Y");
				break;
			case	24: 
				clickDispatch.dispatchAction("SUPER_REPAYMENT", "Y");
				break;
			case	25: 
				clickDispatch.dispatchAction("PAYMENT_LIMIT", "Y");
				break;
			case	26: 
				// Id 26 is assigned to wv_card_holder, and id 27 to IPROM_CALENDAR. This holds
				// even though setChannelIcon tests those two names in the opposite order.
				HomeAcitvity.clickDispatch.dispatchAction("wv_card_holder", "Y");
				break;
			case	27: 
				clickDispatch.dispatchAction("IPROM_CALENDAR", "Y");
				break;
			case	28: 
				clickDispatch.dispatchAction("MQTTMESSAGE", "Y");
				break;
			case	29: 
				HomeAcitvity.clickDispatch.dispatchAction("wv_baidu", "Y");
				break;
			case	30: 
				clickDispatch.dispatchAction("QR_VCARD", "Y");
				break;
			
			default:	
				break;
			}
			
		}
	};
	private void loadChannelData() {

		// The extra must be a serialized MapResult stored under "data", as start puts it. Any
		// other object makes this cast throw.
		channelData=(MapResult)this.getIntent().getSerializableExtra("data");
        
        channelMap=channelData.getGroupedRows();
        channels=channelData.getMapList();
	}

	private void initTitleBar() {
		
		showStatusMessage(31, "更多服务");
		showLeftIcon(12);
		showActionButton(21);
	}

	/**
	 * Tries each name in turn. Because the literal is always the receiver of equals, a null
	 * channelType matches nothing and reaches the final else without throwing.
	 */
	public void setChannelIcon(String channelType, ImageView imageView) {

		if ("FIN_CARDLIST".equals(channelType)) {

			imageView.setImageResource(R.drawable.mass_card_list_new);
			imageView.setId(0);

		} else if ("FIN_BONUSINFO".equals(channelType)) {

			imageView.setImageResource(R.drawable.point_seacher_new);
			imageView.setId(1);

		} else if ("FIN_INSTALMENT".equals(channelType)) {

			imageView.setImageResource(R.drawable.integral_bills_by_phase);
			imageView.setId(2);

		} else if ("FIN_ATINSTALMENT".equals(channelType)) {

			imageView.setImageResource(R.drawable.loan_installments_new);
			imageView.setId(3);

		} else if ("TRANSACTION_STAGE".equals(channelType)) {

			imageView.setImageResource(R.drawable.interest_free_transaction_turned_periods_new);
			imageView.setId(4);

		} else if ("repayment".equals(channelType)) {

			imageView.setImageResource(R.drawable.payment_new);
			imageView.setId(5);

		} else if ("AUTO_REPAYMENT".equals(channelType)) {

			imageView.setImageResource(R.drawable.auto_payment_new);
			imageView.setId(6);

		} else if ("REPOST_BILL".equals(channelType)) {

			imageView.setImageResource(R.drawable.bill_post_yourself_new);
			imageView.setId(7);

		} else if ("IPROM_ACTIVITY".equals(channelType)) {

			imageView.setImageResource(R.drawable.activity_service_new);
			imageView.setId(8);

		} else if ("IPROM_MERCHANT".equals(channelType)) {

			imageView.setImageResource(R.drawable.shop_service_new);
			imageView.setId(9);

		} else if ("CSERV_DIYAPPLY".equals(channelType)) {

			imageView.setImageResource(R.drawable.special_application_new);
			imageView.setId(10);

		} else if ("CSERV_APPLICATION".equals(channelType)) {

			imageView.setImageResource(R.drawable.card_accept_new);
			imageView.setId(11);

		} else if ("CSERV_ACTIVATION".equals(channelType)) {

			imageView.setImageResource(R.drawable.card_activate_new);
			imageView.setId(12);

		} else if ("CSERV_PROGRESS".equals(channelType)) {

			imageView.setImageResource(R.drawable.progress_query_new);
			imageView.setId(13);

		} else if ("QUERY_CARD_POST_INFO".equals(channelType)) {

			imageView.setImageResource(R.drawable.card_post_information_new);
			imageView.setId(14);

		} else if ("RSERV_CUSTMANUAL".equals(channelType)) {

			imageView.setImageResource(R.drawable.guide_to_business_man);
			imageView.setId(15);

		} else if ("RSERV_EXTRASERV".equals(channelType)) {

			imageView.setImageResource(R.drawable.extra_service_new);
			imageView.setId(16);

		} else if ("MODIFY_BILL_POST_WAY".equals(channelType)) {

			imageView.setImageResource(R.drawable.change_of_bill_sending_style_new);
			imageView.setId(17);

		} else if ("MODIFY_BILL_POST_EMAIL".equals(channelType)) {

			imageView.setImageResource(R.drawable.modify_bill_address_new);
			imageView.setId(18);

		} else if ("UPBILLDAY".equals(channelType)) {

			imageView.setImageResource(R.drawable.modify_bill_day_new);
			imageView.setId(19);

		} else if ("TAX_REBATE".equals(channelType)) {

			imageView.setImageResource(R.drawable.tax_refund_new);
			imageView.setId(20);

		} else if ("MODIFY_PWD".equals(channelType)) {

			imageView.setImageResource(R.drawable.password_manager_new);
			imageView.setId(21);

		} else if ("CARD_HOOK".equals(channelType)) {

			imageView.setImageResource(R.drawable.binding_account_new);
			imageView.setId(22);

		} else if ("alarm_setting".equals(channelType)) {

			imageView.setImageResource(R.drawable.gear_settings);
			imageView.setId(23);

		}else if ("SUPER_REPAYMENT".equals(channelType)) {

			imageView.setImageResource(R.drawable.super_repayment_new);
			imageView.setId(24);

		}else if ("PAYMENT_LIMIT".equals(channelType)) {

			imageView.setImageResource(R.drawable.payment_limit_new);
			imageView.setId(25);

		} else if ("IPROM_CALENDAR".equals(channelType)) {

			imageView.setImageResource(R.drawable.e_card_calendar_new);
			// The id here is 27 even though this branch comes before the one for id 26. The id
			// matches the IPROM_CALENDAR case in the click listener.
			imageView.setId(27);

		} else if ("wv_card_holder".equals(channelType)) {

			imageView.setImageResource(R.drawable.yearly_bill_new);
			imageView.setId(26);

		}else if ("MQTTMESSAGE".equals(channelType)) {

			imageView.setImageResource(R.drawable.message_center_new);
			imageView.setId(28);

		}else if ("wv_baidu".equals(channelType)) {

			imageView.setImageResource(R.drawable.financial_software_securities_new);
			imageView.setId(29);

		} else if ("QR_VCARD".equals(channelType)) {

			imageView.setImageResource(R.drawable.mobile_virtual_number_new);
			imageView.setId(30);

		}else{
			
			// An unknown name gets a generic icon and no id, so tapping it does nothing.
			imageView.setImageResource(R.drawable.act_service);
		}
	}

	@Override
	public void onLeftIconClick() {

		super.onLeftIconClick();

		this.onBackPressed();
	}

	@Override
	public void onActionClick() {

		super.onActionClick();

		Intent intent = new Intent(NewestServiceActivity.this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Declared late, but assigned in onCreate before any icon exists.
	 */
	MainClickDispatch clickDispatch;
	
	/**
	 * MapResult goes through the Serializable putExtra overload, which matches the
	 * getSerializableExtra read in loadChannelData.
	 */
	public static void start(MapResult channelData,Context context){
		
		Intent it=new Intent(context,NewestServiceActivity.class);
		it.putExtra("data", channelData);
		context.startActivity(it);
	}

	static class Colons {
	}
}
