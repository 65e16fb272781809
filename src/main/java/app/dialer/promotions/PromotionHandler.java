/*
 * Offers a static handle method that takes a Promotion and returns without reading it.
 */
package app.dialer.promotions;

import com.android.dialer.promotion.Promotion;

public final class PromotionHandler {
    public static void handle(Promotion promotion) {
    }
}
