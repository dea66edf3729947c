/*
 * A reply parsed from JSON. isSuccess is true only when errorCode is 0, which includes a reply
 * without errorCode, because the int field then stays 0.
 */
package com.quavatec.android.client.model;

/**
 * The server's reply: errorCode 0 is success, else alert tells the problem.
 */
public class ServerError {
    private int errorCode;
    public String alert;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
