/*
 * Shows a title-less, transparent-backed dialog that explains in three numbered steps how to turn
 * on an accessibility service. It sends the user to the system accessibility settings only after a
 * consent checkbox has been ticked. onCreate builds the hint text, wires the buttons and sets the
 * open button's starting colour through showButton. The checkbox listener keeps the isAgress flag
 * and that colour in step, and the terms link opens WebActivity with a page address and title in
 * its extras.
 */
package com.qc.screensplit.multitasking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qc.screensplit.multitasking.R;
import com.qc.screensplit.multitasking.activity.WebActivity;

public class OpenAccessibiltyDialog extends Dialog {

    /**
     * Context passed at construction; used for colours, resource strings and starting WebActivity,
     * while the settings launch goes through getContext().
     */
    private Context mContext;
    private TextView tv_hint1, tv_hint2, tv_hint3, tvClose, tvOpen;
    private CheckBox cbAgree;
    private TextView tvTerms;
    /**
     * Mirrors the checkbox. It starts false, so the open button ignores taps and shows the second
     * colour until the user agrees.
     */
    private boolean isAgress = false;


    public OpenAccessibiltyDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public OpenAccessibiltyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected OpenAccessibiltyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView; the window refuses feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // With a transparent window background, only what the layout itself draws is visible, not
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_open_accessibilty);
        tv_hint1 = findViewById(R.id.tv_hint1);
        tv_hint2 = findViewById(R.id.tv_hint2);
        tv_hint3 = findViewById(R.id.tv_hint3);
        cbAgree = findViewById(R.id.cb_agree);
        tvOpen = findViewById(R.id.tv_open);
        tvClose = findViewById(R.id.tv_close);

        tvTerms = findViewById(R.id.tv_terms);
        // Underline is added to the paint's flags, keeping those already set (such as antialiasing).
        tvTerms.getPaint().setFlags(tvTerms.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each hint is built as HTML so that its second part renders bold; hint 1 becomes "1. " +
        // first string + " <strong>" + second string + "</strong>".
        String hint1 = "1. " + getContext().getResources().getString(R.string.hint_1_1) + " <strong>" + getContext().getResources().getString(R.string.hint_1_2) + "</strong>";
        tv_hint1.setText(Html.fromHtml(hint1));
        String hint2 = "2. " + getContext().getResources().getString(R.string.hint_2_1) + " <strong>" + getContext().getResources().getString(R.string.hint_2_2) + "</strong> " + getContext().getResources().getString(R.string.hint_2_3);
        tv_hint2.setText(Html.fromHtml(hint2));
        // The third hint has no bold part, but it still goes through Html.fromHtml, so any markup
        // in the string resource is interpreted.
        String hint3 = "3. " + getContext().getResources().getString(R.string.hint_3_1);
        tv_hint3.setText(Html.fromHtml(hint3));
        // Called once here so the open button starts in the not-agreed colour, because isAgress is
        // still false at this point.
        showButton();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the tap is ignored: the dialog stays open and nothing is
                // launched.
                if (isAgress) {
                    // The settings screen is started first and the dialog is closed in the same
                    // click.
                    openAccessibilitySettings();
                    dismiss();
                }
            }
        });

        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                Bundle bundle = new Bundle();
                // The privacy page opens inside the app's WebActivity, with the address and a
                // localized title passed under the keys "url" and "title".
                bundle.putString("url", "https://legal.example/upload/privacy.html");
                bundle.putString("title", mContext.getResources().getString(R.string.left_privacy));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Each change writes the flag before recolouring, so showButton always reads the new
        // state.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgress = isChecked;
                showButton();
            }
        });

    }

    /**
     * Reflects isAgress only through the text colour. The button stays clickable either way, and
     * the click handler does the actual gating.
     */
    public void showButton() {
        if (isAgress) {
            tvOpen.setTextColor(mContext.getResources().getColor(R.color.color_switch));
        } else {
            tvOpen.setTextColor(mContext.getResources().getColor(R.color.color_switch2));
        }
    }

    private void openAccessibilitySettings() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK lets the launch work even when the context behind the dialog is not an
        // Activity; starting an activity from a non-Activity context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no app handles the settings action, and then nothing
        // happens instead of an ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
