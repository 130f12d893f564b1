// Stand-in for the ad library's native-ad template view: a plain container that the AdMobUtils
// stand-in fills with a placeholder ad.
package com.vk.adslib.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
