/*
 * Holds twelve static int identifiers in an abstract class, so they are read through the class
 * name rather than an instance.
 */
package app.resources;

public abstract class ExtraResourceIds {
	/**
	 * These fields are not final, so any code can reassign them at runtime; all values share the
	 * upper half 0x7f14 and rise in declaration order.
	 */
	public static int extraResourceIdA = 0x7f140000;
	public static int extraResourceIdB = 0x7f140001;
	public static int extraResourceIdC = 0x7f140002;
	public static int extraResourceIdD = 0x7f140005;
	public static int extraResourceIdE = 0x7f14001c;
	public static int extraResourceIdF = 0x7f140174;
	public static int extraResourceIdG = 0x7f140176;
	public static int extraResourceIdH = 0x7f140177;
	public static int extraResourceIdI = 0x7f140196;
	public static int extraResourceIdJ = 0x7f1403ce;
	public static int extraResourceIdK = 0x7f14056e;
	public static int extraResourceIdL = 0x7f140570;
}
