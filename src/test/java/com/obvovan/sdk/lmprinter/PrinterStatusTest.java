/*
 * Builds PrinterStatus objects from JSON text and checks each getter: how model and error IDs map
 * to the SDK enums, how the battery and media objects are filled, and what stays null when parts
 * are absent, null or malformed.
 */
package com.obvovan.sdk.lmprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvovan.ptouch.sdk.PrinterInfo;

import org.junit.Test;

public class PrinterStatusTest {

    /**
     * Appends rest just before the closing brace, so rest must start with a comma; status(0, 0,
     * "") yields {"rawData":[0],"model":0,"errorCode":0}.
     */
    private static PrinterStatus status(int model, int errorCode, String rest) {
        return new PrinterStatus("{\"rawData\":[0],\"model\":" + model + ",\"errorCode\":" + errorCode + rest + "}");
    }

    @Test
    public void fullStatusReadsBack() {
        // Model and error code are sent as enum positions, and the JSON keys pPTLabelSize and
        // pQLLabelSize feed the two raw label-size fields.
        PrinterStatus status = new PrinterStatus("{\"rawData\":[128,255,0,66],"
                + "\"model\":" + PrinterInfo.Model.QL_820NWB.ordinal() + ","
                + "\"errorCode\":" + PrinterInfo.ErrorCode.ERROR_COVER_OPEN.ordinal() + ","
                + "\"pBatteryStatus\":{\"batteryMounted\":\"Yes\",\"charging\":\"No\",\"chargeLevel\":{\"max\":4,\"current\":3}},"
                + "\"pMediaInfo\":{\"mediaType\":\"Tape\",\"backgroundColor\":\"Clear\",\"inkColor\":\"Red\",\"width_mm\":12,"
                + "\"height_mm\":0,\"isHeightInfinite\":true,\"pPTLabelSize\":5,\"pQLLabelSize\":9}}");

        // 128 and 255 do not fit a signed byte, so they read back as -128 and -1, their values
        // minus 256.
        assertArrayEquals(new byte[] {-128, -1, 0, 66}, status.getRawData().getData());
        assertEquals(PrinterModel.QL_820NWB, status.getModel());
        assertEquals(PrinterStatus.ErrorCode.CoverOpen, status.getErrorCode());
        PrinterBatteryStatus battery = status.getBatteryStatus();
        assertEquals(PrinterBatteryStatus.Ternary.Yes, battery.batteryMounted);
        assertEquals(PrinterBatteryStatus.Ternary.No, battery.charging);
        assertEquals(4, battery.chargeLevel.max);
        assertEquals(3, battery.chargeLevel.current);
        MediaInfo media = status.getMediaInfo();
        assertEquals(MediaInfo.MediaType.Tape, media.mediaType);
        assertEquals(MediaInfo.BackgroundColor.Clear, media.backgroundColor);
        assertEquals(MediaInfo.InkColor.Red, media.inkColor);
        assertEquals(12, media.width_mm);
        assertEquals(0, media.height_mm);
        assertTrue(media.isHeightInfinite);
        assertEquals(5, media.PTLabelSize_raw);
        assertEquals(9, media.QLLabelSize_raw);
    }

    @Test
    public void unknownAndGroupedCodesMap() {
        int none = PrinterInfo.ErrorCode.ERROR_NONE.ordinal();
        // PJ_520 is the last position before UNSUPPORTED; values().length and -1 both fall outside
        // the enum, and both are expected to read as MW_140BT.
        assertEquals(PrinterModel.PJ_520, status(PrinterInfo.Model.PJ_520.ordinal(), none, "").getModel());
        assertEquals(PrinterModel.MW_140BT, status(PrinterInfo.Model.values().length, none, "").getModel());
        assertEquals(PrinterModel.MW_140BT, status(-1, none, "").getModel());

        int model = PrinterInfo.Model.PJ_763.ordinal();
        assertEquals(PrinterStatus.ErrorCode.NoError, status(model, none, "").getErrorCode());
        // Three distinct printer codes collapse into the single NoPaper value.
        for (PrinterInfo.ErrorCode paper : new PrinterInfo.ErrorCode[] {PrinterInfo.ErrorCode.ERROR_NO_CASSETTE,
                PrinterInfo.ErrorCode.ERROR_UNSUPPORTED_MEDIA, PrinterInfo.ErrorCode.ERROR_PAPER_EMPTY}) {
            assertEquals(PrinterStatus.ErrorCode.NoPaper, status(model, paper.ordinal(), "").getErrorCode());
        }
        assertEquals(PrinterStatus.ErrorCode.TubeNotDetected,
                status(model, PrinterInfo.ErrorCode.ERROR_TUBE_EMPTY.ordinal(), "").getErrorCode());
        // 1000 lies beyond every ErrorCode position and is expected to read as AnotherError.
        assertEquals(PrinterStatus.ErrorCode.AnotherError, status(model, 1000, "").getErrorCode());
    }

    @Test
    public void absentPartsStayNull() {
        PrinterStatus absent = status(0, 0, "");
        assertNull(absent.getBatteryStatus());
        assertNull(absent.getMediaInfo());
        // A part given as JSON null reads the same as one left out.
        assertNull(status(0, 0, ",\"pBatteryStatus\":null,\"pMediaInfo\":null").getMediaInfo());

        // pPTLabelSize is absent and pQLLabelSize is null, and both raw label sizes come back as
        // -1.
        MediaInfo media = status(0, 0, ",\"pMediaInfo\":{\"mediaType\":\"Unknown\",\"backgroundColor\":\"White\","
                + "\"inkColor\":\"Black\",\"width_mm\":62,\"height_mm\":100,\"isHeightInfinite\":false,\"pQLLabelSize\":null}").getMediaInfo();
        assertFalse(media.isHeightInfinite);
        assertEquals(-1, media.PTLabelSize_raw);
        assertEquals(-1, media.QLLabelSize_raw);

        // A string model leaves both model and errorCode null even though errorCode 0 is valid,
        // while rawData still reads back.
        PrinterStatus malformed = new PrinterStatus("{\"rawData\":[7],\"model\":\"QL\",\"errorCode\":0}");
        assertArrayEquals(new byte[] {7}, malformed.getRawData().getData());
        assertNull(malformed.getModel());
        assertNull(malformed.getErrorCode());
        // Text that is not JSON does not make the constructor throw, and getRawData then returns
        // null.
        assertNull(new PrinterStatus("not json").getRawData());
    }
}
