/*
 * Exit prompt from dlg_exit: either button closes it, and yes also finishes the hosting activity
 * after the dismiss has already shown the banner again.
 */
package com.armored.dialog;

import android.app.Activity;
import android.view.View;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

public class NativeExitDialog extends BaseDialog {
    public NativeExitDialog(Activity activity) {
        super(activity, R.layout.dlg_exit, R.id.dlg_yesBtn, R.id.dlg_noBtn);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.dlg_yesBtn) {
            mActivity.finish();
        }
    }
}
