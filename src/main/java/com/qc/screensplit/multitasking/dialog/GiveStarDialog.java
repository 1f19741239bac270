/*
 * Shows a rating prompt with two buttons. The star button tries to open the app's store listing
 * and then closes the dialog, while the cancel button only closes it. The views are looked up
 * after the layout is set in onCreate, and the store link is built from the running package name.
 */
package com.qc.screensplit.multitasking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qc.screensplit.multitasking.R;

/**
 * Asks for a rating: five stars opens the app's store page, the other button just closes.
 */
public class GiveStarDialog extends Dialog {

    private TextView tvStar, tvCancel;

    public GiveStarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because asking for a window feature after content is
        // added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // A transparent window background lets only the layout's own shapes show, with no default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_give_star);
        tvStar = findViewById(R.id.tv_star);
        tvCancel = findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket();
                dismiss();
            }
        });
    }

    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
        // NEW_TASK lets the start work when the dialog's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Skips the launch when no store app handles the link, avoiding ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
