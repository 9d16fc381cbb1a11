package org.garlebex.vmp;

import static org.garlebex.mio.media.RewardVideoLoader.*;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.wifi.*;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.bribeno.rc.util.*;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.*;
import com.unity3d.player.*;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.rewardvideoad.*;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import org.garlebex.mio.media.*;
import org.garlebex.resfix.ResFix;
import org.garlebex.util.*;
import org.json.JSONObject;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.security.cert.X509Certificate;
import java.util.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The bodies of the methods that forward to call1, picked by index. */
public class Vmp {

	/** The types of ResFix.getResourceAnim (271) to getResourceXML (289). */
	private static final String[] RES_TYPES = {"anim", "animator", "array", "attr", "bool", "color",
			"dimen", "drawable", "id", null, "integer", "layout", "menu", "mipmap", "plurals", "raw",
			"string", "style", "xml"};

	public static Object call1(int index, Object[] args) {
		try {
			return body(index, args);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Object body(int index, Object[] args) throws Exception {
		switch (index) {
			case 14: // SSLContainer.checkClientTrusted
			case 15: // SSLContainer.checkServerTrusted
				return null;
			case 16: // SSLContainer.getAcceptedIssuers
				return new X509Certificate[0];
			case 17: // IOUtils.getInputStreamFromURL
				return new URL((String) args[0]).openStream();
			case 19: // IOUtils.assetToFile
			case 22: { // IOUtils.urlToFile
				File dst = (File) args[args.length - 1];
				try (InputStream in = index == 19
						? ((Context) args[0]).getAssets().open((String) args[1])
						: (InputStream) call(IOUtils.class, "getInputStreamFromURL", args[0])) {
					byte[] bytes = IOUtils.streamToByte(in, -1);
					try (FileOutputStream out = new FileOutputStream(dst)) {
						out.write(bytes);
					}
				}
				return null;
			}
			case 20: { // IOUtils.isEmpty
				String str = (String) args[0];
				return str == null || str.length() == 0;
			}
			case 23: // NetUtils.get
			case 24: { // NetUtils.post
				String url = (String) args[0];
				return call(NetUtils.class, url.startsWith("https:") ? "request_ssl" : "request", url,
						args[1], index == 24 ? args[2] : null,
						field(NetUtils.class, index == 24 ? "NET_POST" : "NET_GET"));
			}

			// Logger: level 5 lets v through, 4 d, 3 i, 2 w, 1 e
			case 27: // Logger.d
			case 28: // Logger.e
			case 29: // Logger.e(message, t)
			case 30: // Logger.i
			case 31: // Logger.v
			case 32: // Logger.v(message, t)
			case 33: { // Logger.w
				int priority = new int[]{Log.DEBUG, Log.ERROR, Log.ERROR, Log.INFO, Log.VERBOSE, Log.VERBOSE,
						Log.WARN}[index - 27];
				if ((int) field(Logger.class, "level") >= Log.ASSERT - priority) {
					Log.println(priority, (String) field(Logger.class, "TAG"), args.length == 1 ? (String) args[0]
							: args[0] + "\n" + Log.getStackTraceString((Throwable) args[1]));
				}
				return null;
			}
			case 177: { // OaidListener.OnSupport
				if ((Boolean) args[1] && args[2] != null) {
					String oaid = ((IdSupplier) args[2]).getOAID();
					field(field(args[0], "activity"), "OAID", oaid);
					field(DeviceUtils.class, "oaid", oaid);
				}
				Logger.d("OAID supported: " + args[1]);
				return null;
			}
			case 178: // SplashInteractionListener.onAdClicked
				Logger.d("splash ad clicked");
				return null;
			case 180: // SplashInteractionListener.onAdShow
				Logger.d("splash ad shown");
				return null;
			case 182: // SplashInteractionListener.onError, then as 179
				Logger.e("splash ad error: " + args[1]);
			case 179: // SplashInteractionListener.onAdDismissed
			case 181: // SplashInteractionListener.onAdSkip
				call(field(args[0], "activity"), "startEntertain");
				return null;
			case 183: { // SplashActivity.DataUploadBySplash: a failure is logged
				SplashActivity activity = (SplashActivity) args[0];
				new Thread(() -> {
					try {
						String text = new JSONObject().put("imei", DeviceUtils.getImei(activity))
								.put("oaid", field(activity, "OAID")).put("android_id", DeviceUtils.getAndroidId(activity))
								.put("mac", DeviceUtils.getMacAddr(activity)).put("ip", DeviceUtils.getIpAddr(activity))
								.put("ua", DeviceUtils.getUaInfo(activity)).put("package", activity.getPackageName())
								.toString();
						Map<String, String> headers = new HashMap<>();
						headers.put("Content-Type", "application/json");
						headers.put("sign", HmacSHA1Encryption.HmacSHA1Encrypt(text,
								activity.getString(ResFix.getResourceString("upload_key"))));
						Logger.d("upload answer: " + NetUtils.post(
								activity.getString(ResFix.getResourceString("upload_url")), headers, text));
					} catch (Exception e) {
						Logger.e("upload failed", e);
					}
				}).start();
				return null;
			}
			case 186: { // SplashActivity.checkAndRequestPermissions
				SplashActivity activity = (SplashActivity) args[0];
				List<String> missing = new ArrayList<>();
				for (String permission : (String[]) field(SplashActivity.class, "PERMISSIONS")) {
					if (!(Boolean) call(activity, "hasPermission", permission)) {
						missing.add(permission);
					}
				}
				if (missing.isEmpty()) {
					call(activity, "fetchAD");
				} else {
					activity.requestPermissions(missing.toArray(new String[0]),
							(int) field(SplashActivity.class, "REQ_PERMISSION_CODE"));
				}
				return null;
			}
			case 187: { // SplashActivity.fetchAD
				SplashActivity activity = (SplashActivity) args[0];
				MMAdConfig config = new MMAdConfig();
				config.splashActivity = activity;
				config.splashContainer = (ViewGroup) field(activity, "container");
				config.fetchTimeout = (int) field(SplashActivity.class, "TIME_OUT");
				MMAdSplash adSplash = new MMAdSplash(activity,
						activity.getString(ResFix.getResourceString("splash_ad_id")));
				field(activity, "mAdSplash", adSplash);
				adSplash.onCreate();
				adSplash.load(config, (MMAdSplash.SplashAdInteractionListener) call(
						Class.forName("org.garlebex.mio.media.SplashInteractionListener"), "new", activity));
				return null;
			}
			case 188: // SplashActivity.hasPermission
				return ((Activity) args[0]).checkSelfPermission((String) args[1])
						== PackageManager.PERMISSION_GRANTED;
			case 189: { // SplashActivity.startEntertain
				SplashActivity activity = (SplashActivity) args[0];
				call(activity, "DataUploadBySplash");
				activity.startActivity(new Intent(activity, UnityPlayerActivity.class));
				activity.finish();
				return null;
			}
			case 190: { // SplashActivity.onCreate, after super.onCreate
				SplashActivity activity = (SplashActivity) args[0];
				ResFix.setContext(activity.getApplicationContext());
				activity.setContentView(ResFix.getResourceLayout("activity_splash"));
				field(activity, "container", activity.findViewById(ResFix.getResourceId("container")));
				field(activity, "slogan_view_group", activity.findViewById(ResFix.getResourceId("slogan_view_group")));
				TextView appName = activity.findViewById(ResFix.getResourceId("app_name_text"));
				field(activity, "app_name_text", appName);
				appName.setText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
				MdidSdkHelper.InitSdk(activity, true, (IIdentifierListener) call(
						Class.forName("org.garlebex.mio.media.OaidListener"), "new", activity));
				call(activity, "checkAndRequestPermissions");
				return null;
			}
			case 191: { // SplashActivity.onRequestPermissionsResult
				if ((int) args[1] != (int) field(SplashActivity.class, "REQ_PERMISSION_CODE")) {
					return null;
				}
				int[] grantResults = (int[]) args[3];
				boolean granted = grantResults.length > 0;
				for (int result : grantResults) {
					granted &= result == PackageManager.PERMISSION_GRANTED;
				}
				call(args[0], granted ? "fetchAD" : "startEntertain");
				return null;
			}
			case 192: // SplashActivity.onStart, after super.onStart
				Logger.d("SplashActivity started");
				return null;
			case 193: // RewardVideoLoader.mRewardVideoAdListener.onRewardVideoAdLoadError
				((MutableLiveData<Object>) field(field(args[0], "this$0"), "mAdError")).setValue(args[1]);
				Logger.e("reward video load error: " + args[1]);
				return null;
			case 194: // RewardVideoLoader.mRewardVideoAdListener.onRewardVideoAdLoaded
				((MutableLiveData<Object>) field(field(args[0], "this$0"), "mAd")).setValue(args[1]);
				return null;
			case 233: { // RewardVideoLoader.initAdConfig
				MMAdConfig config = new MMAdConfig();
				config.rewardVideoActivity = (Activity) field(args[0], "mActivity");
				field(args[0], "adConfig", config);
				return null;
			}
			case 234: // RewardVideoLoader.sendMessage
				if (!IOUtils.isEmpty((String) args[0]) && !IOUtils.isEmpty((String) args[1])) {
					UnityPlayer.UnitySendMessage((String) args[0], (String) args[1], (String) args[2]);
				}
				return null;
			case 235: // RewardVideoLoader.setCallback
				rewardObject = (String) args[0];
				rewardFunction = (String) args[1];
				rewardId = (String) args[2];
				return null;
			case 236: // RewardVideoLoader.getAd
				return field(args[0], "mAd");
			case 237: // RewardVideoLoader.getAdError
				return field(args[0], "mAdError");
			case 238: { // RewardVideoLoader.init
				Activity activity = (Activity) args[1];
				field(args[0], "mActivity", activity);
				ResFix.setContext(activity);
				MMAdRewardVideo adRewardVideo = new MMAdRewardVideo(activity,
						activity.getString(ResFix.getResourceString("reward_video_ad_id")));
				field(args[0], "mAdRewardVideo", adRewardVideo);
				adRewardVideo.onCreate();
				call(args[0], "initAdConfig");
				return null;
			}
			case 239: { // RewardVideoLoader.loadVideo
				RewardVideoLoader loader = (RewardVideoLoader) args[0];
				((Activity) field(loader, "mActivity")).runOnUiThread(loader::requestAd);
				return null;
			}
			case 240: // RewardVideoLoader.requestAd
				((MMAdRewardVideo) field(args[0], "mAdRewardVideo")).load((MMAdConfig) field(args[0], "adConfig"),
						(MMAdRewardVideo.RewardVideoAdListener) field(args[0], "mRewardVideoAdListener"));
				return null;
			case 241: { // RewardVideoLoader.showAd
				RewardVideoLoader loader = (RewardVideoLoader) args[0];
				Activity activity = (Activity) field(loader, "mActivity");
				Class<?> listenerClass = Class.forName("org.garlebex.mio.media.RewardVideoInteractionListener");
				activity.runOnUiThread(() -> {
					MutableLiveData<MMRewardVideoAd> ad = (MutableLiveData<MMRewardVideoAd>) field(loader, "mAd");
					if (ad.getValue() != null) {
						ad.getValue().setInteractionListener(
								(MMRewardVideoAd.RewardVideoAdInteractionListener) call(listenerClass, "new", loader));
						ad.getValue().showAd(activity);
						ad.setValue(null);
					} else {
						sendMessage(rewardFailObject, rewardFailFunction, rewardFailId);
						loader.requestAd();
					}
				});
				return null;
			}
			case 244: // RewardVideoInteractionListener.onAdClicked
				Logger.d("reward video clicked");
				return null;
			case 245: // RewardVideoInteractionListener.onAdClosed
				if ((Boolean) field(RewardVideoLoader.class, "isComplete")) {
					sendMessage(rewardObject, rewardFunction, rewardId);
				} else {
					sendMessage(rewardCloseObject, rewardCloseFunction, rewardCloseId);
				}
				field(RewardVideoLoader.class, "isComplete", false);
				return null;
			case 246: // RewardVideoInteractionListener.onAdError
				Logger.e("reward video error: " + args[2]);
				sendMessage(rewardFailObject, rewardFailFunction, rewardFailId);
				return null;
			case 247: // RewardVideoInteractionListener.onAdReward
				field(RewardVideoLoader.class, "isComplete", true);
				return null;
			case 248: // RewardVideoInteractionListener.onAdShown
				Logger.d("reward video shown");
				return null;
			case 249: // RewardVideoInteractionListener.onAdVideoComplete
				Logger.d("reward video complete");
				return null;
			case 250: // RewardVideoInteractionListener.onAdVideoSkipped
				Logger.d("reward video skipped");
				return null;
			case 270: // ResFix.getDimensionPixelSize
				return ((Context) field(ResFix.class, "context")).getResources()
						.getDimensionPixelSize(ResFix.getResourceId((String) args[0], (String) args[1]));
			case 271: // ResFix.getResourceAnim
			case 272: // ResFix.getResourceAnimator
			case 273: // ResFix.getResourceArray
			case 274: // ResFix.getResourceAttr
			case 275: // ResFix.getResourceBool
			case 276: // ResFix.getResourceColor
			case 277: // ResFix.getResourceDimen
			case 278: // ResFix.getResourceDrawable
			case 279: // ResFix.getResourceId(name)
			case 280: // ResFix.getResourceId(type, name)
			case 281: // ResFix.getResourceInteger
			case 282: // ResFix.getResourceLayout
			case 283: // ResFix.getResourceMenu
			case 284: // ResFix.getResourceMipmap
			case 285: // ResFix.getResourcePlurals
			case 286: // ResFix.getResourceRaw
			case 287: // ResFix.getResourceString
			case 288: // ResFix.getResourceStyle
			case 289: { // ResFix.getResourceXML
				Context context = (Context) field(ResFix.class, "context");
				String type = index == 280 ? (String) args[0] : RES_TYPES[index - 271];
				return context.getResources().getIdentifier((String) args[args.length - 1], type,
						context.getPackageName());
			}
			case 290: // ResFix.setContext
				field(ResFix.class, "context", args[0]);
				return null;
			case 374: // HmacSHA1Encryption.HmacSHA1Encrypt
				return HmacSHA1Encryption.hmacSHA1Encrypt(
						((String) args[0]).getBytes((String) field(HmacSHA1Encryption.class, "ENCODING")),
						(String) args[1]);
			case 375: { // HmacSHA1Encryption.bytesToHexString
				if (args[0] == null) {
					return null;
				}
				StringBuilder hex = new StringBuilder();
				for (byte b : (byte[]) args[0]) {
					hex.append(String.format("%02x", b));
				}
				return hex;
			}
			case 376: { // HmacSHA1Encryption.hmacSHA1Encrypt
				String macName = (String) field(HmacSHA1Encryption.class, "MAC_NAME");
				Mac mac = Mac.getInstance(macName);
				mac.init(new SecretKeySpec(((String) args[1]).getBytes(
						(String) field(HmacSHA1Encryption.class, "ENCODING")), macName));
				return call(HmacSHA1Encryption.class, "bytesToHexString", mac.doFinal((byte[]) args[0])).toString();
			}
			case 387: // DeviceUtils.getAndroidId
				return Settings.Secure.getString(((Activity) args[0]).getContentResolver(),
						Settings.Secure.ANDROID_ID);
			case 388: { // DeviceUtils.getImei: "" without the permission or telephony
				Context context = (Context) args[0];
				TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
				if (telephony == null || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
						!= PackageManager.PERMISSION_GRANTED) {
					return "";
				}
				try {
					String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony.getImei() : telephony.getDeviceId();
					return imei == null ? "" : imei;
				} catch (SecurityException e) {
					return "";
				}
			}
			case 389: { // DeviceUtils.getIpAddr
				WifiInfo info = wifiInfo(args[0]);
				if (info != null && info.getIpAddress() != 0) {
					return DeviceUtils.intToIp(info.getIpAddress());
				}
				return call(DeviceUtils.class, "getLocalIpAddress");
			}
			case 390: // DeviceUtils.getLocalIpAddress
			case 394: { // DeviceUtils.getlocalIpByIpv6
				for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
					for (InetAddress address : Collections.list(nif.getInetAddresses())) {
						String host = address.getHostAddress();
						if (address.isLoopbackAddress()) {
							continue;
						}
						if (index == 390 && (boolean) call(DeviceUtils.class, "isIPv4Address", host)) {
							return host;
						}
						if (index == 394 && address instanceof Inet6Address && !address.isLinkLocalAddress()) {
							return host.split("%")[0];
						}
					}
				}
				return "";
			}
			case 391: { // DeviceUtils.getMacAddr
				NetworkInterface wlan = NetworkInterface.getByName("wlan0");
				byte[] hardware = wlan == null ? null : wlan.getHardwareAddress();
				if (hardware != null) {
					StringBuilder mac = new StringBuilder();
					for (byte b : hardware) {
						mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
					}
					return mac.toString();
				}
				WifiInfo info = wifiInfo(args[0]);
				return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
			}
			case 392: // DeviceUtils.getOaid
				return field(DeviceUtils.class, "oaid");
			case 393: // DeviceUtils.getUaInfo
				try {
					return WebSettings.getDefaultUserAgent((Context) args[0]);
				} catch (RuntimeException e) {
					return System.getProperty("http.agent");
				}
			case 395: { // DeviceUtils.intToIp
				int i = (int) args[0];
				return (i & 0xFF) + "." + (i >> 8 & 0xFF) + "." + (i >> 16 & 0xFF) + "." + (i >>> 24);
			}
			case 396: // DeviceUtils.isIPv4Address
				return args[0] != null && ((String) args[0]).matches(
						"((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
			default:
				throw new IllegalArgumentException("no method at index " + index);
		}
	}

	/** The Wi-Fi connection of the context's application, or null without Wi-Fi. */
	private static WifiInfo wifiInfo(Object context) {
		WifiManager wifi = ((Context) context).getApplicationContext().getSystemService(WifiManager.class);
		return wifi == null ? null : wifi.getConnectionInfo();
	}

	/** Reads the field of that name, or writes the value given; a Class as owner for a static. */
	private static Object field(Object owner, String name, Object... value) {
		try {
			Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
			field.setAccessible(true);
			if (value.length == 0) {
				return field.get(owner);
			}
			field.set(owner, value[0]);
			return null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls the method of that name and argument count, as above; "new" constructs the Class owner. */
	private static Object call(Object owner, String name, Object... args) {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		try {
			if (name.equals("new")) {
				Constructor<?> constructor = type.getDeclaredConstructors()[0];
				constructor.setAccessible(true);
				return constructor.newInstance(args);
			}
			for (Method method : type.getDeclaredMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == args.length) {
					method.setAccessible(true);
					return method.invoke(owner instanceof Class ? null : owner, args);
				}
			}
			throw new NoSuchMethodException(type.getName() + "." + name);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
