// Stand-in for the ad mediation SDK's error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    private final String text;

    public MMAdError(int errorCode, String errorMessage) {
        text = errorCode + " " + errorMessage;
    }

    @Override
    public String toString() {
        return text;
    }
}
