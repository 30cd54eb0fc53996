package unnamed;

import com.dordario.ev.view.settings.objects.EvalMenuType;

/**
 * The grade buttons of a word card, in order: with 3 buttons forgot, good, easy; with 4 forgot,
 * good, hard, easy; with more the skip button first and the perfect button last.
 */
public final class ButtonFactory {
    public static final ButtonFactory INSTANCE = new ButtonFactory();

    private ButtonFactory() {
    }

    public CardBinder create(int index, int count, EvalMenuType menuType, boolean practice) {
        if (count <= 3) {
            return index == 0 ? new CardBinder.DangerStyle() : index == 1 ? new CardBinder.InfoStyle() : new CardBinder.ProgressStyle();
        }
        if (count == 4) {
            return index == 0 ? new CardBinder.DangerStyle() : index == 1 ? new CardBinder.InfoStyle()
                    : index == 2 ? new CardBinder.BaseStyle() : new CardBinder.ProgressStyle();
        }
        switch (index) {
            case 0:
                return new CardBinder.DefaultStyle();
            case 1:
                return new CardBinder.DangerStyle();
            case 2:
                return new CardBinder.InfoStyle();
            case 3:
                return new CardBinder.BaseStyle();
            case 4:
                return new CardBinder.ProgressStyle();
            default:
                return new CardBinder.WarningStyle();
        }
    }
}
