/*
 * Shows the game-mode screen. Two image buttons share this activity as their click listener, a
 * banner ad is requested once the layout is set, and the ad view is destroyed with the activity.
 * The as1 view opens onetwo; any other click, which here means the as view, opens hardgame.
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

public class you extends Activity implements OnClickListener{

	ImageView hardButton;
	ImageView onetwoButton;
	int crossorx = 1;
	AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.you);
		
		hardButton = (ImageView) findViewById(R.id.as);
		onetwoButton = (ImageView) findViewById(R.id.as1);
		hardButton.setOnClickListener(this);
		onetwoButton.setOnClickListener(this);
		
		adView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity, so only the exact view found as as1 selects onetwo.
		if(v==onetwoButton){
			Intent intent = new Intent(you.this,onetwo.class);
			startActivity(intent);
		}
		else{
			Intent intent = new Intent(you.this,hardgame.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy(){
		adView.destroy();
		super.onDestroy();
	}
}
