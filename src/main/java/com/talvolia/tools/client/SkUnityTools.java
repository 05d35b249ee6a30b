/*
 * Empty class with no members; it holds no state and does nothing.
 */
package com.talvolia.tools.client;

public class SkUnityTools {

	
}
