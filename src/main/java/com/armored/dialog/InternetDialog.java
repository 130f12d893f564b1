/*
 * A notice dialog from dlg_internet whose single OK button only closes it, which also shows the
 * banner again.
 */
package com.armored.dialog;

import android.app.Activity;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

public class InternetDialog extends BaseDialog {
    public InternetDialog(Activity activity) {
        super(activity, R.layout.dlg_internet, R.id.dlg_okBtn);
    }
}
