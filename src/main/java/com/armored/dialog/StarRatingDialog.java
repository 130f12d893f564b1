/*
 * Rating dialog that passes no button ids, so BaseDialog registers no clicks; the rating bar's
 * listener, set after setContentView has run in super.onCreate, does all the closing.
 */
package com.armored.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RatingBar;

import org.cocos2dx.cpp.AppActivity;

import royal.princess.wedding.dressUp.makeup.doll.girl.fashion.game.R;

/**
 * 4 or 5 stars open the store's rating page and tell the game; fewer stars just close.
 */
public class StarRatingDialog extends BaseDialog implements RatingBar.OnRatingBarChangeListener {
    public StarRatingDialog(Activity activity) {
        super(activity, R.layout.dlg_star_rating);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RatingBar) findViewById(R.id.dlg_ratingBar)).setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Any change closes the dialog, even one set from code, because fromUser is ignored; 3
        // stars only closes it, while 4.0 passes the check.
        dismiss();
        if (rating >= 4) {
            AppActivity.rateUs();
            AppActivity.AppRated();
        }
    }
}
