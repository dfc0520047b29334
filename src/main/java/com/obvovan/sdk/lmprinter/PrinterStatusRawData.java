package com.obvovan.sdk.lmprinter;

/**
 * The status bytes as the printer sent them.
 */
public class PrinterStatusRawData {
    private final byte[] data;

    public PrinterStatusRawData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
