/*
 * Holds the TargetRef given at construction in a private field.
 */
package unnamed;

public class TargetHolder
{
    private TargetRef target;
    
    public TargetHolder(TargetRef target) {
        this.target = target;
    }
}
