// Stand-in for the StartApp SDK's banner view, an ad service that is not rebuilt here: an empty
// view that the layout places and styles.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
