/*
 * Service that puts itself in the foreground with a minimal notification when started with the
 * float start action. onStartCommand keeps two flags, one for a float and one for a main
 * component. Only the float start action changes state, and it starts the foreground notification
 * only while the main flag is false. The other actions are accepted and do nothing. The service
 * cannot be bound, and the system does not recreate it after killing it.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import quavevex.maxplayer.hdvideoplayer.R;

public class VideoPlayer_DummyNotification extends Service
{
	private boolean floatForeground = false;
	private boolean mainForeground = false;
	private Notification notification;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The intent and its action must be non-null, because switching on a null String throws
		// NullPointerException.
		String intentAction = intent.getAction();
		switch( intentAction )
		{
			// Start the foreground service
			case "action.floatstartforeground":
				floatForeground = true;
				if(!mainForeground)
				{
					startNotificationForeground();
				}
				break;
			case "action.mainstartforeground":
				break;


			case "action.floatstopforeground":
			
				break;
			case "action.mainstopforeground":


				break;
		}

		// If the process is killed, the system waits for a new start request before recreating the
		// service.
		return START_NOT_STICKY;
	}


	private void startNotificationForeground() {

		// Populate the Notification attributes
		Notification.Builder builder;
		RemoteViews contents = new RemoteViews(getPackageName(), R.layout.video_activity);

		// From Android O on, a notification needs a channel; this one has minimum importance and
		// no sound or vibration.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			String channelId = "102";
			String channelName = "Osm Player State";
			NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN);
			channel.setDescription("Needed to keep video player alive");
			channel.setSound(null, null);
			channel.setVibrationPattern(null);

			if(notificationManager != null)
			{
				notificationManager.createNotificationChannel(channel);
			}

			builder = new Notification.Builder(this,channelId);
		} else {
			//noinspection deprecation
			builder = new Notification.Builder(this).setPriority(Notification.PRIORITY_MIN);
		}

		// The custom layout, the ongoing flag and the icon are written straight into the built
		// Notification's fields.
		notification = builder.build();
		notification.contentView = contents;
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notification.icon = R.drawable.ic_panorama_w;


		// Uses 102 as the notification id, the same value as the channel id string.
		startForeground(102, notification);

	}
}
