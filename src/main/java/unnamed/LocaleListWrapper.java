/*
 * Wraps an android.os.LocaleList, received as Object, behind LocaleListSource and forwards each
 * query to it. The constructor casts the argument, so anything other than a LocaleList fails there
 * with ClassCastException. equals compares the wrapped list with the other source's getWrapped
 * value, and hashCode uses the same list, so the two agree.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListWrapper implements LocaleListSource {
    private final LocaleList list;

    LocaleListWrapper(Object obj) {
        this.list = (LocaleList) obj;
    }

    @Override
    public String toLanguageTags() {
        return this.list.toLanguageTags();
    }

    public Object getWrapped() {
        return this.list;
    }

    public Locale get(int i) {
        return this.list.get(i);
    }

    public boolean isEmpty() {
        return this.list.isEmpty();
    }

    public int size() {
        return this.list.size();
    }

    public String toString() {
        return this.list.toString();
    }

    public boolean equals(Object obj) {
        return this.list.equals(((LocaleListSource) obj).getWrapped());
    }

    public int hashCode() {
        return this.list.hashCode();
    }
}
