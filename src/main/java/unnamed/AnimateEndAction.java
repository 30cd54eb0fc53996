package unnamed;

/**
 * End action for animate: completes the emitter once the view animation finishes.
 */
final class AnimateEndAction extends LambdaBase implements NoArgFunction {
    final CompletableEmitter emitter;

    AnimateEndAction(CompletableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public Object invoke() {
        complete();
        return KotlinUnit.INSTANCE;
    }

    public final void complete() {
        this.emitter.onComplete();
    }

}
