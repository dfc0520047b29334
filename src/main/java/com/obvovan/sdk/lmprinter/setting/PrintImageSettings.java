package com.obvovan.sdk.lmprinter.setting;

/**
 * Settings for printing an image, shared by the settings classes of every series.
 */
public interface PrintImageSettings {

    enum ScaleMode {
        FitPageAspect,
    }

    enum Orientation {
        Portrait,
    }

    enum Rotation {
        Rotate0,
    }

    enum Halftone {
        Threshold,
    }

    enum HorizontalAlignment {
        Left,
    }

    enum VerticalAlignment {
        Top,
    }

    enum CompressMode {
        Mode9,
    }

    enum PrintQuality {
        Best,
    }
}
