package com.dordario.ev.view.settings.objects;

/**
 * Enum constants are compared by identity.
 */
public enum AutoPlayOnShowAnswer {
    NONE, ALL, WORD, DEFINITION, EXAMPLE
}
