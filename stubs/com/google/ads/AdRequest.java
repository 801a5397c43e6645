/*
 * Plain stand-in for the legacy ad SDK's AdRequest, which no registry serves. It asks for nothing
 * and carries nothing: the app only builds one and hands it to AdView.loadAd.
 */
package com.google.ads;

public class AdRequest {

	public AdRequest() {
	}
}
