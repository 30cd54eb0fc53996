package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.util.preferences.AppSettings;

import java.lang.reflect.Type;
import java.util.List;
import androidx.viewbinding.ViewBinding;

/**
 * Abstract list item holding the question text, an id and a label, plus the view binding made by
 * createBinding. Subclasses supply the binding, size and restart logic.
 */
public abstract class BaseItem<VB extends ViewBinding> {
    public static final TypeResolver typeResolver = new TypeResolver();
    private ViewBinding binding;
    private Function0 refreshCallback;
    private Function1 textCallback;

    @r53("id")
    @yp0
    private int itemId = -1;

    @r53("question")
    @yp0
    private String question = "";
    private String label = "";
    private final int layoutRes = 2131952079;

    public static final class TypeResolver {
        private TypeResolver() {
        }

        // List type of the elements for the given item type; unknown types use the default list type.
        public final Type getTypeToken(int type) {
            Type typeA;
            // Types 11 to 13 break out to the shared return below. Types 9, 10 and every unknown
            // value fall to the default token. Type 1 also yields an ElementModelC list, but
            // through a separate token class.
            switch (type) {
                case 1:
                    Type typeB = new ListTypeTokenD().d();
                    return typeB;
                case 2:
                    Type typeC = new ListTypeTokenE().d();
                    return typeC;
                case 3:
                    Type typeD = new ListTypeTokenF().d();
                    return typeD;
                case 4:
                    Type typeE = new ListTypeTokenG().d();
                    return typeE;
                case 5:
                    Type typeF = new ListTypeTokenH().d();
                    return typeF;
                case 6:
                    Type typeG = new ListTypeTokenI().d();
                    return typeG;
                case 7:
                    Type typeH = new ListTypeTokenJ().d();
                    return typeH;
                case 8:
                    Type typeI = new ListTypeTokenK().d();
                    return typeI;
                case 9:
                case 10:
                default:
                    return new ListTypeTokenC().d();
                case 11:
                    typeA = new ListTypeTokenL().d();
                    break;
                case 12:
                    typeA = new ListTypeTokenA().d();
                    break;
                case 13:
                    typeA = new ListTypeTokenB().d();
                    break;
            }
            return typeA;
        }

        public final boolean isExtended(int viewType) {
            // Every type above 10 counts as extended, including values above 13 that getTypeToken
            // resolves with the default token.
            return viewType > 10;
        }
    }

    public static final class ListTypeTokenA extends kr3<List<? extends ElementModelA>> {
    }

    public static final class ListTypeTokenB extends kr3<List<? extends AnswerQuestionViewHolder>> {
    }

    public static final class ListTypeTokenC extends kr3<List<? extends ElementModelC>> {
    }

    public static final class ListTypeTokenD extends kr3<List<? extends ElementModelC>> {
    }

    public static final class ListTypeTokenE extends kr3<List<? extends ElementModelD>> {
    }

    public static final class ListTypeTokenF extends kr3<List<? extends QuizOptionsItem>> {
    }

    public static final class ListTypeTokenG extends kr3<List<? extends FillInBlankExerciseItem>> {
    }

    public static final class ListTypeTokenH extends kr3<List<? extends DragAnswerQuestion>> {
    }

    public static final class ListTypeTokenI extends kr3<List<? extends ElementModelH>> {
    }

    public static final class ListTypeTokenJ extends kr3<List<? extends ElementModelI>> {
    }

    public static final class ListTypeTokenK extends kr3<List<? extends ElementModelJ>> {
    }

    public static final class ListTypeTokenL extends kr3<List<? extends ElementModelK>> {
    }

    public abstract ViewBinding createViewBinding(ViewGroup parent);

    public abstract int getSize();

    public abstract int restart();

    /**
     * The default does nothing and never invokes doAfter. A subclass that needs the callback to
     * run must call it itself.
     */
    public void validate(ExerciseAnswer statusModel, Function1 doAfter) {
    }

    public final ViewBinding getBinding() {
        return this.binding;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final Function0 getRefreshCallback() {
        return this.refreshCallback;
    }

    public final Function1 getTextCallback() {
        return this.textCallback;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final ViewBinding createBinding(ViewGroup parent) {
        // The new binding replaces any earlier one. getBinding returns null until this has run.
        ViewBinding vbs = createViewBinding(parent);
        this.binding = vbs;
        return vbs;
    }

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }

    public void updateStatus(ExerciseAnswer statusModel) {
    }

    // When enabled, a tap on the view hands the trimmed question without underscores to the text callback.
    protected final void bindTitle(TextView textView) {
        String question = ke3.b(this.question).toString();
        final String replacedSource = xd3.q(question, "_", "", true);
        // Both strings are computed even when nothing gets bound. With TTS off or no view, the
        // method returns without setting a click listener.
        if (!AppSettings.instance.getTtsOptionsModel().isEnabled() || textView == null) {
            return;
        }
        ViewExtensionsKt.setOnTextClick(textView, new Function0() {
            public final void invokeFunction() {
                // The callback is read at tap time, so one set after bindTitle still applies. A
                // null callback makes the tap do nothing.
                Function1 callback = BaseItem.this.getTextCallback();
                if (callback != null) {
                    callback.invoke(replacedSource);
                }
            }

            @Override
            public Object invoke() {
                invokeFunction();
                return Unit.INSTANCE;
            }
        });
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final void setRefreshCallback(Function0 noArgFunction) {
        this.refreshCallback = noArgFunction;
    }

    public final void setTextCallback(Function1 function1) {
        this.textCallback = function1;
    }

    public boolean onViewClick(View view) {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }
}
