/*
 * Prints a message to standard output only when Release.isLog is true.
 */
package com.sd.mygame;

public class Logger {
    public static void D(String content) {
        if (Release.isLog) {
            System.out.println(content);
        }
    }
}
