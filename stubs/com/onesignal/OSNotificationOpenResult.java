/*
 * Stand-in for the OneSignal push SDK, a service that cannot be had here: an opened notification,
 * with the URL that it launches.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public Notification notification = new Notification();

    public static class Notification {
        public Payload payload = new Payload();
    }

    public static class Payload {
        public String launchURL;
    }
}
