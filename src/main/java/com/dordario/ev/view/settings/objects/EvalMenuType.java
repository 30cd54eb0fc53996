package com.dordario.ev.view.settings.objects;

import unnamed.KeyValueSource;

/**
 * Two constants are linear and the two ARC constants are not.
 */
public enum EvalMenuType implements KeyValueSource {
    LINEAR_MENU, ARC_MENU, ARC_MENU_OPEN, LINEAR_MENU_HIDE
    ;

    /**
     * Returns true if the Evaluation menu is of linear type
     */
    public boolean isLinear() {
        // The hiding variant still counts as linear.
        return this == LINEAR_MENU || this == LINEAR_MENU_HIDE;
    }

    /**
     * Stored by name in the preferences (EnumPreferenceDelegate); an unknown name gives null, so the
     * default is kept.
     */
    @Override
    public EvalMenuType getValue(String key) {
        for (EvalMenuType value : values()) {
            if (value.name().equals(key)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return name();
    }
}
