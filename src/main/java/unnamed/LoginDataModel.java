/*
 * Holds the values of a login or sign-up form. email is fixed at construction, while password,
 * confirmation, display name and verification code are mutable and start as empty strings. equals
 * and hashCode use email alone, so two models with the same email but different passwords are
 * equal, and toString prints only the email.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDataModel {
	private final String email;
	private String       password;
	private String       displayName;
	private String       verificationCode;
	private String       confirmPassword = "";
	
	public LoginDataModel(String email) {
		this.email = email;
		password = "";
		displayName = "";
		verificationCode = "";
	}
	
	public final String getVerificationCode() {
		return verificationCode;
	}
	
	public final String getEmail() {
		return email;
	}
	
	public final String getPassword() {
		return password;
	}
	
	public final String getDisplayName() {
		return displayName;
	}
	
	public final void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
	
	public final void setPassword(String s) {
		password = s;
	}
	
	public final void setDisplayName(String s) {
		displayName = s;
	}
	
	/** The name typed on the sign-up form (same as getDisplayName). */
	public final String getName() {
		return displayName;
	}
	
	public final String getConfirmPassword() {
		return confirmPassword;
	}
	
	public final void setConfirmPassword(String s) {
		confirmPassword = s;
	}
	
	@Override
	public String toString() {
		return "LoginDataModel(email=" + email + ')';
	}
	
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		
		if (!(object instanceof LoginDataModel)) {
			return false;
		}
		
		LoginDataModel other = (LoginDataModel) object;
		if (!Intrinsics.areEqual(email, other.email)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Calls email.hashCode() directly, so email must be non-null for hashing; basing it on
		// email alone keeps equal models' hashes equal.
		return email.hashCode();
	}
}
