package com.obvovan.sdk.lmprinter;

/**
 * The outcome of a printer search.
 */
public class PrinterSearchError {

    public enum ErrorCode {
        NoError,
        Canceled,
        AlreadySearching,
        UnknownError,
    }
}
