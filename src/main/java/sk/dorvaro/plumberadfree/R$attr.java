/*
 * Holds 230 int constants that share the upper half 0x7f01. Their lower halves fill 0x0000 through
 * 0x00e5 with no gap and no repeat, so no two fields here are equal. None of them equals a
 * constant in the sibling classes either, because those use 05, 09, 0c, 0e, 0a or 02 as their
 * second byte. The class has no methods and keeps no state beyond these constants. Each field is a
 * static final int set from a literal, so javac copies its value into every class that reads it; a
 * changed value reaches a reader only when that reader is recompiled.
 */
package sk.dorvaro.plumberadfree;

public final class R$attr {
    /**
     * Names and values are ordered differently here: A is 0x47 in the low half while B is 0x44 and
     * C is 0x4f, so a field cannot be found by value by stepping from its neighbour.
     */
    public static final int A=0x7f010047;
    public static final int B=0x7f010044;
    public static final int C=0x7f01004f;
    public static final int D=0x7f010038;
    public static final int E=0x7f010039;
    public static final int F=0x7f0100ae;
    public static final int G=0x7f0100ad;
    public static final int H=0x7f010063;
    /**
     * K, I, J and L hold the consecutive values 0x86 to 0x89, in that order rather than in letter
     * order.
     */
    public static final int I=0x7f010087;
    public static final int J=0x7f010088;
    public static final int K=0x7f010086;
    public static final int L=0x7f010089;
    public static final int M=0x7f01009c;
    public static final int N=0x7f01009d;
    public static final int O=0x7f0100a4;
    public static final int P=0x7f0100a5;
    public static final int Q=0x7f01008e;
    public static final int R=0x7f01000c;
    /**
     * S, V and W hold 0xe1, 0xdf and 0xe0, three of the seven highest values in the class.
     */
    public static final int S=0x7f0100e1;
    public static final int T=0x7f01000e;
    public static final int U=0x7f01000d;
    public static final int V=0x7f0100df;
    public static final int W=0x7f0100e0;
    public static final int X=0x7f0100a6;
    public static final int Y=0x7f010060;
    public static final int Z=0x7f01005d;
    /**
     * a and b sit side by side at 0x40 and 0x41, but c is 0x3a and d is 0x3f; the single letters c
     * through k fall within 0x35 to 0x3f together with D and E.
     */
    public static final int a=0x7f010040;
    public static final int aA=0x7f0100bc;
    /**
     * aB to aG share the block 0x16 to 0x1b, six values for six names, with aF first at 0x16 and
     * aC last at 0x1b.
     */
    public static final int aB=0x7f010017;
    public static final int aC=0x7f01001b;
    public static final int aD=0x7f010018;
    public static final int aE=0x7f010019;
    public static final int aF=0x7f010016;
    public static final int aG=0x7f01001a;
    public static final int aH=0x7f010084;
    public static final int aI=0x7f01000f;
    public static final int aJ=0x7f0100b6;
    public static final int aK=0x7f010055;
    public static final int aL=0x7f010054;
    public static final int aM=0x7f010005;
    public static final int aN=0x7f01000b;
    public static final int aO=0x7f010062;
    public static final int aP=0x7f0100aa;
    public static final int aQ=0x7f010061;
    public static final int aR=0x7f0100a2;
    /**
     * aS holds 0x7f010000, the lowest value in the class.
     */
    public static final int aS=0x7f010000;
    public static final int aT=0x7f010074;
    public static final int aU=0x7f010058;
    public static final int aV=0x7f010069;
    public static final int aW=0x7f010068;
    public static final int aX=0x7f010093;
    public static final int aY=0x7f01001c;
    public static final int aZ=0x7f010020;
    public static final int aa=0x7f01008c;
    public static final int ab=0x7f01008d;
    public static final int ac=0x7f01008b;
    public static final int ad=0x7f01005c;
    public static final int ae=0x7f0100d4;
    public static final int af=0x7f010021;
    public static final int ag=0x7f01008f;
    public static final int ah=0x7f010090;
    public static final int ai=0x7f01009e;
    public static final int aj=0x7f01009f;
    public static final int ak=0x7f010091;
    public static final int al=0x7f010092;
    public static final int am=0x7f0100b7;
    public static final int an=0x7f01001e;
    public static final int ao=0x7f0100d6;
    public static final int ap=0x7f0100d5;
    public static final int aq=0x7f0100a0;
    /**
     * ar sits inside the block 0x7c to 0x83 along with ax, ay, aw, au, av, at and az, eight names
     * holding eight consecutive values.
     */
    public static final int ar=0x7f01007e;
    public static final int as=0x7f010085;
    public static final int at=0x7f010082;
    public static final int au=0x7f010080;
    public static final int av=0x7f010081;
    public static final int aw=0x7f01007f;
    public static final int ax=0x7f01007c;
    public static final int ay=0x7f01007d;
    public static final int az=0x7f010083;
    public static final int b=0x7f010041;
    public static final int bA=0x7f01000a;
    public static final int bB=0x7f0100d9;
    public static final int bC=0x7f0100d3;
    public static final int bD=0x7f0100a8;
    public static final int bE=0x7f010023;
    public static final int bF=0x7f0100d8;
    public static final int bG=0x7f0100d7;
    public static final int bH=0x7f010004;
    public static final int bI=0x7f0100b1;
    public static final int bJ=0x7f0100dd;
    public static final int bK=0x7f0100dc;
    public static final int bL=0x7f010078;
    public static final int bM=0x7f01007a;
    public static final int bN=0x7f010079;
    public static final int bO=0x7f010066;
    public static final int bP=0x7f01001d;
    public static final int bQ=0x7f010067;
    public static final int bR=0x7f0100af;
    public static final int bS=0x7f0100e2;
    public static final int bT=0x7f010013;
    public static final int bU=0x7f010011;
    public static final int bV=0x7f0100be;
    /**
     * bX, bY, bZ and ca take 0x94 to 0x97 in a row, so this run crosses from the names with a
     * capital second letter into the lowercase ones.
     */
    public static final int bW=0x7f0100b5;
    public static final int bX=0x7f010094;
    public static final int bY=0x7f010095;
    public static final int bZ=0x7f010096;
    public static final int ba=0x7f0100a3;
    public static final int bb=0x7f0100b8;
    public static final int bc=0x7f010001;
    public static final int bd=0x7f010015;
    public static final int be=0x7f01005a;
    public static final int bf=0x7f010010;
    public static final int bg=0x7f010009;
    public static final int bh=0x7f0100b4;
    public static final int bi=0x7f01006a;
    public static final int bj=0x7f010012;
    public static final int bk=0x7f01001f;
    public static final int bl=0x7f010002;
    public static final int bm=0x7f010014;
    public static final int bn=0x7f0100e4;
    public static final int bo=0x7f0100b3;
    public static final int bp=0x7f01007b;
    public static final int bq=0x7f010056;
    public static final int br=0x7f010025;
    public static final int bs=0x7f010022;
    public static final int bt=0x7f01009b;
    public static final int bu=0x7f010075;
    /**
     * bv through bz hold 0x6f to 0x73, except that bw and bx are swapped: bw is 0x71 and bx is
     * 0x70.
     */
    public static final int bv=0x7f01006f;
    public static final int bw=0x7f010071;
    public static final int bx=0x7f010070;
    public static final int by=0x7f010072;
    public static final int bz=0x7f010073;
    public static final int c=0x7f01003a;
    public static final int cA=0x7f0100c7;
    public static final int cB=0x7f0100c8;
    public static final int cC=0x7f01009a;
    public static final int cD=0x7f0100c6;
    public static final int cE=0x7f01002a;
    public static final int cF=0x7f010051;
    public static final int cG=0x7f010076;
    public static final int cH=0x7f010077;
    public static final int cI=0x7f010053;
    public static final int cJ=0x7f01006c;
    public static final int cK=0x7f01006b;
    public static final int cL=0x7f010052;
    public static final int cM=0x7f01008a;
    public static final int cN=0x7f01006d;
    public static final int cO=0x7f0100de;
    public static final int cP=0x7f0100a7;
    public static final int cQ=0x7f0100c5;
    /**
     * cR and cS (0xc0, 0xc1) are followed directly by di, dj and dk at 0xc2 to 0xc4.
     */
    public static final int cR=0x7f0100c0;
    public static final int cS=0x7f0100c1;
    /**
     * cT, cU and cV hold 0x27, 0x28 and 0x29 in letter order.
     */
    public static final int cT=0x7f010027;
    public static final int cU=0x7f010028;
    public static final int cV=0x7f010029;
    public static final int cW=0x7f010003;
    public static final int cX=0x7f0100cd;
    public static final int cY=0x7f0100d1;
    public static final int cZ=0x7f0100cf;
    public static final int ca=0x7f010097;
    /**
     * cb holds 0x7f0100e5, the highest value; 0xe5 plus one is 230, the number of fields, so with
     * no value repeated the range has no gap.
     */
    public static final int cb=0x7f0100e5;
    public static final int cc=0x7f0100ba;
    public static final int cd=0x7f0100b9;
    public static final int ce=0x7f01006e;
    public static final int cf=0x7f0100e3;
    public static final int cg=0x7f010098;
    public static final int ch=0x7f01005e;
    public static final int ci=0x7f01005f;
    public static final int cj=0x7f0100ab;
    public static final int ck=0x7f0100a9;
    public static final int cl=0x7f0100ca;
    public static final int cm=0x7f010024;
    public static final int cn=0x7f0100a1;
    public static final int co=0x7f010059;
    public static final int cp=0x7f010099;
    public static final int cq=0x7f0100c9;
    public static final int cr=0x7f010026;
    public static final int cs=0x7f0100b2;
    public static final int ct=0x7f0100b0;
    public static final int cu=0x7f0100bf;
    public static final int cv=0x7f010006;
    public static final int cw=0x7f0100cc;
    public static final int cx=0x7f0100db;
    public static final int cy=0x7f010008;
    public static final int cz=0x7f0100bd;
    public static final int d=0x7f01003f;
    public static final int da=0x7f0100ce;
    public static final int db=0x7f0100d0;
    public static final int dc=0x7f0100d2;
    public static final int dd=0x7f0100cb;
    public static final int de=0x7f0100da;
    public static final int df=0x7f010007;
    public static final int dg=0x7f010065;
    public static final int dh=0x7f010064;
    public static final int di=0x7f0100c2;
    public static final int dj=0x7f0100c3;
    public static final int dk=0x7f0100c4;
    public static final int dl=0x7f0100bb;
    /**
     * dm to du, together with dv, fill 0x2b to 0x34 in shuffled order: dm 0x2b, dv 0x2c, dn 0x2d,
     * then do_, dr, dq, ds, dp, dt and du.
     */
    public static final int dm=0x7f01002b;
    public static final int dn=0x7f01002d;
    /**
     * The trailing underscore is required because do is a reserved Java keyword and cannot name a
     * field; readers must refer to this constant as do_.
     */
    public static final int do_=0x7f01002e;
    public static final int dp=0x7f010032;
    public static final int dq=0x7f010030;
    public static final int dr=0x7f01002f;
    public static final int ds=0x7f010031;
    public static final int dt=0x7f010033;
    public static final int du=0x7f010034;
    public static final int dv=0x7f01002c;
    public static final int e=0x7f01003c;
    public static final int f=0x7f01003b;
    public static final int g=0x7f010036;
    public static final int h=0x7f010035;
    public static final int i=0x7f010037;
    public static final int j=0x7f01003d;
    public static final int k=0x7f01003e;
    public static final int l=0x7f01005b;
    public static final int m=0x7f010057;
    public static final int n=0x7f0100ac;
    public static final int o=0x7f010042;
    public static final int p=0x7f010043;
    public static final int q=0x7f010046;
    public static final int r=0x7f010045;
    public static final int s=0x7f010048;
    public static final int t=0x7f01004a;
    public static final int u=0x7f010049;
    /**
     * v holds 0x4e and x holds 0x50, with C between them at 0x4f; w, y and z take 0x4b, 0x4c and
     * 0x4d.
     */
    public static final int v=0x7f01004e;
    public static final int w=0x7f01004b;
    public static final int x=0x7f010050;
    public static final int y=0x7f01004c;
    public static final int z=0x7f01004d;
}
