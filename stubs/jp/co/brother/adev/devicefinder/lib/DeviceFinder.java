/*
 * Stand-in for the outside device-finder library, which no package registry serves. It does the
 * real work over SNMP (v2c, community "public", UDP 161), but sends no broadcast: discovery probes
 * only the addresses listed, comma-separated, in the system property "devicefinder.addresses".
 * When the property is unset, nothing is probed and nothing is found.
 */
package jp.co.brother.adev.devicefinder.lib;

import java.io.IOException;
import java.util.Vector;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class DeviceFinder {
    public static final String ADDRESSES_PROPERTY = "devicefinder.addresses";

    // The device description, which the search reads as the model reply too.
    private static final String PROBE_OID = "1.3.6.1.2.1.25.3.2.1.3.1";
    private static final long TIMEOUT_MS = 1000;

    /**
     * Probes each listed address in order. Every address that answers becomes a DevSet, repeats
     * kept. Tethering needs no other route here, as the addresses are given.
     */
    public Vector<DevSet> discoverDevice(boolean isTethering) {
        Vector<DevSet> found = new Vector<>();
        String addresses = System.getProperty(ADDRESSES_PROPERTY, "");
        for (String ip : addresses.split(",")) {
            ip = ip.trim();
            if (!ip.isEmpty() && get(ip, PROBE_OID) != null) {
                found.add(new DevSet(ip));
            }
        }
        return found;
    }

    /**
     * Returns the text of the value at oid, or "" when the device does not answer or holds no
     * such value.
     */
    public String getMibValue(String ip, String oid) {
        VariableBinding vb = get(ip, oid);
        if (vb == null) {
            return "";
        }
        Variable value = vb.getVariable();
        return value.isException() ? "" : value.toString();
    }

    // One GET; the binding of the answer, or null when none came.
    private static VariableBinding get(String ip, String oid) {
        CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(ip + "/161"), new OctetString("public"));
        target.setVersion(SnmpConstants.version2c);
        target.setTimeout(TIMEOUT_MS);
        target.setRetries(0);
        PDU pdu = new PDU();
        pdu.setType(PDU.GET);
        pdu.add(new VariableBinding(new OID(oid)));
        try (Snmp snmp = new Snmp(new DefaultUdpTransportMapping())) {
            snmp.listen();
            ResponseEvent<UdpAddress> event = snmp.send(pdu, target);
            PDU response = event.getResponse();
            if (response == null || response.size() == 0) {
                return null;
            }
            return response.get(0);
        } catch (IOException e) {
            return null;
        }
    }
}
