/*
 * Runs as a Robolectric test but checks nothing. It starts a local rates server, points the app at
 * it through rates.url and waits for MainActivity's first load with CurrencyConverterTest.await.
 * It then prints the selected base and every spinner row and draws the window into a PNG. The
 * qualifiers fix a 360×640 dp screen at xhdpi, and native graphics mode lets the decor view draw
 * real pixels.
 */
package com.melsatia.currencyconverter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ratesapi.RatesServer;

/**
 * Starts the app as Robolectric hosts it, against the rates stand-in on this machine: prints what
 * the first screen shows and writes target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = RatesServer.start(0);
        System.setProperty("rates.url", "http://127.0.0.1:" + server.getAddress().getPort());
        MainActivity activity = CurrencyConverterTest.await(Robolectric.buildActivity(MainActivity.class).setup().get());
        Spinner spinner = activity.findViewById(R.id.select_conrty);
        System.out.println("Base: " + ((PersonUtils) spinner.getSelectedItem()).getPersonName());
        // Walks the spinner's adapter rather than its views, so every code is printed, including
        // those off screen.
        for (int i = 0; i < spinner.getCount(); i++) {
            PersonUtils row = (PersonUtils) spinner.getItemAtPosition(i);
            System.out.println(row.getPersonName() + " " + row.getJobProfile());
        }
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, so the image covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }
}
