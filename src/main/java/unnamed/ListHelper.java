package unnamed;

/** Shows the messages of the shop's rows (a string resource). */
public interface ListHelper {
    void showMessage(int messageRes);
}
