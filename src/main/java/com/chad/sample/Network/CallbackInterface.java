/*
 * A finished request reaches the listener through one of two calls, both keyed by the caller's
 * request code; a failure adds a RequestFailureType and two message strings.
 */
package com.chad.sample.Network;

import androidx.annotation.Nullable;

// Receives the result of a network request
public interface CallbackInterface {
    void onRequestSuccess(int requestCode, @Nullable String responseBody);
    void onRequestFailure(int requestCode, RequestManager.RequestFailureType failureType, String message,
                                            String messageServer);
}
