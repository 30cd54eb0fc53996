/*
 * Abstract DataModel subtype that adds no members; subclasses inherit DataModel unchanged.
 */
package unnamed;

public abstract class BaseModel extends DataModel {

}
