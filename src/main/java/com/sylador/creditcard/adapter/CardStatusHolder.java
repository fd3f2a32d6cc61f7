package com.sylador.creditcard.adapter;

import android.widget.TextView;

/**
* 审批状态列表项的持有者
*/
class CardStatusHolder {
	/**
	 * Caches one row's views so getView skips findViewById on recycled rows. The adapter reference
	 * is only stored.
	 */
	final CardStatusAdapter adapter;	// 列表显示的adapter
	public TextView nameText;			// 姓名
	public TextView nameLine1Text;		// 附加名称一
    public TextView nameLine2Text;      // 附加名称二
    public TextView scanDateText;       // 扫描的日期
    public TextView status1Text;        // 状态一
    public TextView name1Text;          // 名称一
    public TextView status2Text;        // 状态二

	/**
	* 构造函数
	* @param adapter 列表显示的adapter
	*/
	CardStatusHolder(CardStatusAdapter adapter) {
		this.adapter = adapter;
	}
}
