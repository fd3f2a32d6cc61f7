/*
 * Writes and deletes message rows in the TB_MQTTMESSAGE table through a DBTools instance obtained
 * from the given Context. insertMessage copies each MessageRecord field into ContentValues under
 * the SQLInfo.MQTTMESSAGE column names and always stores READED as "0". deleteMessage passes its
 * arguments straight to DBTools.
 */
package com.sylador.creditcard.db;

import android.content.ContentValues;
import android.content.Context;

import com.sylador.creditcard.model.MessageRecord;

import java.util.HashMap;
import java.util.List;

public class MQTTMessageDao {

    private static final String TB_MQTTMESSAGE = "TB_MQTTMESSAGE";

    protected DBTools db;
    private Context ctx;

    public MQTTMessageDao(Context cxt) {
        db = DBTools.init(cxt);
        ctx = cxt;
    }

    public Boolean deleteMessage(List whereValue, HashMap condition) {
        // Both methods re-initialise db from the saved Context when it is null, so later calls
        // still reach the database if the field has been cleared.
        if (null == db) {
            db = DBTools.init(ctx);
        }
        return db.deleteMqttMessage(whereValue, condition);
    }

    public long insertMessage(MessageRecord mqttBean) {
        ContentValues cv = new ContentValues();
        cv.put(SQLInfo.MQTTMESSAGE.MESSAGEID, mqttBean.getMessageId());
        cv.put(SQLInfo.MQTTMESSAGE.CONTENTTITLE, mqttBean.getContentTitle());
        cv.put(SQLInfo.MQTTMESSAGE.MESSAGESTRING, mqttBean.getMessageString());
        cv.put(SQLInfo.MQTTMESSAGE.RETIME, mqttBean.getReTime());
        cv.put(SQLInfo.MQTTMESSAGE.MESSAGETYPE, mqttBean.getMessageType());
        cv.put(SQLInfo.MQTTMESSAGE.MESSAGEPARAS, mqttBean.getMessageParas());
        cv.put(SQLInfo.MQTTMESSAGE.READED, "0");
        cv.put(SQLInfo.MQTTMESSAGE.BILLDATE, mqttBean.getBillDate());
        if (null == db) {
            db = DBTools.init(ctx);
        }
        long id = db.insert(TB_MQTTMESSAGE, null, cv);
        return id;
    }
}
