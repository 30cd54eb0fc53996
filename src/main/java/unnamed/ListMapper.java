/*
 * Rx mapping function that parses the JSON body of a RawResponse into a List, using the type
 * supplied by ListTypeToken.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

final class ListMapper implements Function {
    public static final ListMapper INSTANCE = new ListMapper();

    public final List mapList(RawResponse raw) {
        List list = null;
        String body = raw != null ? raw.getBody() : null;
        Type type = new ListTypeToken().getType();
        // A null response or a null body gives null rather than an empty list, so callers must
        // handle null.
        if (body != null) {
            Intrinsics.checkNotNull(type);
            list = (List) AppUtils.fromJson(body, type);
        }
        return list;
    }

    @Override
    public Object apply(Object o) {
        return mapList((RawResponse) o);
    }
}
