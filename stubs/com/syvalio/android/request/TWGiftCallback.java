package com.syvalio.android.request;

/**
 * Stand-in for the gift SDK's callback type: the SDK hands the gifts it delivers to send.
 */
public interface TWGiftCallback {
	void send(String[] gifts);
}
