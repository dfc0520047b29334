package com.obvovan.ptouch.sdk;

/**
 * Printer information as the ptouch library reports it: models and error codes arrive as numeric
 * IDs and are turned into these enums.
 */
public class PrinterInfo {

    /**
     * Printer models. UNSUPPORTED stands for a model ID this library does not know.
     */
    public enum Model {
        QL_580N, QL_710W, QL_720NW, PT_E550W, PT_P750W, PT_P900W, PT_P950NW, PT_P300BT,
        PT_E850TKW, PT_D800W, PT_E800W, RJ_4030Ai, RJ_4040, TD_4100N, TD_4000, MW_145MFi,
        MW_260MFi, MW_145BT, MW_260, RJ_3050Ai, RJ_3150Ai, QL_800, QL_810W, QL_820NWB,
        QL_1100, QL_1110NWB, QL_1115NWB, RJ_4230B, RJ_4250WB, TD_4410D, TD_4420DN, TD_4510D,
        TD_4520DN, TD_4550DNWB, MW_140BT, MW_270, PT_P710BT, PT_E500, RJ_4030, RJ_3150,
        RJ_3050, MW_170, PT_P715eBT, PT_P910BT, PJ_722, PJ_562, PJ_563, PJ_762, PJ_763,
        PJ_763MFi, PJ_662, PJ_663, PJ_522, PJ_822, PJ_823, PJ_862, PJ_863, PJ_622, PJ_623,
        PJ_883, PJ_560, PT_D460BT, PT_D610BT, PT_D410, TD_2030A, RJ_2030, RJ_2050, RJ_2140,
        RJ_2150, RJ_3230B, RJ_3250WB, TD_2125N, TD_2125NWB, TD_2135N, TD_2135NWB, PJ_773,
        TD_2020, TD_2120N, TD_2130N, PJ_523, PJ_723, PJ_520, UNSUPPORTED;

        /**
         * An ID is the constant's position; an ID with no constant gives UNSUPPORTED.
         */
        public static Model valueFromID(int id) {
            return fromID(values(), id, UNSUPPORTED);
        }
    }

    /**
     * Printer error codes. ERROR_UNKNOWN stands for a code this library does not know.
     */
    public enum ErrorCode {
        ERROR_NONE, ERROR_NO_CASSETTE, ERROR_UNSUPPORTED_MEDIA, ERROR_PAPER_EMPTY,
        ERROR_COVER_OPEN, ERROR_BUSY, ERROR_PAPER_JAM, ERROR_HIGH_VOLTAGE_ADAPTER,
        ERROR_BATTERY_EMPTY, ERROR_BATTERY_TROUBLE, ERROR_TUBE_EMPTY, ERROR_SYSTEM_ERROR,
        ERROR_UNKNOWN;

        /**
         * An ID is the constant's position; an ID with no constant gives ERROR_UNKNOWN.
         */
        public static ErrorCode valueFromID(int id) {
            return fromID(values(), id, ERROR_UNKNOWN);
        }
    }

    private static <E> E fromID(E[] values, int id, E unknown) {
        if (id < 0 || id >= values.length) {
            return unknown;
        }
        return values[id];
    }
}
