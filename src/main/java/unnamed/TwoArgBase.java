/*
 * ItemState base that passes the fixed value 2 to its superclass constructor.
 */
package unnamed;

public abstract class TwoArgBase extends ItemState {

    public TwoArgBase() {
        super(2);
    }

}
