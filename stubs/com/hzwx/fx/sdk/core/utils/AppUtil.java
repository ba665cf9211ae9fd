// Stand-in for the publisher SDK (FX): its utilities.
package com.hzwx.fx.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.google.gson.Gson;
import com.lingwan.baselibrary.utils.Utils;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtil {
    private static final Gson GSON = new Gson();

    public static String getMetaData(Context context, String name, String fallback) {
        String value = Utils.getMetaData(context, name);
        return value == null ? fallback : value;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The first IPv4 address of this device that is not loopback, else 127.0.0.1. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "127.0.0.1";
    }

    /** The MD5 of the UTF-8 text, in lower-case hex. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Retrofit makeRetrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(GSON)).build();
    }

    public static void exitApp(Activity activity) {
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    public static String getValue(Object value, String fallback) {
        return value == null ? fallback : String.valueOf(value);
    }
}
