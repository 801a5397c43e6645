/*
 * Plain stand-in for the legacy ad SDK's AdView, which no registry serves. It is an empty view
 * that layouts inflate as the banner; it loads and shows no ads and opens no connection.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
