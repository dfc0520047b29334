/*
 * Holds the print options for an MW series printer, one private field per option behind a getter
 * and a setter. The constructor stores the model and then fills every option through
 * setDefaultPrintSettings, where the model decides the paper size. Each enum option's getter falls
 * back to a fixed value when its field has been set to null, so callers never get null for those
 * options. copyPrintSettings builds a fresh instance for another model and then overwrites its
 * options with this object's values.
 */
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

import java.io.Serializable;

/**
 * A settings class for the MW series printers.
 *
 */
public class MWPrintSettings implements PrintSettings, PrintImageSettings, Serializable {

    /**
     * Paper sizes for this series; the defaults pick A7 for four listed models and A6 for any
     * other model.
     */
    public enum PaperSize {A6, A7 }

    private PrinterModel printerModel = null;
    /**
     * The constructor overwrites these initial nulls and zeros through setDefaultPrintSettings, so
     * a new object never holds them. A field becomes null again only when its setter is passed
     * null.
     */
    private ScaleMode scaleMode = null;
    private float scaleValue = 0;
    private Orientation printOrientation = null;
    private Rotation imageRotation = null;
    private Halftone halftone = null;
    private HorizontalAlignment hAlignment = null;
    private VerticalAlignment vAlignment = null;
    private CompressMode compress = null;
    private int halftoneThreshold = 0;
    private int numCopies = 0;
    private boolean skipStatusCheck = false;
    private PrintImageSettings.PrintQuality printQuality = null;
    private PaperSize paperSize = null;
    private String workPath = null;

    /**
     * Constructor.
     * @param printerModel Printer model
     */
    public MWPrintSettings(PrinterModel printerModel) {
        // The model must be stored before the defaults run, because setDefaultPrintSettings reads
        // printerModel to choose the paper size.
        this.printerModel = printerModel;
        setDefaultPrintSettings();
    }

    public PrinterModel getPrinterModel() {
        return printerModel;
    }

    public ScaleMode getScaleMode() {
        // A null from setScaleMode reads as FitPageAspect, the same value the defaults assign. The
        // other enum getters follow this pattern, each with its own default.
        if (scaleMode == null) {
            return ScaleMode.FitPageAspect;
        }
        return scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public float getScaleValue() {
        // Returned as stored, 1.0 by default; the numeric and boolean options have no fallback.
        return scaleValue;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public Orientation getPrintOrientation() {
        if (printOrientation == null) {
            return Orientation.Portrait;
        }
        return printOrientation;
    }

    public void setPrintOrientation(Orientation printOrientation) {
        this.printOrientation = printOrientation;
    }

    public Rotation getImageRotation() {
        if (imageRotation == null) {
            return Rotation.Rotate0;
        }
        return imageRotation;
    }

    public void setImageRotation(Rotation imageRotation) {
        this.imageRotation = imageRotation;
    }

    public Halftone getHalftone() {
        if (halftone == null) {
            return Halftone.Threshold;
        }
        return halftone;
    }

    public void setHalftone(Halftone halftone) {
        this.halftone = halftone;
    }

    public HorizontalAlignment getHAlignment() {
        if (hAlignment == null) {
            return HorizontalAlignment.Left;
        }
        return hAlignment;
    }

    public void setHAlignment(HorizontalAlignment hAlignment) {
        this.hAlignment = hAlignment;
    }

    public VerticalAlignment getVAlignment() {
        if (vAlignment == null) {
            return VerticalAlignment.Top;
        }
        return vAlignment;
    }

    public void setVAlignment(VerticalAlignment vAlignment) {
        this.vAlignment = vAlignment;
    }

    public CompressMode getCompress() {
        if (compress == null) {
            return CompressMode.Mode9;
        }
        return compress;
    }

    public void setCompress(CompressMode compress) {
        this.compress = compress;
    }

    public int getHalftoneThreshold() {
        return halftoneThreshold;
    }

    public void setHalftoneThreshold(int halftoneThreshold) {
        this.halftoneThreshold = halftoneThreshold;
    }

    public int getNumCopies() {
        return numCopies;
    }

    public void setNumCopies(int numCopies) {
        this.numCopies = numCopies;
    }

    public boolean isSkipStatusCheck() {
        return skipStatusCheck;
    }

    public void setSkipStatusCheck(boolean skipStatusCheck) {
        this.skipStatusCheck = skipStatusCheck;
    }

    public PrintQuality getPrintQuality() {
        if (printQuality == null) {
            return PrintQuality.Best;
        }
        return printQuality;
    }

    public void setPrintQuality(PrintQuality printQuality) {
        this.printQuality = printQuality;
    }

    public PaperSize getPaperSize() {
        // The null fallback is always A6, even for models whose default is A7, so
        // setPaperSize(null) on an MW_170 object makes this return A6, not A7.
        if (paperSize == null) {
            return PaperSize.A6;
        }
        return paperSize;
    }

    public void setPaperSize(PaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    /**
     * The new object is built for the given model, so its defaults first pick that model's paper
     * size, and then every option field is copied over from this object. The copied paperSize
     * therefore wins: copying an A7 object for a model whose default is A6 keeps A7. The model
     * itself is not copied.
     */
    public MWPrintSettings copyPrintSettings(PrinterModel printerModel) {
        MWPrintSettings printSettings = new MWPrintSettings(printerModel);
        printSettings.scaleMode = scaleMode;
        printSettings.scaleValue = scaleValue;
        printSettings.printOrientation = printOrientation;
        printSettings.imageRotation = imageRotation;
        printSettings.halftone = halftone;
        printSettings.hAlignment = hAlignment;
        printSettings.vAlignment = vAlignment;
        printSettings.compress = compress;
        printSettings.halftoneThreshold = halftoneThreshold;
        printSettings.numCopies = numCopies;
        printSettings.skipStatusCheck = skipStatusCheck;
        printSettings.printQuality = printQuality;
        printSettings.paperSize = paperSize;
        printSettings.workPath = workPath;

        return printSettings;
    }

    /**
     *  Method to initialize print settings with the default values.
     */
    private void setDefaultPrintSettings() {
        scaleMode = ScaleMode.FitPageAspect;
        scaleValue = 1.0f;
        printOrientation = Orientation.Portrait;
        imageRotation = Rotation.Rotate0;
        halftone = Halftone.Threshold;
        hAlignment = HorizontalAlignment.Left;
        vAlignment = VerticalAlignment.Top;
        compress = CompressMode.Mode9;
        halftoneThreshold = 128;
        numCopies = 1;
        skipStatusCheck = false;
        printQuality = PrintQuality.Best;
        // This A6 is replaced at once by the branch below, which assigns a size for every model.
        paperSize = PaperSize.A6;
        // A null model matches none of the four comparisons and falls through to A6.
        if (printerModel == PrinterModel.MW_140BT || printerModel == PrinterModel.MW_145BT || printerModel == PrinterModel.MW_145MFi || printerModel == PrinterModel.MW_170) {
            paperSize = PaperSize.A7;
        } else {
            paperSize = PaperSize.A6;
        }
    }
}
