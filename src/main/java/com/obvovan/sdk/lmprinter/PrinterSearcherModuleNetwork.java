/*
 * Finds printers on the local network and reports each one as a wifi Channel. startSearch starts a
 * background thread that lists discovered devices, keeps one per IP, and reads MIB values from
 * each device: first its model, and then its MAC, serial, node name and location only if the model
 * matches. Meanwhile the calling thread waits on a one-count latch until the configured duration
 * passes or cancelSearch counts it down. Both threads guard _isFinish with the object's monitor,
 * so results reach the caller only while startSearch is still waiting.
 */
package com.obvovan.sdk.lmprinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.brother.adev.devicefinder.lib.DevSet;
import jp.co.brother.adev.devicefinder.lib.DeviceFinder;

public class PrinterSearcherModuleNetwork {
    private final NetworkSearchOption _option;
    private final Consumer<Channel> _callback;
    /**
     * Set by the first startSearch and never cleared, so each instance runs at most one search and
     * later calls return AlreadySearching.
     */
    private boolean _isSearch = false;
    private boolean _isFinish = false;
    /**
     * A latch cannot be reset, so calling cancelSearch before startSearch makes the wait return at
     * once with Canceled.
     */
    final CountDownLatch _countDownLatch = new CountDownLatch(1);

    public PrinterSearcherModuleNetwork(NetworkSearchOption option, Consumer<Channel> callback) {
        this._option = option;
        this._callback = callback;
    }

    /**
     * outputFoundChannels is appended to from the search thread while this method waits, and it
     * stops changing once this method returns.
     */
    public PrinterSearchError.ErrorCode startSearch(ArrayList<Channel> outputFoundChannels) {
        synchronized (this) {
            if (_isSearch) {
                return PrinterSearchError.ErrorCode.AlreadySearching;
            }
            _isSearch = true;
        }

        // Asynchronous search
        new Thread(new Runnable() {
            @Override
            public void run() {
                Vector<DevSet> ds = getUniqueDevSet(_option.isTethering());
                DeviceFinder devFinder = new DeviceFinder();

                for (int index = 0; index < ds.size(); index++) {
                    String ip = ds.get(index).getIp();

                    // check printer

                    // get model name
                    String oid = "1.3.6.1.2.1.25.3.2.1.3.1";
                    String model = devFinder.getMibValue(ip, oid);

                    // Check Brother printer
                    if (!isBrotherPrinter(model.trim())) {
                        continue;
                    }
                    // ok. now it is Brother printer.

                    // get MAC address
                    oid = "1.3.6.1.2.1.2.2.1.6.1";
                    String mac = devFinder.getMibValue(ip, oid);

                    // get serial
                    oid = "1.3.6.1.4.1.2435.2.3.9.4.2.1.5.5.1.0";
                    String serial = devFinder.getMibValue(ip, oid);

                    // get nodeName
                    oid = "1.3.6.1.4.1.1240.2.3.4.1.1.0";
                    String nodeName = devFinder.getMibValue(ip, oid);

                    // get location
                    oid = "1.3.6.1.2.1.1.6.0";
                    String location = devFinder.getMibValue(ip, oid);

                    // create Channel object
                    HashMap<Channel.ExtraInfoKey, String> extra = new HashMap<>();

                    // The untrimmed model is passed here, so whitespace that the check ignored can
                    // stay in the stored name.
                    String modelName = modelNameForModel(model);
                    extra.put(Channel.ExtraInfoKey.ModelName, modelName);

                    extra.put(Channel.ExtraInfoKey.MACAddress, mac);

                    extra.put(Channel.ExtraInfoKey.SerialNubmer, serial);

                    extra.put(Channel.ExtraInfoKey.NodeName, nodeName);

                    extra.put(Channel.ExtraInfoKey.Location, location);

                    Channel ch = Channel.newWifiChannel(ip, extra);

                    // Results that arrive after the wait has ended are dropped, but the thread
                    // keeps querying the remaining devices. Checked and added under the lock that
                    // ends the wait, so the list no longer changes once startSearch returns.
                    synchronized (PrinterSearcherModuleNetwork.this) {
                        if (!_isFinish) {
                            // found printer !!
                            outputFoundChannels.add(ch);
                            // The callback runs on the search thread while the lock is held, so a
                            // slow callback also delays the finally block of startSearch.
                            _callback.accept(ch);
                        }
                    }
                }
            }
        }).start();

        boolean isCancelled = false;
        try {
            // await returns true only if cancelSearch counted down before the timeout. For
            // example, a 2.5 s duration becomes a 2500 ms wait, and reaching that timeout returns
            // false, which is reported as NoError.
            isCancelled = _countDownLatch.await((int) (_option.getSearchDurationSecond() * 1000.0), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return PrinterSearchError.ErrorCode.UnknownError;
        } finally {
            // This runs on every exit, including interruption, and from then on the search thread
            // drops results.
            synchronized (this) {
                _isFinish = true;
            }
        }

        if (isCancelled) {
            return PrinterSearchError.ErrorCode.Canceled;
        }

        return PrinterSearchError.ErrorCode.NoError;
    }

    public void cancelSearch() {
        _countDownLatch.countDown();
    }

    private boolean isBrotherPrinter(String model) {
        // For example, "Brother PJ-723" becomes "Brother PJ_723", which matches a model whose
        // toString is PJ_723. endsWith accepts any text before that suffix.
        String m = model.replace("-", "_");
        for (PrinterModel pm : PrinterModel.values()) {
            if (m.endsWith(pm.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * get Model Name from Printer Model name. e.g. "Brother PJ-723" => "PJ-723"
     *
     * @param model Printer Model
     * @return Model Name
     */
    private static String modelNameForModel(String model) {
        Pattern pattern = Pattern.compile("Brother (.*)");
        Matcher matcher = pattern.matcher(model);
        // find matches anywhere in the string, and replaceFirst replaces only the matched text
        // with the captured group, so any text before "Brother " is kept.
        if (matcher.find()) {
            return matcher.replaceFirst("$1");
        }

        return model;
    }

    /**
     * Keeps the first device seen for each IP and drops the later ones, in discovery order. For
     * example, IPs a, b, a give a, b.
     */
    private static Vector<DevSet> getUniqueDevSet(boolean isTethering) {
        DeviceFinder dfind = new DeviceFinder();
        Vector<DevSet> tmp = dfind.discoverDevice(isTethering);

        Vector<DevSet> detected_list = new Vector<>();
        for (int i = 0; i < tmp.size(); i++) {
            DevSet tmp_devset = tmp.get(i);
            boolean found = false;
            for (int j = 0; j < detected_list.size(); j++) {
                DevSet devset = detected_list.get(j);
                if (devset.getIp().equals(tmp_devset.getIp())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                continue;
            }
            detected_list.add(tmp_devset);
        }

        return detected_list;
    }
}
