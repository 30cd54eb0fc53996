package com.dordario.ev.view.settings.objects;

/**
 * Two constants are linear and the two ARC constants are not.
 */
public enum EvalMenuType {
    LINEAR_MENU, ARC_MENU, ARC_MENU_OPEN, LINEAR_MENU_HIDE
    ;

    /**
     * Returns true if the Evaluation menu is of linear type
     */
    public boolean isLinear() {
        // The hiding variant still counts as linear.
        return this == LINEAR_MENU || this == LINEAR_MENU_HIDE;
    }
}
