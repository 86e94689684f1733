/*
 * Sends one UDP datagram and waits up to 3 s for a single reply on a background thread, while
 * sendMessage itself returns at once. A non-blank reply goes into a static concurrent queue that
 * getAns polls. Callers that need the reply wait on syncobj, which the thread notifies once a
 * datagram arrives.
 */
package com.prilatec.fjutilities;

import android.os.Handler;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UdpMessage {

    private String ip;
    private int port;

    /**
     * Concurrent because the worker thread adds while the caller polls.
     */
    private static Queue<String> ansQueue = new ConcurrentLinkedQueue<>();


    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getAns() {
        return ansQueue.poll();
    }

    public String ans;

    /**
     * Callers can wait on syncobj. notifyAll fires only after a reply arrives; with no reply in 3 s
     * the thread ends without it.
     */
    public void sendMessage(final String message, final Object syncobj) {
        // Clearing before the thread starts drops replies left over from earlier sends.
        ansQueue.clear();
        // A Handler built with no arguments needs a Looper on the calling thread, so sendMessage
        // must run on such a thread.
        final Handler handler = new Handler();
        Thread thd = new Thread(new Runnable() {
            String stringData;
            @Override
            public void run() {
                DatagramSocket ds = null;
                try {
                    ds = new DatagramSocket();
                    // A reply that has not come in 3 s is taken as lost: receive throws, and the
                    // socket is closed.
                    ds.setSoTimeout(3000);
                    InetAddress serverAddr = InetAddress.getByName(ip);
                    DatagramPacket dp;
                    byte[] bytes = message.getBytes();
                    dp = new DatagramPacket(bytes, bytes.length, serverAddr, port);
                    ds.send(dp);
                    // A reply longer than 1000 bytes is cut to 1000, and getLength gives the bytes
                    // actually received.
                    byte[] lMsg = new byte[1000];
                    dp = new DatagramPacket(lMsg, lMsg.length);
                    // notifyAll is only legal while holding syncobj's monitor. Because receive
                    // runs inside the lock, other code synchronizing on syncobj blocks for up to 3
                    // s.
                    synchronized (syncobj) {
                        ds.receive(dp);
                        stringData = new String(lMsg, 0, dp.getLength());
                        // A blank reply is not queued, yet notifyAll still fires, so a woken
                        // caller gets null from getAns.
                        if (stringData.trim().length()!=0)
                           ansQueue.add(stringData);
                        syncobj.notifyAll();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (ds != null) {
                        ds.close();
                    }
                }

            }
        });
        thd.start();
    }
}
