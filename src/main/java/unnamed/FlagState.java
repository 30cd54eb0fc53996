/*
 * Holds two boolean flags on top of BaseState; both start false.
 */
package unnamed;

public final class FlagState extends BaseState {
   private boolean isFirstFlag = false;
   private boolean isSecondFlag = false;
}
