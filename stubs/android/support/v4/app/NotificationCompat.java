/*
 * Stand-in for the Android Support Library's NotificationCompat, which no registry reachable here
 * serves. Only the members this app calls; each hands on to android.app.Notification's own
 * builders, which do the work.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /**
         * This stub calls the platform setColor, which exists only from API 21; the support
         * library's builder skips the color on older platforms instead of failing.
         */
        public Builder setColor(int argb) {
            builder.setColor(argb);
            return this;
        }

        public Builder setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        public Builder addAction(Action action) {
            builder.addAction(action.action);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    public static class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }

    public static class Action {
        final Notification.Action action;

        Action(Notification.Action action) {
            this.action = action;
        }

        public static class Builder {
            private final Notification.Action.Builder builder;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                // The platform Action.Builder constructor exists only from API 20; the support
                // library's builder works on older platforms too.
                builder = new Notification.Action.Builder(icon, title, intent);
            }

            public Builder addRemoteInput(RemoteInput remoteInput) {
                builder.addRemoteInput(remoteInput.remoteInput);
                return this;
            }

            public Action build() {
                return new Action(builder.build());
            }
        }
    }
}
