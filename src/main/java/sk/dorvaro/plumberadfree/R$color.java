/*
 * Declares 95 int constants under the shared upper half 0x7f0e, whose lower halves cover 0x0000 to
 * 0x005e with each value used once, so 95 names map onto 95 distinct numbers. The listing order (a
 * to z, then A to Z, aA to aQ, aa to az) is not the numeric order. Only the uppercase letters and
 * the two-letter names follow it in runs; the single lowercase letters are scattered across the
 * range. Each field is a compile-time constant, so it can serve as a switch case label.
 */
package sk.dorvaro.plumberadfree;

public final class R$color {
    /**
     * a through d sit at 0x4b to 0x4e, near the top of the range rather than at its start.
     */
    public static final int a=0x7f0e004b;
    public static final int b=0x7f0e004c;
    public static final int c=0x7f0e004d;
    public static final int d=0x7f0e004e;
    /**
     * e holds 0x0000, the lowest value in the class; k, l and m follow at 0x0001 to 0x0003, and w
     * to z at 0x0004 to 0x0007.
     */
    public static final int e=0x7f0e0000;
    public static final int f=0x7f0e004f;
    public static final int g=0x7f0e0050;
    public static final int h=0x7f0e0051;
    public static final int i=0x7f0e0052;
    public static final int j=0x7f0e0053;
    public static final int k=0x7f0e0001;
    public static final int l=0x7f0e0002;
    public static final int m=0x7f0e0003;
    public static final int n=0x7f0e0054;
    public static final int o=0x7f0e0055;
    public static final int p=0x7f0e0056;
    public static final int q=0x7f0e0057;
    public static final int r=0x7f0e0058;
    public static final int s=0x7f0e0059;
    public static final int t=0x7f0e005a;
    public static final int u=0x7f0e005b;
    public static final int v=0x7f0e005c;
    public static final int w=0x7f0e0004;
    public static final int x=0x7f0e0005;
    public static final int y=0x7f0e0006;
    public static final int z=0x7f0e0007;
    /**
     * A through Z continue without a break from 0x0008 to 0x0021: Z minus A is 25, matching 0x21
     * minus 0x08.
     */
    public static final int A=0x7f0e0008;
    public static final int B=0x7f0e0009;
    public static final int C=0x7f0e000a;
    public static final int D=0x7f0e000b;
    public static final int E=0x7f0e000c;
    public static final int F=0x7f0e000d;
    public static final int G=0x7f0e000e;
    public static final int H=0x7f0e000f;
    public static final int I=0x7f0e0010;
    public static final int J=0x7f0e0011;
    public static final int K=0x7f0e0012;
    public static final int L=0x7f0e0013;
    public static final int M=0x7f0e0014;
    public static final int N=0x7f0e0015;
    public static final int O=0x7f0e0016;
    public static final int P=0x7f0e0017;
    public static final int Q=0x7f0e0018;
    public static final int R=0x7f0e0019;
    public static final int S=0x7f0e001a;
    public static final int T=0x7f0e001b;
    public static final int U=0x7f0e001c;
    public static final int V=0x7f0e001d;
    public static final int W=0x7f0e001e;
    public static final int X=0x7f0e001f;
    public static final int Y=0x7f0e0020;
    public static final int Z=0x7f0e0021;
    public static final int aA=0x7f0e003c;
    public static final int aB=0x7f0e003d;
    public static final int aC=0x7f0e003e;
    public static final int aD=0x7f0e003f;
    public static final int aE=0x7f0e0040;
    public static final int aF=0x7f0e0041;
    public static final int aG=0x7f0e0042;
    public static final int aH=0x7f0e0043;
    public static final int aI=0x7f0e0044;
    public static final int aJ=0x7f0e0045;
    public static final int aK=0x7f0e0046;
    /**
     * aL and aM take 0x5d and 0x5e, the two highest values, although their names fall between aK
     * (0x46) and aN (0x47).
     */
    public static final int aL=0x7f0e005d;
    public static final int aM=0x7f0e005e;
    public static final int aN=0x7f0e0047;
    public static final int aO=0x7f0e0048;
    public static final int aP=0x7f0e0049;
    public static final int aQ=0x7f0e004a;
    /**
     * aa through az run from 0x0022 to 0x003b, directly after Z, and aA picks up at 0x003c.
     */
    public static final int aa=0x7f0e0022;
    public static final int ab=0x7f0e0023;
    public static final int ac=0x7f0e0024;
    public static final int ad=0x7f0e0025;
    public static final int ae=0x7f0e0026;
    public static final int af=0x7f0e0027;
    public static final int ag=0x7f0e0028;
    public static final int ah=0x7f0e0029;
    public static final int ai=0x7f0e002a;
    public static final int aj=0x7f0e002b;
    public static final int ak=0x7f0e002c;
    public static final int al=0x7f0e002d;
    public static final int am=0x7f0e002e;
    public static final int an=0x7f0e002f;
    public static final int ao=0x7f0e0030;
    public static final int ap=0x7f0e0031;
    public static final int aq=0x7f0e0032;
    public static final int ar=0x7f0e0033;
    public static final int as=0x7f0e0034;
    public static final int at=0x7f0e0035;
    public static final int au=0x7f0e0036;
    public static final int av=0x7f0e0037;
    public static final int aw=0x7f0e0038;
    public static final int ax=0x7f0e0039;
    public static final int ay=0x7f0e003a;
    public static final int az=0x7f0e003b;
}
