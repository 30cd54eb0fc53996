/*
 * Abstract base whose subclasses implement transform; toString joins the results of h80.a(this)
 * and h80.b(this) with an "@".
 */
package unnamed;

public abstract class AbstractTransformer {
   public abstract Object transform(Object value);

   @Override
   public String toString() {
      CharSequence className = (CharSequence)h80.a((Object)this);
      return className + "@" + h80.b((Object)this);
   }
}
