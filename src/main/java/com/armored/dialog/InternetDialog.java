package com.armored.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pellelia.pinkprincess.R;

/**
 * Tells the player that there is no internet connection, so no rewarded video can be had. OK
 * dismisses it.
 */
public class InternetDialog extends Dialog implements View.OnClickListener {

    public InternetDialog(Context context) {
        super(context, R.style.full_screen_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds no button, and the
        // listener call would throw.
        setContentView(R.layout.dlg_internet);
        findViewById(R.id.dlg_internet_btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
