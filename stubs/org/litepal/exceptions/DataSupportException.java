/*
 * Stand-in for org.litepal.exceptions.DataSupportException (LitePal ORM), which no registry here
 * serves: the runtime exception saveThrows() reports a failed save with.
 */
package org.litepal.exceptions;

public class DataSupportException extends RuntimeException {
    public DataSupportException(String message, Throwable cause) {
        super(message, cause);
    }
}
