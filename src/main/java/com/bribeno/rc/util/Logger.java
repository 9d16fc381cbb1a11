package com.bribeno.rc.util;

import org.garlebex.vmp.Vmp;

public class Logger { // 打印日志
    private static final String TAG = "ZRC";
    
    private static final int level = 5;
    public static void v(String message, Throwable t) {
        Vmp.call1(32, new Object[]{message, t});
    }
    
    public static void v(String message) {
        Vmp.call1(31, new Object[]{message});
    }
    
    public static void d(String message) {
        Vmp.call1(27, new Object[]{message});
    }
    
    public static void w(String message) {
        Vmp.call1(33, new Object[]{message});
    }
    
    public static void i(String message) {
        Vmp.call1(30, new Object[]{message});
    }
    
    public static void e(String message, Throwable t) {
        Vmp.call1(29, new Object[]{message, t});
    }
    
    public static void e(String message) {
        Vmp.call1(28, new Object[]{message});
    }
}
