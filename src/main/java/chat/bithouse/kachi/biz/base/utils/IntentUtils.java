/*
 * Starts activities from whatever context is at hand. A null context becomes the application, an
 * Activity starts the intent itself, and otherwise the current top activity does so. Only when
 * there is no top activity does the non-activity context start it, with FLAG_ACTIVITY_NEW_TASK
 * added as Android requires outside an activity. With no context at all, nothing starts.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class IntentUtils {
   public static void startIntent(Context context, Intent intent) {
      if (context == null) {
         context = BizUtils.app;
      }

      if (context instanceof Activity) {
         context.startActivity(intent);
      } else {
         Activity activity = ActivityUtils.getTopActivity();
         if (activity != null) {
            activity.startActivity(intent);
         } else if (context != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
         }
      }
   }

   public static void startActivityClass(Context context, Class activityClass) {
      if (context == null) {
         context = BizUtils.app;
      }
      Intent intent = new Intent(context, activityClass);
      startIntent(context, intent);
   }

   public static void startActivity(Context context, Intent intent) {
      startIntent(context, intent);
   }
}
