/*
 * Holds one PaperSize chosen through newPaperSize and never changed afterwards; implementing
 * Serializable lets it travel when PJ print settings are serialized.
 */
package com.obvovan.sdk.lmprinter.setting;

import java.io.Serializable;

/**
 * The paper size of a PJ series print job.
 */
public class PJPaperSize implements Serializable {

    public enum PaperSize {
        A4,
    }

    private final PaperSize paperSize;

    private PJPaperSize(PaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public static PJPaperSize newPaperSize(PaperSize paperSize) {
        return new PJPaperSize(paperSize);
    }

    public PaperSize getPaperSize() {
        return paperSize;
    }
}
