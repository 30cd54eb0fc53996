/*
 * Value object for the result of a login. It holds the access token, an optional authentication
 * token and the sets of permissions granted and denied in that login. Equality, hashing and text
 * form cover all four fields. Only the access token and the granted permissions have accessors.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

import java.util.Set;

public final class LoginResult {
   private final AccessToken accessToken;
   private final AuthenticationToken authenticationToken;
   private final Set recentlyDeniedPermissions;
   private final Set recentlyGrantedPermissions;

   /**
    * The access token and both permission sets must be non-null. The authentication token may be
    * null.
    */
   public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken, Set recentlyGrantedPermissions, Set recentlyDeniedPermissions) {
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(recentlyGrantedPermissions, "recentlyGrantedPermissions");
      Intrinsics.checkNotNullParameter(recentlyDeniedPermissions, "recentlyDeniedPermissions");
      this.accessToken = accessToken;
      this.authenticationToken = authenticationToken;
      this.recentlyGrantedPermissions = recentlyGrantedPermissions;
      this.recentlyDeniedPermissions = recentlyDeniedPermissions;
   }

   public final AccessToken getAccessToken() {
      return this.accessToken;
   }

   public final Set getRecentlyGrantedPermissions() {
      return this.recentlyGrantedPermissions;
   }

   /**
    * Compares the fields in order and stops at the first difference. Any object that is not a
    * LoginResult is unequal.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginResult)) {
         return false;
      } else {
         LoginResult that = (LoginResult)other;
         if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authenticationToken, that.authenticationToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.recentlyGrantedPermissions, that.recentlyGrantedPermissions)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.recentlyDeniedPermissions, that.recentlyDeniedPermissions)) {
               result = false;
            }

            return result;
         }
      }
   }

   @Override
   public int hashCode() {
      // A null authentication token adds 0. The fields are combined as ((a*31 + t)*31 +
      // granted)*31 + denied.
      int accessTokenHash = this.accessToken.hashCode();
      AuthenticationToken token = this.authenticationToken;
      int tokenHash;
      if (token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      return ((accessTokenHash * 31 + tokenHash) * 31 + this.recentlyGrantedPermissions.hashCode()) * 31 + this.recentlyDeniedPermissions.hashCode();
   }

   @Override
   public String toString() {
      // Lists all four fields, including both tokens, in the result.
      return "LoginResult(accessToken=" + this.accessToken + ", authenticationToken=" + this.authenticationToken + ", recentlyGrantedPermissions=" + this.recentlyGrantedPermissions + ", recentlyDeniedPermissions=" + this.recentlyDeniedPermissions + ")";
   }
}
