/*
 * Holds int constants that identify id-type resources by number, for code that looks up views or
 * other id-tagged items in this app. Each value follows Android's 0xPPTTEEEE resource-number
 * layout: the top byte 0x7f is the application package, the next byte 0x0f is the type shared by
 * every constant here, and the low 16 bits are the entry index. There are no methods and no
 * mutable state, so nothing depends on call order. Callers only read these numbers and pass them
 * to platform lookups.
 */
package sk.dorvaro.plumberadfree;

/**
 * The class has only static final int fields. Java inlines such compile-time constants into every
 * class that reads them. If a value here changes, any caller compiled against the old number keeps
 * using it until it is rebuilt.
 */
public final class R$id {
    /**
     * Each value must equal the number under which the packaged resource table stores the same
     * entry. Worked case: 0x7f0f0000 is 2131689472, and 0x57 is 87, so the sum is 2131689559,
     * which is the name's hexadecimal suffix.
     */
    public static final int id_7f0f0057 = 2131689559;
    public static final int id_7f0f0064 = 2131689572;
    public static final int id_7f0f007f = 2131689599;
    public static final int id_7f0f0071 = 2131689585;
    public static final int id_7f0f007d = 2131689597;
    public static final int id_7f0f0058 = 2131689560;
    public static final int id_7f0f0083 = 2131689603;
    public static final int id_7f0f0081 = 2131689601;
    public static final int id_7f0f0082 = 2131689602;
    public static final int id_7f0f0066 = 2131689574;
    public static final int id_7f0f0065 = 2131689573;
    public static final int id_7f0f005c = 2131689564;
    public static final int id_7f0f007c = 2131689596;
    public static final int id_7f0f0062 = 2131689570;
    public static final int id_7f0f0063 = 2131689571;
    public static final int id_7f0f0078 = 2131689592;
    public static final int id_7f0f007b = 2131689595;
    public static final int id_7f0f0056 = 2131689558;
    public static final int id_7f0f006f = 2131689583;
    /**
     * Declaration order does not follow numeric order. This line jumps back to entry 0x1a, which
     * is 2131689472 + 26 = 2131689498. Any code that reasons about adjacent entries must compare
     * the values, not the position in this file.
     */
    public static final int id_7f0f001a = 2131689498;
    public static final int id_7f0f0022 = 2131689506;
    public static final int id_7f0f002e = 2131689518;
    public static final int id_7f0f0085 = 2131689605;
    /**
     * Entry 0x93 is 147, giving 2131689472 + 147 = 2131689619. A number that the app's resource
     * table does not hold makes platform getters such as getResources() lookups throw
     * Resources.NotFoundException. A view search such as findViewById returns null instead when
     * the id is absent from the inflated hierarchy.
     */
    public static final int id_7f0f0093 = 2131689619;
    public static final int id_7f0f003c = 2131689532;
    public static final int id_7f0f008b = 2131689611;
    public static final int id_7f0f0084 = 2131689604;
    public static final int id_7f0f0029 = 2131689513;
    public static final int id_7f0f008f = 2131689615;
    public static final int id_7f0f006b = 2131689579;
    public static final int id_7f0f0089 = 2131689609;
    public static final int id_7f0f008d = 2131689613;
    public static final int id_7f0f0009 = 2131689481;
    public static final int id_7f0f002b = 2131689515;
    public static final int id_7f0f0087 = 2131689607;
    public static final int id_7f0f001c = 2131689500;
    public static final int id_7f0f0014 = 2131689492;
    public static final int id_7f0f0020 = 2131689504;
    public static final int id_7f0f000e = 2131689486;
    public static final int id_7f0f000a = 2131689482;
    public static final int id_7f0f0030 = 2131689520;
    public static final int id_7f0f0075 = 2131689589;
    public static final int id_7f0f0005 = 2131689477;
    public static final int id_7f0f0006 = 2131689478;
    public static final int id_7f0f003e = 2131689534;
    public static final int id_7f0f0067 = 2131689575;
    public static final int id_7f0f0069 = 2131689577;
    public static final int id_7f0f006a = 2131689578;
    public static final int id_7f0f0015 = 2131689493;
    public static final int id_7f0f0038 = 2131689528;
    public static final int id_7f0f0035 = 2131689525;
    public static final int id_7f0f0036 = 2131689526;
    public static final int id_7f0f0049 = 2131689545;
    public static final int id_7f0f001e = 2131689502;
    public static final int id_7f0f0034 = 2131689524;
    public static final int id_7f0f0061 = 2131689569;
    public static final int id_7f0f003a = 2131689530;
    public static final int id_7f0f0039 = 2131689529;
    public static final int id_7f0f0043 = 2131689539;
    public static final int id_7f0f002a = 2131689514;
    public static final int id_7f0f0059 = 2131689561;
    public static final int id_7f0f000c = 2131689484;
    public static final int id_7f0f0092 = 2131689618;
    public static final int id_7f0f0047 = 2131689543;
    public static final int id_7f0f001b = 2131689499;
    public static final int id_7f0f0090 = 2131689616;
    public static final int id_7f0f0028 = 2131689512;
    public static final int id_7f0f003b = 2131689531;
    public static final int id_7f0f0060 = 2131689568;
    public static final int id_7f0f005f = 2131689567;
    public static final int id_7f0f0004 = 2131689476;
    public static final int id_7f0f000d = 2131689485;
    public static final int id_7f0f006e = 2131689582;
    public static final int id_7f0f0076 = 2131689590;
    public static final int id_7f0f0074 = 2131689588;
    public static final int id_7f0f0073 = 2131689587;
    public static final int id_7f0f005e = 2131689566;
    public static final int id_7f0f002c = 2131689516;
    public static final int id_7f0f001f = 2131689503;
    public static final int id_7f0f0045 = 2131689541;
    public static final int id_7f0f0077 = 2131689591;
    public static final int id_7f0f005b = 2131689563;
    public static final int id_7f0f0091 = 2131689617;
    public static final int id_7f0f005a = 2131689562;
    public static final int id_7f0f0095 = 2131689621;
    public static final int id_7f0f0096 = 2131689622;
    public static final int id_7f0f0097 = 2131689623;
    public static final int id_7f0f0098 = 2131689624;
    public static final int id_7f0f0099 = 2131689625;
    public static final int id_7f0f009a = 2131689626;
    /**
     * 0x9b, or 155, is the largest entry index among these constants, so 2131689627 is the highest
     * id value in the class.
     */
    public static final int id_7f0f009b = 2131689627;
    public static final int id_7f0f000b = 2131689483;
    public static final int id_7f0f008e = 2131689614;
    public static final int id_7f0f008c = 2131689612;
    public static final int id_7f0f0037 = 2131689527;
    public static final int id_7f0f008a = 2131689610;
    public static final int id_7f0f002d = 2131689517;
    public static final int id_7f0f0032 = 2131689522;
    public static final int id_7f0f0023 = 2131689507;
    public static final int id_7f0f0031 = 2131689521;
    public static final int id_7f0f0008 = 2131689480;
    public static final int id_7f0f0012 = 2131689490;
    public static final int id_7f0f0094 = 2131689620;
    public static final int id_7f0f0021 = 2131689505;
    public static final int id_7f0f0019 = 2131689497;
    public static final int id_7f0f0068 = 2131689576;
    public static final int id_7f0f0048 = 2131689544;
    public static final int id_7f0f004a = 2131689546;
    public static final int id_7f0f004f = 2131689551;
    public static final int id_7f0f004b = 2131689547;
    public static final int id_7f0f0051 = 2131689553;
    public static final int id_7f0f004c = 2131689548;
    public static final int id_7f0f004d = 2131689549;
    public static final int id_7f0f004e = 2131689550;
    public static final int id_7f0f0052 = 2131689554;
    public static final int id_7f0f0053 = 2131689555;
    public static final int id_7f0f003d = 2131689533;
    public static final int id_7f0f000f = 2131689487;
    public static final int id_7f0f0010 = 2131689488;
    public static final int id_7f0f0011 = 2131689489;
    public static final int id_7f0f002f = 2131689519;
    public static final int id_7f0f0007 = 2131689479;
    public static final int id_7f0f0016 = 2131689494;
    public static final int id_7f0f0017 = 2131689495;
    public static final int id_7f0f0018 = 2131689496;
    public static final int id_7f0f0086 = 2131689606;
    public static final int id_7f0f003f = 2131689535;
    public static final int id_7f0f0050 = 2131689552;
    public static final int id_7f0f0055 = 2131689557;
    public static final int id_7f0f0054 = 2131689556;
    public static final int id_7f0f006c = 2131689580;
    public static final int id_7f0f006d = 2131689581;
    /**
     * Entry index zero gives the base value itself, 0x7f0f0000 = 2131689472, which is the lowest
     * value declared here.
     */
    public static final int id_7f0f0000 = 2131689472;
    public static final int id_7f0f0044 = 2131689540;
    public static final int id_7f0f0040 = 2131689536;
    public static final int id_7f0f0001 = 2131689473;
    public static final int id_7f0f0025 = 2131689509;
    public static final int id_7f0f0024 = 2131689508;
    public static final int id_7f0f0046 = 2131689542;
    public static final int id_7f0f0088 = 2131689608;
    public static final int id_7f0f0002 = 2131689474;
    public static final int id_7f0f0003 = 2131689475;
    public static final int id_7f0f0042 = 2131689538;
    public static final int id_7f0f0041 = 2131689537;
    public static final int id_7f0f0026 = 2131689510;
    public static final int id_7f0f0027 = 2131689511;
    public static final int id_7f0f0013 = 2131689491;
    public static final int id_7f0f0033 = 2131689523;
    public static final int id_7f0f001d = 2131689501;
    public static final int id_7f0f0070 = 2131689584;
    public static final int id_7f0f007e = 2131689598;
    public static final int id_7f0f007a = 2131689594;
    public static final int id_7f0f0072 = 2131689586;
    public static final int id_7f0f005d = 2131689565;
    public static final int id_7f0f0079 = 2131689593;
    /**
     * Entry 0x80, or 128, gives 2131689472 + 128 = 2131689600. Because these are constant
     * expressions, they may also appear as case labels in a switch.
     */
    public static final int id_7f0f0080 = 2131689600;
}
