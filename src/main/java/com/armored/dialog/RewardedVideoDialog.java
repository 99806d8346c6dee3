/*
 * Builds a full-screen dialog from the dlg_rewarded_video layout and sends both buttons' clicks to
 * one handler, which starts the video only for yes and then always dismisses.
 */
package com.armored.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pellelia.pinkprincess.R;

import org.cocos2dx.cpp.AppActivity;

/**
 * Offers the player a video for the reward. Yes plays it through AppActivity.displayVideoAds; both
 * buttons dismiss the dialog.
 */
public class RewardedVideoDialog extends Dialog implements View.OnClickListener {

    public RewardedVideoDialog(Context context) {
        super(context, R.style.full_screen_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_rewarded_video);
        findViewById(R.id.dlg_rewarded_btn_yes).setOnClickListener(this);
        findViewById(R.id.dlg_rewarded_btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id other than yes falls through the switch, so the no button just closes the dialog.
        switch (view.getId()) {
            case R.id.dlg_rewarded_btn_yes:
                AppActivity.displayVideoAds();
                break;
        }
        this.dismiss();
    }
}
