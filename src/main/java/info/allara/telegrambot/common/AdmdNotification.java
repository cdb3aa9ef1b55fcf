/*
 * Fetches text notifications from a web service on a background task and posts each one as a
 * custom-layout status bar notification; it can also post a fixed local rating-request
 * notification. Show starts AsyncCallWS, which reads the highest notification ID already handled
 * from a file and sends it with the package name and device ID to the service. It then parses the
 * returned records, downloads each record's image into the shared bmp field and displays the
 * record. notifyAddComment and displayNotificationOne build the same layout, and each record's ID
 * is also its notification ID, so a repeated ID replaces the earlier notification.
 */
package info.allara.telegrambot.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;
import android.widget.TextView;

import info.allara.telegrambot.R;
import info.allara.telegrambot.adapter.NotificationWebService;
import info.allara.telegrambot.model.NotificationEntity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

public class AdmdNotification {
    /**
     * Starts the background fetch and returns at once; any exception raised while starting the
     * task is caught and discarded.
     */
    public void Show(Context context)
    {
        try
        {
            AsyncCallWS task = new AsyncCallWS(context);
            task.execute();
        }
        catch(Exception ex)
        { ex.getMessage(); }
    }

    /**
     * Builds a local entity with notification ID 1, black text on a white background and a
     * description that includes the app name, then posts it through notifyAddComment.
     */
    public void ShowCommentNotification(Context context)
    {
        NotificationEntity ntf = new NotificationEntity();
        ntf.NotificationID = "1";
        ntf.Link = "http://cafebazaar.ir/app/" + context.getPackageName();
        ntf.Ticker = "ممنون از انتخابتان";
        ntf.Title = "با سپاس از انتخاب شما";
        ntf.Description = "به برنامه " + context.getResources().getString(R.string.app_name) + " از یک تا پنج چه امتیازی می دهید؟";
        ntf.ForeColor = "000000";
        ntf.BackColor = "FFFFFF";
        notifyAddComment(context,ntf);
    }

    /**
     * Posts ntf with the launcher icon; tapping sends an ACTION_EDIT intent for the store link and
     * removes the notification. Link, Ticker, Title, Description, both colors and a numeric
     * NotificationID must all be set.
     */
    public void notifyAddComment(Context context, NotificationEntity ntf)
    {
        //Cafebazaar
        Intent resultIntent = new Intent(Intent.ACTION_EDIT);
        // A web store link made of the store prefix plus a package name is rewritten to the store
        // app's details scheme, so the tap opens the store app rather than a browser; links
        // without that prefix pass through unchanged.
        resultIntent.setData(Uri.parse(ntf.Link.replace("","").replace("","").replace("http://cafebazaar.ir/app/",
                "bazaar://details?id=")));
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pending = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

        Notification notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.when = java.lang.System.currentTimeMillis();
        notification.tickerText = ntf.Ticker;
        notification.contentIntent = pending;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;



        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.admd_notification_layout);
        contentView.setImageViewResource(R.id.image, R.drawable.ic_launcher);
        contentView.setTextViewText(R.id.title, ntf.Title);

        // A throwaway TextView supplies the platform's default text size in pixels; converted to
        // dp and raised by 3, it becomes the title size, e.g. 42 px at density 3.0 gives 14, so
        // the title is set to 17.
        TextView tv = new TextView(context);
        float sizeInPixel = tv.getTextSize();
        float sizeInDp = HelperClass.pxToDp(context, sizeInPixel);

        contentView.setFloat(R.id.title, "setTextSize", sizeInDp + 3);
        // Colors are six hex digits stored without "#"; a malformed value makes Color.parseColor
        // throw IllegalArgumentException, which this method does not catch.
        contentView.setInt(R.id.layout, "setBackgroundColor", Color.parseColor("#" + ntf.BackColor));
        contentView.setInt(R.id.title, "setTextColor", Color.parseColor("#" + ntf.ForeColor));
        contentView.setInt(R.id.text, "setTextColor", Color.parseColor("#" + ntf.ForeColor));
        contentView.setTextViewText(R.id.text, ntf.Description);
        notification.contentView = contentView;
        // Integer.parseInt throws NumberFormatException for a non-numeric ID, so no notification
        // is posted in that case.
        mNotificationManager.notify(Integer.parseInt(ntf.NotificationID), notification);
    }


    /**
     * Does the network and file work in doInBackground, off the main thread. bmp carries the image
     * from downloadImage to displayNotificationOne for the current record, so the download must
     * come before the display.
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        private Context mContext;
        private Bitmap bmp;
        public AsyncCallWS(Context context){
            mContext = context;
        }
        @Override
        protected void onPreExecute() {}
        @Override
        protected Void doInBackground(String... params) {
            String recordSeperator = "\n";
            String fieldSeperator = "@#@";
            // Decode returns negative codes such as "-1" on failure, so a value containing "-", or
            // a blank one, restarts the request from ID 0.
            String maxNotId= HelperClass.LoadMaxNotificationFromFile();
            if(maxNotId.trim().equals("") || maxNotId.trim().contains("-"))
                maxNotId = "0";

            TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();

            String serviceResult= NotificationWebService.getNotificationWS(mContext.getPackageName(),Integer.parseInt(maxNotId.trim()),imei);
            // Results of five characters or fewer are treated as carrying no records. Records are
            // split on newlines and fields on "@#@"; a record needs at least 12 fields in this
            // order: ID, title, ticker, description, footer, link, start and end date, start and
            // end time, background color, foreground color. Extra fields are ignored.
            if(serviceResult.length()>5) {
                String[] ntfArray = serviceResult.split(recordSeperator);
                NotificationEntity ntf;
                for (int i = 0; i < ntfArray.length; i++) {
                    ntf = new NotificationEntity();
                    String[] item = ntfArray[i].split(fieldSeperator);
                    if (item.length < 12)
                        continue;
                    ntf.NotificationID = item[0];
                    ntf.Title = item[1];
                    ntf.Ticker = item[2];
                    ntf.Description = item[3];
                    ntf.Footer = item[4];
                    ntf.Link = item[5];
                    ntf.StartDate = item[6];
                    ntf.EndDate = item[7];
                    ntf.StartTime = item[8];
                    ntf.EndTime = item[9];
                    ntf.BackColor = item[10];
                    ntf.ForeColor = item[11];

                    // A record whose ID is not an integer is skipped before any image is fetched
                    // or the ID is saved.
                    try {
                        Integer.parseInt(ntf.NotificationID);
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    // The image is named after the record's ID; a failed download leaves bmp null,
                    // and the display is still attempted.
                    bmp = downloadImage("http://images.example/img/"+ntf.NotificationID+".png");
                    // The package name is taken from the link by stripping the web store prefix,
                    // and records pointing to an app that is already installed are not shown. A
                    // bad color is caught here, so one record cannot stop the loop.
                    if(!HelperClass.IsAppInstalled(mContext, ntf.Link.replace("http://cafebazaar.ir/app/", "").replace("", "").replace("", ""))) {
                        try {
                            displayNotificationOne(mContext, ntf);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    // The ID is saved for every record that passes the checks, shown or not, so
                    // the file ends up holding the last such record's ID, which is sent on the
                    // next run.
                    HelperClass.SaveMaxNotificationToFile(ntf.NotificationID);
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(Void result) {
        }

        /**
         * Returns the decoded image at _url, or null if opening, reading or decoding fails; the
         * streams are closed only when no exception occurs.
         */
        private Bitmap downloadImage(String _url) {
            Bitmap bitmap = null;
            InputStream in = null;
            BufferedInputStream buf = null;
            try {
                URL url = new URL(_url);
                in = url.openStream();
                buf = new BufferedInputStream(in);
                bitmap = BitmapFactory.decodeStream(buf);

                if (in != null) {
                    in.close();
                }
                if (buf != null) {
                    buf.close();
                }

            } catch (Exception e) {
                bitmap = null;
            }
            return bitmap;
        }


        /**
         * Same layout as notifyAddComment, but with ACTION_VIEW, the notification icon, and the
         * downloaded bmp in the image view instead of the launcher icon. Called once per record
         * from doInBackground, on the background thread.
         */
        public void displayNotificationOne(Context context, NotificationEntity ntf)
        {
            //Cafebazaar
            Intent resultIntent = new Intent(Intent.ACTION_VIEW);
            resultIntent.setData(Uri.parse(ntf.Link.replace("","").replace("","").replace("http://cafebazaar.ir/app/",
                    "bazaar://details?id=")));
            PendingIntent pending = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);

            Notification notification = new Notification();
            notification.icon = R.drawable.notification_icon;
            notification.when = java.lang.System.currentTimeMillis();
            notification.tickerText = ntf.Ticker;
            notification.contentIntent = pending;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.admd_notification_layout);
            contentView.setImageViewBitmap(R.id.image, bmp);
            contentView.setTextViewText(R.id.title, ntf.Title);

            TextView tv = new TextView(context);
            float sizeInPixel = tv.getTextSize();
            float sizeInDp = HelperClass.pxToDp(context, sizeInPixel);

            contentView.setFloat(R.id.title, "setTextSize", sizeInDp + 3);
            contentView.setInt(R.id.layout, "setBackgroundColor", Color.parseColor("#" + ntf.BackColor));
            contentView.setInt(R.id.title, "setTextColor", Color.parseColor("#" + ntf.ForeColor));
            contentView.setInt(R.id.text, "setTextColor", Color.parseColor("#" + ntf.ForeColor));
            contentView.setTextViewText(R.id.text, ntf.Description);
            notification.contentView = contentView;
            mNotificationManager.notify(Integer.parseInt(ntf.NotificationID), notification);
        }
    }
}
