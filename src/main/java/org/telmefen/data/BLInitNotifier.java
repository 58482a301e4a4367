/*
 * Callback for initialization, reporting success or a failure with request and error strings.
 */
package org.telmefen.data;

public interface BLInitNotifier<T> {
    void onSuccess();

    void onFailed(String requestString, String errorString);
}
