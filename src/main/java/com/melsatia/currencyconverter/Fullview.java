/*
 * Shows one conversion pair: the base currency with its amount and flag, against a target currency
 * with its rate and flag, all taken from string extras of the launching intent. The share button
 * sends a plain-text summary through the system chooser. If the interstitial loaded in onCreate is
 * ready, it is shown first and sharing starts from its onAdClosed; otherwise sharing starts at
 * once. A native ad is also requested, rendered into native_ad_container when it arrives, and
 * destroyed in onDestroy.
 */
package com.melsatia.currencyconverter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class Fullview extends AppCompatActivity {
    Button shareButton;
    ImageView fromFlag;
    ImageView toFlag;
    private InterstitialAd mInterstitialAd = null;
    private NativeAd nativeAd;
    TextView fromText;
    TextView toText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullview);
        Intent in = getIntent();
        // Every value is read with getStringExtra, so an extra that is absent or not stored as a
        // String comes back null and appears as the text "null" in the labels and the shared
        // message.
        final String fromc = in.getStringExtra("fromc");
        final String toc = in.getStringExtra("toc");
        final String rate = in.getStringExtra("rate");
        String fromImage = in.getStringExtra("fromci");
        final String fromPrice = in.getStringExtra("fromcp");
        String toImage = in.getStringExtra("toci");
        this.shareButton = findViewById(R.id.share);
        this.fromFlag = findViewById(R.id.conty1);
        this.toFlag = findViewById(R.id.conty2);
        this.fromText = findViewById(R.id.contryname1);
        this.toText = findViewById(R.id.contryname2);
        // For example, extras "USD" and "1" produce the label "USD=1"; the target label and the
        // share text use the same name=value form.
        this.fromText.setText(fromc + "=" + fromPrice);
        this.toText.setText(toc + "=" + rate);
        Picasso.with(this).load(fromImage).fit().placeholder(R.drawable.template).error(R.drawable.template).into(this.fromFlag);
        Picasso.with(this).load(toImage).fit().placeholder(R.drawable.template).error(R.drawable.template).into(this.toFlag);
        // The ad is loaded once per activity creation. The listener is attached before any show
        // can happen, because show is only reachable from a button click after onCreate returns.
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "Currency Convert Form " + fromc + "=" + fromPrice + " To " + toc + "=" + rate + " \nfor more download App now https://play.google.com/store/apps/details?id=com.melsatia.currencyconverter\n\n";
                share.putExtra(Intent.EXTRA_SUBJECT, "Currency Convert");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                Fullview.this.startActivity(Intent.createChooser(share, "Share via"));
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the ad is ready, sharing moves to onAdClosed. Returning here keeps the
                // chooser from opening while the ad is on screen.
                if (Fullview.this.mInterstitialAd.isLoaded()) {
                    Fullview.this.mInterstitialAd.show();
                    return;
                }
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "Currency Convert Form " + fromc + "=" + fromPrice + " To " + toc + "=" + rate + " \nfor more download App now https://play.google.com/store/apps/details?id=com.melsatia.currencyconverter\n\n";
                share.putExtra(Intent.EXTRA_SUBJECT, "Currency Convert");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                Fullview.this.startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        // nativeAd is kept in a field because onAdLoaded renders from it and onDestroy must
        // release it.
        this.nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Load failures are only logged, so the container stays empty.
                Log.e("eroor", "" + error);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdViewAttributes attrs = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK).setTitleTextColor(Color.WHITE).setDescriptionTextColor(Color.LTGRAY).setButtonColor(Color.WHITE).setButtonTextColor(Color.BLACK);
                // NativeAdView.render builds a ready-made view from the loaded ad with the colours
                // set above. The view is added at full width and its own height.
                View adView = NativeAdView.render(Fullview.this, Fullview.this.nativeAd, attrs);
                LinearLayout nativeAdContainer = Fullview.this.findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        };
        // MediaCacheFlag.ALL requests caching of all the ad's media as part of loading.
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad before the activity is torn down. The field is assigned in
        // onCreate, so it is non-null here.
        this.nativeAd.destroy();
        super.onDestroy();
    }
}
