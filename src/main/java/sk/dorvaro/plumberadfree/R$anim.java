/*
 * Defines twenty int constants, a through t, whose values run from 0x7f050000 to 0x7f050013 in
 * name order, one step apart. They all share the upper half 0x7f05, which no sibling constant
 * class uses.
 */
package sk.dorvaro.plumberadfree;

public final class R$anim {
    public static final int a=0x7f050000;
    public static final int b=0x7f050001;
    public static final int c=0x7f050002;
    public static final int d=0x7f050003;
    public static final int e=0x7f050004;
    public static final int f=0x7f050005;
    public static final int g=0x7f050006;
    public static final int h=0x7f050007;
    public static final int i=0x7f050008;
    public static final int j=0x7f050009;
    public static final int k=0x7f05000a;
    public static final int l=0x7f05000b;
    public static final int m=0x7f05000c;
    public static final int n=0x7f05000d;
    public static final int o=0x7f05000e;
    public static final int p=0x7f05000f;
    public static final int q=0x7f050010;
    public static final int r=0x7f050011;
    public static final int s=0x7f050012;
    /**
     * t is the last of the run: 0x13 is 19, the twentieth value counting from a at 0x00.
     */
    public static final int t=0x7f050013;
}
