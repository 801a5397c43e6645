/*
 * Shows the menu screen with a banner ad and a play button; a click on that button starts the you
 * activity, and the ad view is destroyed along with the activity.
 */
package com.calvizo.tic.tac.toe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class Men extends Activity implements OnClickListener{

	ImageView playButton;
	ImageView hardButton;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.two);
		
		playButton = (ImageView) findViewById(R.id.pla);
		playButton.setOnClickListener(this);

		adView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// The play button is the only view wired to this listener, and it is not the hardButton
		// field, so its clicks take the else branch and open you.
		if(v==hardButton){
			Intent intent = new Intent(Men.this,hardgame.class);
			startActivity(intent);
		}
		else{
			Intent intent = new Intent(Men.this,you.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}
}
