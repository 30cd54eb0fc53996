/*
 * Names the three change log dialog events that reach the about presenter: close, help and
 * full-version clicks.
 */
package com.dordario.ev.view.about.changeLog;

public enum ChangeLogCallBackEvents {
    CloseClick,
    HelpClick,
    FullVersionClick
}
