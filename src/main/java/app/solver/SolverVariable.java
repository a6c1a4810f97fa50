/*
 * A solver variable that tracks the TokenResult rows referring to it, in an array that grows by
 * doubling. setValue fixes the value and pushes it into each listed row, and removeFromSystem
 * detaches the variable from each row; both empty the list afterwards. reset returns the object to
 * a blank state for reuse.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    public int type;
    /**
     * -1 means not yet placed; compareTo orders variables by this index.
     */
    public int sortIndex = -1;
    public int pivotIndex = -1;
    public int usageCount = 0;
    public float constant;
    public boolean updated = false;
    public final float[] coefficients = new float[9];
    public final float[] accumulator = new float[9];
    public TokenResult[] rows = new TokenResult[16];
    public int rowCount = 0;
    public int pendingCount = 0;
    public boolean restricted;

    public SolverVariable(int type) {
        this.type = type;
    }

    /**
     * Rows are compared by identity, so adding the same row twice keeps only one entry; when every
     * slot is used the array doubles, so the 17th row grows 16 slots to 32.
     */
    public final void addRow(TokenResult row2) {
        for (int i = 0; i < this.rowCount; i++) {
            if (this.rows[i] == row2) {
                return;
            }
        }
        TokenResult[] tokenResultArr = this.rows;
        int i2 = this.rowCount;
        if (i2 >= tokenResultArr.length) {
            this.rows = Arrays.copyOf(tokenResultArr, tokenResultArr.length * 2);
        }
        TokenResult[] tokenResultArr2 = this.rows;
        int i3 = this.rowCount;
        tokenResultArr2[i3] = row2;
        this.rowCount = i3 + 1;
    }

    public final void removeRow(TokenResult row2) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.rows[i2] == row2) {
                // Shifts the later rows one slot left, keeping their order; only the first
                // matching entry is removed, and a row that is not present is ignored.
                for (int i3 = i2; i3 < i - 1; i3++) {
                    TokenResult[] tokenResultArr = this.rows;
                    int i4 = i3 + 1;
                    tokenResultArr[i3] = tokenResultArr[i4];
                }
                this.rowCount--;
                return;
            }
        }
    }

    public final void reset() {
        // The type becomes 5, and the counts, indexes and flags go back to their starting values.
        this.type = 5;
        this.usageCount = 0;
        this.sortIndex = -1;
        this.pivotIndex = -1;
        this.constant = 0.0f;
        this.updated = false;
        for (int i2 = 0; i2 < this.rowCount; i2++) {
            this.rows[i2] = null;
        }
        this.rowCount = 0;
        this.pendingCount = 0;
        this.restricted = false;
        Arrays.fill(this.accumulator, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // The subtraction gives a negative, zero or positive result by sortIndex; for example, 3
        // against 7 gives -4.
        return this.sortIndex - ((SolverVariable) obj).sortIndex;
    }

    public final void setValue(ConfigCharParser system, float value) {
        this.constant = value;
        this.updated = true;
        int i = this.rowCount;
        // pivotIndex is cleared before the rows are updated, and rowCount is zeroed after the
        // loop, so each row listed on entry receives the update once.
        this.pivotIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].applyUpdate(system, this, false);
        }
        this.rowCount = 0;
    }

    public final void removeFromSystem(ConfigCharParser system, TokenResult temp) {
        int i = this.rowCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.rows[i2].removeFrom(system, temp, false);
        }
        this.rowCount = 0;
    }

    public final String toString() {
        return "" + this.sortIndex;
    }
}
