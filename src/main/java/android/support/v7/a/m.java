/*
 * Holds a large table of public int constants with no methods, no mutable state and no call order
 * to respect. Each field is a compile-time constant, so javac inlines its value into the reading
 * class, which then never loads this one for it. That also lets the fields serve as switch case
 * labels, where javac rejects two labels with equal values. Declaration order often departs from
 * value order, so code must compare the numbers themselves.
 */
package android.support.v7.a;

/**
 * Final and all-static, so nothing is gained by subclassing or creating instances; the fields are
 * read only through the class name.
 */
public final class m {
	/**
	 * a to d run by one, 2131427466 to 2131427469.
	 */
	public static final int a = 2131427466;
	public static final int b = 2131427467;
	public static final int c = 2131427468;
	public static final int d = 2131427469;

	/**
	 * e is 2131427471, two above d rather than one, so neighbouring names do not always differ by
	 * exactly one.
	 */
	public static final int e = 2131427471;

	public static final int f = 2131427472;

	public static final int g = 2131427473;

	public static final int h = 2131427474;
	/**
	 * i is 2131427476 yet sits before j at 2131427475; sorting these fields by name does not sort
	 * them by value.
	 */
	public static final int i = 2131427476;
	public static final int j = 2131427475;
	/**
	 * k drops back to 2131427384, below every value declared before it, starting a run that climbs
	 * through t with other fields placed between.
	 */
	public static final int k = 2131427384;
	public static final int l = 2131427385;
	public static final int m = 2131427386;
	/**
	 * n is 2131427362, well below its neighbours m at 2131427386 and o at 2131427387.
	 */
	public static final int n = 2131427362;
	public static final int o = 2131427387;
	public static final int p = 2131427388;
	public static final int q = 2131427389;
	public static final int r = 2131427390;
	public static final int s = 2131427391;
	public static final int t = 2131427392;
	public static final int u = 2131427339;
	public static final int v = 2131427393;
	public static final int w = 2131427340;
	public static final int x = 2131427394;
	public static final int y = 2131427395;
	public static final int z = 2131427396;
	public static final int A = 2131427341;
	public static final int B = 2131427397;
	public static final int C = 2131427477;
	public static final int D = 2131427398;
	public static final int E = 2131427399;
	public static final int F = 2131427400;
	public static final int G = 2131427342;
	public static final int H = 2131427401;
	public static final int I = 2131427343;
	public static final int J = 2131427402;
	public static final int K = 2131427344;
	/**
	 * L is 2131427459, far from K at 2131427344 and M at 2131427403.
	 */
	public static final int L = 2131427459;
	public static final int M = 2131427403;
	public static final int N = 2131427404;
	public static final int O = 2131427405;
	public static final int P = 2131427406;
	public static final int Q = 2131427407;
	public static final int R = 2131427408;
	public static final int S = 2131427409;
	public static final int T = 2131427460;
	public static final int U = 2131427478;
	public static final int V = 2131427410;
	public static final int W = 2131427411;
	public static final int X = 2131427412;
	public static final int Y = 2131427413;
	public static final int Z = 2131427414;
	public static final int aa = 2131427479;
	public static final int ab = 2131427415;
	public static final int ac = 2131427416;
	/**
	 * ad to ag continue by one from 2131427488 to 2131427491, then ah falls to 2131427347.
	 */
	public static final int ad = 2131427488;
	public static final int ae = 2131427489;
	public static final int af = 2131427490;
	public static final int ag = 2131427491;
	public static final int ah = 2131427347;
	public static final int ai = 2131427492;
	public static final int aj = 2131427493;
	public static final int ak = 2131427417;
	public static final int al = 2131427480;
	public static final int am = 2131427345;
	public static final int an = 2131427329;
	public static final int ao = 2131427481;
	public static final int ap = 2131427482;
	public static final int aq = 2131427483;
	public static final int ar = 2131427418;
	public static final int as = 2131427484;
	public static final int at = 2131427346;
	public static final int au = 2131427330;
	public static final int av = 2131427485;
	public static final int aw = 2131427486;
	public static final int ax = 2131427487;
	/**
	 * ay, az and aA hold 2131427350, 2131427348 and 2131427349, so the lowest of the three comes
	 * second.
	 */
	public static final int ay = 2131427350;
	public static final int az = 2131427348;
	public static final int aA = 2131427349;
	public static final int aB = 2131427358;
	public static final int aC = 2131427359;
	public static final int aD = 2131427423;
	public static final int aE = 2131427419;
	public static final int aF = 2131427420;
	public static final int aG = 2131427421;
	public static final int aH = 2131427422;
	/**
	 * aI and aJ are adjacent values 2131427457 and 2131427458.
	 */
	public static final int aI = 2131427457;
	public static final int aJ = 2131427458;
	public static final int aK = 2131427461;
	public static final int aL = 2131427462;
	/**
	 * aM is 2131427498, declared before aN to aQ, which take 2131427494 to 2131427497.
	 */
	public static final int aM = 2131427498;
	public static final int aN = 2131427494;
	public static final int aO = 2131427495;
	public static final int aP = 2131427496;
	public static final int aQ = 2131427497;
	public static final int aR = 2131427499;
	public static final int aS = 2131427500;
	public static final int aT = 2131427501;
	public static final int aU = 2131427502;
	public static final int aV = 2131427503;
	public static final int aW = 2131427424;
	public static final int aX = 2131427425;
	public static final int aY = 2131427426;
	public static final int aZ = 2131427427;
	public static final int ba = 2131427428;
	public static final int bb = 2131427504;
	public static final int bc = 2131427505;
	/**
	 * bd is 2131427360, well below bc at 2131427505 and be at 2131427429.
	 */
	public static final int bd = 2131427360;
	public static final int be = 2131427429;
	/**
	 * bf is 2131427433 but sits between be at 2131427429 and bh at 2131427430.
	 */
	public static final int bf = 2131427433;
	public static final int bg = 2131427507;
	public static final int bh = 2131427430;
	public static final int bi = 2131427431;
	public static final int bj = 2131427506;
	public static final int bk = 2131427463;
	public static final int bl = 2131427432;
	public static final int bm = 2131427434;
	public static final int bn = 2131427435;
	public static final int bo = 2131427508;
	/**
	 * bp is 2131427328, below a's 2131427466 by 138.
	 */
	public static final int bp = 2131427328;
	public static final int bq = 2131427509;
	public static final int br = 2131427436;
	public static final int bs = 2131427361;
	public static final int bt = 2131427437;
	public static final int bu = 2131427510;
	public static final int bv = 2131427511;
	public static final int bw = 2131427512;
	public static final int bx = 2131427438;
	public static final int by = 2131427439;
	public static final int bz = 2131427440;
	public static final int bA = 2131427441;
	public static final int bB = 2131427442;
	public static final int bC = 2131427513;
	public static final int bD = 2131427443;
	public static final int bE = 2131427444;
	public static final int bF = 2131427445;
	public static final int bG = 2131427446;
	public static final int bH = 2131427447;
	public static final int bI = 2131427448;
	public static final int bJ = 2131427514;
	/**
	 * bK and bL take 2131427351 and 2131427352, between bJ at 2131427514 and bM at 2131427449.
	 */
	public static final int bK = 2131427351;
	public static final int bL = 2131427352;
	public static final int bM = 2131427449;
	public static final int bN = 2131427464;
	public static final int bO = 2131427465;
	public static final int bP = 2131427515;
	public static final int bQ = 2131427516;
	public static final int bR = 2131427450;
	public static final int bS = 2131427517;
	public static final int bT = 2131427451;
	public static final int bU = 2131427331;
	public static final int bV = 2131427452;
	public static final int bW = 2131427518;
	public static final int bX = 2131427453;
	public static final int bY = 2131427353;
	public static final int bZ = 2131427354;
	public static final int ca = 2131427454;
	public static final int cb = 2131427455;
	public static final int cc = 2131427456;
	public static final int cd = 2131427355;
	public static final int ce = 2131427356;
	/**
	 * cf and cg take 2131427363 and 2131427364, then ch returns to 2131427357.
	 */
	public static final int cf = 2131427363;
	public static final int cg = 2131427364;
	public static final int ch = 2131427357;
	/**
	 * ci to cv cover 2131427370 to 2131427383, but co is 2131427381 and comes before cp to ct at
	 * 2131427376 to 2131427380.
	 */
	public static final int ci = 2131427370;
	public static final int cj = 2131427371;
	public static final int ck = 2131427372;
	public static final int cl = 2131427373;
	public static final int cm = 2131427374;
	public static final int cn = 2131427375;
	public static final int co = 2131427381;
	public static final int cp = 2131427376;
	public static final int cq = 2131427377;
	public static final int cr = 2131427378;
	public static final int cs = 2131427379;
	public static final int ct = 2131427380;
	public static final int cu = 2131427382;
	public static final int cv = 2131427383;
	/**
	 * From cw at 2131427519 through do__2 at 2131427563 each field is exactly one above the one
	 * before it.
	 */
	public static final int cw = 2131427519;
	public static final int cx = 2131427520;
	public static final int cy = 2131427521;
	public static final int cz = 2131427522;
	public static final int cA = 2131427523;
	public static final int cB = 2131427524;
	public static final int cC = 2131427525;
	public static final int cD = 2131427526;
	public static final int cE = 2131427527;
	public static final int cF = 2131427528;
	public static final int cG = 2131427529;
	public static final int cH = 2131427530;
	public static final int cI = 2131427531;
	public static final int cJ = 2131427532;
	public static final int cK = 2131427533;
	public static final int cL = 2131427534;
	public static final int cM = 2131427535;
	public static final int cN = 2131427536;
	public static final int cO = 2131427537;
	public static final int cP = 2131427538;
	public static final int cQ = 2131427539;
	public static final int cR = 2131427540;
	public static final int cS = 2131427541;
	public static final int cT = 2131427542;
	public static final int cU = 2131427543;
	public static final int cV = 2131427544;
	public static final int cW = 2131427545;
	public static final int cX = 2131427546;
	public static final int cY = 2131427547;
	public static final int cZ = 2131427548;
	public static final int da = 2131427549;
	public static final int db = 2131427550;
	public static final int dc = 2131427551;
	public static final int dd = 2131427552;
	public static final int de = 2131427553;
	public static final int df = 2131427554;
	public static final int dg = 2131427555;
	public static final int dh = 2131427556;
	public static final int di = 2131427557;
	public static final int dj = 2131427558;
	public static final int dk = 2131427559;
	public static final int dl = 2131427560;
	public static final int dm = 2131427561;
	public static final int dn = 2131427562;
	public static final int do__2 = 2131427563;
	/**
	 * dp to dt run by one from 2131427365 to 2131427369, below the run that ends just above.
	 */
	public static final int dp = 2131427365;
	public static final int dq = 2131427366;
	public static final int dr = 2131427367;
	public static final int ds = 2131427368;
	public static final int dt = 2131427369;
	public static final int du = 2131427564;
	public static final int dv = 2131427565;
	public static final int dw = 2131427566;
	/**
	 * dx to dD take 2131427581 to 2131427587 and come before dE at 2131427567.
	 */
	public static final int dx = 2131427581;
	public static final int dy = 2131427582;
	public static final int dz = 2131427583;
	public static final int dA = 2131427584;
	public static final int dB = 2131427585;
	public static final int dC = 2131427586;
	public static final int dD = 2131427587;
	public static final int dE = 2131427567;
	public static final int dF = 2131427568;
	/**
	 * dG to dM cover 2131427332 to 2131427338, but dJ is 2131427337 and precedes dK and dL at
	 * 2131427335 and 2131427336.
	 */
	public static final int dG = 2131427332;
	public static final int dH = 2131427333;
	public static final int dI = 2131427334;
	public static final int dJ = 2131427337;
	public static final int dK = 2131427335;
	public static final int dL = 2131427336;
	public static final int dM = 2131427338;
	public static final int dN = 2131427569;
	/**
	 * dO is 2131427572 and precedes dP and dQ at 2131427570 and 2131427571.
	 */
	public static final int dO = 2131427572;
	public static final int dP = 2131427570;
	public static final int dQ = 2131427571;
	public static final int dR = 2131427573;
	public static final int dS = 2131427574;
	public static final int dT = 2131427575;
	/**
	 * dU is 2131427578 and precedes dV and dW at 2131427576 and 2131427577.
	 */
	public static final int dU = 2131427578;
	public static final int dV = 2131427576;
	public static final int dW = 2131427577;
	public static final int dX = 2131427579;
	public static final int dY = 2131427580;
	public static final int dZ = 2131427588;
	public static final int ea = 2131427589;
	public static final int eb = 2131427590;
	public static final int ec = 2131427591;
	public static final int ed = 2131427592;
	public static final int ee = 2131427593;
	public static final int ef = 2131427594;
	public static final int eg = 2131427595;
	public static final int eh = 2131427596;
	public static final int ei = 2131427597;
	public static final int ej = 2131427598;
	public static final int ek = 2131427599;
	/**
	 * el and em take 2131427605 and 2131427606, ahead of en to er at 2131427600 to 2131427604.
	 */
	public static final int el = 2131427605;
	public static final int em = 2131427606;
	public static final int en = 2131427600;
	public static final int eo = 2131427601;
	public static final int ep = 2131427602;
	public static final int eq = 2131427603;
	public static final int er = 2131427604;
	/**
	 * From es at 2131427607 to fs at 2131427659 the fields climb by exactly one, fifty-three
	 * values in a row, so here position and value agree.
	 */
	public static final int es = 2131427607;
	public static final int et = 2131427608;
	public static final int eu = 2131427609;
	public static final int ev = 2131427610;
	public static final int ew = 2131427611;
	public static final int ex = 2131427612;
	public static final int ey = 2131427613;
	public static final int ez = 2131427614;
	public static final int eA = 2131427615;
	public static final int eB = 2131427616;
	public static final int eC = 2131427617;
	public static final int eD = 2131427618;
	public static final int eE = 2131427619;
	public static final int eF = 2131427620;
	public static final int eG = 2131427621;
	public static final int eH = 2131427622;
	public static final int eI = 2131427623;
	public static final int eJ = 2131427624;
	public static final int eK = 2131427625;
	public static final int eL = 2131427626;
	public static final int eM = 2131427627;
	public static final int eN = 2131427628;
	public static final int eO = 2131427629;
	public static final int eP = 2131427630;
	public static final int eQ = 2131427631;
	public static final int eR = 2131427632;
	public static final int eS = 2131427633;
	public static final int eT = 2131427634;
	public static final int eU = 2131427635;
	public static final int eV = 2131427636;
	public static final int eW = 2131427637;
	public static final int eX = 2131427638;
	public static final int eY = 2131427639;
	public static final int eZ = 2131427640;
	public static final int fa = 2131427641;
	public static final int fb = 2131427642;
	public static final int fc = 2131427643;
	public static final int fd = 2131427644;
	public static final int fe = 2131427645;
	public static final int ff = 2131427646;
	public static final int fg = 2131427647;
	public static final int fh = 2131427648;
	public static final int fi = 2131427649;
	public static final int fj = 2131427650;
	public static final int fk = 2131427651;
	public static final int fl = 2131427652;
	public static final int fm = 2131427653;
	public static final int fn = 2131427654;
	public static final int fo = 2131427655;
	public static final int fp = 2131427656;
	public static final int fq = 2131427657;
	public static final int fr = 2131427658;
	public static final int fs = 2131427659;
}
