/*
 * Builds Query2 instances that differ only in their boolean argument: true for newMatchAll, and
 * false for fromPairs, which then fills the query with the given pairs.
 */
package unnamed;

import java.util.Arrays;

public abstract class QueryBuilders
{

    //---------------------------------------------------------------------------------------------------------------
    public static final Query newMatchAll()
    {
        return new Query2(null, true, 1, null);
    }

    //------------------------------------------------------------
    public static final Query2 fromPairs(Query.Pair... pairs)
    {
        NullChecks.checkParameterIsNotNull(pairs, "pairs");

        Query2 retVal = new Query2(null, false, 1, null);
        // A copy of the varargs array is passed, not the caller's own array.
        retVal.putAll(Arrays.copyOf(pairs, pairs.length));
        return retVal;
    }
}
