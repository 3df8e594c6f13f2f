/*
 * Declares 142 int constants under the upper half 0x7f02, with lower halves covering 0x0000 to
 * 0x008d once each. Values follow the name sequence a to z, A to Z, aa to az, aA to aZ, ba to bz,
 * bA to bL, each step adding one. That sequence differs from the listing, where aA to aZ come
 * before aa to az. The one break is bi, whose value is the last of the range rather than its turn
 * in the sequence. A value can therefore be read off a name's place in that sequence up to bh, and
 * from bj onward only after subtracting one.
 */
package sk.dorvaro.plumberadfree;

public final class R$drawable {
    /**
     * The single letters a to z hold 0x0000 to 0x0019 in order; z is 25, and A starts the next run
     * at 0x001a.
     */
    public static final int a=0x7f020000;
    public static final int b=0x7f020001;
    public static final int c=0x7f020002;
    public static final int d=0x7f020003;
    public static final int e=0x7f020004;
    public static final int f=0x7f020005;
    public static final int g=0x7f020006;
    public static final int h=0x7f020007;
    public static final int i=0x7f020008;
    public static final int j=0x7f020009;
    public static final int k=0x7f02000a;
    public static final int l=0x7f02000b;
    public static final int m=0x7f02000c;
    public static final int n=0x7f02000d;
    public static final int o=0x7f02000e;
    public static final int p=0x7f02000f;
    public static final int q=0x7f020010;
    public static final int r=0x7f020011;
    public static final int s=0x7f020012;
    public static final int t=0x7f020013;
    public static final int u=0x7f020014;
    public static final int v=0x7f020015;
    public static final int w=0x7f020016;
    public static final int x=0x7f020017;
    public static final int y=0x7f020018;
    public static final int z=0x7f020019;
    public static final int A=0x7f02001a;
    public static final int B=0x7f02001b;
    public static final int C=0x7f02001c;
    public static final int D=0x7f02001d;
    public static final int E=0x7f02001e;
    public static final int F=0x7f02001f;
    public static final int G=0x7f020020;
    public static final int H=0x7f020021;
    public static final int I=0x7f020022;
    public static final int J=0x7f020023;
    public static final int K=0x7f020024;
    public static final int L=0x7f020025;
    public static final int M=0x7f020026;
    public static final int N=0x7f020027;
    public static final int O=0x7f020028;
    public static final int P=0x7f020029;
    public static final int Q=0x7f02002a;
    public static final int R=0x7f02002b;
    public static final int S=0x7f02002c;
    public static final int T=0x7f02002d;
    public static final int U=0x7f02002e;
    public static final int V=0x7f02002f;
    public static final int W=0x7f020030;
    public static final int X=0x7f020031;
    public static final int Y=0x7f020032;
    public static final int Z=0x7f020033;
    /**
     * aA through aZ are listed before aa through az yet numbered after them: aA is 0x004e, one
     * past az at 0x004d.
     */
    public static final int aA=0x7f02004e;
    public static final int aB=0x7f02004f;
    public static final int aC=0x7f020050;
    public static final int aD=0x7f020051;
    public static final int aE=0x7f020052;
    public static final int aF=0x7f020053;
    public static final int aG=0x7f020054;
    public static final int aH=0x7f020055;
    public static final int aI=0x7f020056;
    public static final int aJ=0x7f020057;
    public static final int aK=0x7f020058;
    public static final int aL=0x7f020059;
    public static final int aM=0x7f02005a;
    public static final int aN=0x7f02005b;
    public static final int aO=0x7f02005c;
    public static final int aP=0x7f02005d;
    public static final int aQ=0x7f02005e;
    public static final int aR=0x7f02005f;
    public static final int aS=0x7f020060;
    public static final int aT=0x7f020061;
    public static final int aU=0x7f020062;
    public static final int aV=0x7f020063;
    public static final int aW=0x7f020064;
    public static final int aX=0x7f020065;
    public static final int aY=0x7f020066;
    public static final int aZ=0x7f020067;
    /**
     * aa through az take 0x0034 to 0x004d, directly after Z at 0x0033.
     */
    public static final int aa=0x7f020034;
    public static final int ab=0x7f020035;
    public static final int ac=0x7f020036;
    public static final int ad=0x7f020037;
    public static final int ae=0x7f020038;
    public static final int af=0x7f020039;
    public static final int ag=0x7f02003a;
    public static final int ah=0x7f02003b;
    public static final int ai=0x7f02003c;
    public static final int aj=0x7f02003d;
    public static final int ak=0x7f02003e;
    public static final int al=0x7f02003f;
    public static final int am=0x7f020040;
    public static final int an=0x7f020041;
    public static final int ao=0x7f020042;
    public static final int ap=0x7f020043;
    public static final int aq=0x7f020044;
    public static final int ar=0x7f020045;
    public static final int as=0x7f020046;
    public static final int at=0x7f020047;
    public static final int au=0x7f020048;
    public static final int av=0x7f020049;
    public static final int aw=0x7f02004a;
    public static final int ax=0x7f02004b;
    public static final int ay=0x7f02004c;
    public static final int az=0x7f02004d;
    public static final int ba=0x7f020068;
    public static final int bb=0x7f020069;
    public static final int bc=0x7f02006a;
    public static final int bd=0x7f02006b;
    public static final int be=0x7f02006c;
    public static final int bf=0x7f02006d;
    public static final int bg=0x7f02006e;
    public static final int bh=0x7f02006f;
    /**
     * bi breaks the run: it holds 0x008d, the highest value in the class, while its neighbours bh
     * and bj hold 0x006f and 0x0070.
     */
    public static final int bi=0x7f02008d;
    /**
     * 113 names precede bj in the name sequence, yet bj is 0x70 (112), because bi's slot moved to
     * the end of the range.
     */
    public static final int bj=0x7f020070;
    public static final int bk=0x7f020071;
    public static final int bl=0x7f020072;
    public static final int bm=0x7f020073;
    public static final int bn=0x7f020074;
    public static final int bo=0x7f020075;
    public static final int bp=0x7f020076;
    public static final int bq=0x7f020077;
    public static final int br=0x7f020078;
    public static final int bs=0x7f020079;
    public static final int bt=0x7f02007a;
    public static final int bu=0x7f02007b;
    public static final int bv=0x7f02007c;
    public static final int bw=0x7f02007d;
    public static final int bx=0x7f02007e;
    public static final int by=0x7f02007f;
    public static final int bz=0x7f020080;
    /**
     * bA through bL continue from bz (0x0080) at 0x0081 up to 0x008c, the value just below bi's
     * 0x008d.
     */
    public static final int bA=0x7f020081;
    public static final int bB=0x7f020082;
    public static final int bC=0x7f020083;
    public static final int bD=0x7f020084;
    public static final int bE=0x7f020085;
    public static final int bF=0x7f020086;
    public static final int bG=0x7f020087;
    public static final int bH=0x7f020088;
    public static final int bI=0x7f020089;
    public static final int bJ=0x7f02008a;
    public static final int bK=0x7f02008b;
    public static final int bL=0x7f02008c;
}
