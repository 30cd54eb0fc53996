package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dordario.ev.R;

@SuppressWarnings("all")
final class ConfirmDialogBuilder extends Lambda implements Function1 {
    final LearningPresenter2 presenter;
    ConfirmDialogBuilder(LearningPresenter2 presenter) {
        super(1);
        this.presenter = presenter;
    }

    public final void build(AlertBuilder showDialog) {
        AlertBuilder.negativeButtonDefault(showDialog, R.string.no, null,
                new OnDisableClick(presenter), 2, null);
        AlertBuilder.positiveButtonDefault(showDialog, R.string.ok, null,
                new OnConfirmClick(presenter), 2, null);
    }

    @Override
    public Object invoke(Object t) {
        build((AlertBuilder) t);
        return Unit.INSTANCE;
    }
}
