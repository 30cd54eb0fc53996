/*
 * Holds the profile form values as plain strings passed between ProfileFragment and its presenter.
 * The email is fixed at construction, while the name and the three password fields start empty and
 * are filled through setters. The constructor and every setter reject null through Intrinsics
 * checks, so a getter never returns null.
 */
package com.dordario.ev.view.main.profile;

import com.google.android.gms.common.annotation.KeepName;

import kotlin.jvm.internal.Intrinsics;

@KeepName
public final class ProfileDataModel {
    /**
     * Final and without a setter, so a model stays tied to one email; a different email needs a
     * new instance.
     */
    private final String email;
    private String name;
    private String password;
    private String newPassword;
    private String confirmPassword;

    public ProfileDataModel(String str) {
        Intrinsics.checkNotNullParameter(str, "email");
        this.email = str;
        this.name = "";
        this.password = "";
        this.newPassword = "";
        this.confirmPassword = "";
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setConfirmPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.confirmPassword = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setNewPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.newPassword = str;
    }

    public final void setPassword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.password = str;
    }
}
