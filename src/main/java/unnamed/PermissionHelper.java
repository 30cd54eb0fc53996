package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the account's access from its purchases (PurchaseItem list): which of the six books a
 * completed purchase includes. Pending and other purchases give no access.
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private static final int BOOKS = 6;

    private PermissionHelper() {
    }

    private static boolean unlocks(List purchases, int book) {
        if (purchases == null) {
            return false;
        }
        for (Object item : purchases) {
            if (item instanceof PurchaseItem && ((PurchaseItem) item).unlocks(book)) {
                return true;
            }
        }
        return false;
    }

    /** True when at least one purchase is completed. */
    public final Boolean check(List purchases) {
        if (purchases != null) {
            for (Object item : purchases) {
                if (item instanceof PurchaseItem && ((PurchaseItem) item).isSuccessful()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when completed purchases include all six books (the full version). */
    public final boolean hasAllPermissions(List purchases) {
        for (int book = 1; book <= BOOKS; book++) {
            if (!unlocks(purchases, book)) {
                return false;
            }
        }
        return true;
    }

    /** Six entries, book 1 first: 1 when a completed purchase includes the book, else 0. */
    public final List<Integer> getPermissions(List purchases) {
        List<Integer> permissions = new ArrayList<>(BOOKS);
        for (int book = 1; book <= BOOKS; book++) {
            permissions.add(unlocks(purchases, book) ? 1 : 0);
        }
        return permissions;
    }
}
