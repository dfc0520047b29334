/*
 * Stand-in for a network printer, which is a device and is not rebuilt here: an SNMP agent on UDP
 * 161 of a loopback address that answers GET for the values a network search reads. Any OID it
 * does not hold answers noSuchObject.
 */
package com.obvovan.standin;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class StandInPrinter implements CommandResponder {
    private final Map<OID, Variable> values = new HashMap<>();

    private StandInPrinter(String modelReply, String mac, String serial, String nodeName, String location) {
        values.put(new OID("1.3.6.1.2.1.25.3.2.1.3.1"), new OctetString(modelReply));
        values.put(new OID("1.3.6.1.2.1.2.2.1.6.1"), new OctetString(mac));
        values.put(new OID("1.3.6.1.4.1.2435.2.3.9.4.2.1.5.5.1.0"), new OctetString(serial));
        values.put(new OID("1.3.6.1.4.1.1240.2.3.4.1.1.0"), new OctetString(nodeName));
        values.put(new OID("1.3.6.1.2.1.1.6.0"), new OctetString(location));
    }

    /**
     * Starts a printer answering on UDP 161 of ip, a loopback address. Close what it returns to
     * stop it.
     */
    public static Closeable start(String ip, String modelReply, String mac, String serial, String nodeName,
                                  String location) throws IOException {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(ip + "/161")));
        snmp.addCommandResponder(new StandInPrinter(modelReply, mac, serial, nodeName, location));
        snmp.listen();
        return snmp;
    }

    @Override
    public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
        PDU request = event.getPDU();
        if (request == null || request.getType() != PDU.GET) {
            return;
        }
        PDU response = new PDU();
        response.setType(PDU.RESPONSE);
        response.setRequestID(request.getRequestID());
        for (VariableBinding vb : request.getVariableBindings()) {
            Variable value = values.get(vb.getOid());
            response.add(new VariableBinding(vb.getOid(), value != null ? value : Null.noSuchObject));
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
                    event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
                    event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
            event.setProcessed(true);
        } catch (MessageException e) {
            // Left unanswered, as a lost datagram would be.
        }
    }
}
