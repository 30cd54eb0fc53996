package unnamed;

/**
 * Taps on the grade buttons (CardBinder styles): each style reports its own action; a tap on a
 * button's explanation card reports the button's text.
 */
public interface CardActionListener {
    void onDefaultAction();

    void onDangerAction();

    void onInfoAction();

    void onBaseAction();

    void onProgressAction();

    void onWarningAction();

    void onCardClicked(int buttonTextRes);
}
