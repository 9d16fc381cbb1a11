package com.bribeno.rc.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.garlebex.vmp.Vmp;

public class NetUtils {
	private static String NET_GET = "GET";
	private static String NET_POST = "POST";
	private static String NetCharSet = "UTF-8";
	private static int NetConnectTimeout = 3000;
	private static int NetReadTimeout = 10000;
	
	private static String request_ssl(String url,Map<String, String> headersMap,String data,String type){
		StringBuffer sb = new StringBuffer();
		HttpsURLConnection conn = null;
		OutputStreamWriter out = null;
		BufferedWriter bw = null;
		InputStreamReader in = null;
		BufferedReader br = null;
	    try {
	    	conn = (HttpsURLConnection) new URL(url).openConnection();
	        conn.setRequestMethod(type); 
	        conn.setConnectTimeout(NetConnectTimeout);
	        conn.setReadTimeout(NetReadTimeout);
	        conn.setInstanceFollowRedirects(false);
	        SSLContext sc = SSLContext.getInstance("SSL"); 
	        sc.init(null, new TrustManager[]{new SSLContainer()}, new SecureRandom()); 
	        SSLSocketFactory ssf = sc.getSocketFactory();
	        conn.setSSLSocketFactory(ssf);
	        for (String key : headersMap.keySet()) {
	        	if (!IOUtils.isEmpty(key)) {
	        		String value = headersMap.get(key);
	        		if (IOUtils.isEmpty(value)) {
	        			value = "";
	        		}
					conn.setRequestProperty(key, value);
				}
			}
	        if (NET_POST.equals(type)) {
				conn.setDoOutput(true);
			}
	        conn.setDoInput(true);
	        conn.connect();
			if (NET_POST.equals(type)) {
				out = new OutputStreamWriter(conn.getOutputStream(), NetCharSet);
				bw = new BufferedWriter(out);
				bw.write(data);
				bw.flush();
			}
			int code = conn.getResponseCode();
			if (code == 200) {
				byte[] bodyBytes = IOUtils.streamToByte(conn.getInputStream(),conn.getContentLength());
				if (bodyBytes == null) {
					return "";
				}
				InputStream inputStreamBody = new ByteArrayInputStream(bodyBytes);
				in = new InputStreamReader(inputStreamBody, NetCharSet);
	            br = new BufferedReader(in);
	            String line;
	            while ((line = br.readLine()) != null) {
	            	sb.append(line).append(System.getProperty("line.separator"));
	            }
	        }
		}catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
				if (out != null) {
					out.close();
				}
				if (br != null) {
					br.close();
				}
				if (in != null) {
					in.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	private static String request(String url,Map<String, String> headersMap,String data,String type){
		StringBuffer sb = new StringBuffer();
		HttpURLConnection conn = null;
		OutputStreamWriter out = null;
		BufferedWriter bw = null;
		InputStreamReader in = null;
		BufferedReader br = null;
	    try {
	    	conn = (HttpURLConnection) new URL(url).openConnection();
	        conn.setRequestMethod(type); 
	        conn.setConnectTimeout(NetConnectTimeout);
	        conn.setReadTimeout(NetReadTimeout);
	        conn.setInstanceFollowRedirects(false);
	        for (String key : headersMap.keySet()) {
	        	if (!IOUtils.isEmpty(key)) {
	        		String value = headersMap.get(key);
	        		if (IOUtils.isEmpty(value)) {
	        			value = "";
	        		}
					conn.setRequestProperty(key, value);
				}
			}
	        if (NET_POST.equals(type)) {
				conn.setDoOutput(true);
			}
	        conn.setDoInput(true);
	        conn.connect();
			if (NET_POST.equals(type)) {
				out = new OutputStreamWriter(conn.getOutputStream(), NetCharSet);
				bw = new BufferedWriter(out);
				bw.write(data);
				bw.flush();
			}
			int code = conn.getResponseCode();
			if (code == 200) {
				in = new InputStreamReader(conn.getInputStream(), NetCharSet);
				br = new BufferedReader(in);
	            String line;
	            while ((line = br.readLine()) != null) {
	            	sb.append(line).append(System.getProperty("line.separator"));
	            }
	        }
		}catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
				if (out != null) {
					out.close();
				}
				if (br != null) {
					br.close();
				}
				if (in != null) {
					in.close();
				}
				if (conn != null) {
					conn.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	public static String post(String url,Map<String, String> headersMap,String data){
		return (String) Vmp.call1(24, new Object[]{url, headersMap, data});
	}
	
	public static String get(String url,Map<String, String> headersMap){
		return (String) Vmp.call1(23, new Object[]{url, headersMap});
	}
	
}
