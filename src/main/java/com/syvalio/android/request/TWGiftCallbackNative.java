/*
 * Forwards each gift string of a batch, in order, to native onGiftCallback, one call each.
 */
package com.syvalio.android.request;

public class TWGiftCallbackNative implements TWGiftCallback {
	public native void onGiftCallback(String gifts);

	public TWGiftCallbackNative() {
	}

	@Override
	public void send(String[] gifts) {
		for (int i = 0; i < gifts.length; ++i) {
			onGiftCallback(gifts[i]);
		}
	}
}
