/*
 * Holds the numbers that identify layout resources, for passing to inflation or
 * setContentView-style calls. Every value has type byte 0x04 under package byte 0x7f, so the base
 * is 0x7f040000 = 2130968576 and each value adds its entry index.
 */
package sk.dorvaro.plumberadfree;

/**
 * The 52 constants cover entry indices 0x00 through 0x33 once each. They are declared in two
 * ascending runs rather than from zero.
 */
public final class R$layout {
    /**
     * The first run spans 0x1a to 0x33: 2130968576 + 26 = 2130968602 here, up to 2130968576 + 51 =
     * 2130968627 at the end of the run.
     */
    public static final int layout_7f04001a = 2130968602;
    public static final int layout_7f04001b = 2130968603;
    public static final int layout_7f04001c = 2130968604;
    public static final int layout_7f04001d = 2130968605;
    public static final int layout_7f04001e = 2130968606;
    public static final int layout_7f04001f = 2130968607;
    public static final int layout_7f040020 = 2130968608;
    public static final int layout_7f040021 = 2130968609;
    public static final int layout_7f040022 = 2130968610;
    public static final int layout_7f040023 = 2130968611;
    public static final int layout_7f040024 = 2130968612;
    public static final int layout_7f040025 = 2130968613;
    public static final int layout_7f040026 = 2130968614;
    public static final int layout_7f040027 = 2130968615;
    public static final int layout_7f040028 = 2130968616;
    public static final int layout_7f040029 = 2130968617;
    public static final int layout_7f04002a = 2130968618;
    public static final int layout_7f04002b = 2130968619;
    public static final int layout_7f04002c = 2130968620;
    public static final int layout_7f04002d = 2130968621;
    public static final int layout_7f04002e = 2130968622;
    public static final int layout_7f04002f = 2130968623;
    public static final int layout_7f040030 = 2130968624;
    public static final int layout_7f040031 = 2130968625;
    public static final int layout_7f040032 = 2130968626;
    public static final int layout_7f040033 = 2130968627;
    /**
     * The second run restarts at entry zero, which is the base 2130968576 itself. It rises by one
     * per line to 0x19, giving 2130968601.
     */
    public static final int layout_7f040000 = 2130968576;
    public static final int layout_7f040001 = 2130968577;
    public static final int layout_7f040002 = 2130968578;
    public static final int layout_7f040003 = 2130968579;
    public static final int layout_7f040004 = 2130968580;
    public static final int layout_7f040005 = 2130968581;
    public static final int layout_7f040006 = 2130968582;
    public static final int layout_7f040007 = 2130968583;
    public static final int layout_7f040008 = 2130968584;
    public static final int layout_7f040009 = 2130968585;
    public static final int layout_7f04000a = 2130968586;
    public static final int layout_7f04000b = 2130968587;
    public static final int layout_7f04000c = 2130968588;
    public static final int layout_7f04000d = 2130968589;
    public static final int layout_7f04000e = 2130968590;
    public static final int layout_7f04000f = 2130968591;
    public static final int layout_7f040010 = 2130968592;
    public static final int layout_7f040011 = 2130968593;
    public static final int layout_7f040012 = 2130968594;
    public static final int layout_7f040013 = 2130968595;
    public static final int layout_7f040014 = 2130968596;
    public static final int layout_7f040015 = 2130968597;
    public static final int layout_7f040016 = 2130968598;
    public static final int layout_7f040017 = 2130968599;
    public static final int layout_7f040018 = 2130968600;
    public static final int layout_7f040019 = 2130968601;
}
