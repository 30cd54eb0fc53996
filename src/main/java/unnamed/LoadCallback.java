package unnamed;

import java.util.List;

final class LoadCallback extends LambdaBase implements OneArgFunction {
    final NoArgFunction onLoaded;

    LoadCallback(NoArgFunction noArgFunction) {
        super(1);
        this.onLoaded = noArgFunction;
    }

    @Override
    public Object invoke(Object obj) {
        onItemsLoaded((List) obj);
        return KotlinUnit.instance;
    }

    /**
     * The list argument is ignored. onLoaded, if set, runs after success, a null result or a
     * failure alike.
     */
    public final void onItemsLoaded(List list) {
        NoArgFunction noArgFunction = this.onLoaded;
        if (noArgFunction != null) {
            noArgFunction.invoke();
        }
    }
}
