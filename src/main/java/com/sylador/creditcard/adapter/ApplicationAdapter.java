/*
 * Binds a list of application records, each a Map, to list rows that show an application number, a
 * date cut down to its day, and a text label for a status code. getView inflates a row layout only
 * when no recycled view is passed in, and keeps the row's three TextViews in an ApplicationHolder
 * stored as the view's tag, so later calls only refill text. getCount treats a null list as empty,
 * while getItem and getView index the list directly.
 */
package com.sylador.creditcard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylador.creditcard.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ApplicationAdapter extends BaseAdapter {
	/**
	 * Kept by reference from the constructor, so changes the caller makes to this list show up the
	 * next time the list view asks for counts or rows.
	 */
	List<Map> applications;
	Context context;
	
	public ApplicationAdapter(List<Map> applications, Context context){
		this.applications = applications;
		this.context = context;
	}

	@Override
	public int getCount() {
		return applications==null?0:applications.size();
	}

	@Override
	public Object getItem(int position) {
		return applications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		ApplicationHolder applicationHolder = null;
		Map application = null;
		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are looked up once; otherwise the holder saved in the tag hands back the same views
		// without another findViewById.
		if(convertView == null){
			rowView = LayoutInflater.from(context).inflate(R.layout.list_item_applicaton, null);
			
			applicationHolder = new ApplicationHolder(this);
			applicationHolder.applyNoView = (TextView) rowView.findViewById(R.id.all_apply_apply_no);
			applicationHolder.applyDateView = (TextView) rowView.findViewById(R.id.all_apply_apply_date);
			applicationHolder.statusView = (TextView) rowView.findViewById(R.id.all_apply_status);
			
			rowView.setTag(applicationHolder);
		}else {
			rowView = convertView;
			applicationHolder = (ApplicationHolder) rowView.getTag();
		}
		
		// Every record must hold non-null APPLYDATE, CUSAPPLYNO and STATUS values, since each one
		// is turned into text with toString().
		application = applications.get(position);
        
		// A value that matches the source pattern, time part included, is cut to its yyyy-MM-dd
		// part; a value with no time part throws ParseException, leaves date null and is shown
		// unchanged.
		SimpleDateFormat sdf_src = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		SimpleDateFormat sdf_dest = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = application.get("APPLYDATE").toString().trim();
		Date date = null;
		try {
			date = sdf_src.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		// 无法解析时显示原始日期
		String dateDest = date == null ? dateStr : sdf_dest.format(date);
		applicationHolder.applyNoView.setText(application.get("CUSAPPLYNO").toString().trim());
		applicationHolder.applyDateView.setText(dateDest);
        
        String statusStr = application.get("STATUS").toString().trim();
        // Only these six codes set a label. Any other code clears the status text.
        if ("02".equals(statusStr)) {
			applicationHolder.statusView.setText("已提交待受理");
		} else if ("03".equals(statusStr)) {
			applicationHolder.statusView.setText("订单处理中");
		} else if ("01".equals(statusStr)) {
			applicationHolder.statusView.setText("受理驳回");
		} else if ("07".equals(statusStr)) {
			applicationHolder.statusView.setText("已核单待付款");
		} else if ("08".equals(statusStr)) {
			applicationHolder.statusView.setText("已付款");
		} else if ("12".equals(statusStr)) {
			applicationHolder.statusView.setText("终止");
		} else {
			applicationHolder.statusView.setText("");
		}
		
		return rowView;
	}

}
