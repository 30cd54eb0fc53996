/*
 * Converts the platform's clear-credential-state request into a ProviderClearStateRequest. It
 * copies the calling app's package name, signing info and origin into a PackageSignature.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.SigningInfo;
import android.service.credentials.ClearCredentialStateRequest;

public abstract class CredentialRequests {
   public static final CredentialRequests.Companion Companion = new CredentialRequests.Companion((ConfigTag)null);

   public static final class Companion {
      private Companion() {
      }

      public final ProviderClearStateRequest fromClearRequest(ClearCredentialStateRequest request) {
         Intrinsics.checkNotNullParameter(request, "request");
         // Package name and signing info are asserted non-null. The origin is passed on without a
         // check.
         String packageName = request.getCallingAppInfo().getPackageName();
         Intrinsics.checkNotNullExpressionValue(packageName, "request.callingAppInfo.packageName");
         SigningInfo signingInfo = request.getCallingAppInfo().getSigningInfo();
         Intrinsics.checkNotNullExpressionValue(signingInfo, "request.callingAppInfo.signingInfo");
         String origin = request.getCallingAppInfo().getOrigin();
         PackageSignature callingApp = new PackageSignature(packageName, signingInfo, origin);
         return new ProviderClearStateRequest(callingApp);
      }

      /**
       * The marker argument is ignored; it only delegates to the private constructor.
       */
      public Companion(ConfigTag marker) {
         this();
      }
   }
}
