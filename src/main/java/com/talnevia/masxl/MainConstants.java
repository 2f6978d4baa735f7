/*
 * Holds a shared integer constant, DEFAULT_VALUE, set to zero.
 */
package com.talnevia.masxl;

public class MainConstants {
    public static final int DEFAULT_VALUE=0;
}
