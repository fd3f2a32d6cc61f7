/*
 * Shows image categories in an ExpandableListView with every group expanded, built from header
 * maps and a map from header id to child rows given to the three-argument constructor. Child taps
 * go to ImageGroupClickListener, which reads headers, children and context straight from this
 * fragment.
 */
package com.sylador.creditcard.billing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.adapter.ExpandableCategoryAdapter;

import java.util.List;
import java.util.Map;

public class ImageGroupFragment extends Fragment {

	private ExpandableListView expandableList;

	/**
	 * Each header map is read for "headerId", the key into children, and "pos", the page handed to
	 * the activity.
	 */
	List<Map<String, String>> headers;

	Map<String, List<Map>> children;

	Context context;

	private ExpandableCategoryAdapter adapter;

	public ImageGroupFragment() {
		if (this.context == null) {
			this.context = getActivity();
		}
	}

	public ImageGroupFragment(Context context,
			List<Map<String, String>> headers, Map<String, List<Map>> children) {
		this.context = context;
		this.headers = headers;
		this.children = children;
	}

	private void bindViews(View view) {
		// Without headers or children, the view stays as inflated, with no adapter and no click
		// listener; this is the case after the no-argument constructor.
		if (headers == null || children == null) {
			return;
		}
		adapter = new ExpandableCategoryAdapter(headers, children, context);
		expandableList = (ExpandableListView) view
				.findViewById(R.id.exp_category);
		expandableList.setAdapter(adapter);

		// Expands each group so every child row is visible without a tap.
		for (int i = 0; i < headers.size(); i++) {
			expandableList.expandGroup(i);
		}

		expandableList.setOnChildClickListener(childClickListener);
	}

	private ExpandableListView.OnChildClickListener childClickListener = new ImageGroupClickListener(
			this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.category, null);
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
