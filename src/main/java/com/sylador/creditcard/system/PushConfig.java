/*
 * Holds global, mutable settings for the push connection: credentials, host and port, retry and
 * count limits, and a broadcast action name. It also holds a token and status fields kept as
 * run-time state.
 */
package com.sylador.creditcard.system;

public final class PushConfig {
	public static String 	pushAppName =  "PUSH_APP_ID";
	public static String  	pushPassword = "PUSH_PASSWORD";
	public static String 	pushHost  = "push.example";          
	public static int 		pushPort  = 16102;
	public static String 	refreshListAction = "REFLESHLIST";
	public static String  	pushToken = "";
	public static int  		pushRetryCount =  8;
	public static int 		pushMaxCount = 100000000;
	public static Integer  	pushStatus  = 0;
	public static Boolean  	pushRunning = false;
}
