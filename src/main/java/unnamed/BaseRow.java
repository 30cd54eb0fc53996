package unnamed;

/** Binds the content of one shop row to the presenter (its buttons). */
public abstract class BaseRow {
    public abstract void bind(BillingPresenter presenter);
}
