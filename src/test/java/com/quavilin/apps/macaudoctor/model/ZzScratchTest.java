package com.quavilin.apps.macaudoctor.model;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchTest {
    @BeforeClass
    public static void s() throws Exception {
        System.out.println("BC providers " + java.util.Arrays.toString(java.security.Security.getProviders()) + " " + Thread.currentThread() + " " + ZzScratchTest.class.getClassLoader());
        java.util.logging.Logger l = java.util.logging.Logger.getLogger("com.sun.net.httpserver"); l.setLevel(java.util.logging.Level.ALL); java.util.logging.ConsoleHandler h = new java.util.logging.ConsoleHandler(); h.setLevel(java.util.logging.Level.ALL); l.addHandler(h);
        apiserver.ApiServer.start();
    }
    @Test
    public void t() throws Exception {
        System.out.println("T providers " + java.util.Arrays.toString(java.security.Security.getProviders()) + " " + Thread.currentThread()+ " " + ZzScratchTest.class.getClassLoader());
        System.out.println("R1 " + com.quavilin.apps.macaudoctor.http.HttpHelper.httpGetWithAuth("https://macau888:author888@localhost:8443/zh-hant/clientApi/terms?lang=en&page=1&"));
    }
}
