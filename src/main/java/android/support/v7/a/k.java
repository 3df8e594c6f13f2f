/*
 * Holds thirty-eight public int constants and nothing else: no methods and no state that changes.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and editing a value here reaches those readers only when they are recompiled.
 */
package android.support.v7.a;

/**
 * Final, so it cannot be subclassed; every field is static, so an instance made through the
 * implicit constructor adds nothing.
 */
public final class k {
	public static final int a = 2130968576;
	public static final int b = 2130968577;
	public static final int c = 2130968578;
	public static final int d = 2130968579;
	public static final int e = 2130968580;
	public static final int f = 2130968581;
	public static final int g = 2130968582;
	public static final int h = 2130968583;
	public static final int i = 2130968584;
	public static final int j = 2130968585;
	public static final int k = 2130968586;
	public static final int l = 2130968587;
	public static final int m = 2130968588;
	public static final int n = 2130968589;
	public static final int o = 2130968590;
	public static final int p = 2130968591;
	public static final int q = 2130968592;
	public static final int r = 2130968593;
	public static final int s = 2130968594;
	public static final int t = 2130968595;
	public static final int u = 2130968596;
	public static final int v = 2130968597;
	public static final int w = 2130968598;
	public static final int x = 2130968599;
	public static final int y = 2130968600;
	public static final int z = 2130968601;
	/**
	 * a to z climb by one from 2130968576 to 2130968601, but A resumes at 2130968612, so the
	 * numbers cannot be rebuilt from a base and a field's position.
	 */
	public static final int A = 2130968612;
	public static final int B = 2130968613;
	public static final int C = 2130968614;
	public static final int D = 2130968615;
	public static final int E = 2130968616;
	public static final int F = 2130968617;
	public static final int G = 2130968618;
	public static final int H = 2130968619;
	public static final int I = 2130968622;
	public static final int J = 2130968623;
	public static final int K = 2130968624;
	public static final int L = 2130968626;
}
