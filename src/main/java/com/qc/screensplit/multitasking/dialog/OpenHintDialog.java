/*
 * Shows a title-less yes/no prompt. "No" only closes it, while "yes" opens an
 * OpenAccessibiltyDialog on the same context and then closes itself, handing the user on to the
 * accessibility steps and consent checkbox.
 */
package com.qc.screensplit.multitasking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qc.screensplit.multitasking.R;

public class OpenHintDialog extends Dialog {

    private TextView tvYes, tvNo;
    /**
     * The context passed in; the yes button builds the follow-up dialog on it.
     */
    private Context mContext;

    public OpenHintDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public OpenHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected OpenHintDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window rejects the feature request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_open_hint);
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new dialog is shown before this one is dismissed. Dismissing this dialog
                // does not close the other, so the hand-off leaves no gap.
                OpenAccessibiltyDialog dialog = new OpenAccessibiltyDialog(mContext);
                dialog.show();
                dismiss();
            }
        });

    }


}
