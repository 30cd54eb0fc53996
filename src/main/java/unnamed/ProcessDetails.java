/*
 * Immutable value holder for a process name, pid, importance and default-process flag. Equality,
 * hashing and the string form all use all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {
    private final int importance;
    private final boolean isDefaultProcess;
    private final int pid;
    private final String processName;

    /**
     * processName must be non-null; the ints and the flag accept any value.
     */
    public ProcessDetails(String processName, int i, int i2, boolean z) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        this.processName = processName;
        this.pid = i;
        this.importance = i2;
        this.isDefaultProcess = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // All four fields must match, and the names are compared with equals.
        return Intrinsics.areEqual(this.processName, processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final int getPid() {
        return this.pid;
    }

    public final String getProcessName() {
        return this.processName;
    }

    @Override
    public int hashCode() {
        // Chained 31-multiplier hash over name, pid and importance, with the flag added as 1 or 0.
        // For example, name hash h, pid 2, importance 3 and flag true give ((h*31+2)*31+3)*31+1.
        int hashCode = ((((this.processName.hashCode() * 31) + this.pid) * 31) + this.importance) * 31;
        int i = this.isDefaultProcess ? 1 : 0;
        return hashCode + i;
    }

    public final boolean isDefaultProcess() {
        return this.isDefaultProcess;
    }

    @Override
    public String toString() {
        // Prints, for example, ProcessDetails(processName=main, pid=42, importance=100,
        // isDefaultProcess=true).
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
    }
}
