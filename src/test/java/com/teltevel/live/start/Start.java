package com.teltevel.live.start;

import com.teltevel.standin.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The program's start (README): starts the stand-in servers, then runs {@link ProgramStart} under
 * Robolectric, which creates the manifest's Application and launches its launcher activity.
 * Not a test: surefire does not pick it up.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start(0);
        String im = "tcp://127.0.0.1:" + server.im.start(0);
        System.out.println("Stand-in servers: API " + server.getApiUrl() + ", IM " + im);
        System.setProperty(ProgramStart.API_URL, server.getApiUrl());
        System.setProperty(ProgramStart.IM_URL, im);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(ProgramStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
