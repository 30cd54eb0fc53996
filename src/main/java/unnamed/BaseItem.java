/*
 * Abstract base for items that own a ViewBinding and a Gson-mapped id and question. createBinding
 * asks the subclass to build the binding and stores it, and getBinding, onInit and getViewBinding
 * then return that stored value, so they give null until createBinding has run. TypeResolver maps
 * an integer item type to the generic List type that Gson needs to read a list of that type's
 * elements. bindStatus calls the validate, checkAnswers and bind hooks in that order, and each of
 * them does nothing by default. bindTitle hooks a tap on a title to the text callback when the
 * speech option is on.
 */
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
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public abstract class BaseItem<VB extends ViewBinding> {
    /**
     * Companion points to this same instance, so both names behave identically.
     */
    public static final TypeResolver typeResolver = new TypeResolver();
    /** typeResolver under the name UnitPresenterFragment uses. */
    public static final TypeResolver Companion = typeResolver;
    /**
     * Holds the value from the last createBinding call and stays null before that call.
     */
    private ViewBinding binding;
    /**
     * The refresh and text callbacks stay null until their setters run; bindTitle's listener
     * checks for null on each tap.
     */
    private Function0 refreshCallback;
    private Function1 textCallback;

    /**
     * If the JSON has no "id", the field keeps -1.
     */
    @SerializedName("id")
    @Expose
    private int itemId = -1;

    /**
     * If the JSON has no "question", the field keeps the empty string that bindTitle trims.
     */
    @SerializedName("question")
    @Expose
    private String question = "";
    private String label = "";
    private final int layoutRes = 2131952079;

    public static final class TypeResolver {
        /**
         * The private constructor leaves the static field as the only instance.
         */
        private TypeResolver() {
        }

        // List type of the elements for the given item type; unknown types use the default list type.
        public final Type getTypeToken(int type) {
            // typeA is set only in cases 11 to 13, which break to the return below. Every other
            // case returns directly, and any unlisted type, 9 and 10 included, gets
            // ListTypeTokenC. For example, 12 gives List<? extends BaseItem> and -1 gives List<?
            // extends ElementModelC>.
            Type typeA;
            switch (type) {
                case 1:
                    Type typeB = new ListTypeTokenD().getType();
                    return typeB;
                case 2:
                    Type typeC = new ListTypeTokenE().getType();
                    return typeC;
                case 3:
                    Type typeD = new ListTypeTokenF().getType();
                    return typeD;
                case 4:
                    Type typeE = new ListTypeTokenG().getType();
                    return typeE;
                case 5:
                    Type typeF = new ListTypeTokenH().getType();
                    return typeF;
                case 6:
                    Type typeG = new ListTypeTokenI().getType();
                    return typeG;
                case 7:
                    Type typeH = new ListTypeTokenJ().getType();
                    return typeH;
                case 8:
                    Type typeI = new ListTypeTokenK().getType();
                    return typeI;
                case 9:
                case 10:
                default:
                    return new ListTypeTokenC().getType();
                case 11:
                    typeA = new ListTypeTokenL().getType();
                    break;
                case 12:
                    typeA = new ListTypeTokenA().getType();
                    break;
                case 13:
                    typeA = new ListTypeTokenB().getType();
                    break;
            }
            return typeA;
        }

        /** The answer group of an item of this type (isExtended): the items with answers. */
        public final boolean resolveFlag(int viewType) {
            return isExtended(viewType);
        }

        public final boolean isExtended(int viewType) {
            // For example, 11 gives true and 10 gives false, and resolveFlag gives the same
            // answer.
            return viewType > 10;
        }
    }

    /**
     * Each subclass fixes its List argument in its declaration, so TypeToken.getType can return
     * the full generic type at run time despite erasure. Several of them share an element type.
     */
    public static final class ListTypeTokenA extends TypeToken<List<? extends BaseItem>> {
    }

    public static final class ListTypeTokenB extends TypeToken<List<? extends AnswerQuestionViewHolder>> {
    }

    public static final class ListTypeTokenC extends TypeToken<List<? extends ElementModelC>> {
    }

    public static final class ListTypeTokenD extends TypeToken<List<? extends ElementModelC>> {
    }

    public static final class ListTypeTokenE extends TypeToken<List<? extends ElementModelD>> {
    }

    public static final class ListTypeTokenF extends TypeToken<List<? extends QuizOptionsItem>> {
    }

    public static final class ListTypeTokenG extends TypeToken<List<? extends FillInBlankExerciseItem>> {
    }

    public static final class ListTypeTokenH extends TypeToken<List<? extends DragAnswerQuestion>> {
    }

    public static final class ListTypeTokenI extends TypeToken<List<? extends BaseItem>> {
    }

    public static final class ListTypeTokenJ extends TypeToken<List<? extends BaseItem>> {
    }

    public static final class ListTypeTokenK extends TypeToken<List<? extends BaseItem>> {
    }

    public static final class ListTypeTokenL extends TypeToken<List<? extends BaseItem>> {
    }

    /**
     * This is called only through createBinding, which keeps the result.
     */
    public abstract ViewBinding createViewBinding(ViewGroup parent);

    public abstract int getSize();

    public abstract int restart();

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
        // The binding is stored before it is returned so later getters see the same object.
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
        // Example: "  The _ cat " trims to "The _ cat", and removing "_" gives "The  cat". This
        // text is captured when bindTitle runs, not when the tap happens.
        String question = kotlin.text.StringsKt.trim((CharSequence) this.question).toString();
        final String replacedSource = kotlin.text.StringsKt.replace(question, "_", "", true);
        // No listener is attached when speech is off or there is no view.
        if (!AppSettings.instance.getTtsOptionsModel().isEnabled() || textView == null) {
            return;
        }
        ViewExtensionsKt.setOnTextClick(textView, new Function0() {
            public final void invokeFunction() {
                // The callback is read at tap time, so a setTextCallback call after bindTitle
                // still takes effect.
                Function1 callback = BaseItem.this.getTextCallback();
                if (callback != null) {
                    callback.invoke(replacedSource);
                }
            }

            @Override
            public Object invoke() {
                invokeFunction();
                // Kotlin's Function0 needs a return value, and Unit.INSTANCE stands for "nothing".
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

    /** The item's id (the exercise questions' "id"): the answer row's exercise_id. */
    public final int stop() {
        return itemId;
    }

    /** The question, shown as the page's title. */
    public final String onReset() {
        return question;
    }

    /** The binding as the item's own type (getBinding under the names the items use). */
    @SuppressWarnings("unchecked")
    public final VB onInit() {
        // The cast is unchecked, so a wrong binding type fails only where the caller uses the
        // value as VB. The result is null before createBinding.
        return (VB) binding;
    }

    public final VB getViewBinding() {
        return onInit();
    }

    /** Message shown for a tap once the item is answered when the item takes no new answer. */
    public int onStop() {
        return getLayoutRes();
    }

    /**
     * Checks the answer shown and hands the filled status to doAfter. The items name this step
     * validate, checkAnswers or bind: each overrides one of them.
     */
    public void bindStatus(ExerciseAnswer statusModel, Function1 doAfter) {
        // All three hooks run with the same arguments. If an item overrides more than one, each
        // runs and doAfter may be called more than once.
        validate(statusModel, doAfter);
        checkAnswers(statusModel, doAfter);
        bind(statusModel, doAfter);
    }

    public void checkAnswers(ExerciseAnswer statusModel, Function1<? super ExerciseAnswer, Unit> doAfter) {
    }

    public void bind(ExerciseAnswer statusModel, Function1 doAfter) {
    }
}
