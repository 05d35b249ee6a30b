package cn.cmgame.billing.api;

/**
 * Stand-in for the cm billing service's result codes.
 */
public class BillingResult {
	public static final int SUCCESS = 1;
	public static final int FAILED = 2;
	public static final int CANCELLED = 3;
}
