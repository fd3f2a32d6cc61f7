/*
 * Lists insurance products, one Map per row, with name, title and description, on backgrounds that
 * alternate by row. Rows are recycled through an InsuranceHolder kept on the view tag. The
 * background is set on every call, so a recycled row takes the shade for its new position.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylador.creditcard.R;

import java.util.List;
import java.util.Map;

public class InsuranceAdapter extends BaseAdapter {
	List<Map> insurances;
	Context context;
	
	public InsuranceAdapter(List<Map> insurances, Context context){
		this.insurances = insurances;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return insurances==null?0:insurances.size();
	}

	@Override
	public Object getItem(int position) {
		return insurances.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;
		InsuranceHolder insuranceHolder = null;
		if(convertView == null){
			insuranceHolder = new InsuranceHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.insurance_list_item, null);
			insuranceHolder.nameView = (TextView) rowView.findViewById(R.id.insurance_item_name);
			insuranceHolder.titleView = (TextView) rowView.findViewById(R.id.insurance_item_title);
			insuranceHolder.descriptionView = (TextView) rowView.findViewById(R.id.insurance_item_description);
			
			rowView.setTag(insuranceHolder);
		}else {
			rowView = convertView;
			insuranceHolder = (InsuranceHolder) rowView.getTag();
		}
		
		// Even positions get bg_layout_1 and odd ones get bg_layout_2, so rows 0, 1 and 2 use 1,
		// 2, 1. Positions are never negative, so one of the two branches always applies.
		if (position % 2 == 0) {
			rowView.setBackgroundResource(R.drawable.bg_layout_1);
		} else if (position % 2 == 1) {
			rowView.setBackgroundResource(R.drawable.bg_layout_2);
		} 
		
		Map insurance = insurances.get(position);
		// The keys ins_name, ins_title and ins_descreption must all be present with non-null
		// values, since each one is read with toString().
		insuranceHolder.nameView.setText(insurance.get("ins_name").toString());
		insuranceHolder.titleView.setText(insurance.get("ins_title").toString());
		insuranceHolder.descriptionView.setText(insurance.get("ins_descreption").toString());
		
		return rowView;
	}

}
