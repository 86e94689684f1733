// Stand-in for the device that fjutilities' SocketMessage and UdpMessage talk to, which can't be
// had here. It listens on 127.0.0.1 only, on one port number for TCP and UDP. Over TCP it reads one
// line and answers "received: <line>", then "length: <characters> @" (the '@' ends the answer);
// over UDP it answers each datagram with "received: <text>". Text is UTF-8.
package device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.OutputStreamWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class DeviceStandIn {

    private DeviceStandIn() {
    }

    /** Starts listening on port (0 for any free one) in daemon threads; returns the port. */
    public static int start(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        final ServerSocket tcp = new ServerSocket(port, 50, loopback);
        final DatagramSocket udp = new DatagramSocket(new InetSocketAddress(loopback, tcp.getLocalPort()));
        daemon(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try (Socket client = tcp.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                        PrintWriter out = new PrintWriter(new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8));
                        String line = in.readLine();
                        if (line == null) continue;
                        out.print("received: " + line + "\n");
                        out.print("length: " + line.length() + " @\n");
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        daemon(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1000];
                while (true) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        udp.receive(packet);
                        byte[] answer = ("received: " + new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8))
                                .getBytes(StandardCharsets.UTF_8);
                        udp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return tcp.getLocalPort();
    }

    private static void daemon(Runnable loop) {
        Thread thread = new Thread(loop, "device stand-in");
        thread.setDaemon(true);
        thread.start();
    }
}
