package com.dordario.ev.view.user;

/**
 * The input fields of the login and profile forms, for validation errors and focus.
 */
public enum LoginEditTexts {
    LOGIN_EMAIL,
    LOGIN_NAME,
    LOGIN_PASSWORD,
    LOGIN_NEW_PASSWORD,
    LOGIN_CONFIRM_PASSWORD
}
