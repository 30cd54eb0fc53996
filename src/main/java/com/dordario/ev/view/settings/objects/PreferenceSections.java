/*
 * Three plain constants for preference sections, with no fields or methods.
 */
package com.dordario.ev.view.settings.objects;

public enum PreferenceSections {
    GENERAL, EDUCATION, MISC
}
