/*
 * Static lookup sized by EnumValues.values(10): index 6 gives 1, index 5 gives 2, others 0.
 */
package app.markers;

import enums.EnumValues;

/**
 * 按枚举序号映射到分支编号
 */
public abstract class SizeTable {
    public static final int[] offsets;

    static {
        int[] sizeTable = new int[EnumValues.values(10).length];
        sizeTable[6] = 1;
        sizeTable[5] = 2;
        offsets = sizeTable;
    }

}
