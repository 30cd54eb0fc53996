package unnamed;

import androidx.navigation.NavDirections;

/**
 * Directions from the unit screen (its navigation actions).
 */
public interface NavigationDirections extends NavDirections {
}
