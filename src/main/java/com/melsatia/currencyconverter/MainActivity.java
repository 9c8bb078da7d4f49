/*
 * Converts a typed amount from a chosen base currency into a fixed set of currencies, using rates
 * fetched over HTTP, and shows the results both as a list and as the choices of a base-currency
 * spinner. onCreate wires up the views, ads and listeners, then starts one conversion with AED and
 * 1. Each rates reply clears and refills one shared list that both adapters read, then reselects
 * the spinner position saved in SharedPreferences. Selecting a spinner item either shows a loaded
 * interstitial and defers the work to its close callback, or at once updates the static base
 * fields, saves the position and converts again.
 */
package com.melsatia.currencyconverter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Vertical list showing one converted amount for each currency.
     */
    private RecyclerView recyclerView;
    /**
     * CustomRecyclerAdapter over personUtilsList, so it sees every refill done by convert's reply.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Shared by the list adapter and the spinner adapter, and cleared and refilled in place on
     * each rates reply. Items are added in a fixed order, so a spinner position maps to a
     * currency: 0 is AED, 1 is ARS, and so on up to ZAR.
     */
    private List<PersonUtils> personUtilsList;
    /**
     * Latest position reported by the spinner, kept so that onAdClosed can finish a selection that
     * was deferred while the interstitial was on screen.
     */
    int postion=0;
    private Button button;
    /**
     * Spinner adapter built on the same list object as mAdapter.
     */
    private CountryAdapter countryAdapter;
    private Spinner spinner;
    private AdView mAdView;

    /**
     * Preferences file MyPREFERENCES, which holds the saved spinner position.
     */
    SharedPreferences sharedpreferences;

    /**
     * Preferences file name, holding both the spinner position and the "MyObject" JSON read in
     * onCreate.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String MyPREFERENCES1 = "MyPrefsarray" ;
    /**
     * Key for the spinner position, stored as a decimal string, for example position 3 as "3".
     */
    public static final String spinnerpostion="valuepostion";

    private EditText amountInput;

    /**
     * Loading indicator, shown while a rates request is in flight and hidden on every reply, parse
     * error and request error.
     */
    private AVLoadingIndicatorView avi;
    /**
     * Saved spinner position, reapplied with setSelection after each successful rates reply.
     */
    int selecteitem;

    /**
     * Static base state shared by the listeners and convert; baseCurrency starts as "AED", and
     * baseFlagUrl stays null until a spinner item is handled.
     */
    public static String baseCurrency="AED" ,baseFlagUrl;
    /**
     * Amount text last used for a conversion; an empty field is replaced by "1" before converting.
     */
    public  static  String baseAmount="1";

    /**
     * Full-screen ad; while it is loaded, a spinner selection is carried out only after it closes.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Replaced in onCreate by whatever Gson decodes from the "MyObject" preference.
     */
    List<PersonUtils> lstArrayList = new ArrayList<>();
    /**
     * Set to false in onCreate when a saved spinner position exists.
     */
    boolean noSavedPosition=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below can find anything.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        button=findViewById(R.id.button);
        recyclerView = findViewById(R.id.recycle_contrylist);
        // Lets RecyclerView skip measuring itself again when only the item data changes.
        recyclerView.setHasFixedSize(true);

        amountInput=findViewById(R.id.editText);

        spinner = findViewById(R.id.select_conrty);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // ads here

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Banner ad, loaded once per activity instance.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // The ad unit id has to be set before loadAd is called on the interstitial.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The position was saved as a string, so it is read back with parseInt.
        if (sharedpreferences.contains(spinnerpostion)) {
            selecteitem=   Integer.parseInt(sharedpreferences.getString(spinnerpostion,""));
            noSavedPosition = false;
        }

        // Same preferences file as sharedpreferences, read here for the saved "MyObject" list.
        SharedPreferences appSharedPrefs = getSharedPreferences(MyPREFERENCES,
                MODE_PRIVATE);
        Gson gson = new Gson();
        String json = appSharedPrefs.getString("MyObject", "");
        // A TypeToken keeps the generic element type, so Gson can build PersonUtils objects
        // instead of plain maps.
        Type type = new TypeToken<List<PersonUtils>>(){}.getType();
        lstArrayList = gson.fromJson(json, type);



        // Recomputes the list using the current base currency and the typed amount; the base is
        // changed only through the spinner.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input falls back to an amount of "1"; any other text goes straight to
                // parseDouble in convert.
                baseAmount=amountInput.getText().toString();

                if (!baseAmount.equals(""))
                {
                    convert(baseCurrency,baseAmount);
                }
                else {
                    baseAmount="1";
                    convert(baseCurrency,baseAmount);
                }


            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Stored before any branch, so the deferred path in onAdClosed uses the same
                // position.
                postion=position;
                // While an interstitial is loaded, this selection only shows the ad; base, amount
                // and preference updates all happen in onAdClosed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                      // Looks up the currency by position in the shared list, which relies on the
                      // spinner and the list sharing the same order.
                      baseCurrency=personUtilsList.get(position).getPersonName();
                      baseFlagUrl=personUtilsList.get(position).getUrl();
                      baseAmount=amountInput.getText().toString();
                    // The position is written with commit, which writes synchronously, so the
                    // contains check just below sees the new value.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    if (sharedpreferences.contains(spinnerpostion)) {
                        editor.remove(spinnerpostion);
                        editor.commit();
                    }

                    // Position is stored as text, for example 12 becomes "12", matching how
                    // onCreate and the lines below parse it.
                    editor.putString(spinnerpostion,position+"");
                    editor.commit();

                    // Reading the value back updates selecteitem, so the next rates reply
                    // reselects this same item.
                    if (sharedpreferences.contains(spinnerpostion)) {
                        selecteitem=   Integer.parseInt(sharedpreferences.getString(spinnerpostion,""));
                    }

                    // An empty amount field falls back to converting 1 unit of the new base.
                    if (!baseAmount.equals(""))
                    {
                        convert(baseCurrency,baseAmount);
                    }
                    else {
                        baseAmount="1";
                        convert(baseCurrency,baseAmount);
                    }


                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Only onAdClosed does any work; the other callbacks are empty.
        mInterstitialAd.setAdListener(new AdListener() {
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

            @Override
            public void onAdClosed() {
                // Finishes the spinner selection deferred by onItemSelected, using the saved
                // postion, with the same steps as the direct path: set the base, save the
                // position, then convert.
                baseCurrency=personUtilsList.get(postion).getPersonName();
                baseFlagUrl=personUtilsList.get(postion).getUrl();
                baseAmount=amountInput.getText().toString();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                if (sharedpreferences.contains(spinnerpostion)) {
                    editor.remove(spinnerpostion);
                    editor.commit();
                }

                // Same string form as in onItemSelected, for example position 7 is saved as "7".
                editor.putString(spinnerpostion,postion+"");
                editor.commit();

                if (sharedpreferences.contains(spinnerpostion)) {
                    selecteitem=   Integer.parseInt(sharedpreferences.getString(spinnerpostion,""));
                }

                // Empty amount text again becomes "1" before converting.
                if (!baseAmount.equals(""))
                {
                    convert(baseCurrency,baseAmount);
                }
                else {
                    baseAmount="1";
                    convert(baseCurrency,baseAmount);
                }
            }

        });

        // Vertical, not reversed, so the first currency added (AED) appears at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Created here, after the listeners that use it, which still works because those listeners
        // and the rates reply only run after onCreate returns.
        personUtilsList = new ArrayList<PersonUtils>();
        avi=findViewById(R.id.avi);
        // Starts hidden; convert shows it for the duration of each request.
        avi.hide();
        // Both this adapter and countryAdapter get the same list object, so notifying them after
        // an in-place refill is enough to update both views.
        mAdapter = new CustomRecyclerAdapter(this, personUtilsList);


        // Always starts with AED as the base, regardless of the saved spinner position. The
        // response arrives on the main thread after onCreate returns, by which time both adapters
        // below are attached. avi must already be looked up, because convert shows it
        // immediately.
        convert("AED","1");
        // Attached right after the request is queued and before its reply can arrive.
        recyclerView.setAdapter(mAdapter);
        countryAdapter=new CountryAdapter(this,personUtilsList);
        // Setting the adapter lets the spinner report a selection through onItemSelected, which
        // can start a second conversion or show the interstitial.
        spinner.setAdapter(countryAdapter);





    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Refresh starts a new instance of this activity and then finishes this one, so
            // onCreate runs again and fetches fresh rates starting from AED.
            case R.id.action_refresh:
                Intent intent= new Intent(MainActivity.this,MainActivity.class);
                startActivity(intent);
                finish();

                return true;
            case R.id.action_rate:
                // Tries the store app through the market scheme first; if no activity handles it,
                // ActivityNotFoundException switches to the web store page.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                return true;
            // Sends a plain-text message with a store link through the system chooser.
            case R.id.action_share:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareMessage= "Realtime Currency Converter App =";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.melsatia.currencyconverter" + "\n\n" ;
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Currency Converter");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

                return true;

        }
        // Any other menu item is also reported as handled.
        return true;
    }

    /**
     * Requests the latest rates for the base currency and fills personUtilsList with the amount
     * converted into every listed code. The callers substitute "1" only for empty text; text that
     * doesn't parse as a double shows an error Toast and requests nothing. The reply arrives
     * asynchronously, so the list and the adapters change after this method has returned.
     */
    private void convert(String base,String amount)
    {
        // Final so the response listener, which runs later, can capture the parsed amount.
        final double val;
        try {
            // For example "2.5" gives 2.5, while "1,5" or "abc" throws and ends up in the Toast
            // below.
            val=Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(),
                    "Error: " + e.getMessage(),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // The base code is the last path segment, for example base "USD" requests the latest rates
        // relative to USD.
        String urls ="https://api.exchangerate-api.com/v4/latest/"+base;



        // showing refresh animation before making http call
        avi.show();

        // Plain GET with no request body; Volley calls one of the two listeners on the main
        // thread, where changing views and adapters is allowed.
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET,
                urls, null,  new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A reply without a "rates" object throws here and goes to the catch, leaving
                    // the list unchanged.
                    JSONObject obj=response.getJSONObject("rates");

                    if (obj != null)
                    {
                        // Hidden as soon as parsing starts; the catch hides it as well if parsing
                        // fails partway.
                        avi.hide();
                        // Cleared before refilling, so each reply replaces the whole list rather
                        // than adding to it.
                        personUtilsList.clear();

                        // getDouble throws JSONException when a code is absent from "rates". The
                        // catch then runs with the list cleared and partly refilled, and notifies
                        // both adapters of it.
                        double AED=obj.getDouble("AED");
                        // Each total is the amount times the rate for that code, for example an
                        // amount of 2 and a rate of 3.5 gives 7.0. The total is stored as text
                        // from Double.toString, so values of 10,000,000 or more appear in exponent
                        // form, such as 1.5E7.
                        double totalAED=val*AED;
                        personUtilsList.add(new PersonUtils("AED",""+totalAED,"https://cdn.countryflags.com/thumbs/united-arab-emirates/flag-square-250.png","0"));
                        // Each code below follows the same pattern, and its position in the list
                        // and spinner is fixed by the order of these additions.
                        double ARS=obj.getDouble("ARS");
                        double totalARS=val*ARS;
                        personUtilsList.add(new PersonUtils("ARS",""+totalARS,"https://cdn.countryflags.com/thumbs/argentina/flag-square-250.png","0"));
                        double AUD=obj.getDouble("AUD");
                        double totalAUD=val*AUD;
                        personUtilsList.add(new PersonUtils("AUD",""+totalAUD,"https://cdn.countryflags.com/thumbs/australia/flag-400.png","0"));
                        double BGN=obj.getDouble("BGN");
                        double totalBGN=val*BGN;
                        personUtilsList.add(new PersonUtils("BGN",""+totalBGN,"https://cdn.countryflags.com/thumbs/bulgaria/flag-square-250.png","0"));
                        double BRL=obj.getDouble("BRL");
                        double totalBRL=val*BRL;
                        personUtilsList.add(new PersonUtils("BRL",""+totalBRL,"https://cdn.countryflags.com/thumbs/brazil/flag-square-250.png","0"));
                        double BSD=obj.getDouble("BSD");
                        double totalBSD=val*BSD;
                        personUtilsList.add(new PersonUtils("BSD",""+totalBSD,"https://cdn.countryflags.com/thumbs/bahamas/flag-square-250.png","0"));
                        double CAD=obj.getDouble("CAD");
                        double totalCAD=val*CAD;
                        personUtilsList.add(new PersonUtils("CAD",""+totalCAD,"https://cdn.countryflags.com/thumbs/canada/flag-square-250.png","0"));
                        double CHF=obj.getDouble("CHF");
                        double totalCHF=val*CHF;
                        personUtilsList.add(new PersonUtils("CHF",""+totalCHF,"https://www.countryflags.com/wp-content/uploads/switzerland-flag-png-large.png","0"));
                        double CLP=obj.getDouble("CLP");
                        double totalCLP=val*CLP;
                        personUtilsList.add(new PersonUtils("CLP",""+totalCLP,"https://www.countryflags.com/wp-content/uploads/chile-flag-png-large.png","0"));
                        double CNY=obj.getDouble("CNY");
                        double totalCNY=val*CNY;
                        personUtilsList.add(new PersonUtils("CNY",""+totalCNY,"https://cdn.countryflags.com/thumbs/china/flag-400.png","0"));
                        double COP=obj.getDouble("COP");
                        double totalCOP=val*COP;
                        personUtilsList.add(new PersonUtils("COP",""+totalCOP,"https://cdn.countryflags.com/thumbs/colombia/flag-400.png","0"));
                        double CZK=obj.getDouble("CZK");
                        double totalCZK=val*CZK;
                        personUtilsList.add(new PersonUtils("CZK",""+totalCZK,"https://www.countryflags.com/wp-content/uploads/czech-republic-flag-png-large.png","0"));
                        double DKK=obj.getDouble("DKK");
                        double totalDKK=val*DKK;
                        personUtilsList.add(new PersonUtils("DKK",""+totalDKK,"https://www.countryflags.com/wp-content/uploads/denmark-flag-png-large.png","0"));
                        double DOP=obj.getDouble("DOP");
                        double totalDOP=val*DOP;
                        personUtilsList.add(new PersonUtils("DOP",""+totalDOP,"https://www.countryflags.com/wp-content/uploads/dominican-republic-flag-png-large.png","0"));
                        double EGP=obj.getDouble("EGP");
                        double totalEGP=val*EGP;
                        personUtilsList.add(new PersonUtils("EGP",""+totalEGP,"https://www.countryflags.com/wp-content/uploads/egypt-flag-png-large.png","0"));
                        double EUR=obj.getDouble("EUR");
                        double totalEUR=val*EUR;
                        personUtilsList.add(new PersonUtils("EUR",""+totalEUR,"https://www.countryflags.com/wp-content/uploads/europe-flag-jpg-xl.jpg","0"));
                        double FJD=obj.getDouble("FJD");
                        double totalFJD=val*FJD;
                        personUtilsList.add(new PersonUtils("FJD",""+totalFJD,"https://www.countryflags.com/wp-content/uploads/fiji-flag-png-large.png","0"));
                        double GBP=obj.getDouble("GBP");
                        double totalGBP=val*GBP;
                        personUtilsList.add(new PersonUtils("GBP",""+totalGBP,"https://www.countryflags.com/wp-content/uploads/united-kingdom-flag-png-large.png","0"));
                        double GTQ=obj.getDouble("GTQ");
                        double totalGTQ=val*GTQ;
                        personUtilsList.add(new PersonUtils("GTQ",""+totalGTQ,"https://www.countryflags.com/wp-content/uploads/guatemala-flag-png-large.png","0"));
                        double HKD=obj.getDouble("HKD");
                        double totalHKD=val*HKD;
                        personUtilsList.add(new PersonUtils("HKD",""+totalHKD,"https://www.countryflags.com/wp-content/uploads/hongkong-flag-jpg-xl.jpg","0"));
                        double HRK=obj.getDouble("HRK");
                        double totalHRK=val*HRK;
                        personUtilsList.add(new PersonUtils("HRK",""+totalHRK,"https://www.countryflags.com/wp-content/uploads/croatia-flag-png-large.png","0"));
                        double HUF=obj.getDouble("HUF");
                        double totalHUF=val*HUF;
                        personUtilsList.add(new PersonUtils("HUF",""+totalHUF,"https://www.countryflags.com/wp-content/uploads/hungary-flag-png-large.png","0"));
                        double IDR=obj.getDouble("IDR");
                        double totalIDR=val*IDR;
                        personUtilsList.add(new PersonUtils("IDR",""+totalIDR,"https://www.countryflags.com/wp-content/uploads/indonesia-flag-png-large.png","0"));
                        double ILS=obj.getDouble("ILS");
                        double totalILS=val*ILS;
                        personUtilsList.add(new PersonUtils("ILS",""+totalILS,"https://www.countryflags.com/wp-content/uploads/israel-flag-png-large.png","0"));
                        double INR=obj.getDouble("INR");
                        double totalINR=val*INR;
                        personUtilsList.add(new PersonUtils("INR",""+totalINR,"https://www.countryflags.com/wp-content/uploads/india-flag-png-large.png","0"));
                        double ISK=obj.getDouble("ISK");
                        double totalISK=val*ISK;
                        personUtilsList.add(new PersonUtils("ISK",""+totalISK,"https://www.countryflags.com/wp-content/uploads/iceland-flag-png-large.png","0"));
                        double JPY=obj.getDouble("JPY");
                        double totalJPY=val*JPY;
                        personUtilsList.add(new PersonUtils("JPY",""+totalJPY,"https://www.countryflags.com/wp-content/uploads/japan-flag-png-large.png","0"));
                        double KRW=obj.getDouble("KRW");
                        double totalKRW=val*KRW;
                        personUtilsList.add(new PersonUtils("KRW",""+totalKRW,"https://www.countryflags.com/wp-content/uploads/south-korea-flag-png-large.png","0"));
                        double KZT=obj.getDouble("KZT");
                        double totalKZT=val*KZT;
                        personUtilsList.add(new PersonUtils("KZT",""+totalKZT,"https://www.countryflags.com/wp-content/uploads/kazakhstan-flag-png-large.png","0"));
                        double MXN=obj.getDouble("MXN");
                        double totalMXN=val*MXN;
                        personUtilsList.add(new PersonUtils("MXN",""+totalMXN,"https://www.countryflags.com/wp-content/uploads/mexico-flag-png-large.png","0"));
                        double MYR=obj.getDouble("MYR");
                        double totalMYR=val*MYR;
                        personUtilsList.add(new PersonUtils("MYR",""+totalMYR,"https://www.countryflags.com/wp-content/uploads/malaysia-flag-png-large.png","0"));
                        double NOK=obj.getDouble("NOK");
                        double totalNOK=val*NOK;
                        personUtilsList.add(new PersonUtils("NOK",""+totalNOK,"https://www.countryflags.com/wp-content/uploads/norway-flag-png-large.png","0"));
                        double NZD=obj.getDouble("NZD");
                        double totalNZD=val*NZD;
                        personUtilsList.add(new PersonUtils("NZD",""+totalNZD,"https://cdn.countryflags.com/thumbs/new-zealand/flag-400.png","0"));
                        double PAB=obj.getDouble("PAB");
                        double totalPAB=val*PAB;
                        personUtilsList.add(new PersonUtils("PAB",""+totalPAB,"https://www.countryflags.com/wp-content/uploads/panama-flag-png-large.png","0"));
                        double PEN=obj.getDouble("PEN");
                        double totalPEN=val*PEN;
                        personUtilsList.add(new PersonUtils("PEN",""+totalPEN,"https://www.countryflags.com/wp-content/uploads/peru-flag-png-large.png","0"));
                        double PHP=obj.getDouble("PHP");
                        double totalPHP=val*PHP;
                        personUtilsList.add(new PersonUtils("PHP",""+totalPHP,"https://www.countryflags.com/wp-content/uploads/philippines-flag-png-large.png","0"));
                        double PKR=obj.getDouble("PKR");
                        double totalPKR=val*PKR;
                        personUtilsList.add(new PersonUtils("PKR",""+totalPKR,"https://www.countryflags.com/wp-content/uploads/pakistan-flag-png-large.png","0"));
                        double PLN=obj.getDouble("PLN");
                        double totalPLN=val*PLN;
                        personUtilsList.add(new PersonUtils("PLN",""+totalPLN,"https://www.countryflags.com/wp-content/uploads/poland-flag-png-large.png","0"));
                        double PYG=obj.getDouble("PYG");
                        double totalPYG=val*PYG;
                        personUtilsList.add(new PersonUtils("PYG",""+totalPYG,"https://www.countryflags.com/wp-content/uploads/paraguay-flag-png-large.png","0"));
                        double RON=obj.getDouble("RON");
                        double totalRON=val*RON;
                        personUtilsList.add(new PersonUtils("RON",""+totalRON,"https://www.countryflags.com/wp-content/uploads/romania-flag-png-large.png","0"));
                        double RUB=obj.getDouble("RUB");
                        double totalRUB=val*RUB;
                        personUtilsList.add(new PersonUtils("RUB",""+totalRUB,"https://www.countryflags.com/wp-content/uploads/russia-flag-png-large.png","0"));
                        double SAR=obj.getDouble("SAR");
                        double totalSAR=val*SAR;
                        personUtilsList.add(new PersonUtils("SAR",""+totalSAR,"https://www.countryflags.com/wp-content/uploads/saudi-arabia-flag-png-large.png","0"));
                        double SEK=obj.getDouble("SEK");
                        double totalSEK=val*SEK;
                        personUtilsList.add(new PersonUtils("SEK",""+totalSEK,"https://www.countryflags.com/wp-content/uploads/sweden-flag-png-large.png","0"));
                        double SGD=obj.getDouble("SGD");
                        double totalSGD=val*SGD;
                        personUtilsList.add(new PersonUtils("SGD",""+totalSGD,"https://www.countryflags.com/wp-content/uploads/singapore-flag-png-large.png","0"));
                        double THB=obj.getDouble("THB");
                        double totalTHB=val*THB;
                        personUtilsList.add(new PersonUtils("THB",""+totalTHB,"https://www.countryflags.com/wp-content/uploads/thailand-flag-png-large.png","0"));
                        double TRY=obj.getDouble("TRY");
                        double totalTRY=val*TRY;
                        personUtilsList.add(new PersonUtils("TRY",""+totalTRY,"https://www.countryflags.com/wp-content/uploads/turkey-flag-png-large.png","0"));
                        double TWD=obj.getDouble("TWD");
                        double totalTWD=val*TWD;
                        personUtilsList.add(new PersonUtils("TWD",""+totalTWD,"https://www.countryflags.com/wp-content/uploads/taiwan-flag-png-large.png","0"));
                        double UAH=obj.getDouble("UAH");
                        double totalUAH=val*UAH;
                        personUtilsList.add(new PersonUtils("UAH",""+totalUAH,"https://cdn.countryflags.com/thumbs/ukraine/flag-400.png","0"));
                        double USD=obj.getDouble("USD");
                        double totalUSD=val*USD;
                        personUtilsList.add(new PersonUtils("USD",""+totalUSD,"https://www.countryflags.com/wp-content/uploads/united-states-of-america-flag-png-large.png","0"));
                        double UYU=obj.getDouble("UYU");
                        double totalUYU=val*UYU;
                        personUtilsList.add(new PersonUtils("UYU",""+totalUYU,"https://www.countryflags.com/wp-content/uploads/uruguay-flag-png-large.png","0"));
                        // ZAR is added last, so it is the final spinner position.
                        double ZAR=obj.getDouble("ZAR");
                        double totalZAR=val*ZAR;
                        personUtilsList.add(new PersonUtils("ZAR",""+totalZAR,"https://www.countryflags.com/wp-content/uploads/south-africa-flag-png-large.png","0"));
                        // Both adapters share this list, so both must be told that it changed.
                        mAdapter.notifyDataSetChanged();
                        countryAdapter.notifyDataSetChanged();
                        // Restores the saved base-currency item. If this changes the spinner's
                        // selection, onItemSelected runs again and may start another conversion.
                        spinner.setSelection(selecteitem);

                    }

                }

                catch(JSONException e)
                {
                    // Notifies the adapters even after a failure, because the list may already
                    // have been cleared or partly refilled.
                    avi.hide();
                    mAdapter.notifyDataSetChanged();
                    countryAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            // Runs for network and HTTP failures; in that case the list keeps whatever the
            // previous reply left in it.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Debug log entry under the tag "sds", followed by a short Toast showing the
                // error.
                VolleyLog.d("sds", "Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "Error: " + error, Toast.LENGTH_SHORT).show();
                // Hidden here too, since no reply will arrive for this request.
                avi.hide();
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq);

    }

    /**
     * super.onBackPressed is not called, so Back shows CustomDialogClass instead of closing the
     * activity.
     */
    @Override
    public void onBackPressed() {

        final CustomDialogClass customDialogClass=new CustomDialogClass(MainActivity.this);
        customDialogClass.show();


    }



}
