/*
 * Holds five static int arrays of identifiers for lookup by other code, with no methods; ID_SET_A
 * and ID_SET_E begin with the same value.
 */
package res;

public abstract class StyleableIds {
    public static final int[] ID_SET_A = {16843173, 16843551, 16844359, 2130903046, 2130903076};
    public static final int[] ID_SET_B = {2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068,
            2130903069};
    public static final int[] ID_SET_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903062, 2130903070,
            2130903071, 2130903072, 2130903109};
    public static final int[] ID_SET_D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ID_SET_E = {16843173, 16844052};
}
