package com.armored.util;

/**
 * Paths are appended straight after the trailing slash, so it must keep that slash.
 */
public class JsonConstant {
    // The more-apps server: on this machine, the stand-in of stubs/host.
    public static final String BASE_URL = "http://localhost:8089/";
}
