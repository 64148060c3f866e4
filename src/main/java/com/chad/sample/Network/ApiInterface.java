/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.chad.sample.Network;

public interface ApiInterface {

}
