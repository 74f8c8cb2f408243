/*
 * The contract for anything that supplies the user-agent string.
 */
package com.google.firebase.k;

// The user agent: the versions of the libraries in use.
public interface UserAgentPublisher {
    String getUserAgent();
}
