/*
 * Each broadcast it receives shows an AdmdNotification, but only while HelperClass.IsConnected
 * reports that the device is connected.
 */
package info.allara.telegrambot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import info.allara.telegrambot.common.AdmdNotification;
import info.allara.telegrambot.common.HelperClass;

public class InternetConnectReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(HelperClass.IsConnected(context)){
			AdmdNotification not = new AdmdNotification();
			not.Show(context);
		}
	}

}
