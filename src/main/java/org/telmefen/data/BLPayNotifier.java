/*
 * Payment callback; every outcome carries orderID, and success adds the channel order ID and
 * extras.
 */
package org.telmefen.data;

public interface BLPayNotifier<T> {
    void onSuccess(String orderID, String channelOrderID, String extrasParams);

    void onFailed(String orderID, String requestString, String errorString);

    void onCancel(String orderID);
}
