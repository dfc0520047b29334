/*
 * Builds a printer status from a JSON string. The constructor reads the raw status bytes and turns
 * the numeric model and error IDs into this package's PrinterModel and ErrorCode by way of the
 * PrinterInfo enums. It fills the battery and media details only when their objects are present.
 * The getters expose the parsed fields, and the media and battery fields are null when their
 * objects are absent. Models without a mapping become MW_140BT, and error IDs without a mapping
 * become AnotherError.
 */
package com.obvovan.sdk.lmprinter;

import androidx.annotation.Nullable;

import com.obvovan.ptouch.sdk.PrinterInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterStatus {

    /* Error Code */
    public enum ErrorCode {
        NoError,            // status ok
        NoPaper,            // paper empty
        CoverOpen,          // cover open
        Busy,               // printer busy
        PaperJam,           // paper jam
        HighVoltageAdapter, // something is wrong with the high voltage adapter
        BatteryEmpty,       // battery is empty
        BatteryTrouble,     // battery is something wrong.
        TubeNotDetected,    // tube is not detected
        SystemError,        // System Error
        AnotherError,       // another error
    }

    /**
     * Returns null if the string could not be parsed as a JSON object or its rawData array could
     * not be read.
     */
    public PrinterStatusRawData getRawData() {
        return rawData;
    }
    public PrinterModel getModel() {
        return model;
    }
    public ErrorCode getErrorCode() {
        return errorCode;
    }
    /**
     * Null when pMediaInfo is missing or JSON null, or when parsing stopped before reaching it.
     */
    @Nullable
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
    /**
     * Null when pBatteryStatus is missing or JSON null, or when parsing stopped before reaching
     * it.
     */
    @Nullable
    public PrinterBatteryStatus getBatteryStatus() {
        return batteryStatus;
    }

    /**
     * Only the package-private constructor assigns these fields, and no setter changes them
     * afterwards.
     */
    private PrinterStatusRawData rawData;
    private PrinterModel model;
    private ErrorCode errorCode;

    @Nullable
    private MediaInfo mediaInfo;
    @Nullable
    private PrinterBatteryStatus batteryStatus;

    /**
     * Expects an object with an int array named rawData and int values named model and errorCode.
     * A JSONException at any step ends parsing, and every field not yet assigned stays null. For
     * example, a missing errorCode leaves errorCode, batteryStatus and mediaInfo all null, while
     * rawData and model are kept.
     */
    PrinterStatus(String infoString) {
        try {
            // A string that is not a JSON object throws here, so every field stays null.
            JSONObject jsonObject = new JSONObject(infoString);
            JSONArray rawData = jsonObject.getJSONArray("rawData");
            // Each int keeps only its low 8 bits when cast to byte: 200 becomes -56 and 256
            // becomes 0. An empty array gives an empty byte array.
            byte[] rawBytes = new byte[rawData.length()];
            for (int index = 0; index < rawData.length(); index++) {
                rawBytes[index] = (byte) rawData.getInt(index);
            }
            this.rawData = new PrinterStatusRawData(rawBytes);
            // Fields are assigned in order, so a bad rawData element also leaves model and
            // errorCode null.
            this.model = convertModel(jsonObject.getInt("model"));
            this.errorCode = convertPrinterStatus(jsonObject.getInt("errorCode"));
            // isNull is true both when the key is absent and when it holds JSON null, so either
            // case leaves batteryStatus null.
            if (!jsonObject.isNull("pBatteryStatus")) {
                JSONObject pBatteryStatus = jsonObject.getJSONObject("pBatteryStatus");
                batteryStatus = new PrinterBatteryStatus();
                // valueOf needs the exact constant name. Any other string throws
                // IllegalArgumentException, which the JSONException handler does not catch.
                batteryStatus.batteryMounted = PrinterBatteryStatus.Ternary.valueOf(pBatteryStatus.getString("batteryMounted"));
                batteryStatus.charging = PrinterBatteryStatus.Ternary.valueOf(pBatteryStatus.getString("charging"));
                JSONObject chargeLevel = pBatteryStatus.getJSONObject("chargeLevel");
                // Fraction is an inner class of PrinterBatteryStatus, so it is created through the
                // batteryStatus instance that it belongs to.
                batteryStatus.chargeLevel = batteryStatus.new Fraction();
                batteryStatus.chargeLevel.max = chargeLevel.getInt("max");
                batteryStatus.chargeLevel.current = chargeLevel.getInt("current");
            }

            if (!jsonObject.isNull("pMediaInfo")) {
                JSONObject pMediaInfo = jsonObject.getJSONObject("pMediaInfo");
                mediaInfo = new MediaInfo();
                // The three media enum strings follow the same exact-name rule as the battery
                // enums.
                mediaInfo.mediaType = MediaInfo.MediaType.valueOf(pMediaInfo.getString("mediaType"));
                mediaInfo.backgroundColor = MediaInfo.BackgroundColor.valueOf(pMediaInfo.getString("backgroundColor"));
                mediaInfo.inkColor = MediaInfo.InkColor.valueOf(pMediaInfo.getString("inkColor"));
                // getInt also accepts numeric strings and truncates fractional numbers, so 62.5
                // would be stored as 62.
                mediaInfo.width_mm = pMediaInfo.getInt("width_mm");
                mediaInfo.height_mm = pMediaInfo.getInt("height_mm");
                mediaInfo.isHeightInfinite = pMediaInfo.getBoolean("isHeightInfinite");
                // For both label sizes, -1 means the key was missing or null, so readers can tell
                // an absent size from a real ID.
                if (!pMediaInfo.isNull("pPTLabelSize")) {
                    mediaInfo.PTLabelSize_raw = pMediaInfo.getInt("pPTLabelSize");
                } else {
                    mediaInfo.PTLabelSize_raw = -1;
                }
                if (!pMediaInfo.isNull("pQLLabelSize")) {
                    mediaInfo.QLLabelSize_raw = pMediaInfo.getInt("pQLLabelSize");
                } else {
                    mediaInfo.QLLabelSize_raw = -1;
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Maps the numeric ID to the library model and then, case by case, to the PrinterModel
     * constant with the same name. A library model without a case here falls through to the
     * default below.
     */
    private PrinterModel convertModel(int raw) {
        PrinterInfo.Model model = PrinterInfo.Model.valueFromID(raw);
        switch (model) {
            case QL_580N:
                return PrinterModel.QL_580N;
            case QL_710W:
                return PrinterModel.QL_710W;
            case QL_720NW:
                return PrinterModel.QL_720NW;
            case PT_E550W:
                return PrinterModel.PT_E550W;
            case PT_P750W:
                return PrinterModel.PT_P750W;
            case PT_P900W:
                return PrinterModel.PT_P900W;
            case PT_P950NW:
                return PrinterModel.PT_P950NW;
            case PT_P300BT:
                return PrinterModel.PT_P300BT;
            case PT_E850TKW:
                return PrinterModel.PT_E850TKW;
            case PT_D800W:
                return PrinterModel.PT_D800W;
            case PT_E800W:
                return PrinterModel.PT_E800W;
            case RJ_4030Ai:
                return PrinterModel.RJ_4030Ai;
            case RJ_4040:
                return PrinterModel.RJ_4040;
            case TD_4100N:
                return PrinterModel.TD_4100N;
            case TD_4000:
                return PrinterModel.TD_4000;
            case MW_145MFi:
                return PrinterModel.MW_145MFi;
            case MW_260MFi:
                return PrinterModel.MW_260MFi;
            case MW_145BT:
                return PrinterModel.MW_145BT;
            case MW_260:
                return PrinterModel.MW_260;
            case RJ_3050Ai:
                return PrinterModel.RJ_3050Ai;
            case RJ_3150Ai:
                return PrinterModel.RJ_3150Ai;
            case QL_800:
                return PrinterModel.QL_800;
            case QL_810W:
                return PrinterModel.QL_810W;
            case QL_820NWB:
                return PrinterModel.QL_820NWB;
            case QL_1100:
                return PrinterModel.QL_1100;
            case QL_1110NWB:
                return PrinterModel.QL_1110NWB;
            case QL_1115NWB:
                return PrinterModel.QL_1115NWB;
            case RJ_4230B:
                return PrinterModel.RJ_4230B;
            case RJ_4250WB:
                return PrinterModel.RJ_4250WB;
            case TD_4410D:
                return PrinterModel.TD_4410D;
            case TD_4420DN:
                return PrinterModel.TD_4420DN;
            case TD_4510D:
                return PrinterModel.TD_4510D;
            case TD_4520DN:
                return PrinterModel.TD_4520DN;
            case TD_4550DNWB:
                return PrinterModel.TD_4550DNWB;
            case MW_140BT:
                return PrinterModel.MW_140BT;
            case MW_270:
                return PrinterModel.MW_270;
            case PT_P710BT:
                return PrinterModel.PT_P710BT;
            case PT_E500:
                return PrinterModel.PT_E500;
            case RJ_4030:
                return PrinterModel.RJ_4030;
            case RJ_3150:
                return PrinterModel.RJ_3150;
            case RJ_3050:
                return PrinterModel.RJ_3050;
            case MW_170:
                return PrinterModel.MW_170;
            case PT_P715eBT:
                return PrinterModel.PT_P715eBT;
            case PT_P910BT:
                return PrinterModel.PT_P910BT;
            case PJ_722:
                return PrinterModel.PJ_722;
            case PJ_562:
                return PrinterModel.PJ_562;
            case PJ_563:
                return PrinterModel.PJ_563;
            case PJ_762:
                return PrinterModel.PJ_762;
            case PJ_763:
                return PrinterModel.PJ_763;
            case PJ_763MFi:
                return PrinterModel.PJ_763MFi;
            case PJ_662:
                return PrinterModel.PJ_662;
            case PJ_663:
                return PrinterModel.PJ_663;
            case PJ_522:
                return PrinterModel.PJ_522;
            case PJ_822:
                return PrinterModel.PJ_822;
            case PJ_823:
                return PrinterModel.PJ_823;
            case PJ_862:
                return PrinterModel.PJ_862;
            case PJ_863:
                return PrinterModel.PJ_863;
            case PJ_622:
                return PrinterModel.PJ_622;
            case PJ_623:
                return PrinterModel.PJ_623;
            case PJ_883:
                return PrinterModel.PJ_883;
            case PJ_560:
                return PrinterModel.PJ_560;
            case PT_D460BT:
                return PrinterModel.PT_D460BT;
            case PT_D610BT:
                return PrinterModel.PT_D610BT;
            case PT_D410:
                return PrinterModel.PT_D410;
            case TD_2030A:
                return PrinterModel.TD_2030A;
            case RJ_2030:
                return PrinterModel.RJ_2030;
            case RJ_2050:
                return PrinterModel.RJ_2050;
            case RJ_2140:
                return PrinterModel.RJ_2140;
            case RJ_2150:
                return PrinterModel.RJ_2150;
            case RJ_3230B:
                return PrinterModel.RJ_3230B;
            case RJ_3250WB:
                return PrinterModel.RJ_3250WB;
            case TD_2125N:
                return PrinterModel.TD_2125N;
            case TD_2125NWB:
                return PrinterModel.TD_2125NWB;
            case TD_2135N:
                return PrinterModel.TD_2135N;
            case TD_2135NWB:
                return PrinterModel.TD_2135NWB;
            case PJ_773:
                return PrinterModel.PJ_773;
            case TD_2020:
                return PrinterModel.TD_2020;
            case TD_2120N:
                return PrinterModel.TD_2120N;
            case TD_2130N:
                return PrinterModel.TD_2130N;
            case PJ_523:
                return PrinterModel.PJ_523;
            case PJ_723:
                return PrinterModel.PJ_723;
            case PJ_520:
                return PrinterModel.PJ_520;
        }
        // Any model without a case lands here and cannot be told apart from a real MW_140BT.
        return PrinterModel.MW_140BT;
    }

    /**
     * Narrows the library's error codes to the smaller ErrorCode set, so several causes can share
     * one value.
     */
    private ErrorCode convertPrinterStatus(int raw) {
        PrinterInfo.ErrorCode err = PrinterInfo.ErrorCode.valueFromID(raw);
        switch (err) {
            case ERROR_NONE:
                return ErrorCode.NoError;
            // A missing cassette and unsupported media are reported the same way as empty paper.
            case ERROR_NO_CASSETTE:
            case ERROR_UNSUPPORTED_MEDIA:
            case ERROR_PAPER_EMPTY:
                return ErrorCode.NoPaper;
            case ERROR_COVER_OPEN:
                return ErrorCode.CoverOpen;
            case ERROR_BUSY:
                return ErrorCode.Busy;
            case ERROR_PAPER_JAM:
                return ErrorCode.PaperJam;
            case ERROR_HIGH_VOLTAGE_ADAPTER:
                return ErrorCode.HighVoltageAdapter;
            case ERROR_BATTERY_EMPTY:
                return ErrorCode.BatteryEmpty;
            case ERROR_BATTERY_TROUBLE:
                return ErrorCode.BatteryTrouble;
            case ERROR_TUBE_EMPTY:
                return ErrorCode.TubeNotDetected;
            case ERROR_SYSTEM_ERROR:
                return ErrorCode.SystemError;
        }
        // Every library error code without a case above becomes AnotherError.
        return ErrorCode.AnotherError;
    }
}
