/*
 * Filter over the primary component from ComponentRegistry. It considers only items whose config
 * is enabled, and it matches a value only when that value is Boolean false.
 */
package unnamed;

import android.content.Context;

public class InvertedFilter extends BaseFilter {
    public InvertedFilter(Context context, ConfigSource configSource) {
        super(ComponentRegistry.getInstance(context, configSource).getPrimary());
    }

    @Override
    boolean isEligible(ItemState2 filterableItem) {
        return filterableItem.config.isEnabled();
    }

    @Override
    boolean matches(Object value) {
        return negate((Boolean) value);// opposite
    }

    boolean negate(Boolean value) {
        return !value;
    }
}
