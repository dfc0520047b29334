package com.obvovan.sdk.lmprinter;

/**
 * The media loaded in a printer, as its status reports it. A label size is -1 when the status
 * gives none.
 */
public class MediaInfo {

    public enum MediaType {
        Tape,
        Label,
        RollPaper,
        CutPaper,
        Unknown,
    }

    public enum BackgroundColor {
        White,
        Clear,
        Unknown,
    }

    public enum InkColor {
        Black,
        Red,
        Unknown,
    }

    public MediaType mediaType;
    public BackgroundColor backgroundColor;
    public InkColor inkColor;
    public int width_mm;
    public int height_mm;
    public boolean isHeightInfinite;
    public int PTLabelSize_raw;
    public int QLLabelSize_raw;
}
