/*
 * Column names for the message table; each constant's value equals its own name, and
 * MQTTMessageDao uses them as ContentValues keys when inserting a row.
 */
package com.sylador.creditcard.db;

public class SQLInfo {
	public final static class MQTTMESSAGE {
		public static String MESSAGEID="MESSAGEID";
		public static String CONTENTTITLE="CONTENTTITLE";
		public static String MESSAGESTRING="MESSAGESTRING";
		public static String RETIME="RETIME";
		public static String MESSAGETYPE="MESSAGETYPE";
		public static String READED="READED";
        public static String MESSAGEPARAS = "MESSAGEPARAS";
        public static String BILLDATE = "BILLDATE";
	}
}
