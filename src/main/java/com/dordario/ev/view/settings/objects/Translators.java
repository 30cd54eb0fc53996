package com.dordario.ev.view.settings.objects;

/**
 * Enum constants are compared by identity.
 */
public enum Translators {
    GOOGLE, IN_APP, COPYING, NONE
}
