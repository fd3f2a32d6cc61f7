/*
 * Holds the province, city and district lists. initViews finds the three lists and starts a
 * background thread running a MessageSendRunnable given this activity, alongside a CaorgnoHandler
 * that also holds it. loadProvinces fills the province list from a dbManager query and hands the
 * same rows to the click listener.
 */
package com.sylador.creditcard.activity.diy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.R;
import com.sylador.creditcard.db.DBManager;

import java.util.List;
import java.util.Map;

public class CaorgnoActivity extends Activity {

	DBManager dbManager;

	// Buffered list view for province
	private ListView provinceList;

	// Buffered list view for city
	ListView cityList;

	// Buffered list view for district
	ListView districtList;

	Handler handler = new CaorgnoHandler(this);

	Intent intent;

	public void initViews() {

		provinceList = (ListView) findViewById(R.id.listViewProvince);
		cityList = (ListView) findViewById(R.id.listViewCity);
		districtList = (ListView) findViewById(R.id.listViewDistrict);

		intent = new Intent();

		new Thread(new MessageSendRunnable(this)).start();
	}

	// Fill the province list from the database
	public void loadProvinces() {
		List<Map<String, String>> dataList = dbManager.queryIdissplProv();

		// Each row's "name" value goes into textView1; the listener gets the same list, so a
		// clicked position indexes the row that was shown.
		SimpleAdapter provinceAdapter = new SimpleAdapter(this, dataList,
				R.layout.activity_simple_text_item,
				new String[] { "name" }, new int[] { R.id.textView1 });
		provinceList.setAdapter(provinceAdapter);

		provinceList.setOnItemClickListener(new CaorgnoProvinceClickListener(this, dataList));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caorgno);

		initViews();
	}

}
