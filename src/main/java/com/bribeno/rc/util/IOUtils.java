package com.bribeno.rc.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import org.garlebex.vmp.Vmp;

public class IOUtils {
    
    public static byte[] streamToByte(InputStream input, int fileLength) {
        byte[] b = null ;
        if (fileLength != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // an unknown length (-1) still needs a usable buffer
            byte[] temp = new byte[fileLength > 0 ? fileLength : 4096];
            int len;
            try {
                while ((len = input.read(temp)) != -1) {
                    out.write(temp, 0, len);
                    out.flush();
                }
                b = out.toByteArray();
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return b;
    }
    
    private static InputStream getInputStreamFromURL(String strURL) {
        return (InputStream) Vmp.call1(17, new Object[]{strURL});
    }
    
    public static void assetToFile(Context context, String fileName, File dst) {
        Vmp.call1(19, new Object[]{context, fileName, dst});
    }
    
    public static boolean isEmpty(String str) { // 判断某一字符串是否为空
        return (Boolean) Vmp.call1(20, new Object[]{str});
    }
    
    public static void appendFile(String fileName, String str) {
        BufferedWriter out = null;
        try {
            File file = new File(fileName);
            System.out.println(fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            out.write(str);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    
    public static void urlToFile(String strURL, File dst) {
        Vmp.call1(22, new Object[]{strURL, dst});
    }
}
