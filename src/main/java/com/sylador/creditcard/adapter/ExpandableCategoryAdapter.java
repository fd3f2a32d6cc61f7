/*
 * Backs an expandable list of category headers and their leaf categories. Each header Map carries
 * a "headerId" that keys childrenByHeader, and the child list found there supplies that group's
 * rows, so header ids and map keys must match. Group and child rows are inflated fresh on every
 * call, with no reuse of convertView, and the last child in a group hides its logo image.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;

import java.util.List;
import java.util.Map;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {
	private List<Map<String, String>> headers;
	private Map<String, List<Map>> childrenByHeader;

	private Context context;
	private LayoutInflater inflater;

	public ExpandableCategoryAdapter(List<Map<String, String>> headers,
			Map<String, List<Map>> childrenByHeader, Context context) {
		this.headers = headers;
		this.childrenByHeader = childrenByHeader;
		this.context = context;
		this.inflater=LayoutInflater.from(this.context);
	}
	
	/**
	 * Returns the value cast to String. A value of another type makes the cast throw and gives "",
	 * while an absent key gives null.
	 */
	@SuppressWarnings("unchecked")
	private String getMapString(Map map ,String key){
		String s="";
		try {
			s=(String) map.get(key);
		} catch (Exception e) {
			return s;
		}
		return s;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String headerId=headers.get(groupPosition).get("headerId");
		return childrenByHeader.get(headerId).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View rowView = inflater.inflate(R.layout.list_item_category_leaf, null);
		TextView classNameView=(TextView)rowView.findViewById(R.id.category_leaf_item_classname_tv);
		ImageView logoView =(ImageView)rowView.findViewById(R.id.category_leaf_item_logo_iv);
		String headerId=getMapString(headers.get(groupPosition),"headerId");
		Map child = childrenByHeader.get(headerId).get(childPosition);
		
		classNameView.setText(getMapString(child,"CLASSNAME"));
		// Only the last child of a group hides the logo; every row here is newly inflated, so the
		// others keep it as the layout defines it.
		if(isLastChild){
			logoView.setVisibility(View.GONE);
		}
		
		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header whose id has no entry in childrenByHeader, or maps to null, reports zero
		// children.
		String headerId=headers.get(groupPosition).get("headerId");
		List<Map> children = childrenByHeader.get(headerId);
		return children==null?0:children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return headers==null?0:headers.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View rowView = inflater.inflate(R.layout.list_item_category_header, null);
		TextView headerNameView=(TextView)rowView.findViewById(R.id.category_header_item_classname_tv);
		headerNameView.setText(getMapString(headers.get(groupPosition),"headerName"));
		rowView.setClickable(true);
		return rowView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
