/*
 * Callback for logout, reporting success or a failure described by request and error strings.
 */
package org.telmefen.data;

public interface BLLogoutNotifier<T> {
    void onSuccess();

    void onFailed(String requestString, String errorString);
}
