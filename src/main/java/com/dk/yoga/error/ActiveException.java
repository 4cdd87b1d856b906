/*
 * Checked timeout-type exception that holds nothing but its message.
 */
package com.dk.yoga.error;

import java.util.concurrent.TimeoutException;

public class ActiveException extends TimeoutException {
    public ActiveException(String message) {
        super(message);
    }

}
