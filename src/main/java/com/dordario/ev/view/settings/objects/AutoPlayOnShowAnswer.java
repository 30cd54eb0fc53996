package com.dordario.ev.view.settings.objects;

import unnamed.KeyValueSource;

/**
 * Enum constants are compared by identity.
 */
public enum AutoPlayOnShowAnswer implements KeyValueSource {
    NONE, ALL, WORD, DEFINITION, EXAMPLE;

    /**
     * Stored by name in the preferences (EnumPreferenceDelegate); an unknown name gives null, so the
     * default is kept.
     */
    @Override
    public AutoPlayOnShowAnswer getValue(String key) {
        for (AutoPlayOnShowAnswer value : values()) {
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
