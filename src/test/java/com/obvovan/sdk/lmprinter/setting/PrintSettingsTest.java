/*
 * Checks MWPrintSettings and PJPrintSettings: model-based defaults, what copyPrintSettings carries
 * over, how null setters read back, Java serialization round trips, and the answers of
 * SupportedModelPredicate. roundTrip is the shared helper that writes an object to memory and
 * reads it back.
 */
package com.obvovan.sdk.lmprinter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvovan.sdk.lmprinter.PrinterModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class PrintSettingsTest {

    /**
     * The cast is unchecked because readObject returns Object; a wrong type would fail only where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T settings) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream before toByteArray flushes its buffered block data;
        // reading the bytes earlier could find a truncated stream.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(settings);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    public void mwDefaultPaperSizeFollowsModel() {
        // These four models default to A7, while MW_260 and a null model both get A6.
        for (PrinterModel model : new PrinterModel[] {PrinterModel.MW_140BT, PrinterModel.MW_145BT, PrinterModel.MW_145MFi, PrinterModel.MW_170}) {
            assertEquals(MWPrintSettings.PaperSize.A7, new MWPrintSettings(model).getPaperSize());
        }
        assertEquals(MWPrintSettings.PaperSize.A6, new MWPrintSettings(PrinterModel.MW_260).getPaperSize());
        assertEquals(MWPrintSettings.PaperSize.A6, new MWPrintSettings(null).getPaperSize());
    }

    @Test
    public void mwCopyKeepsSourceSettings() {
        MWPrintSettings source = new MWPrintSettings(PrinterModel.MW_260);
        source.setNumCopies(3);
        source.setScaleValue(0.5f);
        source.setHalftoneThreshold(64);
        source.setSkipStatusCheck(true);
        source.setWorkPath("/tmp/work");

        // The copy keeps the source's A6 although a fresh MW_140BT settings object starts at A7,
        // so copying takes the paper size from the source, not from the new model.
        MWPrintSettings copy = source.copyPrintSettings(PrinterModel.MW_140BT);

        assertEquals(PrinterModel.MW_140BT, copy.getPrinterModel());
        assertEquals(MWPrintSettings.PaperSize.A6, copy.getPaperSize());
        assertEquals(3, copy.getNumCopies());
        assertEquals(0.5f, copy.getScaleValue(), 0f);
        assertEquals(64, copy.getHalftoneThreshold());
        assertTrue(copy.isSkipStatusCheck());
        assertEquals("/tmp/work", copy.getWorkPath());
    }

    @Test
    public void mwNullReadsBackAsDefault() {
        MWPrintSettings settings = new MWPrintSettings(PrinterModel.MW_145BT);
        // Each null is expected to read back as a default instead of null.
        settings.setScaleMode(null);
        settings.setHalftone(null);
        settings.setCompress(null);
        settings.setPrintQuality(null);
        settings.setPaperSize(null);

        assertEquals(PrintImageSettings.ScaleMode.FitPageAspect, settings.getScaleMode());
        assertEquals(PrintImageSettings.Halftone.Threshold, settings.getHalftone());
        assertEquals(PrintImageSettings.CompressMode.Mode9, settings.getCompress());
        assertEquals(PrintImageSettings.PrintQuality.Best, settings.getPrintQuality());
        // A6 here, not the A7 the MW_145BT constructor gave, so a null paper size falls back to A6
        // whatever the model.
        assertEquals(MWPrintSettings.PaperSize.A6, settings.getPaperSize());
    }

    @Test
    public void pjCopySharesPaperSizeAndNullPaperStaysNull() {
        PJPrintSettings source = new PJPrintSettings(PrinterModel.PJ_763);
        assertEquals(PJPaperSize.PaperSize.A4, source.getPaperSize().getPaperSize());
        assertEquals(PJPrintSettings.Density.UsePrinterSetting, source.getDensity());
        assertEquals(PJPrintSettings.PrintSpeed.HighSpeed, source.getPrintSpeed());
        assertNull(source.getWorkPath());
        source.setDensity(PJPrintSettings.Density.StrongLevel2);
        source.setFeedMode(PJPrintSettings.FeedMode.EndOfPage);
        // A negative feed of -5 dots is accepted and carried over unchanged.
        source.setExtraFeedDots(-5);
        source.setRollCase(PJPrintSettings.RollCase.PARC001);
        source.setPrintDashLine(true);
        source.setForceStretchPrintableArea(2);

        PJPrintSettings copy = source.copyPrintSettings(PrinterModel.PJ_883);

        assertEquals(PrinterModel.PJ_883, copy.getPrinterModel());
        // The copy holds the very same PJPaperSize instance, which PJPaperSize allows because its
        // only field is final and it has no setters.
        assertSame(source.getPaperSize(), copy.getPaperSize());
        assertEquals(PJPrintSettings.Density.StrongLevel2, copy.getDensity());
        assertEquals(PJPrintSettings.FeedMode.EndOfPage, copy.getFeedMode());
        assertEquals(-5, copy.getExtraFeedDots());
        assertEquals(PJPrintSettings.RollCase.PARC001, copy.getRollCase());
        assertTrue(copy.isPrintDashLine());
        assertEquals(2, copy.getForceStretchPrintableArea());

        copy.setPaperSize(null);
        copy.setDensity(null);
        // Unlike density, a null paper size is kept as null, so callers of
        // getPaperSize().getPaperSize() must check for null first.
        assertNull(copy.getPaperSize());
        assertEquals(PJPrintSettings.Density.UsePrinterSetting, copy.getDensity());
    }

    @Test
    public void settingsSurviveSerialization() throws Exception {
        MWPrintSettings mw = new MWPrintSettings(PrinterModel.MW_170);
        mw.setNumCopies(2);
        // mwBack is a new object rebuilt from the bytes, so equal values show that each field was
        // written and read back.
        MWPrintSettings mwBack = roundTrip(mw);
        assertEquals(PrinterModel.MW_170, mwBack.getPrinterModel());
        assertEquals(MWPrintSettings.PaperSize.A7, mwBack.getPaperSize());
        assertEquals(2, mwBack.getNumCopies());

        PJPrintSettings pj = new PJPrintSettings(PrinterModel.PJ_722);
        pj.setPaperType(PJPrintSettings.PaperType.CutSheet);
        // The nested PJPaperSize must be Serializable for this round trip, and its paper size
        // reads back as A4.
        PJPrintSettings pjBack = roundTrip(pj);
        assertEquals(PJPaperSize.PaperSize.A4, pjBack.getPaperSize().getPaperSize());
        assertEquals(PJPrintSettings.PaperType.CutSheet, pjBack.getPaperType());
    }

    @Test
    public void supportedModelsAreTheListedRjAndTd() {
        // RJ_2030 and TD_2135NWB are accepted, RJ_4040 is refused, and null gives false instead of
        // throwing.
        assertTrue(SupportedModelPredicate.INSTANCE.invoke(PrinterModel.RJ_2030));
        assertTrue(SupportedModelPredicate.INSTANCE.invoke(PrinterModel.TD_2135NWB));
        assertFalse(SupportedModelPredicate.INSTANCE.invoke(PrinterModel.RJ_4040));
        assertFalse(SupportedModelPredicate.INSTANCE.invoke(null));
    }
}
