/*
 * Lists promotions with a follow checkbox. The constructor seeds checkedStates from each item's
 * "AttentionFlag", and getView reads it to tick each box. A tap goes from AttentionClickListener
 * to submitAttention, which opens a spinner and sends a PromotionAttentionQuery. AttentionCallback
 * then updates checkedStates, closes the spinner and, on failure, restores the box through
 * checkBoxes. The dialogs and both maps are package-private so those classes can reach them.
 */
package com.sylador.creditcard.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.request.PromotionAttentionQuery;
import com.sylador.creditcard.util.DialogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的促销活动的adapter
 */
public class PromotionAdapter extends BaseAdapter {

	List<Map> items;		// 数据源
	Context context;		// 上下文
	/**
	 * Keyed by the position each row was first inflated for; entries are added only on inflation,
	 * never removed.
	 */
	Map<Integer, CheckBox> checkBoxes;		// 视图实例集合
	/**
	 * Must hold an entry for every position getView is asked for, because the value is unboxed
	 * when the box is ticked.
	 */
	HashMap<Integer, Boolean> checkedStates;		// 各个关注按钮的选中状态

	private DialogFactory dialogFactory;		// 对话框创建工厂
	Dialog loadingDialog;		// 转圈等待的对话框
	Dialog alertDialog;		// 提示信息的对话框
	// 关闭提示框的监听器
	private View.OnClickListener dismissListener = new DismissClickListener(this);

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param items 数据源
	 */
	@SuppressLint("UseSparseArrays")
	public PromotionAdapter(Context context, List<Map> items) {
		this.context = context;
		this.items = items;
		dialogFactory = new DialogFactory(context);
		checkedStates = new HashMap<Integer, Boolean>();
		checkBoxes = new HashMap<Integer, CheckBox>();
		// Seeds one state per item. A trimmed "AttentionFlag" equal to "1" counts as followed. The
		// list must not be null, and an item without the key throws a NullPointerException.
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, items.get(i).get("AttentionFlag").toString().trim().equals("1") ? true : false);
		}
	}
	
	/**
	 * 显示提示信息对话框
	 * @param title 对话框标题
	 * @param message 内容
	 */
	final void showAlert(String title, String message) {
		// The alert replaces a showing spinner, so callers reporting a failure need not dismiss it
		// themselves.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		alertDialog = dialogFactory.createConfirmDialog(
				2, true, title, message, dismissListener);
		alertDialog.show();
	}
	
	/**
	 * 提交关注的状态
	 * @param globalId 活动的全局编号
	 * @param flag 要提交的关注状态
	 * @param position 活动的位置
	 */
	final void submitAttention(String globalId, String flag, int position) {
		// The spinner is shown before the request is sent. The callback dismisses it, so it stays
		// up until the reply arrives.
		showLoading();
		PromotionAttentionQuery query = new PromotionAttentionQuery(globalId, flag);
		query.sendAsync(context, new AttentionCallback(this, position, flag));
	}
	
	/**
	 * 显示转圈的对话框
	 */
	private void showLoading() {
		// A spinner already showing is reused rather than stacked, so the single dismiss in the
		// callback closes it.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}
	
	/**
	 * 获取关注的checkbox集合
	 * @return checkbox集合
	 */
	public Map<Integer, CheckBox> getCheckBoxes() {
		return checkBoxes;
	}
	
	/**
	 * 获取各个checkbox的选中状态
	 * @return 选中状态集合
	 */
	public HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.promotion_item, null);
			holder = new PromotionHolder(this);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.promotion_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.promotion_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.promotion_date);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.promotion_checkbox);
			// The id is the position the row was first made for.
			holder.checkBox.setId(position);
			// The map keeps the CheckBox under the position it was first made for.
			checkBoxes.put(position, holder.checkBox);
			convertView.setTag(holder);
		} else {
			holder = (PromotionHolder) convertView.getTag();
		}
		
		// Rows alternate colours by position, for example 0 gets promotion_item_bg_color and 3
		// gets light_blue. The colour is set on every bind because a recycled view may carry the
		// other one.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.promotion_item_bg_color));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
		}
		// setChecked does not fire the OnClickListener, so restoring the state here sends no
		// request.
		holder.checkBox.setChecked(checkedStates.get(position));
		Map item = items.get(position);
		holder.nameText.setText(item.get("PromotionName").toString().trim());
		holder.dateText.setText("活动日期："
				+ item.get("StartDate").toString().trim() + "-"
				+ item.get("EndDate").toString().trim());
		// Types "001", "002" and "003" each get their own icon. Any other type leaves the
		// background unchanged.
		if (item.get("PromotionType").toString().trim().equals("001")) {
			holder.iconImage.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.canyin_icon));
		} else if (item.get("PromotionType").toString().trim().equals("002")) {
			holder.iconImage.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.gouwu_icon));
		} else if (item.get("PromotionType").toString().trim().equals("003")) {
			holder.iconImage.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.liuxing_icon));
		}
		// A new listener on each bind carries this row's item and position and replaces the one
		// left from the view's earlier row.
		holder.checkBox.setOnClickListener(new AttentionClickListener(this, item, position));
		return convertView;
	}

}
