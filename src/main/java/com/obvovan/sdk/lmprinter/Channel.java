package com.obvovan.sdk.lmprinter;

import java.util.HashMap;

/**
 * A printer found by a search: its address and what it told about itself.
 */
public class Channel {

    /**
     * Keys of the extra information a network search gathers for a printer.
     */
    public enum ExtraInfoKey {
        ModelName,
        MACAddress,
        SerialNubmer,
        NodeName,
        Location,
    }

    private final String ipAddress;
    private final HashMap<ExtraInfoKey, String> extraInfo;

    private Channel(String ipAddress, HashMap<ExtraInfoKey, String> extraInfo) {
        this.ipAddress = ipAddress;
        this.extraInfo = extraInfo;
    }

    public static Channel newWifiChannel(String ip, HashMap<ExtraInfoKey, String> extraInfo) {
        return new Channel(ip, extraInfo);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public HashMap<ExtraInfoKey, String> getExtraInfo() {
        return extraInfo;
    }
}
