/*
 * Fallback channel whose operations all do nothing; SK_IapMgr puts it in place when the named
 * channel class cannot be loaded or created.
 */
package com.talvolia.tools.client.IAP;

public class SK_GenIap extends SK_BaseIAP{

	@Override
	public void buyProduct(String productId) {
		 
		
	}

	@Override
	public void exitGame() {
		
	}

	@Override
	public void init() {
		
	}

	@Override
	public void moreGame() {
		
	}

	@Override
	public void uninit() {
		
	}

}
