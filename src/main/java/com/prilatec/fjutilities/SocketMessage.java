/*
 * Sends one text line over a new TCP connection and collects the reply lines. sendMessage starts a
 * worker that connects, writes the line and then runs a reader thread, joining it; the caller
 * joins the worker, so sendMessage returns only after reading has ended. Non-blank reply lines go
 * into the static queue for getAns to poll one by one, while ans receives the closing '@' line or
 * an exception message. ip and port must be set before sending.
 */
package com.prilatec.fjutilities;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.LinkedList;
import java.util.Queue;

public class SocketMessage {

    private String ip;
    private int port;

    /**
     * Static, so all instances share it, and every send clears replies that were left by any
     * instance.
     */
    private static Queue<String> ansQueue = new LinkedList<>();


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

    /**
     * Returns null once the queue is empty.
     */
    public String getAns() {
        return ansQueue.poll();
    }

    /**
     * The anonymous Runnables cannot assign to the caller's locals, so the result travels back
     * through this final holder object.
     */
    private class ResponseHolder {
        public String ans;
    }

    public String ans;


    public void sendMessage(final String msg) {

        final ResponseHolder holder= new ResponseHolder();
        ansQueue.clear();
        // Starting from "" lets += append cleanly. A closing line "done@" then gives "done@".
        holder.ans="";

        Thread t = new Thread(new Runnable()
        {
            public void run()
            {
                try {
                    final Socket s = new Socket(ip, port);
                    // Nagle buffering is disabled so the short request goes out at once.
                    s.setTcpNoDelay(true);
                    OutputStream out = s.getOutputStream();

                    PrintWriter output = new PrintWriter(out);
                    output.println(msg);
                    output.flush();
                    final BufferedReader input = new BufferedReader(new InputStreamReader(s.getInputStream()));

                    // reads answer lines until one containing '@' arrives
                    Thread u = new Thread(new Runnable() {
                        // "x" holds no '@', so the loop body runs at least once.
                        String st = "x";

                        @Override
                        public void run() {
                                try {
                                    // readLine waits for the next line. There is no timeout,
                                    // so this returns only after an '@' line, the end of the
                                    // stream or an exception.
                                    while (!st.contains("@")) {
                                        st = input.readLine();
                                        if (st == null) throw new EOFException("Connection closed before an '@' line");
                                            if (st.trim().length() != 0)
                                               ansQueue.add(st);

                                        Thread.yield();
                                }
                                // The '@' line has also been queued. For replies "OK", "",
                                // "done@", the queue holds "OK" and "done@" and ans is "done@".
                                holder.ans += st;
                            } catch (final Exception e) {
                                holder.ans = e.getMessage();
                            }
                        }
                    });

                    u.start();
                    try {
                        u.join();
                    } catch (final InterruptedException e) {
                        holder.ans = e.getMessage();
                    }

                   output.close();
                    out.close();
                    s.close();
                } catch (IOException e) {
                    // A failed connect leaves holder.ans as "", so ans ends up empty.
                    e.printStackTrace();
                }
            }
        });
        try {
            t.start();
            // Blocks the calling thread until the worker, and so the reader, has finished.
            t.join();
        } catch (final Exception e) { }

        ans=holder.ans;
    }
}
