/*
 * Builds a dialog without a title bar from the custom_dialog layout and sends both buttons to one
 * click handler, which finishes the owning activity only for btn_yes and then dismisses in either
 * case.
 */
package com.melsatia.currencyconverter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Exit dialog shown on Back: the confirm button finishes the activity, the other only closes the
 * dialog.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {
    public Activity activity;
    public Button yes, no;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            activity.finish();
        }
        dismiss();
    }
}
