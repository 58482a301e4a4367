/*
 * Callback for login, delivering a BLUserInfo on success, request and error strings on failure, or
 * a cancel.
 */
package org.telmefen.data;

public interface BLLoginNotifier<T> {
    void onSuccess(BLUserInfo user);

    void onFailed(String requestString, String errorString);

    void onCancel();
}
