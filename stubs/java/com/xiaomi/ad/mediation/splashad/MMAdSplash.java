// Stand-in for the ad mediation SDK's splash ad: a placeholder ad in the
// config's container with a Skip button, dismissed after SHOW_MILLIS.
package com.xiaomi.ad.mediation.splashad;

import static android.view.ViewGroup.LayoutParams.*;

import android.content.Context;
import android.graphics.Color;
import android.os.*;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.*;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public static final long SHOW_MILLIS = 3000;

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);
        void onAdDismissed();
        void onAdShow();
        void onAdClicked();
        void onAdSkip();
    }

    private final Context context;
    private final String adId;

    public MMAdSplash(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
    }

    /**
     * Unlike the real SDK, this fetches no ad: it puts a blue "Ad" view and a Skip button straight
     * into splashContainer, and onAdShow fires synchronously inside load.
     */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onError(new MMAdError(-1, "no ad id"));
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable dismiss = listener::onAdDismissed;
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onAdClicked());
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            listener.onAdSkip();
        });
        config.splashContainer.addView(ad, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        config.splashContainer.addView(skip,
                new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onAdShow();
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}
