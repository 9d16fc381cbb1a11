package com.bribeno.rc.util;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.garlebex.vmp.Vmp;

public class SSLContainer implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain,String authType) throws CertificateException {
    	Vmp.call1(14, new Object[]{this, chain, authType});
    }
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    	Vmp.call1(15, new Object[]{this, chain, authType});
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return (X509Certificate[]) Vmp.call1(16, new Object[]{this});
    }
}
