package unnamed;

import java.util.List;

/** A new list of shop rows for BillingItemAdapter.updateState. */
public class StateItem {
    private final List<BillingItem> items;

    public StateItem(List<BillingItem> items) {
        this.items = items;
    }

    public final List<BillingItem> getItems() {
        return items;
    }
}
