/*
 * Holds the print options for a PJ series printer: the shared image options plus paper, feed,
 * density, roll case and speed choices defined as nested enums here. The constructor stores the
 * model and applies one fixed set of defaults that does not depend on the model, including an A4
 * paper size. Each enum option's getter returns a fixed fallback when its field is null. The paper
 * size is a PJPaperSize object instead, and its getter has no fallback. copyPrintSettings creates
 * an instance for another model and copies all option fields into it.
 */
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

import java.io.Serializable;

/**
 * A settings class for the PJ series printers.
 *
 */
public class PJPrintSettings implements PrintSettings, PrintImageSettings, Serializable {

    /**
     * Enum values used in a roll case setting.
     */
    public enum RollCase {
        /**
         * None is both the value that the defaults assign and the value that getRollCase returns
         * for a null field. KeepPrinterSetting is a separate constant.
         */
        None,
        PARC001_NoAntiCurl,
        PARC001,
        PARC001_ShortFeed,
        KeepPrinterSetting
    }

    /**
     * Enum values used in a paper type setting.
     */
    public enum PaperType {
        /**
         * Roll is both the default and the null fallback of getPaperType.
         */
        Roll,
        CutSheet,
        PerforatedRoll,
    }

    /**
     * Enum values used in a paper insertion position setting.
     */
    public enum PaperInsertionPosition {
        /**
         * Left is both the default and the null fallback of getPaperInsertionPosition.
         */
        Left,
        Center,
        Right,
    }

    /**
     * Enum values used in a feed mode setting.
     */
    public enum FeedMode {
        /**
         * NoFeed is both the default and the null fallback of getFeedMode. The extra feed amount
         * is held separately in extraFeedDots.
         */
        NoFeed,
        FixedPage,
        EndOfPage,
        EndOfPageRetract
    }

    /**
     * Enum values used in a density setting.
     */
    public enum Density {
        /**
         * The constants run from WeakLevel5 through Neutral to StrongLevel5, so their ordinals
         * rise with strength. UsePrinterSetting comes last and is the default and null fallback,
         * not Neutral.
         */
        WeakLevel5,
        WeakLevel4,
        WeakLevel3,
        WeakLevel2,
        WeakLevel1,
        Neutral,
        StrongLevel1,
        StrongLevel2,
        StrongLevel3,
        StrongLevel4,
        StrongLevel5,
        UsePrinterSetting
    }

    /**
     * Enum values used in a print speed setting.
     */
    public enum PrintSpeed {
        /**
         * HighSpeed, not UsePrinterSetting, is both the default and the null fallback of
         * getPrintSpeed.
         */
        HighSpeed,
        MediumHighSpeed,
        MediumLowSpeed,
        LowSpeed,
        Fast_DraftQuality,
        Fast_LineConversion,
        UsePrinterSetting,
        Speed_2_5inchPerSec,
        Speed_1_9inchPerSec,
        Speed_1_6inchPerSec,
        Speed_1_1inchPerSec
    }

    private PrinterModel printerModel = null;
    /**
     * The constructor replaces these initial values through setDefaultPrintSettings. A field
     * returns to null only when its setter is passed null.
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
    /**
     * This is an object rather than an enum. Unlike the enum options, its getter supplies no
     * fallback.
     */
    private PJPaperSize paperSize = null;
    private PaperType paperType = null;
    private PaperInsertionPosition paperInsertionPosition = null;
    private FeedMode feedMode = null;
    private int extraFeedDots = 0;
    private Density density = null;
    private RollCase rollCase = null;
    private PrintSpeed printSpeed = null;
    private boolean usingCarbonCopyPaper = false;
    private boolean printDashLine = false;
    /**
     * setDefaultPrintSettings assigns neither this field nor forceStretchPrintableArea, so a new
     * object keeps null here and 0 below until a setter is called.
     */
    private String workPath = null;
    private int forceStretchPrintableArea = 0;

    /**
     * Constructor.
     * @param printerModel Printer model
     */
    public PJPrintSettings(PrinterModel printerModel) {
        // Unlike the MW settings, the defaults here do not read the model, so every model starts
        // with the same values.
        this.printerModel = printerModel;
        setDefaultPrintSettings();
    }

    public PrinterModel getPrinterModel() {
        return printerModel;
    }

    public ScaleMode getScaleMode() {
        if (scaleMode == null) {
            return ScaleMode.FitPageAspect;
        }
        return scaleMode;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public float getScaleValue() {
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

    public PrintImageSettings.PrintQuality getPrintQuality() {
        if (printQuality == null) {
            return PrintImageSettings.PrintQuality.Best;
        }
        return printQuality;
    }

    public void setPrintQuality(PrintImageSettings.PrintQuality printQuality) {
        this.printQuality = printQuality;
    }

    /**
     * Returns the field as it is. After setPaperSize(null) this returns null, unlike the enum
     * getters, which substitute a default.
     */
    public PJPaperSize getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(PJPaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public PaperType getPaperType() {
        if (paperType == null) {
            return PaperType.Roll;
        }
        return paperType;
    }

    public void setPaperType(PaperType paperType) {
        this.paperType = paperType;
    }

    public PaperInsertionPosition getPaperInsertionPosition() {
        if (paperInsertionPosition == null) {
            return PaperInsertionPosition.Left;
        }
        return paperInsertionPosition;
    }

    public void setPaperInsertionPosition(PaperInsertionPosition paperInsertionPosition) {
        this.paperInsertionPosition = paperInsertionPosition;
    }

    public FeedMode getFeedMode() {
        if (feedMode == null) {
            return FeedMode.NoFeed;
        }
        return feedMode;
    }

    public void setFeedMode(FeedMode feedMode) {
        this.feedMode = feedMode;
    }

    /**
     * Returned as stored, 0 by default; getFeedMode is a separate option and is not consulted
     * here.
     */
    public int getExtraFeedDots() {
        return extraFeedDots;
    }

    public void setExtraFeedDots(int extraFeedDots) {
        this.extraFeedDots = extraFeedDots;
    }

    public Density getDensity() {
        // A null density reads as UsePrinterSetting, so clearing the field leaves the choice to
        // the printer rather than selecting Neutral.
        if (density == null) {
            return Density.UsePrinterSetting;
        }
        return density;
    }

    public void setDensity(Density density) {
        this.density = density;
    }

    public RollCase getRollCase() {
        if (rollCase == null) {
            return RollCase.None;
        }
        return rollCase;
    }

    public void setRollCase(RollCase rollCase) {
        this.rollCase = rollCase;
    }

    public PrintSpeed getPrintSpeed() {
        if (printSpeed == null) {
            return PrintSpeed.HighSpeed;
        }
        return printSpeed;
    }

    public void setPrintSpeed(PrintSpeed printSpeed) {
        this.printSpeed = printSpeed;
    }

    public boolean isUsingCarbonCopyPaper() {
        return usingCarbonCopyPaper;
    }

    public void setUsingCarbonCopyPaper(boolean usingCarbonCopyPaper) {
        this.usingCarbonCopyPaper = usingCarbonCopyPaper;
    }

    public boolean isPrintDashLine() {
        return printDashLine;
    }

    public void setPrintDashLine(boolean printDashLine) {
        this.printDashLine = printDashLine;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public int getForceStretchPrintableArea() {
        return forceStretchPrintableArea;
    }

    public void setForceStretchPrintableArea(int forceStretchPrintableArea) {
        this.forceStretchPrintableArea = forceStretchPrintableArea;
    }

    /**
     * Builds a fresh object for the given model, whose defaults are then replaced by all 24 option
     * fields of this object. The result matches this object in every option and differs only in
     * its model. The raw fields are copied, not the getters' fallbacks, so a null option stays
     * null in the copy and falls back there in the same way.
     */
    public PJPrintSettings copyPrintSettings(PrinterModel printerModel) {
        PJPrintSettings printSettings = new PJPrintSettings(printerModel);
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
        // Assigns the same PJPaperSize reference, so the copy and this object share one paper size
        // object instead of each holding its own.
        printSettings.paperSize = paperSize;
        printSettings.paperType = paperType;
        printSettings.paperInsertionPosition = paperInsertionPosition;
        printSettings.feedMode = feedMode;
        printSettings.extraFeedDots = extraFeedDots;
        printSettings.density = density;
        printSettings.rollCase = rollCase;
        printSettings.printSpeed = printSpeed;
        printSettings.usingCarbonCopyPaper = usingCarbonCopyPaper;
        printSettings.printDashLine = printDashLine;
        printSettings.workPath = workPath;
        printSettings.forceStretchPrintableArea = forceStretchPrintableArea;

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
        // Every model gets A4 through PJPaperSize.newPaperSize. copyPrintSettings later replaces
        // this object with the source's reference.
        paperSize = PJPaperSize.newPaperSize(PJPaperSize.PaperSize.A4);
        paperType = PaperType.Roll;
        paperInsertionPosition = PaperInsertionPosition.Left;
        feedMode = FeedMode.NoFeed;
        extraFeedDots = 0;
        density = Density.UsePrinterSetting;
        rollCase = RollCase.None;
        printSpeed = PrintSpeed.HighSpeed;
        usingCarbonCopyPaper = false;
        // The defaults end here, so workPath and forceStretchPrintableArea keep their field
        // initializers.
        printDashLine = false;
    }
}
