/*
 * A step of the DIY card application where the user picks how to receive the card and a site.
 * initCardTypes fills the card type spinner from the CustomerFlag and GetCardFlag values in the
 * shared OptionCodeTable.formData, then wires the selection and next-step listeners. loadSites and
 * loadAreas each put a different list into the one siteSpinner, replacing both its adapter and its
 * selection listener, so whichever ran last decides what it shows. dbManager is created in
 * onCreate before those queries can run.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateCardChooseActivity extends BaseActivity {

	// Buffered spinner components
	private Spinner cardTypeSpinner;
	Spinner siteSpinner;
	Spinner areaSpinner;

	// Buffered text view components
	TextView siteLabel;
	private TextView titleText;
	TextView hintText;

	// Buffered table row
	TableRow rowLayout;

	// Buffered button
	private Button nextButton;

	DBManager dbManager;

	Handler handler = new CreateCardHandler(this);

	@Override
	public void onLeftIconClick() {
		finish();
	}

	@Override
	public void onActionClick() {
		// Returns to the existing home screen and clears the activities above it; this screen is
		// not finished here.
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void initViews() {

		showLeftIcon(12);

		showStatusMessage(31, "DIY办卡");

		showActionButton(21);

		cardTypeSpinner = (Spinner) findViewById(R.id.spinner_cardtype);
		siteSpinner = (Spinner) findViewById(R.id.spinner_site);
		areaSpinner = (Spinner) findViewById(R.id.spinner_area);

		nextButton = (Button) findViewById(R.id.next_button);

		siteLabel = (TextView) findViewById(R.id.textView_site);
		titleText = (TextView) findViewById(R.id.textview_tip);
		hintText = (TextView) findViewById(R.id.editView_hint);

		rowLayout = (TableRow) findViewById(R.id.tableRow_site);
	}

	/**
	 * Initialize Spinner adapter for card type
	 */
	public void initCardTypes() {
		Map<String, String> cardTypes = new HashMap<String, String>();
		cardTypes.put("柜台领卡", "1");
		cardTypes.put("邮寄发卡", "2");

		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_background);

		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Card types by flags: CustomerFlag "0" offers counter pickup and mail. For CustomerFlag
		// "1", GetCardFlag "0" offers both, "1" offers only counter pickup and "2" only mail. For
		// example, CustomerFlag "1" with GetCardFlag "2" shows the diyinfom tip and a single mail
		// item. Any other value leaves the spinner empty.
		if (OptionCodeTable.formData.get("CustomerFlag").toString().equals("0")) {
			titleText.setText(getResources().getString(R.string.diy_text_diyinfoc));

			typeAdapter.add("柜台领卡");
			typeAdapter.add("邮寄发卡");

		} else if (OptionCodeTable.formData.get("CustomerFlag").toString().equals("1")) {

			if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("0")) {
				titleText.setText(getResources().getString(R.string.diy_text_diyinfoc));
				typeAdapter.add("柜台领卡");
				typeAdapter.add("邮寄发卡");
			} else if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("1")) {
				titleText.setText(getResources().getString(R.string.diy_text_diyinfom));
				typeAdapter.add("柜台领卡");
			} else if (OptionCodeTable.formData.get("GetCardFlag").toString().equals("2")) {
				titleText.setText(getResources().getString(R.string.diy_text_diyinfom));
				typeAdapter.add("邮寄发卡");
			}
		}

		cardTypeSpinner.setAdapter(typeAdapter);

		cardTypeSpinner.setOnItemSelectedListener(new CardTypeSelectListener(this));

		nextButton.setOnClickListener(new NextStepClickListener(this));
	}

	/**
	 * Load the card pickup sites into the site spinner
	 */
	public void loadSites() {
		// A raw list from the database; the adapter shows each entry's "name", and
		// SubBranchSelectListener gets the same list, so a selected position maps back to its row.
		List siteName = dbManager.queryGetCardSite();
		MessageUtil.logTagged("tt", "" + siteName);
		SimpleAdapter siteAdapter = AppUtils.createStringMapAdapter(this, siteName, new String[] { "name" });
		siteSpinner.setAdapter(siteAdapter);

		siteSpinner.setOnItemSelectedListener(new SubBranchSelectListener(this, siteName));
	}

	/**
	 * Load the area provinces into the site spinner
	 */
	public void loadAreas() {

		// Fills siteSpinner with the provinces, overwriting whatever loadSites set; the listener
		// again gets the same list for position lookups.
		List<Map<String, String>> provinceName = dbManager.queryAllareaProv();

		SimpleAdapter areaAdapter = AppUtils.createStringMapAdapter(this, provinceName, new String[] { "name" });

		siteSpinner.setAdapter(areaAdapter);

		siteSpinner.setOnItemSelectedListener(new CreateCardProvinceSelectListener(this, provinceName));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		dbManager = new DBManager(this);
		inflateContent(R.layout.activity_createcard_choose);

		initViews();
		initCardTypes();
	}
}
