/*
 * Tests SocketMessage over TCP and UdpMessage over UDP against local servers: DeviceStandIn,
 * one-shot sockets whose reply is chosen per test, and closed or silent ports. The TCP cases pin
 * down how a reply is split into lines, where it ends and what is left on failure. The UDP cases
 * cover a reply that arrives and one that never does.
 */
package com.prilatec.fjutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import device.DeviceStandIn;

/** TCP and UDP messages, against the device stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Points a new SocketMessage at the given port on the loopback address.
     */
    private static SocketMessage socketTo(int port) {
        SocketMessage socket = new SocketMessage();
        socket.setIp("127.0.0.1");
        socket.setPort(port);
        return socket;
    }

    @Test
    public void tcpCollectsReplyLinesInOrder() throws Exception {
        SocketMessage socket = socketTo(DeviceStandIn.start(0));
        socket.sendMessage("STATUS 1");
        assertEquals("received: STATUS 1", socket.getAns());
        // The second line reports the length of STATUS 1, which is 8 characters. Its trailing @
        // ends the reply, so the next getAns returns null.
        assertEquals("length: 8 @", socket.getAns());
        assertNull(socket.getAns());
        assertEquals("length: 8 @", socket.ans);
    }

    /** A one-shot server on this machine: it takes one message, writes reply, then closes. */
    private static ServerSocket serverReplying(String reply) throws Exception {
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket client = server.accept()) {
                // Reads one byte of the message before replying, so the reply follows the send.
                client.getInputStream().read();
                client.getOutputStream().write(reply.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        return server;
    }

    @Test
    public void tcpReplyEndsAtItsAtLineAndSkipsBlankLines() throws Exception {
        // The blank line and the spaces-only line are skipped. The reply ends at the line with @,
        // so after is never collected.
        ServerSocket server = serverReplying("first\n\n  \nsecond @\nafter\n");
        SocketMessage socket = socketTo(server.getLocalPort());
        socket.sendMessage("x");
        server.close();
        assertEquals("first", socket.getAns());
        assertEquals("second @", socket.getAns());
        assertNull(socket.getAns());
        assertEquals("second @", socket.ans);
    }

    @Test
    public void tcpServerClosingWithoutAtLineEndsTheCall() throws Exception {
        ServerSocket server = serverReplying("first\n");
        SocketMessage socket = socketTo(server.getLocalPort());
        // Sending runs on its own thread so that a hang shows as a thread still alive after five
        // seconds, instead of blocking the test.
        Thread caller = new Thread(() -> socket.sendMessage("x"));
        caller.start();
        caller.join(5000);
        server.close();
        assertFalse(caller.isAlive());
        assertEquals("first", socket.getAns());
    }

    @Test
    public void tcpWithNoServerLeavesAnsEmpty() throws Exception {
        // The port is freed before use, so the connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        SocketMessage socket = socketTo(closed.getLocalPort());
        socket.sendMessage("x");
        assertEquals("", socket.ans);
        assertNull(socket.getAns());
    }

    @Test
    public void udpQueuesTheWholeReplyAndNotifies() throws Exception {
        UdpMessage udp = new UdpMessage();
        udp.setIp("127.0.0.1");
        udp.setPort(DeviceStandIn.start(0));
        Object sync = new Object();
        synchronized (sync) {
            udp.sendMessage("Kovács", sync);
            sync.wait(5000);
        }
        assertEquals("received: Kovács", udp.getAns());
    }

    @Test
    public void udpWithNoReplyEndsItsThread() throws Exception {
        // Bound but never read from, so the datagram gets no reply.
        DatagramSocket silent = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        UdpMessage udp = new UdpMessage();
        udp.setIp("127.0.0.1");
        udp.setPort(silent.getLocalPort());
        udp.sendMessage("x", new Object());
        // Gives UdpMessage's receiving thread time to give up waiting.
        Thread.sleep(4000);
        silent.close();
        // Checks that no live thread still has a UdpMessage frame on its stack.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse(frame.getClassName().startsWith(UdpMessage.class.getName()));
            }
        }
        assertNull(udp.getAns());
    }
}
