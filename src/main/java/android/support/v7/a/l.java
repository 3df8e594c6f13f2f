/*
 * Holds thirty-two public int constants and no behaviour; because they are compile-time constants,
 * javac inlines them into each reading class, so a changed value here takes effect there only
 * after a rebuild.
 */
package android.support.v7.a;

public final class l {
	public static final int a = 2131230720;
	public static final int b = 2131230721;
	public static final int c = 2131230722;
	public static final int d = 2131230723;
	public static final int e = 2131230724;
	public static final int f = 2131230725;
	public static final int g = 2131230726;
	public static final int h = 2131230727;
	public static final int i = 2131230728;
	public static final int j = 2131230729;
	/**
	 * Declaration order is not value order: a to j are 2131230720 to 2131230729, k to v jump to
	 * 2131230857 to 2131230868, and w to F drop back to 2131230730 to 2131230739.
	 */
	public static final int k = 2131230857;
	public static final int l = 2131230858;
	public static final int m = 2131230859;
	public static final int n = 2131230860;
	public static final int o = 2131230861;
	public static final int p = 2131230862;
	public static final int q = 2131230863;
	public static final int r = 2131230864;
	public static final int s = 2131230865;
	public static final int t = 2131230866;
	public static final int u = 2131230867;
	public static final int v = 2131230868;
	public static final int w = 2131230730;
	public static final int x = 2131230731;
	public static final int y = 2131230732;
	public static final int z = 2131230733;
	public static final int A = 2131230734;
	public static final int B = 2131230735;
	public static final int C = 2131230736;
	public static final int D = 2131230737;
	public static final int E = 2131230738;
	public static final int F = 2131230739;
}
