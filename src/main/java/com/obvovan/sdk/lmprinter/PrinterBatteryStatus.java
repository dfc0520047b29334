package com.obvovan.sdk.lmprinter;

/**
 * The battery state of a printer, as its status reports it.
 */
public class PrinterBatteryStatus {

    public enum Ternary {
        Yes,
        No,
        Unknown,
    }

    /**
     * The charge level as current out of max.
     */
    public class Fraction {
        public int max;
        public int current;
    }

    public Ternary batteryMounted;
    public Ternary charging;
    public Fraction chargeLevel;
}
