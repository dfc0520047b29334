/*
 * Drives PrinterSearcherModuleNetwork against SNMP agents on loopback addresses, which a system
 * property makes DeviceFinder probe. The tests pin down which answers become channels, that the
 * list stops changing once startSearch returns, and that a running search refuses a second start
 * and ends early on cancel.
 */
package com.obvovan.sdk.lmprinter;

import static org.junit.Assert.assertEquals;

import com.obvovan.standin.StandInPrinter;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.brother.adev.devicefinder.lib.DeviceFinder;

import org.junit.After;
import org.junit.Test;

public class PrinterSearcherModuleNetworkTest {

    /**
     * Clearing the property after each test means that a test which sets no addresses probes
     * nothing.
     */
    @After
    public void clearAddresses() {
        System.clearProperty(DeviceFinder.ADDRESSES_PROPERTY);
    }

    @Test
    public void findsEachKnownPrinterOnce() throws Exception {
        try (Closeable ql = StandInPrinter.start("127.0.0.2", "Brother QL-820NWB", "00:80:77:00:00:01", "K1234", "BRN-QL", "Desk");
             Closeable other = StandInPrinter.start("127.0.0.3", "Brother XY-100", "00:80:77:00:00:02", "X0001", "BRN-XY", "Hall");
             Closeable pj = StandInPrinter.start("127.0.0.4", "Brother PJ-763MFi", "00:80:77:00:00:03", "P5678", "BRN-PJ", "Van")) {
            System.setProperty(DeviceFinder.ADDRESSES_PROPERTY, "127.0.0.2,127.0.0.3,127.0.0.4,127.0.0.2");
            ArrayList<Channel> passed = new ArrayList<>();
            ArrayList<Channel> found = new ArrayList<>();
            PrinterSearcherModuleNetwork searcher = new PrinterSearcherModuleNetwork(new NetworkSearchOption(1.5, false), passed::add);

            assertEquals(PrinterSearchError.ErrorCode.NoError, searcher.startSearch(found));

            // The constructor's callback must receive the same channels, in the same order, as the
            // list.
            assertEquals(passed, found);
            assertEquals(2, found.size());
            assertEquals("127.0.0.2", found.get(0).getIpAddress());
            HashMap<Channel.ExtraInfoKey, String> qlInfo = found.get(0).getExtraInfo();
            // ModelName is expected without the first word of the agent's model reply; the other
            // keys carry the agent values unchanged.
            assertEquals("QL-820NWB", qlInfo.get(Channel.ExtraInfoKey.ModelName));
            assertEquals("00:80:77:00:00:01", qlInfo.get(Channel.ExtraInfoKey.MACAddress));
            assertEquals("K1234", qlInfo.get(Channel.ExtraInfoKey.SerialNubmer));
            assertEquals("BRN-QL", qlInfo.get(Channel.ExtraInfoKey.NodeName));
            assertEquals("Desk", qlInfo.get(Channel.ExtraInfoKey.Location));
            assertEquals("127.0.0.4", found.get(1).getIpAddress());
            assertEquals("PJ-763MFi", found.get(1).getExtraInfo().get(Channel.ExtraInfoKey.ModelName));
        }
    }

    @Test
    public void listDoesNotChangeAfterTheSearchReturns() throws Exception {
        try (Closeable ql = StandInPrinter.start("127.0.0.2", "Brother QL-820NWB", "00:80:77:00:00:01", "K1234", "BRN-QL", "Desk")) {
            System.setProperty(DeviceFinder.ADDRESSES_PROPERTY, "127.0.0.2");
            // Each add blocks for 1.5 seconds, past the 1-second search, so an add still running
            // when startSearch returns would show up as a later size change.
            ArrayList<Channel> found = new ArrayList<Channel>() {
                @Override
                public boolean add(Channel ch) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    return super.add(ch);
                }
            };
            PrinterSearcherModuleNetwork searcher = new PrinterSearcherModuleNetwork(new NetworkSearchOption(1, false), ch -> { });

            assertEquals(PrinterSearchError.ErrorCode.NoError, searcher.startSearch(found));
            int atReturn = found.size();
            Thread.sleep(2000);
            assertEquals(atReturn, found.size());
        }
    }

    @Test
    public void secondStartIsRefusedAndCancelEndsTheWait() throws Exception {
        PrinterSearcherModuleNetwork searcher = new PrinterSearcherModuleNetwork(new NetworkSearchOption(30, false), ch -> { });
        AtomicReference<PrinterSearchError.ErrorCode> first = new AtomicReference<>();
        Thread waiting = new Thread(() -> first.set(searcher.startSearch(new ArrayList<>())));
        waiting.start();
        // TIMED_WAITING is taken as the sign that the first search is waiting out its 30 seconds;
        // with no addresses set, it finds nothing meanwhile.
        while (waiting.getState() != Thread.State.TIMED_WAITING) {
            Thread.sleep(10);
        }

        assertEquals(PrinterSearchError.ErrorCode.AlreadySearching, searcher.startSearch(new ArrayList<>()));
        searcher.cancelSearch();
        // If cancel never ended the wait, the bounded join returns with first still null and the
        // assertion fails instead of the test hanging.
        waiting.join(5000);
        assertEquals(PrinterSearchError.ErrorCode.Canceled, first.get());
    }
}
