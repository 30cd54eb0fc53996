/*
 * Presenter callback that receives the FooterInfo a user selected.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ItemCallback extends FragmentPresenter {
    void onItemSelected(@NotNull FooterInfo info);
}
