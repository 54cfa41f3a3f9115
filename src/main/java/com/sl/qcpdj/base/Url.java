/*
 * Returns the same fixed base URL string on every call.
 */
package com.sl.qcpdj.base;

public class Url {

    public static String getBaseUrl(){
        return "http://server.example/";
    }
}
