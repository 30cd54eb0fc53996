package com.dordario.ev.view.settings.objects;

import unnamed.KeyValueSource;

/**
 * Enum constants are compared by identity.
 */
public enum Translators implements KeyValueSource {
    GOOGLE, IN_APP, COPYING, NONE;

    /**
     * Stored by name in the preferences (EnumPreferenceDelegate); an unknown name gives null, so the
     * default is kept.
     */
    @Override
    public Translators getValue(String key) {
        for (Translators value : values()) {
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
