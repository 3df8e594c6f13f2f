/*
 * Declares 90 int constants under the upper half 0x7f0a, whose lower halves fill 0x0000 through
 * 0x0059 once each. The numeric order interleaves the one-letter and two-letter names in short
 * runs, so a field's place in the listing says nothing about its value. Readers receive these as
 * plain ints. Nothing in the type stops one from being passed where a constant of a sibling class
 * is expected; only the second byte, 0a here, tells them apart.
 */
package sk.dorvaro.plumberadfree;

public final class R$dimen {
    public static final int a=0x7f0a000c;
    public static final int b=0x7f0a000d;
    public static final int c=0x7f0a0001;
    public static final int d=0x7f0a000e;
    public static final int e=0x7f0a000f;
    public static final int f=0x7f0a0016;
    public static final int g=0x7f0a0017;
    public static final int h=0x7f0a0018;
    public static final int i=0x7f0a0002;
    public static final int j=0x7f0a0019;
    public static final int k=0x7f0a001a;
    public static final int l=0x7f0a001b;
    public static final int m=0x7f0a001c;
    public static final int n=0x7f0a001d;
    public static final int o=0x7f0a001e;
    public static final int p=0x7f0a001f;
    /**
     * q is 0x0000, the lowest value; c at 0x0001, i at 0x0002, aq at 0x0003 and as at 0x0004 come
     * next.
     */
    public static final int q=0x7f0a0000;
    public static final int r=0x7f0a0020;
    public static final int s=0x7f0a0021;
    public static final int t=0x7f0a0022;
    public static final int u=0x7f0a0023;
    public static final int v=0x7f0a0024;
    /**
     * w at 0x0005 opens the run A to D (0x0006 to 0x0009), then F and G (0x000a, 0x000b), skipping
     * E, which sits at 0x0028.
     */
    public static final int w=0x7f0a0005;
    public static final int x=0x7f0a0025;
    public static final int y=0x7f0a0026;
    public static final int z=0x7f0a0027;
    public static final int A=0x7f0a0006;
    public static final int B=0x7f0a0007;
    public static final int C=0x7f0a0008;
    public static final int D=0x7f0a0009;
    public static final int E=0x7f0a0028;
    public static final int F=0x7f0a000a;
    public static final int G=0x7f0a000b;
    /**
     * H through Z run unbroken from 0x0029 to 0x003b, and ab through ap continue from 0x003c to
     * 0x004a.
     */
    public static final int H=0x7f0a0029;
    public static final int I=0x7f0a002a;
    public static final int J=0x7f0a002b;
    public static final int K=0x7f0a002c;
    public static final int L=0x7f0a002d;
    public static final int M=0x7f0a002e;
    public static final int N=0x7f0a002f;
    public static final int O=0x7f0a0030;
    public static final int P=0x7f0a0031;
    public static final int Q=0x7f0a0032;
    public static final int R=0x7f0a0033;
    public static final int S=0x7f0a0034;
    public static final int T=0x7f0a0035;
    public static final int U=0x7f0a0036;
    public static final int V=0x7f0a0037;
    public static final int W=0x7f0a0038;
    public static final int X=0x7f0a0039;
    public static final int Y=0x7f0a003a;
    public static final int Z=0x7f0a003b;
    public static final int aa=0x7f0a0010;
    public static final int ab=0x7f0a003c;
    public static final int ac=0x7f0a003d;
    public static final int ad=0x7f0a003e;
    public static final int ae=0x7f0a003f;
    public static final int af=0x7f0a0040;
    public static final int ag=0x7f0a0041;
    public static final int ah=0x7f0a0042;
    public static final int ai=0x7f0a0043;
    public static final int aj=0x7f0a0044;
    public static final int ak=0x7f0a0045;
    public static final int al=0x7f0a0046;
    public static final int am=0x7f0a0047;
    public static final int an=0x7f0a0048;
    public static final int ao=0x7f0a0049;
    public static final int ap=0x7f0a004a;
    public static final int aq=0x7f0a0003;
    public static final int ar=0x7f0a004b;
    public static final int as=0x7f0a0004;
    public static final int at=0x7f0a0011;
    public static final int au=0x7f0a0012;
    public static final int av=0x7f0a004c;
    public static final int aw=0x7f0a004d;
    public static final int ax=0x7f0a004e;
    public static final int ay=0x7f0a004f;
    public static final int az=0x7f0a0050;
    public static final int aA=0x7f0a0013;
    public static final int aB=0x7f0a0051;
    public static final int aC=0x7f0a0014;
    public static final int aD=0x7f0a0052;
    public static final int aE=0x7f0a0053;
    public static final int aF=0x7f0a0054;
    public static final int aG=0x7f0a0015;
    public static final int aH=0x7f0a0055;
    public static final int aI=0x7f0a0056;
    public static final int aJ=0x7f0a0057;
    public static final int aK=0x7f0a0058;
    /**
     * aL at 0x0059 is the highest value, equal to 90 minus 1, since the 90 fields fill the range
     * from zero.
     */
    public static final int aL=0x7f0a0059;
}
