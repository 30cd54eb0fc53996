package unnamed;

import java.util.List;

/** Whether the purchases the server confirmed hold the full version (all six books). */
public final class PurchaseValidator {
    public static final PurchaseValidator INSTANCE = new PurchaseValidator();

    private PurchaseValidator() {
    }

    public final boolean hasValidPurchase(List purchases) {
        return PermissionHelper.INSTANCE.hasAllPermissions(purchases);
    }
}
