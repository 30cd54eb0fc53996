/*
 * Abstract holder for a query's type string, candidate query Bundle and PackageSignature; type and
 * bundle are checked non-null at construction, while queryHelper is not checked.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public abstract class QueryRequest {

    public static final Companion Companion;
    private final String type;
    private final Bundle candidateQueryData;
    private final PackageSignature queryHelper;

    public QueryRequest(String type, Bundle candidateQueryData, PackageSignature queryHelper) {
        super();

        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(candidateQueryData, "candidateQueryData");

        this.type = type;
        this.candidateQueryData = candidateQueryData;
        this.queryHelper = queryHelper;
    }

    static {
        // The single Companion is created when the class loads; its public constructor only
        // forwards to the private one.
        Companion = new Companion(null);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
