/*
 * An empty abstract subtype of AbstractSettings that adds no members.
 */
package unnamed;

public abstract class BaseSettings extends AbstractSettings {
}
