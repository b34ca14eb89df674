package com.teltevel.standin;

/**
 * Stand-in for the app's servers (not to be had): one program that serves the HTTP API and the IM
 * protocol on loopback from one {@link StandInState}. Run it with its main, or start it in-process
 * (port 0) for tests.
 */
public class StandInServer {
    public final StandInState state = new StandInState();
    public final ImServer im = new ImServer(state);

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        System.out.println("IM stand-in on 127.0.0.1:" + server.im.start(args.length > 1 ? Integer.parseInt(args[1]) : 0));
        System.out.println("stand-in servers started");
        Thread.currentThread().join();
    }
}
