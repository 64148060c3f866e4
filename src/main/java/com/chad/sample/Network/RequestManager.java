/*
 * Holds only the three-value enum that CallbackInterface uses to classify a failed request.
 */
package com.chad.sample.Network;

public class RequestManager {

    public enum RequestFailureType {
        SERVICE_FAILURE,
        HTTP_FAILURE,
        NETWORK_FAILURE
    }
}
