/*
 * A long press on a bill row's tag puts the message screen into edit mode and marks that row's
 * message as checked. It then asks the adapter to redraw, so getView shows every row's checkbox.
 */
package com.sylador.creditcard.activity.mqttmessage;

import android.view.View;
import android.widget.ListView;

class BillTagLongClickListener extends BaseLongClickListener {
    private final String messageId;

    final MqttMessageAdapter adapter;

    BillTagLongClickListener(MqttMessageAdapter adapter, MqttMessageActivity activity, String messageId) {
        super(activity);
        this.adapter = adapter;
        this.messageId = messageId;
    }

    public boolean onLongClick(View v){
        // Only the first long press changes state; later ones are consumed without effect.
        if (!adapter.activity.editMode){
            adapter.activity.editMode = true;
            adapter.activity.checkedMap.put(messageId, "1");
            adapter.activity.emptyLayout.setVisibility(View.VISIBLE);
            adapter.activity.listLayout.setVisibility(View.GONE);
            // NORMAL scrolls to the end on a data change only if the last row is already visible.
            adapter.activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            adapter.activity.adapter.notifyDataSetChanged();
        }
        return true;
    }
}
