/*
 * Binds the activity's message list to ListView rows, reading each row from a Map keyed by
 * SQLInfo.MQTTMESSAGE columns. Every row inflates the same layout and shows one of two sections: a
 * plain message for type "pub", or a bill message for any other type. Bill messages of type "B"
 * also get an underlined tag. Each bind attaches new listeners: taps on a "B" row navigate, long
 * presses enter edit mode, and checkboxes record selection in the activity's checkedMap. The
 * activity owns editMode and checkedMap, and every bind reads them.
 */
package com.sylador.creditcard.activity.mqttmessage;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.db.SQLInfo;

import java.util.Map;

class MqttMessageAdapter extends BaseAdapter {

    final MqttMessageActivity activity;
    Context context;
    private LayoutInflater mInflater;


    /**
     * The inflater is fetched once and reused for every row; the click listeners also use the
     * context for navigation.
     */
    public MqttMessageAdapter(MqttMessageActivity activity, Context context){
    	this.activity = activity;
        this.context = context;
        mInflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        }

    /**
     * Count and items are read live from activity.messages, so the activity must call
     * notifyDataSetChanged after changing that list.
     */
    public int getCount() {
        return activity.messages.size();
    }

    public Object getItem(int position) {
        return activity.messages.get(position);
    }

    /**
     * The position serves as the id, so ids are not stable when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * No row is ever enabled, so ListView item clicks and selection don't fire; interaction comes
     * only from the listeners set on child views.
     */
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    public boolean isEnabled(int position)
    {
        return false;
    }

    public View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {
 	// Every column read below is converted with toString(), so each one must be non-null in the
 	// map.
 	final Map map = (Map) activity.messages.get(position);

 	LinearLayout layout = null;

	// "pub" messages use the plain message item, all others the bill item
	String messagetype = map.get(SQLInfo.MQTTMESSAGE.MESSAGETYPE).toString();
    if (messagetype.equals("pub")){
    	// Both branches inflate the same layout, so a recycled view may have shown the other type.
    	// That is why each branch sets the visibility of both sections.
    	if (convertView == null) {
    		layout = (LinearLayout) mInflater.inflate(R.layout.mqttmessage_listitem, null);
         }
         else
         {
        	 layout = (LinearLayout) convertView;
         }

    	LinearLayout messageItem = (LinearLayout)layout.findViewById(R.id.mqttMessage_item);
    	LinearLayout billItem = (LinearLayout)layout.findViewById(R.id.mqttMessageBillItem);
    	messageItem.setVisibility(View.VISIBLE);
    	billItem.setVisibility(View.GONE);

    	String messageId;

    	TextView txt_billMsg = (TextView)layout.findViewById(R.id.mqttMsgId);
    	TextView txt_time = (TextView)layout.findViewById(R.id.mqttMessageTime);
        txt_billMsg.setText(map.get(SQLInfo.MQTTMESSAGE.MESSAGESTRING).toString());
        txt_time.setText(map.get(SQLInfo.MQTTMESSAGE.RETIME).toString());

        map.get(SQLInfo.MQTTMESSAGE.READED).toString();
        messageId = map.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString();

        BaseLongClickListener billMsgLongClick = new PubTextLongClickListener(MqttMessageAdapter.this, activity, messageId);
        txt_billMsg.setOnLongClickListener(billMsgLongClick);

    	final CheckBox checkBox = (CheckBox)layout.findViewById(R.id.mqttmessageEdit_ckb);
        // The new listener is attached before setChecked runs. Any callback then writes to this
        // row's id, not to the id of the message the recycled view showed before.
        checkBox.setOnCheckedChangeListener(new PubCheckedChangeListener(MqttMessageAdapter.this, map));

	    // setPadding takes pixels; only the right edge changes in edit mode.
	    if (activity.editMode ){
	    	messageItem.setPadding(0, 0, 30, 0);
	    	LinearLayout editlayout = (LinearLayout)layout.findViewById(R.id.mqttmessageEdit);
	    	editlayout.setVisibility(View.VISIBLE);
	    	// "1" means checked. The entry for this id is dereferenced, so it must exist while
	    	// edit mode is on.
	    	if (activity.checkedMap.get(map.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString()).equals("1")){
	        	checkBox.setChecked(true);
	    	}else{
	    		checkBox.setChecked(false);
	    	}
	    } else {
	    	// The padding is reset because a recycled view may still carry the edit-mode padding.
	    	messageItem.setPadding(0, 0, 0, 0);
    		LinearLayout editlayout = (LinearLayout)layout.findViewById(R.id.mqttmessageEdit);
	    	editlayout.setVisibility(View.GONE);
	    }

        }else{
        	if (convertView == null) {
        		layout = (LinearLayout) mInflater.inflate(R.layout.mqttmessage_listitem, null);
             }
             else
             {
            	 layout = (LinearLayout) convertView;
             }

        	LinearLayout messageItem = (LinearLayout)layout.findViewById(R.id.mqttMessage_item);
        	LinearLayout billItem = (LinearLayout)layout.findViewById(R.id.mqttMessageBillItem);
        	messageItem.setVisibility(View.GONE);
        	billItem.setVisibility(View.VISIBLE);

        	TextView txt_billMsg = (TextView)layout.findViewById(R.id.mqttBillMsgId);
        	TextView txt_tag = (TextView)layout.findViewById(R.id.mqttBillTag);
        	TextView txt_time = (TextView)layout.findViewById(R.id.mqttMessageTime);
            txt_time.setText(map.get(SQLInfo.MQTTMESSAGE.RETIME).toString());

            map.get(SQLInfo.MQTTMESSAGE.READED).toString();
            String messageId = map.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString();

            // Non-"B" rows keep these empty values; their listeners return early because they act
            // only on "B".
            String cardNum="";
            String billDate="";

            if (messagetype.equals("B")){
            	String message = map.get(SQLInfo.MQTTMESSAGE.MESSAGESTRING).toString();
            	// The card number is taken from the MESSAGEPARAS column.
            	cardNum = map.get(SQLInfo.MQTTMESSAGE.MESSAGEPARAS).toString();
            	billDate = map.get(SQLInfo.MQTTMESSAGE.BILLDATE).toString();
            	txt_billMsg.setText(activity.toHalfWidth(message));
            	txt_tag.setVisibility(View.VISIBLE);
            	// setFlags replaces every paint flag, so anti-aliasing is switched back on right
            	// after.
            	txt_tag.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            	txt_tag.getPaint().setAntiAlias(true);
            }else{
            	String message = map.get(SQLInfo.MQTTMESSAGE.MESSAGESTRING).toString();
            	txt_billMsg.setText(activity.toHalfWidth(message));
            	txt_tag.setVisibility(View.GONE);
            }

        	final String finalCardNum = cardNum;
        	final String finalBillDate = billDate;

        	// Both click listeners get the message type and check it themselves, so they are
        	// attached even when the tag is hidden.
        	View.OnClickListener tagClickListener = new BillItemClickListener(MqttMessageAdapter.this, messagetype, finalCardNum, finalBillDate);
        	txt_tag.setOnClickListener(tagClickListener);

        	View.OnClickListener billMsgClickListener = new BillDetailClickListener(MqttMessageAdapter.this, messagetype, finalCardNum, finalBillDate);
        	txt_billMsg.setOnClickListener(billMsgClickListener);

        	// A long press on either the tag or the text enters edit mode with this message
        	// pre-checked.
        	BaseLongClickListener tagLongClickListener = new BillTagLongClickListener(MqttMessageAdapter.this, activity, messageId);
        	txt_tag.setOnLongClickListener(tagLongClickListener);

            BaseLongClickListener billMsgLongClick = new BillTextLongClickListener(MqttMessageAdapter.this, activity, messageId);
            txt_billMsg.setOnLongClickListener(billMsgLongClick);

        	final CheckBox checkBox = (CheckBox)layout.findViewById(R.id.mqttmessageEdit_ckb);
            // The listener is attached before the setChecked calls below, for the same recycling
            // reason as in the "pub" branch.
            checkBox.setOnCheckedChangeListener(new MessageCheckedChangeListener(MqttMessageAdapter.this, map));

	        if (activity.editMode ){
	        	LinearLayout billLayout = (LinearLayout)layout.findViewById(R.id.mqttMessageBillItem);
	        	billLayout.setPadding(0, 0, 30, 0);
	        	LinearLayout editlayout = (LinearLayout)layout.findViewById(R.id.mqttmessageEdit);
	        	editlayout.setVisibility(View.VISIBLE);
	        	if (activity.checkedMap.get(map.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString()).equals("1")){
		        	checkBox.setChecked(true);
		    	}else{
		    		checkBox.setChecked(false);
		    	}
	    	} else {
	    		// The padding is cleared for the same reason as in the "pub" branch; billItem and
	    		// billLayout refer to the same view.
	    		billItem.setPadding(0, 0, 0, 0);
	    		LinearLayout editlayout = (LinearLayout)layout.findViewById(R.id.mqttmessageEdit);
		    	editlayout.setVisibility(View.GONE);
	    	}
        }

        return layout;
    }

}
