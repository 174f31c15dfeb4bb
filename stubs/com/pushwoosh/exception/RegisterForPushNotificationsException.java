// Stand-in for Pushwoosh (not served by any registry here): error reported when push registration fails.
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends Exception {
    public RegisterForPushNotificationsException(String message) {
        super(message);
    }
}
