package unnamed;

/**
 * End action for shake: completes the emitter once the shake animation finishes.
 */
final class ShakeEndAction extends LambdaBase implements NoArgFunction {
    final CompletableEmitter emitter;

    ShakeEndAction(CompletableEmitter emitter) {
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
