package unnamed;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;

import java.util.ArrayList;
import java.util.List;

/**
 * The grade buttons of a word card, in order: with 3 buttons forgot, good, easy; with 4 forgot,
 * good, hard, easy; with more the skip button first and the perfect button last.
 */
public final class ButtonFactory {
    public static final ButtonFactory INSTANCE = new ButtonFactory();
    public static final ButtonFactory Factory = INSTANCE;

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

    /**
     * The grade each button gives (forgot 0, good 2, hard 3, easy 4, perfect 5, skip 6), in
     * button order; count and type null take the settings' (Kotlin default-argument form).
     */
    public static List<Integer> getRatings$default(ButtonFactory factory, Integer count, EvalMenuType type, boolean practice, int mask,
            Object marker) {
        EvalMenuType menuType = type != null ? type : AppSettings.instance.getEvalMenuType();
        int buttons = count != null ? count : practice && !menuType.isLinear() ? 3 : AppSettings.instance.getEvalMenuButtonsCount();
        List<Integer> ratings = new ArrayList<>();
        for (int i = 0; i < buttons; i++) {
            CardBinder button = factory.create(i, buttons, menuType, practice);
            int index = button.getIndex();
            ratings.add(index == 0 ? 6 : index == 1 ? 0 : index);
        }
        return ratings;
    }
}
