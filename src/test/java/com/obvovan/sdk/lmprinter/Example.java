/*
 * Prints the results of three SDK jobs in turn instead of asserting them, so its output is checked
 * by eye. The SNMP agents close when the first try block ends, before the settings and status
 * steps, which use no network.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.sdk.lmprinter.setting.MWPrintSettings;
import com.obvovan.sdk.lmprinter.setting.PJPrintSettings;
import com.obvovan.standin.StandInPrinter;

import java.io.Closeable;
import java.util.ArrayList;

import jp.co.brother.adev.devicefinder.lib.DeviceFinder;

/**
 * Runs the SDK's jobs once: a network search against two stand-in printers on loopback, print
 * settings for two models, and a printer status read from JSON.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        try (Closeable ql = StandInPrinter.start("127.0.0.2", "Brother QL-820NWB", "00:80:77:00:00:01", "K1234", "BRN-QL", "Desk");
             Closeable pj = StandInPrinter.start("127.0.0.3", "Brother PJ-763", "00:80:77:00:00:02", "P5678", "BRN-PJ", "Van")) {
            // Limits discovery to the two agent addresses; without this property DeviceFinder
            // probes nothing and the search finds no printer.
            System.setProperty(DeviceFinder.ADDRESSES_PROPERTY, "127.0.0.2,127.0.0.3");
            ArrayList<Channel> found = new ArrayList<>();
            PrinterSearcherModuleNetwork searcher = new PrinterSearcherModuleNetwork(new NetworkSearchOption(2, false), ch -> { });
            System.out.println("search: " + searcher.startSearch(found));
            for (Channel ch : found) {
                System.out.println("  " + ch.getIpAddress() + " " + ch.getExtraInfo());
            }
        }

        MWPrintSettings mw = new MWPrintSettings(PrinterModel.MW_145BT);
        PJPrintSettings pj = new PJPrintSettings(PrinterModel.PJ_763);
        System.out.println("MW_145BT paper: " + mw.getPaperSize());
        System.out.println("PJ_763 paper: " + pj.getPaperSize().getPaperSize());

        // 23 is QL_820NWB's position in PrinterInfo.Model and 3 is ERROR_PAPER_EMPTY's, which
        // PrinterStatusTest expects to read back as NoPaper.
        PrinterStatus status = new PrinterStatus("{\"rawData\":[128,32,66],\"model\":23,\"errorCode\":3}");
        System.out.println("status: " + status.getModel() + " " + status.getErrorCode());
    }
}
