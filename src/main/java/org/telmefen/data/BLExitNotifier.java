/*
 * Callback for an exit request, reporting success or a failure with request and error text.
 */
package org.telmefen.data;

public interface BLExitNotifier<T> {
    void onSuccess();

    void onFailed(String requestString, String errorString);
}
