/*
 * Back-key prompt from dlg_key_back with yes and no buttons: either one closes it through
 * BaseDialog's handler, and only yes then calls AppActivity.KeybackCalled.
 */
package com.armored.dialog;

import android.app.Activity;
import android.view.View;

import org.cocos2dx.cpp.AppActivity;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

public class NativeAdKeyBackDialog extends BaseDialog {
    public NativeAdKeyBackDialog(Activity activity) {
        super(activity, R.layout.dlg_key_back, R.id.dlg_yesBtn, R.id.dlg_noBtn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.dlg_yesBtn) {
            AppActivity.KeybackCalled();
        }
    }
}
