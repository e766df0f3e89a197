/*
 * purchase returns the token set by setPurchase only once; later calls return null.
 */
package billing;

/**
 * Stand-in for the store's billing service (Google Play Billing), which is not served here, nor is
 * the store reachable: a purchase always answers that nothing was bought, unless a test has set
 * one with setPurchase.
 */
public final class Billing {

    private static String purchaseToken;

    private Billing() {
    }

    /** Test only: the next purchase comes back bought, with this token. */
    public static void setPurchase(String token) {
        purchaseToken = token;
    }

    /** Buys the product: the purchase's token, or null when nothing was bought. */
    public static String purchase(String productId) {
        String token = purchaseToken;
        purchaseToken = null;
        return token;
    }
}
