/*
 * Outcome type with three cases: shared IN_PROGRESS and SUCCESS singletons and a Failure carrying
 * a Throwable. InProgress and Success have private constructors and Result a package-private one,
 * so outside code uses the two constants and creates only Failure instances, which makes identity
 * comparison against the constants dependable.
 */
package unnamed;

public interface Outcome2
{
    public static final Result.InProgress IN_PROGRESS = new Outcome2.Result.InProgress();
    public static final Result.Success SUCCESS = new Outcome2.Result.Success();
    
    public abstract static class Result
    {
        Result() {
        }
        
        public static final class Failure extends Result
        {
            private final Throwable throwable;
            
            public Failure(final Throwable throwable) {
                this.throwable = throwable;
            }
            
            public Throwable getThrowable() {
                return this.throwable;
            }
            
            @Override
            public String toString() {
                // A null throwable makes this throw NullPointerException; a throwable with no
                // message prints FAILURE (null).
                return String.format("FAILURE (%s)", this.throwable.getMessage());
            }
        }
        
        public static final class InProgress extends Result
        {
            private InProgress() {
            }
            
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }
        
        public static final class Success extends Result
        {
            private Success() {
            }
            
            @Override
            public String toString() {
                return "SUCCESS";
            }
        }
    }
}
