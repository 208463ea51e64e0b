/*
 * Unchecked exception for the code-style messages the print classes raise on a null provider, an
 * unknown charset and write failures.
 */
package com.elnolin.embed.print;

public class PrintException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PrintException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrintException(String message) {
        super(message);
    }

    public PrintException(Throwable cause) {
        super(cause);
    }

    public PrintException() {
    }

}
