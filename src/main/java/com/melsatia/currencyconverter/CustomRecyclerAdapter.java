/*
 * Shows a list of PersonUtils items as rows with an image, a name and a second text line, and
 * opens Fullview when a row is tapped. Each bound row carries its item as the view tag. The click
 * listener copies that tag into the shared clickedItem field. On about half of the clicks it shows
 * an interstitial ad if one has loaded, and then Fullview starts from onAdClosed instead of from
 * the click. The base-currency extras come from static fields of MainActivity, so they hold
 * whatever MainActivity has stored when the intent is built.
 */
package com.melsatia.currencyconverter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CustomRecyclerAdapter extends RecyclerView.Adapter<CustomRecyclerAdapter.ViewHolder> {
    /**
     * Holds the last tapped item. The row click listener writes it and reads it, and onAdClosed
     * reads it again later, so it must be set by a tap before the ad can close.
     */
    PersonUtils clickedItem;
    private Context context;
    private List<PersonUtils> personUtils;
    private List<PersonUtils> personUtils1;
    SharedPreferences sharedpreferences;
    /**
     * Null until the first onBindViewHolder. Each bind replaces it with a fresh ad, so it refers
     * to the ad of the most recently bound row, whichever row is clicked.
     */
    private InterstitialAd mInterstitialAd = null;

    public CustomRecyclerAdapter(Context context, List<PersonUtils> personUtils) {
        this.context = context;
        this.personUtils = personUtils;
        this.personUtils1 = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView pJobProfile;
        public TextView pName;

        public ViewHolder(View itemView) {
            super(itemView);
            CustomRecyclerAdapter.this.sharedpreferences = CustomRecyclerAdapter.this.context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            this.imageView = itemView.findViewById(R.id.userImg);
            this.pName = itemView.findViewById(R.id.pNametxt);
            this.pJobProfile = itemView.findViewById(R.id.pJobProfiletxt);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickedItem must be set before either branch, including the ad path, because
                    // onAdClosed reads it later to build the intent.
                    CustomRecyclerAdapter.this.clickedItem = (PersonUtils) v.getTag();
                    // Roughly every second click tries to show the interstitial first
                    if (CustomRecyclerAdapter.this.getRandomNumber(1, 100) % 2 == 0) {
                        // If the random branch is taken but no ad has finished loading, the tap
                        // falls through to open Fullview directly.
                        if (CustomRecyclerAdapter.this.mInterstitialAd.isLoaded()) {
                            CustomRecyclerAdapter.this.mInterstitialAd.show();
                            // Returning here hands navigation to the listener's onAdClosed, which
                            // uses the clickedItem set above.
                            return;
                        }
                        Intent in = new Intent(CustomRecyclerAdapter.this.context, Fullview.class);
                        in.putExtra("fromc", MainActivity.baseCurrency);
                        in.putExtra("fromcp", MainActivity.baseAmount);
                        in.putExtra("fromci", MainActivity.baseFlagUrl);
                        // "toc" carries the item's name, "rate" carries its second text line
                        // exactly as the row shows it, and "toci" carries its image URL. Fullview
                        // reads these same keys back as strings.
                        in.putExtra("toc", CustomRecyclerAdapter.this.clickedItem.getPersonName());
                        in.putExtra("rate", CustomRecyclerAdapter.this.clickedItem.getJobProfile());
                        in.putExtra("toci", CustomRecyclerAdapter.this.clickedItem.getUrl());
                        CustomRecyclerAdapter.this.context.startActivity(in);
                        return;
                    }
                    Intent in = new Intent(CustomRecyclerAdapter.this.context, Fullview.class);
                    in.putExtra("fromc", MainActivity.baseCurrency);
                    in.putExtra("fromcp", MainActivity.baseAmount);
                    in.putExtra("fromci", MainActivity.baseFlagUrl);
                    in.putExtra("toc", CustomRecyclerAdapter.this.clickedItem.getPersonName());
                    in.putExtra("rate", CustomRecyclerAdapter.this.clickedItem.getJobProfile());
                    in.putExtra("toci", CustomRecyclerAdapter.this.clickedItem.getUrl());
                    CustomRecyclerAdapter.this.context.startActivity(in);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is the only link from a clicked row back to its item, and the click handler
        // reads it into clickedItem.
        holder.itemView.setTag(this.personUtils.get(position));
        PersonUtils listItem = this.personUtils.get(position);
        holder.pName.setText(listItem.getPersonName());
        Picasso.with(this.context).load(listItem.getUrl()).fit().placeholder(R.drawable.template).error(R.drawable.template).into(holder.imageView);
        holder.pJobProfile.setText(listItem.getJobProfile());
        // This runs on every bind, so each row that scrolls into view creates and requests a new
        // interstitial, and that new ad replaces the one the click handler checks.
        this.mInterstitialAd = new InterstitialAd(this.context);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);
        // The listener belongs to this bind's ad only, and onAdClosed is its only callback that
        // acts: it starts Fullview for clickedItem once the ad is dismissed.
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                Intent in = new Intent(CustomRecyclerAdapter.this.context, Fullview.class);
                in.putExtra("fromc", MainActivity.baseCurrency);
                in.putExtra("fromcp", MainActivity.baseAmount);
                in.putExtra("fromci", MainActivity.baseFlagUrl);
                in.putExtra("toc", CustomRecyclerAdapter.this.clickedItem.getPersonName());
                in.putExtra("rate", CustomRecyclerAdapter.this.clickedItem.getJobProfile());
                in.putExtra("toci", CustomRecyclerAdapter.this.clickedItem.getUrl());
                CustomRecyclerAdapter.this.context.startActivity(in);
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.personUtils.size();
    }

    /**
     * Returns a value in [min, max] inclusive. For (1, 100), nextInt(100) gives 0..99, and adding
     * 1 gives 1..100. Fifty of those values are even, so the ad branch is taken with probability
     * exactly one half.
     */
    private int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }
}
