package com.obvovan.sdk.lmprinter;

/**
 * How long a network search waits, and whether it searches over tethering.
 */
public class NetworkSearchOption {
    private final double searchDurationSecond;
    private final boolean isTethering;

    public NetworkSearchOption(double searchDurationSecond, boolean isTethering) {
        this.searchDurationSecond = searchDurationSecond;
        this.isTethering = isTethering;
    }

    public double getSearchDurationSecond() {
        return searchDurationSecond;
    }

    public boolean isTethering() {
        return isTethering;
    }
}
