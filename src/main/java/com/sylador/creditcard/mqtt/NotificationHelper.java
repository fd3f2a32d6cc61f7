/*
 * Posts one status-bar notification per call. It has a red blinking light (300 ms on, 1000 ms
 * off), cancels itself on tap, and uses ticker text made of the title string plus the message.
 * Each call uses the current counter as the notification id and then increments it, so
 * notifications accumulate rather than replace each other.
 */
package com.sylador.creditcard.mqtt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.sylador.creditcard.R;

import java.util.Calendar;

public class NotificationHelper {

	public static int notificationCounter = 0;

	public static void showNotification(Context context, String messageContent, Intent notificationIntent, int titleId) {

		NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;

		Calendar currentTime = Calendar.getInstance();
		String now = currentTime.getTime().toString();

		long when = System.currentTimeMillis();

		String tickerPrefix = context.getString(titleId);

		String tickerText = tickerPrefix + " " + messageContent;

		CharSequence contentText = messageContent;

		// The fixed request code 3 with FLAG_UPDATE_CURRENT makes these notifications share one
		// PendingIntent, whose extras each later call replaces.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 3, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notif = new Notification();
		notif.ledARGB = Color.RED;
		notif.ledOnMS = 300;
		notif.ledOffMS = 1000;
		notif.flags |= Notification.FLAG_SHOW_LIGHTS;
		notif.flags |= Notification.FLAG_AUTO_CANCEL;

		notif.tickerText = tickerText;
		Notification notification = notif;
		notification.when = when;
		notification.icon = icon;

		notification.setLatestEventInfo(context, tickerPrefix, contentText, contentIntent);

		mNM.notify(notificationCounter, notification);
		notificationCounter++;
	}
}
