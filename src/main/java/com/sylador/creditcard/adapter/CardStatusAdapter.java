/*
 * Shows approval records, each a map of names, a scan date and two status codes. getView binds
 * seven TextViews held in a CardStatusHolder. The two codes ("blockCde1", "blockCde2") are turned
 * into status text by toStatusText. Absent text fields show as empty strings.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
* 审批状态列表的listview适配器
*/
public class CardStatusAdapter extends BaseAdapter {
	
	private List<Map> items;		// 数据集合
	private Context context;		// 上下文对象

	/**
	 * 构造函数
	 * @param items 数据集合
	 * @param context 上下文
	 */
	public CardStatusAdapter(List<Map> items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	/**
	 * 转化审批状态文字
	 * @param status 审批状态
	 * @return 状态文字，未知状态返回空字符串
	 */
	private String toStatusText(String status) {
		// A null, empty or blank status becomes code 0 and falls through to the empty text. Other input
		// is trimmed before parsing, so " 2 " gives 2. Integer.valueOf throws
		// NumberFormatException on non-numeric text.
		int code = (status == null || "".equals(status.trim())) ? 0 : Integer.valueOf(status.trim());
		// Codes 1, 2, 3 and 5 have text; 4 and every other value fall through. For example, "2"
		// gives "审批通过" and "4" gives "".
		switch (code) {
			case 1: return "未审批";
			case 2: return "审批通过";
			case 3: return "拒绝";
			case 5: return "预审批通过";
		}
		// Also reached for code 0, which is what null or blank input becomes.
		return "";
	}
	
	/**
	* 获取总条数
	* @return 总条数
	*/
	@Override
	public int getCount() {
		// A null list means no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	* 生成列表显示
	* @param position 显示的标记
	* @param convertView 列表元素实例
	* @param parent 父对象
	* @return 列表元素实例
	*/
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardStatusHolder holder;	// 持有者实例
		// New rows look up all seven views once and keep them in the tag. Recycled rows reuse the
		// holder and only get new text below.
		if (convertView == null) {
			holder = new CardStatusHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.cardstatus_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.cardstatus_list_item_name);
			holder.nameLine1Text = (TextView) convertView.findViewById(R.id.cardstatus_list_item_name_line1);
			holder.nameLine2Text = (TextView) convertView.findViewById(R.id.cardstatus_list_item_name_line2);
			holder.scanDateText = (TextView) convertView.findViewById(R.id.cardstatus_list_item_scan_date);
			holder.status1Text = (TextView) convertView.findViewById(R.id.cardstatus_list_item_status1);
			holder.name1Text = (TextView) convertView.findViewById(R.id.cardstatus_list_item_name1);
            holder.status2Text = (TextView) convertView.findViewById(R.id.cardstatus_list_item_status2);
			convertView.setTag(holder);
		}
		else {
			holder = (CardStatusHolder) convertView.getTag();
		}
		Map map = items.get(position);
        holder.nameText.setText(map.get("name") == null ? "" : map.get("name").toString());
        holder.nameLine1Text.setText(map.get("nameLine1") == null ? "" : map.get("nameLine1").toString());
        holder.nameLine2Text.setText(map.get("nameLine2") == null ? "" : map.get("nameLine2").toString());
        // The scan date is trimmed before AppUtils.formatDateString formats it.
        holder.scanDateText.setText(map.get("scanDate") == null ? "" : AppUtils.formatDateString(map.get("scanDate").toString().trim()));

        // The value is cast to String, so a non-String entry throws ClassCastException. A null
        // passes through to toStatusText, which gives empty text.
        holder.status1Text.setText(toStatusText((String) map.get("blockCde1")));
        holder.name1Text.setText(map.get("name1") == null ? "" : map.get("name1").toString());
        holder.status2Text.setText(toStatusText((String) map.get("blockCde2")));
		return convertView;
	}

}
